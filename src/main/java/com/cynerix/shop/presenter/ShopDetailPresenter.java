package com.cynerix.shop.presenter;

import android.content.Context;

import com.cynerix.shop.base.BasePresenter;
import com.cynerix.shop.bean.AddCarBean;
import com.cynerix.shop.bean.CouponBean;
import com.cynerix.shop.bean.ShopCarJiesuanBean;
import com.cynerix.shop.bean.ShopDetailBean;
import com.cynerix.shop.contract.ShopDetailContract;

import java.util.Map;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class ShopDetailPresenter extends BasePresenter<ShopDetailContract.View> {
    public ShopDetailPresenter(Context context, ShopDetailContract.View view) {
        super(context, view);
    }

    public void getShopDetaiInfo(Map<String, String> map) {
        request(api().goodsDetail(map), new Consumer<ShopDetailBean>() {
            @Override
            public void accept(ShopDetailBean data) {
                mView.refreshShopDetailnfo(data);
            }
        }, new Action() {
            @Override
            public void run() {
                mView.refreshfinishlnfo();
            }
        });
    }

    public void getrightLingqu(Map<String, String> map) {
        request(api().couponReceive(map), new Consumer<AddCarBean>() {
            @Override
            public void accept(AddCarBean data) {
                mView.rightLingqu(data);
            }
        });
    }

    public void getAddCarInfo(Map<String, String> map) {
        // Adding to the cart and claiming a coupon both return AddCarBean, but each reply goes to
        // a different view method, so the view can tell which request it answers.
        request(api().cartAdd(map), new Consumer<AddCarBean>() {
            @Override
            public void accept(AddCarBean data) {
                mView.refreshAddCarInfo(data);
            }
        });
    }

    public void getCouponInfo(Map<String, String> map) {
        request(api().couponLists(map), new Consumer<CouponBean>() {
            @Override
            public void accept(CouponBean data) {
                mView.refreshCouponBeanInfo(data);
            }
        });
    }

    public void getrefreshzhijie(Map<String, String> map) {
        // orderCheckout is called straight from the product screen; its ShopCarJiesuanBean reply
        // goes to refreshzhijie.
        request(api().orderCheckout(map), new Consumer<ShopCarJiesuanBean>() {
            @Override
            public void accept(ShopCarJiesuanBean data) {
                mView.refreshzhijie(data);
            }
        });
    }
}
