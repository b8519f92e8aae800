/*
 * Sends the given fields to gongdanComment through BasePresenter.request, which runs the call on
 * an io thread and hands the parsed answer to the view's pingjia on the main thread. A failure
 * goes to showToast instead.
 */
package com.cynerix.shop.presenter;

import android.content.Context;

import com.cynerix.shop.base.BasePresenter;
import com.cynerix.shop.bean.Pingjiaxiangqingbean;
import com.cynerix.shop.contract.PingjiaLookContract;

import java.util.Map;

import io.reactivex.functions.Consumer;

public class PingjiaLooPresenter extends BasePresenter<PingjiaLookContract.View> {
    public PingjiaLooPresenter(Context context, PingjiaLookContract.View view) {
        super(context, view);
    }

    public void getPingjiaInfo(Map<String, String> map) {
        request(api().gongdanComment(map), new Consumer<Pingjiaxiangqingbean>() {
            @Override
            public void accept(Pingjiaxiangqingbean data) {
                mView.pingjia(data);
            }
        });
    }
}
