package com.cynerix.shop.bean;

public class ClassTypeBean {
}
