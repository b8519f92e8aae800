/*
 * Backs shenqingGongdanContract.View with four independent requests: an image upload, submitting
 * the form to gongdanApply, and fetching gongdanDetail and orderDetail. Each sends its answer to
 * one view callback on the main thread through BasePresenter.request. Nothing orders the calls, so
 * answers arrive in whatever order the server replies.
 */
package com.cynerix.shop.presenter;

import android.content.Context;

import com.cynerix.shop.base.BasePresenter;
import com.cynerix.shop.bean.BaseBean;
import com.cynerix.shop.bean.GongdanDetailBean;
import com.cynerix.shop.bean.OrderDetailBean;
import com.cynerix.shop.bean.UploadModel;
import com.cynerix.shop.contract.shenqingGongdanContract;

import java.util.Map;

import io.reactivex.functions.Consumer;
import okhttp3.MultipartBody;

public class shenqingGongdanPresenter extends BasePresenter<shenqingGongdanContract.View> {
    public shenqingGongdanPresenter(Context context, shenqingGongdanContract.View view) {
        super(context, view);
    }

    /**
     * The map fields go as text/plain parts next to the file part, and the answer reaches
     * refreshUploadImage.
     */
    public void uploadImage(Map<String, String> map, MultipartBody.Part file) {
        request(upload(map, file), new Consumer<UploadModel>() {
            @Override
            public void accept(UploadModel data) {
                mView.refreshUploadImage(data);
            }
        });
    }

    /**
     * Answers of any code reach shenqingGongdanInfo; checking the result is left to the view.
     */
    public void submitshenqingGongdanInfo(Map<String, String> map) {
        request(api().gongdanApply(map), new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean data) {
                mView.shenqingGongdanInfo(data);
            }
        });
    }

    public void getGongdanDetail(Map<String, String> map) {
        request(api().gongdanDetail(map), new Consumer<GongdanDetailBean>() {
            @Override
            public void accept(GongdanDetailBean data) {
                mView.GongdanDetail(data);
            }
        });
    }

    public void getOrderDetailInfo(Map<String, String> map) {
        request(api().orderDetail(map), new Consumer<OrderDetailBean>() {
            @Override
            public void accept(OrderDetailBean data) {
                mView.refreshOrderDetailInfo(data);
            }
        });
    }
}
