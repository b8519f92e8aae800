package com.cynerix.shop.base;

import android.content.Context;

import com.cynerix.shop.api.ApiService;
import com.cynerix.shop.api.RetrofitClient;
import com.cynerix.shop.bean.UploadModel;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Runs requests for view V and keeps them in CALLS under that view, so detach can stop them.
 */
public class BasePresenter<V extends BaseView> {
    /** the calls of each view, disposed by detach when the view is destroyed */
    private static final Map<BaseView, CompositeDisposable> CALLS = new HashMap<>();

    protected Context mContext;
    protected V mView;

    public BasePresenter(Context context, V view) {
        mContext = context;
        mView = view;
    }

    protected ApiService api() {
        return RetrofitClient.getApiService();
    }

    /** uploads a picked image (part iFile) with the given form fields */
    protected Observable<UploadModel> upload(Map<String, String> map, MultipartBody.Part file) {
        Map<String, RequestBody> parts = new HashMap<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            parts.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain"), entry.getValue()));
        }
        return api().uploadImage(parts, file);
    }

    /** runs the call off the main thread; its answer goes to onAnswer on the main thread, a failure to showToast */
    protected <T> void request(Observable<T> call, Consumer<T> onAnswer) {
        request(call, onAnswer, null);
    }

    /** the same, then onFinally after the answer or the failure */
    protected <T> void request(Observable<T> call, Consumer<T> onAnswer, Action onFinally) {
        Observable<T> observable = call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (onFinally != null) {
            // doAfterTerminate runs after the answer or the failure is handled, but not when
            // detach disposes the call.
            observable = observable.doAfterTerminate(onFinally);
        }
        // All presenters of one view share this entry, so one detach stops the requests of all of
        // them. After a detach, the next request makes a new entry.
        if (CALLS.get(mView) == null) {
            CALLS.put(mView, new CompositeDisposable());
        }
        CALLS.get(mView).add(observable.subscribe(onAnswer, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // getMessage may be null; the view gets it as it is.
                mView.showToast(throwable.getMessage());
            }
        }));
    }

    /** disposes the calls of view still running, so that no answer reaches it once it is destroyed */
    public static void detach(BaseView view) {
        // CALLS holds the view until this runs, so every view that sends requests must call it.
        CompositeDisposable calls = CALLS.remove(view);
        if (calls != null) {
            calls.dispose();
        }
    }
}
