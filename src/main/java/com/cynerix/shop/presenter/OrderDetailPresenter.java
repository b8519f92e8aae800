package com.cynerix.shop.presenter;

import android.content.Context;

import com.cynerix.shop.base.BasePresenter;
import com.cynerix.shop.bean.BaseBean;
import com.cynerix.shop.bean.OrderDetailBean;
import com.cynerix.shop.contract.OrderDetailContract;
import com.google.gson.JsonObject;

import java.util.Map;

import io.reactivex.functions.Consumer;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> {
    public OrderDetailPresenter(Context context, OrderDetailContract.View view) {
        super(context, view);
    }

    public void getOrderDetailInfo(Map<String, String> map) {
        request(api().orderDetail(map), new Consumer<OrderDetailBean>() {
            @Override
            public void accept(OrderDetailBean data) {
                mView.refreshOrderDetailInfo(data);
            }
        });
    }

    public void goPayInfo(Map<String, String> map) {
        request(api().orderPay(map), new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject data) {
                mView.goPay(data);
            }
        });
    }

    public void submitOrderInfo(Map<String, String> map) {
        // orderCart and orderBuyNow reach the view through separate callbacks, submitOrder and
        // detailSubmitOrder, so the view can tell which request a reply belongs to.
        request(api().orderCart(map), new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject data) {
                mView.submitOrder(data);
            }
        });
    }

    public void detailOrderInfo(Map<String, String> map) {
        request(api().orderBuyNow(map), new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject data) {
                mView.detailSubmitOrder(data);
            }
        });
    }

    public void wuliuxinxiInfo(Map<String, String> map) {
        // This is the same orderExpress call as WuliuPresenter.wuliuxinxiInfo, with the same view
        // method name, rwuliuxinxiInfo.
        request(api().orderExpress(map), new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject data) {
                mView.rwuliuxinxiInfo(data);
            }
        });
    }

    public void quxiaoOrder(Map<String, String> map) {
        // Identical to AllOrderTypePresenter.quxiaoOrder: both use orderCancel and expect a
        // BaseBean.
        request(api().orderCancel(map), new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean data) {
                mView.quxiaoOrderInfo(data);
            }
        });
    }

    public void queren_Order(Map<String, String> map) {
        request(api().orderReceipt(map), new Consumer<JsonObject>() {
            @Override
            public void accept(JsonObject data) {
                mView.queren_OrderOrder(data);
            }
        });
    }
}
