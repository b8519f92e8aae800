/*
 * Declares a BaseView extension whose single method receives a UserCenterBean through loginInfo.
 */
package com.cynerix.shop.contract;

import com.cynerix.shop.base.BaseView;
import com.cynerix.shop.bean.UserCenterBean;

public interface LoginContract {
    interface View extends BaseView {
        void loginInfo(UserCenterBean data);
    }
}
