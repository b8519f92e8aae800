/*
 * Declares a BaseView extension taking a PersonDataCouponBean through refreshCouponListInfo and an
 * AddCarBean through rightLingqu.
 */
package com.cynerix.shop.contract;

import com.cynerix.shop.base.BaseView;
import com.cynerix.shop.bean.AddCarBean;
import com.cynerix.shop.bean.PersonDataCouponBean;

public interface CouponTypeContract {
    interface View extends BaseView {
        void refreshCouponListInfo(PersonDataCouponBean data);

        void rightLingqu(AddCarBean data);
    }
}
