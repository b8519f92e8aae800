/*
 * Connects RootHomeFragment's annotated fields to the views found under a root view, and routes
 * clicks on four views to onViewClicked. The constructor looks up each id, failing with the quoted
 * field or method name when a view is missing or of the wrong type. unbind undoes this once,
 * clearing the fields and the listeners.
 */
package com.cynerix.shop.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cynerix.shop.R;
import com.zhengsr.viewpagerlib.indicator.RectIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

public class RootHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private RootHomeFragment target;

  /**
   * The click views are kept only so unbind can remove their listeners.
   */
  private View messageViewClickView;
  private View messageNumClickView;
  private View shopMoreClickView;
  private View searchContentClickView;

  @UiThread
  public RootHomeFragment_ViewBinding(final RootHomeFragment target, View source) {
    this.target = target;

    View view;
    // message_view is both a field and a click source, so the same found view is cast into the
    // field and also gets a listener.
    view = Utils.findRequiredView(source, R.id.message_view, "field 'messageView' and method 'onViewClicked'");
    target.messageView = Utils.castView(view, R.id.message_view, "field 'messageView'", ImageView.class);
    messageViewClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_num, "field 'messageNum' and method 'onViewClicked'");
    target.messageNum = Utils.castView(view, R.id.message_num, "field 'messageNum'", TextView.class);
    messageNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only fill fields and get no click handling.
    target.messageRel = Utils.findRequiredViewAsType(source, R.id.message_rel, "field 'messageRel'", RelativeLayout.class);
    target.ll_no_banner = Utils.findRequiredViewAsType(source, R.id.ll_no_banner, "field 'll_no_banner'", LinearLayout.class);
    target.loop_viewpager_mz = Utils.findRequiredViewAsType(source, R.id.loop_viewpager_mz, "field 'loop_viewpager_mz'", BannerViewPager.class);
    target.rect_indicator = Utils.findRequiredViewAsType(source, R.id.normal_indicator, "field 'rect_indicator'", RectIndicator.class);
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_recyclerView, "field 'typeRecyclerView'", RecyclerView.class);
    target.recommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.recomment_recyclerView, "field 'recommentRecyclerView'", RecyclerView.class);
    target.shangpinRecyclerView = Utils.findRequiredViewAsType(source, R.id.shangpin_recyclerView, "field 'shangpinRecyclerView'", RecyclerView.class);
    target.twinkling_refreshlayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'", TwinklingRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // shop_more and search_content only get click listeners; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.shop_more, "method 'onViewClicked'");
    shopMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_content, "method 'onViewClicked'");
    searchContentClickView = view;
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
    RootHomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageView = null;
    target.messageNum = null;
    target.messageRel = null;
    target.ll_no_banner = null;
    target.loop_viewpager_mz = null;
    target.rect_indicator = null;
    target.typeRecyclerView = null;
    target.recommentRecyclerView = null;
    target.shangpinRecyclerView = null;
    target.twinkling_refreshlayout = null;
    target.scrollView = null;

    // Removing the listeners stops these views from holding a reference to the fragment after it
    // is unbound.
    messageViewClickView.setOnClickListener(null);
    messageViewClickView = null;
    messageNumClickView.setOnClickListener(null);
    messageNumClickView = null;
    shopMoreClickView.setOnClickListener(null);
    shopMoreClickView = null;
    searchContentClickView.setOnClickListener(null);
    searchContentClickView = null;
  }
}
