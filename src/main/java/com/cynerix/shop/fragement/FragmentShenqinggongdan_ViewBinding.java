/*
 * Binds a FragmentShenqinggongdan's fields to its layout and wires three views to onViewClicked:
 * rl_back, which also gets a field, and tijiao_tuikuan and wentileixing, which are bound for the
 * click only and have no field on the fragment. The constructor checks each view's presence and
 * type, keeping all three clickable views here; unbind nulls the eight fields, removes the three
 * listeners and may run once.
 */
package com.cynerix.shop.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerix.shop.R;

public class FragmentShenqinggongdan_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private FragmentShenqinggongdan target;

  /**
   * The clickable views are kept here because two of them have no field on the fragment to reach
   * them through.
   */
  private View rlBackView;

  private View tijiaoTuikuanView;

  private View wentileixingView;

  /**
   * Main-thread only; ids are searched under source.
   */
  @UiThread
  public FragmentShenqinggongdan_ViewBinding(final FragmentShenqinggongdan target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if rl_back is missing.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Debounced: further clicks are dropped until the main thread has handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onViewClicked, which must branch on the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tuikuanYuanyin = Utils.findRequiredViewAsType(source, R.id.tuikuan_yuanyin, "field 'tuikuanYuanyin'", TextView.class);
    target.xiadanTime = Utils.findRequiredViewAsType(source, R.id.xiadan_time, "field 'xiadanTime'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.moreShopListLin = Utils.findRequiredViewAsType(source, R.id.more_shop_list_lin, "field 'moreShopListLin'", LinearLayout.class);
    target.shangchuanPingzhengRecyclerView = Utils.findRequiredViewAsType(source, R.id.shangchuan_pingzheng_recyclerView, "field 'shangchuanPingzhengRecyclerView'", RecyclerView.class);
    // Must be an EditText in the layout, or the type check throws.
    target.tuikuain_shuomijng_content = Utils.findRequiredViewAsType(source, R.id.tuikuain_shuomijng_content, "field 'tuikuain_shuomijng_content'", EditText.class);
    // Found for its click only, so there is no castView step and no fragment field; the message
    // names just the method.
    view = Utils.findRequiredView(source, R.id.tijiao_tuikuan, "method 'onViewClicked'");
    tijiaoTuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also click-only; a missing wentileixing still aborts binding, with the fields above already
    // set.
    view = Utils.findRequiredView(source, R.id.wentileixing, "method 'onViewClicked'");
    wentileixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentShenqinggongdan target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight fields are nulled; the two click-only views have no field on the fragment to
    // clear.
    target.rlBack = null;
    target.tvTitle = null;
    target.tuikuanYuanyin = null;
    target.xiadanTime = null;
    target.tvOrderNum = null;
    target.moreShopListLin = null;
    target.shangchuanPingzhengRecyclerView = null;
    target.tuikuain_shuomijng_content = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    // The click-only views lose their listeners here, the only place this binding still refers to
    // them.
    tijiaoTuikuanView.setOnClickListener(null);
    tijiaoTuikuanView = null;
    wentileixingView.setOnClickListener(null);
    wentileixingView = null;
  }
}
