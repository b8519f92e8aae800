/*
 * Declares the View callbacks for an order list: one takes an AllOrderBean, one a BaseBean,
 * refreshPostfinally takes no argument and goPay takes an untyped Object.
 */
package com.cynerix.shop.contract;

import com.cynerix.shop.base.BaseView;
import com.cynerix.shop.bean.AllOrderBean;
import com.cynerix.shop.bean.BaseBean;

public interface AllOrderListTypeContract {
    interface View extends BaseView {
        void refreshOrderInfo(AllOrderBean data);

        void quxiaoOrderInfo(BaseBean data);

        void refreshPostfinally();

        void goPay(Object data);
    }
}
