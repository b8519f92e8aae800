package com.cynerix.shop.presenter;

import android.content.Context;

import com.cynerix.shop.base.BasePresenter;
import com.cynerix.shop.bean.AllOrderBean;
import com.cynerix.shop.bean.BaseBean;
import com.cynerix.shop.contract.AllOrderListTypeContract;
import com.google.gson.JsonObject;

import java.util.Map;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class AllOrderTypePresenter extends BasePresenter<AllOrderListTypeContract.View> {
    public AllOrderTypePresenter(Context context, AllOrderListTypeContract.View view) {
        super(context, view);
    }

    public void getOrderInfo(Map<String, String> map) {
        request(api().orderList(map), new Consumer<AllOrderBean>() {
            @Override
            public void accept(AllOrderBean data) {
                mView.refreshOrderInfo(data);
            }
        }, new Action() {
            @Override
            public void run() {
                mView.refreshPostfinally();
            }
        });
    }

    public void quxiaoOrder(Map<String, String> map) {
        request(api().orderCancel(map), new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean data) {
                mView.quxiaoOrderInfo(data);
            }
        });
    }

    public void goPayInfo(Map<String, String> map) {
        request(api().orderPay(map), new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject data) {
                // The payment reply stays a raw Gson JsonObject, so the view reads its fields by
                // name.
                mView.goPay(data);
            }
        });
    }
}
