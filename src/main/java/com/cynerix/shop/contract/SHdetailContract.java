/*
 * Declares a BaseView extension whose one method, TuiKuanInfo, receives a SouHouDetailBean.
 */
package com.cynerix.shop.contract;

import com.cynerix.shop.base.BaseView;
import com.cynerix.shop.bean.SouHouDetailBean;

public interface SHdetailContract {
    interface View extends BaseView {
        void TuiKuanInfo(SouHouDetailBean data);
    }
}
