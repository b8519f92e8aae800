/*
 * Declares a BaseView extension taking a RootShopBean, plus refreshPostfinally, which takes no
 * argument.
 */
package com.cynerix.shop.contract;

import com.cynerix.shop.base.BaseView;
import com.cynerix.shop.bean.RootShopBean;

public interface ShopTypeContract {
    interface View extends BaseView {
        void refreshShopListInfo(RootShopBean data);

        void refreshPostfinally();
    }
}
