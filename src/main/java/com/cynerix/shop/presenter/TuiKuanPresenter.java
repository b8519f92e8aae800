/*
 * Fetches the list from refundList off the main thread and passes it to TuiKuanInfo on the main
 * thread, or the failure message to showToast.
 */
package com.cynerix.shop.presenter;

import android.content.Context;

import com.cynerix.shop.base.BasePresenter;
import com.cynerix.shop.bean.TuiKuanShBean;
import com.cynerix.shop.contract.TuiKuanContract;

import java.util.Map;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class TuiKuanPresenter extends BasePresenter<TuiKuanContract.View> {
    public TuiKuanPresenter(Context context, TuiKuanContract.View view) {
        super(context, view);
    }

    public void getTuiKuanInfo(Map<String, String> map) {
        request(api().refundList(map), new Consumer<TuiKuanShBean>() {
            @Override
            public void accept(TuiKuanShBean data) {
                mView.TuiKuanInfo(data);
            }
        }, new Action() {
            @Override
            public void run() {
                mView.refreshPostfinally();
            }
        });
    }
}
