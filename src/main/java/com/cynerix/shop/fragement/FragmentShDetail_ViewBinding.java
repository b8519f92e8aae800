/*
 * Connects the views of an inflated FragmentShDetail layout to the fragment's fields, and sends
 * clicks on rl_back to the fragment's onViewClicked. The constructor must receive the
 * already-inflated root view. unbind then clears every field and the click listener, and a second
 * unbind throws.
 */
package com.cynerix.shop.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerix.shop.R;

public class FragmentShDetail_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private FragmentShDetail target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View backView;

    @UiThread
    public FragmentShDetail_ViewBinding(final FragmentShDetail target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string only feeds that
        // error message.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        backView = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks, so a double tap calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Each required lookup throws if the id is missing or the view is not of the given class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
        target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
        target.tvpric = Utils.findRequiredViewAsType(source, R.id.tvpric, "field 'tvpric'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.guige = Utils.findRequiredViewAsType(source, R.id.guige, "field 'guige'", TextView.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
        target.tuikuan_liyou = Utils.findRequiredViewAsType(source, R.id.tuikuan_liyou, "field 'tuikuan_liyou'", TextView.class);
        target.pingzhengImage = Utils.findRequiredViewAsType(source, R.id.pingzheng_image, "field 'pingzhengImage'", ImageView.class);
        target.pingzheng_image_2 = Utils.findRequiredViewAsType(source, R.id.pingzheng_image_2, "field 'pingzheng_image_2'", ImageView.class);
        target.pingzheng_image_3 = Utils.findRequiredViewAsType(source, R.id.pingzheng_image_3, "field 'pingzheng_image_3'", ImageView.class);
        target.pingzhengname = Utils.findRequiredViewAsType(source, R.id.pingzhengname, "field 'pingzhengname'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentShDetail target = this.target;
        // Guards against unbinding twice; the fields below are cleared only on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.tvOrderNum = null;
        target.state_tv = null;
        target.tvpric = null;
        target.tvGoodsNum = null;
        target.title = null;
        target.guige = null;
        target.ivGoods = null;
        target.tuikuan_liyou = null;
        target.pingzhengImage = null;
        target.pingzheng_image_2 = null;
        target.pingzheng_image_3 = null;
        target.pingzhengname = null;

        // Removing the listener releases the anonymous listener, which holds a reference to the
        // fragment.
        backView.setOnClickListener(null);
        backView = null;
    }
}
