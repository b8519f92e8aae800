/*
 * Sends the caller's parameter map to the alertPass endpoint through BasePresenter.request and
 * passes the AddCarBean it returns to the view's alertpass method.
 */
package com.cynerix.shop.presenter;

import android.content.Context;

import com.cynerix.shop.base.BasePresenter;
import com.cynerix.shop.bean.AddCarBean;
import com.cynerix.shop.contract.AlertPassContract;

import java.util.Map;

import io.reactivex.functions.Consumer;

public class AlertPassPresenter extends BasePresenter<AlertPassContract.View> {
    public AlertPassPresenter(Context context, AlertPassContract.View view) {
        super(context, view);
    }

    /**
     * The map is forwarded unchanged; this presenter adds no keys and checks none.
     */
    public void submitAlertPass(Map<String, String> map) {
        request(api().alertPass(map), new Consumer<AddCarBean>() {
            @Override
            public void accept(AddCarBean data) {
                mView.alertpass(data);
            }
        });
    }
}
