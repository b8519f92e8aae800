package com.cynerix.shop.base;

import android.content.Context;

import com.cynerix.shop.api.ApiService;
import com.cynerix.shop.api.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter<V extends BaseView> {
    protected Context mContext;
    protected V mView;

    public BasePresenter(Context context, V view) {
        mContext = context;
        mView = view;
    }

    protected ApiService api() {
        return RetrofitClient.getApiService();
    }

    /** runs the call off the main thread; its answer goes to onAnswer on the main thread, a failure to showToast */
    protected <T> void request(Observable<T> call, Consumer<T> onAnswer) {
        request(call, onAnswer, null);
    }

    /** the same, then onFinally after the answer or the failure */
    protected <T> void request(Observable<T> call, Consumer<T> onAnswer, Action onFinally) {
        Observable<T> observable = call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (onFinally != null) {
            observable = observable.doFinally(onFinally);
        }
        observable.subscribe(onAnswer, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mView.showToast(throwable.getMessage());
            }
        });
    }
}
