/*
 * Declares a BaseView extension whose one method takes an Object, the same signature
 * OrderDetailContract.View declares.
 */
package com.cynerix.shop.contract;

import com.cynerix.shop.base.BaseView;


public interface wuliuxinxiContract {
    interface View extends BaseView {
        void rwuliuxinxiInfo(Object data);
    }
}
