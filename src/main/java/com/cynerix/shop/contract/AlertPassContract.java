/*
 * Declares one View callback, alertpass, which receives an AddCarBean, on top of BaseView.
 */
package com.cynerix.shop.contract;

import com.cynerix.shop.base.BaseView;
import com.cynerix.shop.bean.AddCarBean;

public interface AlertPassContract {
    interface View extends BaseView {
        void alertpass(AddCarBean data);
    }
}
