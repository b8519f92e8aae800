/*
 * Presenter for ShenqingShContract.View. Each method sends its map through BasePresenter.request
 * and passes the parsed answer to the matching view callback on the main thread; failures go to
 * showToast. The calls are tracked under the view, so BasePresenter.detach drops them when that
 * view goes away.
 */
package com.cynerix.shop.presenter;

import android.content.Context;

import com.cynerix.shop.base.BasePresenter;
import com.cynerix.shop.bean.ShenqingShBean;
import com.cynerix.shop.bean.UploadModel;
import com.cynerix.shop.bean.submitShBean;
import com.cynerix.shop.contract.ShenqingShContract;

import java.util.Map;

import io.reactivex.functions.Consumer;
import okhttp3.MultipartBody;

public class ShenqingSHpPresenter extends BasePresenter<ShenqingShContract.View> {
    public ShenqingSHpPresenter(Context context, ShenqingShContract.View view) {
        super(context, view);
    }

    public void ShenqingShInfo(Map<String, String> map) {
        request(api().refundGoods(map), new Consumer<ShenqingShBean>() {
            @Override
            public void accept(ShenqingShBean data) {
                mView.ShenqingShInfo(data);
            }
        });
    }

    public void submitShenqingShInfo(Map<String, String> map) {
        request(api().refundApply(map), new Consumer<submitShBean>() {
            @Override
            public void accept(submitShBean data) {
                mView.submitShenqingShInfo(data);
            }
        });
    }

    /**
     * upload turns each map entry into a text/plain part, sent beside the file part.
     */
    public void uploadImage(Map<String, String> map, MultipartBody.Part file) {
        request(upload(map, file), new Consumer<UploadModel>() {
            @Override
            public void accept(UploadModel data) {
                mView.refreshUploadImage(data);
            }
        });
    }
}
