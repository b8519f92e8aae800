/*
 * Requests orderExpress and passes the answer as a raw Gson JsonObject to rwuliuxinxiInfo, leaving
 * parsing to the view. The call runs off the main thread, and failures reach showToast.
 */
package com.cynerix.shop.presenter;

import android.content.Context;

import com.cynerix.shop.base.BasePresenter;
import com.cynerix.shop.contract.wuliuxinxiContract;
import com.google.gson.JsonObject;

import java.util.Map;

import io.reactivex.functions.Consumer;

public class WuliuPresenter extends BasePresenter<wuliuxinxiContract.View> {
    public WuliuPresenter(Context context, wuliuxinxiContract.View view) {
        super(context, view);
    }

    public void wuliuxinxiInfo(Map<String, String> map) {
        request(api().orderExpress(map), new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject data) {
                mView.rwuliuxinxiInfo(data);
            }
        });
    }
}
