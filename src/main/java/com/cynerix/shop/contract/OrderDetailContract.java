/*
 * Declares a BaseView extension with seven methods; two take typed beans, OrderDetailBean and
 * BaseBean, while the other five take Object, so any typed use of those arguments needs a cast.
 */
package com.cynerix.shop.contract;

import com.cynerix.shop.base.BaseView;
import com.cynerix.shop.bean.BaseBean;
import com.cynerix.shop.bean.OrderDetailBean;

public interface OrderDetailContract {
    interface View extends BaseView {
        void refreshOrderDetailInfo(OrderDetailBean data);

        void quxiaoOrderInfo(BaseBean data);

        void submitOrder(Object data);

        void goPay(Object data);

        void rwuliuxinxiInfo(Object data);

        void queren_OrderOrder(Object data);

        void detailSubmitOrder(Object data);
    }
}
