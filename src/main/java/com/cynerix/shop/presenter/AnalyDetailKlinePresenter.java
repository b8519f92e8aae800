package com.cynerix.shop.presenter;

import android.content.Context;

import com.cynerix.shop.base.BasePresenter;
import com.cynerix.shop.bean.Response;
import com.cynerix.shop.bean.ZhiDingPriceBean;
import com.cynerix.shop.contract.AnalyDetailKlineContract;

import java.util.Map;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class AnalyDetailKlinePresenter extends BasePresenter<AnalyDetailKlineContract.View> {
    public AnalyDetailKlinePresenter(Context context, AnalyDetailKlineContract.View view) {
        super(context, view);
    }

    public void getInfo(Map<String, String> map) {
        request(api().marketKline(map), new Consumer<Response>() {
            @Override
            public void accept(Response data) {
                // BannerPresenter sends the same marketKline call but routes its Response to
                // zhidingHistoryinfo instead.
                mView.refreshDetailInfo(data);
            }
        });
    }

    public void getZhiDingInfo(Map<String, String> map) {
        request(api().marketQuote(map), new Consumer<ZhiDingPriceBean>() {
            @Override
            public void accept(ZhiDingPriceBean data) {
                mView.refreshZhiDingInfo(data);
            }
        }, new Action() {
            @Override
            public void run() {
                mView.finishTask();
            }
        });
    }
}
