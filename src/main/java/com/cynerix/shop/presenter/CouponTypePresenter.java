package com.cynerix.shop.presenter;

import android.content.Context;

import com.cynerix.shop.base.BasePresenter;
import com.cynerix.shop.bean.AddCarBean;
import com.cynerix.shop.bean.PersonDataCouponBean;
import com.cynerix.shop.contract.CouponTypeContract;

import java.util.Map;

import io.reactivex.functions.Consumer;

public class CouponTypePresenter extends BasePresenter<CouponTypeContract.View> {
    public CouponTypePresenter(Context context, CouponTypeContract.View view) {
        super(context, view);
    }

    public void getCouponInfo(Map<String, String> map) {
        request(api().myCoupons(map), new Consumer<PersonDataCouponBean>() {
            @Override
            public void accept(PersonDataCouponBean data) {
                mView.refreshCouponListInfo(data);
            }
        });
    }

    public void getrightLingqu(Map<String, String> map) {
        // ShopDetailPresenter.getrightLingqu makes the same couponReceive call and passes the
        // result to its own view's rightLingqu.
        request(api().couponReceive(map), new Consumer<AddCarBean>() {
            @Override
            public void accept(AddCarBean data) {
                mView.rightLingqu(data);
            }
        });
    }
}
