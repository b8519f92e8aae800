/*
 * Declares View callbacks taking a Response and a ZhiDingPriceBean, plus finishTask with no
 * argument, on top of BaseView.
 */
package com.cynerix.shop.contract;

import com.cynerix.shop.base.BaseView;
import com.cynerix.shop.bean.Response;
import com.cynerix.shop.bean.ZhiDingPriceBean;

public interface AnalyDetailKlineContract {
    interface View extends BaseView {
        void refreshDetailInfo(Response data);

        void refreshZhiDingInfo(ZhiDingPriceBean data);

        void finishTask();
    }
}
