package com.cynerix.shop.presenter;

import android.content.Context;

import com.cynerix.shop.base.BasePresenter;
import com.cynerix.shop.bean.UserCenterBean;
import com.cynerix.shop.contract.UserCenterContract;

import java.util.Map;

import io.reactivex.functions.Consumer;

public class UserCenterPresenter extends BasePresenter<UserCenterContract.View> {
    public UserCenterPresenter(Context context, UserCenterContract.View view) {
        super(context, view);
    }

    public void getsUserCentr(Map<String, String> map) {
        // LoginPresenter receives the same bean type from the login endpoint.
        request(api().userCenter(map), new Consumer<UserCenterBean>() {
            @Override
            public void accept(UserCenterBean data) {
                mView.userCenter(data);
            }
        });
    }
}
