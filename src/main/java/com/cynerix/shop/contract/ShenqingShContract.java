/*
 * Declares the three view callbacks that ShenqingSHpPresenter calls, one per request: the details
 * fetch, the submit and the image upload. FragmentServerType implements it.
 */
package com.cynerix.shop.contract;

import com.cynerix.shop.base.BaseView;
import com.cynerix.shop.bean.ShenqingShBean;
import com.cynerix.shop.bean.UploadModel;
import com.cynerix.shop.bean.submitShBean;

public interface ShenqingShContract {
    interface View extends BaseView {
        void ShenqingShInfo(ShenqingShBean data);

        void submitShenqingShInfo(submitShBean data);

        void refreshUploadImage(UploadModel data);
    }
}
