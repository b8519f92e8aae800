/*
 * Declares a BaseView extension with four methods, three taking typed beans; refreshUserInfo takes
 * Object, so any typed use of its argument needs a cast.
 */
package com.cynerix.shop.contract;

import com.cynerix.shop.base.BaseView;
import com.cynerix.shop.bean.ClassTypeBean;
import com.cynerix.shop.bean.ServiceQrBean;
import com.cynerix.shop.bean.UserCenterBean;

public interface UserCenterContract {
    interface View extends BaseView {
        void refreshArticleInfo(ClassTypeBean data);

        void refreshUserInfo(Object data);

        void refreshServiceQRInfo(ServiceQrBean data);

        void userCenter(UserCenterBean data);
    }
}
