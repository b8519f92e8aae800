/*
 * Declares the callback through which PingjiaLooPresenter delivers its parsed answer to the view.
 */
package com.cynerix.shop.contract;

import com.cynerix.shop.base.BaseView;
import com.cynerix.shop.bean.Pingjiaxiangqingbean;

public interface PingjiaLookContract {
    interface View extends BaseView {
        void pingjia(Pingjiaxiangqingbean data);
    }
}
