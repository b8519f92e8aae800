package com.cynerix.shop.presenter;

import android.content.Context;

import com.cynerix.shop.base.BasePresenter;
import com.cynerix.shop.bean.ClassListAndChildBan;
import com.cynerix.shop.contract.RootClassContract;

import java.util.Map;

import io.reactivex.functions.Consumer;

public class RootClassTypePresenter extends BasePresenter<RootClassContract.View> {
    public RootClassTypePresenter(Context context, RootClassContract.View view) {
        super(context, view);
    }

    /**
     * The map is whatever the view builds; this presenter adds no parameters of its own.
     */
    public void getClassTypeInfo(Map<String, String> map) {
        request(api().categoryIndex(map), new Consumer<ClassListAndChildBan>() {
            @Override
            public void accept(ClassListAndChildBan data) {
                mView.refreshClassTypeInfo(data);
            }
        });
    }
}
