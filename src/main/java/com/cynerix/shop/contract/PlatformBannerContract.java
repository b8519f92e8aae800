/*
 * Declares a BaseView extension with six methods: five each take one result, from single beans to
 * a Response and a List of MultiMarketBean, while bannerFinish takes no argument and so carries no
 * data.
 */
package com.cynerix.shop.contract;

import com.cynerix.shop.base.BaseView;
import com.cynerix.shop.bean.HomeBannerBean;
import com.cynerix.shop.bean.HomeMessagebean;
import com.cynerix.shop.bean.MultiMarketBean;
import com.cynerix.shop.bean.ReadUserInfoBean;
import com.cynerix.shop.bean.Response;

import java.util.List;

public interface PlatformBannerContract {
    interface View extends BaseView {
        void refreshBannerInfo(HomeBannerBean data);

        void refreshMessagerInfo(HomeMessagebean data);

        void refreshMultiMarketInfo(List<MultiMarketBean> data);

        void zhidingHistoryinfo(Response data);

        void bannerFinish();

        void refreshReadMessagerInfo(ReadUserInfoBean data);
    }
}
