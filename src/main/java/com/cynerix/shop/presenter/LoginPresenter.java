package com.cynerix.shop.presenter;

import android.content.Context;

import com.cynerix.shop.base.BasePresenter;
import com.cynerix.shop.bean.UserCenterBean;
import com.cynerix.shop.contract.LoginContract;

import java.util.Map;

import io.reactivex.functions.Consumer;

public class LoginPresenter extends BasePresenter<LoginContract.View> {
    public LoginPresenter(Context context, LoginContract.View view) {
        super(context, view);
    }

    public void login(Map<String, String> map) {
        request(api().login(map), new Consumer<UserCenterBean>() {
            @Override
            public void accept(UserCenterBean data) {
                // The same bean type comes back from UserCenterPresenter's userCenter call.
                mView.loginInfo(data);
            }
        });
    }
}
