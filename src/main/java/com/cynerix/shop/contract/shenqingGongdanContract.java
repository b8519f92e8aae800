/*
 * Declares the view callbacks that shenqingGongdanPresenter calls on the main thread, one for each
 * of its four requests: submit, detail, image upload and order detail. Extending BaseView adds
 * showToast for failures.
 */
package com.cynerix.shop.contract;

import com.cynerix.shop.base.BaseView;
import com.cynerix.shop.bean.BaseBean;
import com.cynerix.shop.bean.GongdanDetailBean;
import com.cynerix.shop.bean.OrderDetailBean;
import com.cynerix.shop.bean.UploadModel;

public interface shenqingGongdanContract {
    interface View extends BaseView {
        void shenqingGongdanInfo(BaseBean data);

        void GongdanDetail(GongdanDetailBean data);

        void refreshUploadImage(UploadModel data);

        void refreshOrderDetailInfo(OrderDetailBean data);
    }
}
