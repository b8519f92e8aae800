/*
 * Declares a BaseView extension with six methods; refreshAddCarInfo and rightLingqu both take an
 * AddCarBean, so the method called, not the bean type, tells those results apart, and
 * refreshfinishlnfo takes no argument.
 */
package com.cynerix.shop.contract;

import com.cynerix.shop.base.BaseView;
import com.cynerix.shop.bean.AddCarBean;
import com.cynerix.shop.bean.CouponBean;
import com.cynerix.shop.bean.ShopCarJiesuanBean;
import com.cynerix.shop.bean.ShopDetailBean;

public interface ShopDetailContract {
    interface View extends BaseView {
        void refreshShopDetailnfo(ShopDetailBean data);

        void refreshAddCarInfo(AddCarBean data);

        void refreshCouponBeanInfo(CouponBean data);

        void refreshzhijie(ShopCarJiesuanBean data);

        void rightLingqu(AddCarBean data);

        void refreshfinishlnfo();
    }
}
