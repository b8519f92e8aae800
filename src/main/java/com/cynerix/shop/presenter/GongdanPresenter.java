package com.cynerix.shop.presenter;

import android.content.Context;

import com.cynerix.shop.base.BasePresenter;
import com.cynerix.shop.bean.BaseBean;
import com.cynerix.shop.bean.ShifuGongdanBean;
import com.cynerix.shop.bean.WorkPersonBean;
import com.cynerix.shop.contract.GongdanContract;

import java.util.Map;

import io.reactivex.functions.Consumer;

public class GongdanPresenter extends BasePresenter<GongdanContract.View> {
    public GongdanPresenter(Context context, GongdanContract.View view) {
        super(context, view);
    }

    public void getGongdan(Map<String, String> map) {
        request(api().gongdanList(map), new Consumer<ShifuGongdanBean>() {
            @Override
            public void accept(ShifuGongdanBean data) {
                mView.gongDanTask(data);
            }
        });
    }

    public void getWorkeListInfo(Map<String, String> map) {
        request(api().gongdanWorkers(map), new Consumer<WorkPersonBean>() {
            @Override
            public void accept(WorkPersonBean data) {
                mView.workListInfo(data);
            }
        });
    }

    public void zhipaiInfo(Map<String, String> map) {
        // gongdanAssign returns a BaseBean rather than a work-order bean, so no updated list comes
        // back; the view gets only that bean.
        request(api().gongdanAssign(map), new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean data) {
                mView.zhipai(data);
            }
        });
    }
}
