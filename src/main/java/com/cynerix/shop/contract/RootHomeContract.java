/*
 * Declares a BaseView extension taking a YHomeBean through refreshBannerInfo and a RootShopBean
 * through refreshShopListInfo.
 */
package com.cynerix.shop.contract;

import com.cynerix.shop.base.BaseView;
import com.cynerix.shop.bean.RootShopBean;
import com.cynerix.shop.bean.YHomeBean;

public interface RootHomeContract {
    interface View extends BaseView {
        void refreshBannerInfo(YHomeBean data);

        void refreshShopListInfo(RootShopBean data);
    }
}
