/*
 * Wires the views of a HomeFragment layout to the fragment's fields, and routes eight clickable
 * views to its single onViewClicked(View) handler, which tells them apart by the view passed in.
 * The constructor looks up every view once, fills the fields and installs the listeners, and
 * unbind() later undoes that work. Each view that gets a listener is also kept in a field of this
 * class, because unbind() needs it to detach the listener even when the fragment has no field for
 * that view. The two calls form a pair: construct once, then unbind exactly once.
 */
package com.cynerix.shop.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cynerix.shop.R;
import com.cynerix.shop.util.UPMarqueeView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind() sets it to null, which is how a second unbind()
   * is detected.
   */
  private HomeFragment target;

  /**
   * Holds the view behind message_rel so that unbind() can remove its click listener; each of the
   * view fields below does the same for one clickable view.
   */
  private View view2131296637;

  private View view2131296664;

  private View view2131296298;

  private View view2131296745;

  private View view2131296300;

  private View view2131296668;

  private View view2131296399;

  private View view2131296685;

  /**
   * Must run on the UI thread, with source being the inflated root that contains every id looked
   * up below.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from source or the view has another class, so a layout change shows up here at bind time
    // rather than as a later null.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.home_market_recyclerView = Utils.findRequiredViewAsType(source, R.id.home_market_recyclerView, "field 'home_market_recyclerView'", RecyclerView.class);
    target.mBannerHomeTop = Utils.findRequiredViewAsType(source, R.id.banner_home_top, "field 'mBannerHomeTop'", BGABanner.class);
    target.ll_no_banner = Utils.findRequiredViewAsType(source, R.id.ll_no_banner, "field 'll_no_banner'", LinearLayout.class);
    // The view is fetched once, then cast into the field and given a listener; the description
    // names both uses, so a missing view reports what depended on it.
    view = Utils.findRequiredView(source, R.id.message_rel, "field 'message_rel' and method 'onViewClicked'");
    target.message_rel = Utils.castView(view, R.id.message_rel, "field 'message_rel'", RelativeLayout.class);
    view2131296637 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.award_upmarquee_view = Utils.findRequiredViewAsType(source, R.id.award_upmarquee_view, "field 'award_upmarquee_view'", UPMarqueeView.class);
    view = Utils.findRequiredView(source, R.id.new_gift, "field 'new_gift' and method 'onViewClicked'");
    target.new_gift = Utils.castView(view, R.id.new_gift, "field 'new_gift'", ImageView.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.message_num = Utils.findRequiredViewAsType(source, R.id.message_num, "field 'message_num'", TextView.class);
    target.class_room_recyclerview = Utils.findRequiredViewAsType(source, R.id.class_room_recyclerview, "field 'class_room_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_image, "field 'activity_image' and method 'onViewClicked'");
    target.activity_image = Utils.castView(view, R.id.activity_image, "field 'activity_image'", ImageView.class);
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.twinkling_refreshlayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'", TwinklingRefreshLayout.class);
    // This view, like the three after it, gets only a listener and no fragment field; the
    // reference kept here is the only handle unbind() has on it.
    view = Utils.findRequiredView(source, R.id.right_now_open_account, "method 'onViewClicked'");
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_into, "method 'onViewClicked'");
    view2131296300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_people, "method 'onViewClicked'");
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_recommend, "method 'onViewClicked'");
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_account, "method 'onViewClicked'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, then nulls every fragment field bound above and detaches all eight
   * listeners; each anonymous listener captures the fragment, so a listener left on a view would
   * keep the fragment reachable from it.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.home_market_recyclerView = null;
    target.mBannerHomeTop = null;
    target.ll_no_banner = null;
    target.message_rel = null;
    target.collapsing_toolbar = null;
    target.award_upmarquee_view = null;
    target.new_gift = null;
    target.message_num = null;
    target.class_room_recyclerview = null;
    target.activity_image = null;
    target.appbar = null;
    target.twinkling_refreshlayout = null;

    // The listener is detached before the field is nulled because, once the field is null, this
    // class has no way left to reach the view.
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
