/*
 * Base for the app's fragments. onAttach keeps the host activity. onCreateView inflates
 * getLayoutId, binds views with ButterKnife, registers with the default EventBus only if the class
 * has a public @Subscribe method, then calls initdata before returning the view.
 * onActivityCreated, setUserVisibleHint and onHiddenChanged all lead into lazyInit, which runs
 * onLazyInitView at most once per instance. Teardown is split: onDestroyView disposes the
 * presenter calls of a BaseView subclass and unbinds views, while onDestroy unregisters from
 * EventBus.
 */
package com.cynerix.shop.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment<T> extends Fragment {
    protected FragmentActivity _mActivity;
    protected Activity mContext;
    private Unbinder unbinder;
    private boolean lazyInitDone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is a FragmentActivity; any other Context throws
        // ClassCastException here.
        _mActivity = (FragmentActivity) context;
        mContext = _mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        if (hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initdata runs after binding, so subclasses can use their @BindView fields in it, and it
        // runs again on each onCreateView.
        initdata();
        return rootView;
    }

    private boolean hasSubscriber() {
        // getMethods lists only public methods, inherited ones included, so a non-public
        // @Subscribe method is not found and the fragment stays unregistered.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This covers a fragment that is already visible when its activity is created; outside a
        // pager the hint keeps its default of true.
        if (getUserVisibleHint() && !isHidden()) {
            lazyInit(savedInstanceState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a pager the hint can arrive before the view exists; the getView check leaves that
        // case to onActivityCreated.
        if (isVisibleToUser && getView() != null) {
            lazyInit(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getView() != null) {
            lazyInit(null);
        }
    }

    private void lazyInit(Bundle savedInstanceState) {
        // The flag is set before the callback, so a visibility change during onLazyInitView cannot
        // run it a second time.
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView(savedInstanceState);
        }
    }

    /** called once, when the fragment is first visible to the user */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /** shows the given fragment over this one, in the same container, with back stack */
    public void start(Fragment fragment) {
        // hide keeps this fragment and its view alive under the new one, getId is the container
        // this fragment sits in, and addToBackStack lets back remove the new fragment and show
        // this one again.
        getFragmentManager().beginTransaction()
                .hide(this)
                .add(getId(), fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // In-flight presenter requests of a BaseView fragment are disposed before the views are
        // unbound, so no answer reaches unbound views.
        if (this instanceof BaseView) {
            BasePresenter.detach((BaseView) this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        // Registration lasts until onDestroy, so a hidden fragment, or one whose view is already
        // destroyed, still receives events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * This returns null unless a subclass overrides it, as FragmentServerType does.
     */
    protected T getPresenter() {
        return null;
    }

    protected abstract int getLayoutId();

    protected abstract void initdata();
}
