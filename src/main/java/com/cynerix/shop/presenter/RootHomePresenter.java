package com.cynerix.shop.presenter;

import android.content.Context;

import com.cynerix.shop.base.BasePresenter;
import com.cynerix.shop.bean.RootShopBean;
import com.cynerix.shop.bean.YHomeBean;
import com.cynerix.shop.contract.RootHomeContract;

import java.util.Map;

import io.reactivex.functions.Consumer;

public class RootHomePresenter extends BasePresenter<RootHomeContract.View> {
    public RootHomePresenter(Context context, RootHomeContract.View view) {
        super(context, view);
    }

    public void getHomeDetailInfo(Map<String, String> map) {
        request(api().homePage(map), new Consumer<YHomeBean>() {
            @Override
            public void accept(YHomeBean data) {
                // Although the method is named refreshBannerInfo, it receives the whole home-page
                // bean.
                mView.refreshBannerInfo(data);
            }
        });
    }

    public void getHomeShopnfo(Map<String, String> map) {
        // ShopTypePresenter makes the same goodsList call but also passes an Action; this one
        // passes none.
        request(api().goodsList(map), new Consumer<RootShopBean>() {
            @Override
            public void accept(RootShopBean data) {
                mView.refreshShopListInfo(data);
            }
        });
    }
}
