/*
 * Loads a goods list for ShopTypeContract.View and hands the answer to refreshShopListInfo on the
 * main thread.
 */
package com.cynerix.shop.presenter;

import android.content.Context;

import com.cynerix.shop.base.BasePresenter;
import com.cynerix.shop.bean.RootShopBean;
import com.cynerix.shop.contract.ShopTypeContract;

import java.util.Map;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class ShopTypePresenter extends BasePresenter<ShopTypeContract.View> {
    public ShopTypePresenter(Context context, ShopTypeContract.View view) {
        super(context, view);
    }

    public void getHomeShopnfo(Map<String, String> map) {
        request(api().goodsList(map), new Consumer<RootShopBean>() {
            @Override
            public void accept(RootShopBean data) {
                mView.refreshShopListInfo(data);
            }
        }, new Action() {
            @Override
            public void run() {
                mView.refreshPostfinally();
            }
        });
    }
}
