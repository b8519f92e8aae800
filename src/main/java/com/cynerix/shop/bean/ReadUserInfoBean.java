/*
 * Declares an empty type with no fields or methods, so it carries no data.
 */
package com.cynerix.shop.bean;

public class ReadUserInfoBean {
}
