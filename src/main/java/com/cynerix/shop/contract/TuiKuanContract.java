/*
 * Declares a BaseView extension taking a TuiKuanShBean through TuiKuanInfo, plus
 * refreshPostfinally with no argument.
 */
package com.cynerix.shop.contract;

import com.cynerix.shop.base.BaseView;
import com.cynerix.shop.bean.TuiKuanShBean;

public interface TuiKuanContract {
    interface View extends BaseView {
        void TuiKuanInfo(TuiKuanShBean data);

        void refreshPostfinally();
    }
}
