package com.cynerix.shop.presenter;

import android.content.Context;

import com.cynerix.shop.base.BasePresenter;
import com.cynerix.shop.bean.HomeBannerBean;
import com.cynerix.shop.bean.HomeMessagebean;
import com.cynerix.shop.bean.MultiMarketBean;
import com.cynerix.shop.bean.ReadUserInfoBean;
import com.cynerix.shop.bean.Response;
import com.cynerix.shop.contract.PlatformBannerContract;

import java.util.List;
import java.util.Map;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class BannerPresenter extends BasePresenter<PlatformBannerContract.View> {
    public BannerPresenter(Context context, PlatformBannerContract.View view) {
        super(context, view);
    }

    public void getInfo(Map<String, String> map) {
        request(api().homeIndex(map), new Consumer<HomeBannerBean>() {
            @Override
            public void accept(HomeBannerBean data) {
                mView.refreshBannerInfo(data);
            }
        }, new Action() {
            @Override
            public void run() {
                mView.bannerFinish();
            }
        });
    }

    public void getMessage(Map<String, String> map) {
        request(api().messageList(map), new Consumer<HomeMessagebean>() {
            @Override
            public void accept(HomeMessagebean data) {
                mView.refreshMessagerInfo(data);
            }
        });
    }

    public void getReadMessage(Map<String, String> map) {
        // messageRead returns a ReadUserInfoBean rather than a plain status bean, and the whole
        // bean goes to the view.
        request(api().messageRead(map), new Consumer<ReadUserInfoBean>() {
            @Override
            public void accept(ReadUserInfoBean data) {
                mView.refreshReadMessagerInfo(data);
            }
        });
    }

    public void getMultiMarketInfo(Map<String, String> map) {
        // The reply is typed as a bare List of MultiMarketBean with no wrapping bean, and it goes
        // to the view as is.
        request(api().marketMulti(map), new Consumer<List<MultiMarketBean>>() {
            @Override
            public void accept(List<MultiMarketBean> data) {
                mView.refreshMultiMarketInfo(data);
            }
        });
    }

    public void getzhidingHistoryInfo(Map<String, String> map) {
        // This is the same marketKline endpoint as AnalyDetailKlinePresenter.getInfo; here the
        // Response goes to zhidingHistoryinfo.
        request(api().marketKline(map), new Consumer<Response>() {
            @Override
            public void accept(Response data) {
                mView.zhidingHistoryinfo(data);
            }
        });
    }
}
