package com.cynerix.shop.presenter;

import android.content.Context;

import com.cynerix.shop.base.BasePresenter;
import com.cynerix.shop.bean.SouHouDetailBean;
import com.cynerix.shop.contract.SHdetailContract;

import java.util.Map;

import io.reactivex.functions.Consumer;

public class ShDetailPresenter extends BasePresenter<SHdetailContract.View> {
    public ShDetailPresenter(Context context, SHdetailContract.View view) {
        super(context, view);
    }

    public void getTuiKuanInfo(Map<String, String> map) {
        // TuiKuanPresenter uses the same view method name but calls refundList and gets a
        // TuiKuanShBean.
        request(api().refundDetail(map), new Consumer<SouHouDetailBean>() {
            @Override
            public void accept(SouHouDetailBean data) {
                mView.TuiKuanInfo(data);
            }
        });
    }
}
