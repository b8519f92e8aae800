/*
 * Binds an AnalysicFragment's view fields to the views in its layout and wires three of them to
 * onViewClicked. The constructor looks up each id under source, checks that the view exists and
 * has the field's type, and stores it on the target; for rl_back, target_tv and fenzhong_textview
 * it also keeps the view here and sets a debouncing click listener that forwards to
 * target.onViewClicked. unbind nulls every bound field, detaches the three listeners and drops the
 * target, and may run only once per binding.
 */
package com.cynerix.shop.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerix.shop.R;

public class AnalysicFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the binding as cleared.
   */
  private AnalysicFragment target;

  /**
   * Views with click listeners are kept here as well, so unbind can remove the listeners after the
   * target's fields are nulled.
   */
  private View rlBackView;

  private View targetTvView;

  private View fenzhongTextviewView;

  /**
   * Must run on the main thread; source is the root view the ids are searched under.
   */
  @UiThread
  public AnalysicFragment_ViewBinding(final AnalysicFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // missing, instead of returning null.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view is not a RelativeLayout, so a changed
    // layout type fails here at bind time.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onViewClicked, which must tell them apart by the view
        // passed in, for instance its id.
        target.onViewClicked(p0);
      }
    });
    // Lookup and type check in one call, for views that need a field but no listener.
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.target_rela = Utils.findRequiredViewAsType(source, R.id.target_rela, "field 'target_rela'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.target_tv, "field 'target_tv' and method 'onViewClicked'");
    target.target_tv = Utils.castView(view, R.id.target_tv, "field 'target_tv'", TextView.class);
    targetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so any view type at tv_bg_shadow passes the check.
    target.tv_bg_shadow = Utils.findRequiredViewAsType(source, R.id.tv_bg_shadow, "field 'tv_bg_shadow'", View.class);
    target.mostPriceTv = Utils.findRequiredViewAsType(source, R.id.most_price_tv, "field 'mostPriceTv'", TextView.class);
    target.zhangdiefuKTv = Utils.findRequiredViewAsType(source, R.id.zhangdiefu_k_tv, "field 'zhangdiefuKTv'", TextView.class);
    target.todayOpenTv = Utils.findRequiredViewAsType(source, R.id.today_open_tv, "field 'todayOpenTv'", TextView.class);
    target.volumeLimitTv = Utils.findRequiredViewAsType(source, R.id.volume_limit_tv, "field 'volumeLimitTv'", TextView.class);
    target.yesterdayCloseTv = Utils.findRequiredViewAsType(source, R.id.yesterday_close_tv, "field 'yesterdayCloseTv'", TextView.class);
    target.mostHightTv = Utils.findRequiredViewAsType(source, R.id.most_hight_tv, "field 'mostHightTv'", TextView.class);
    target.mostLowTv = Utils.findRequiredViewAsType(source, R.id.most_low_tv, "field 'mostLowTv'", TextView.class);
    target.volumeNumTv = Utils.findRequiredViewAsType(source, R.id.volume_num_tv, "field 'volumeNumTv'", TextView.class);
    target.leftSingleTv = Utils.findRequiredViewAsType(source, R.id.left_single_tv, "field 'leftSingleTv'", TextView.class);
    target.title_lay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'title_lay'", LinearLayout.class);
    // Third and last clickable view; its listener is removed in unbind along with the other two.
    view = Utils.findRequiredView(source, R.id.fenzhong_textview, "field 'fenzhong_textview' and method 'onViewClicked'");
    target.fenzhong_textview = Utils.castView(view, R.id.fenzhong_textview, "field 'fenzhong_textview'", TextView.class);
    fenzhongTextviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.sale_buy_recyclerView = Utils.findRequiredViewAsType(source, R.id.sale_buy_recyclerView, "field 'sale_buy_recyclerView'", RecyclerView.class);
    // Last lookup; a missing id anywhere above aborts the constructor with an exception, leaving
    // the fields bound before it already set.
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied locally so the field can be nulled first and a repeated call is detected.
    AnalysicFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, so the fragment no longer refers to the old views.
    target.rlBack = null;
    target.mHorizontalScrollView = null;
    target.target_rela = null;
    target.tv_title = null;
    target.target_tv = null;
    target.tv_bg_shadow = null;
    target.mostPriceTv = null;
    target.zhangdiefuKTv = null;
    target.todayOpenTv = null;
    target.volumeLimitTv = null;
    target.yesterdayCloseTv = null;
    target.mostHightTv = null;
    target.mostLowTv = null;
    target.volumeNumTv = null;
    target.leftSingleTv = null;
    target.title_lay = null;
    target.fenzhong_textview = null;
    target.linContent = null;
    target.sale_buy_recyclerView = null;
    target.radio_group = null;

    // The listeners are anonymous classes holding the fragment, so they are removed from the views
    // too.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    targetTvView.setOnClickListener(null);
    targetTvView = null;
    fenzhongTextviewView.setOnClickListener(null);
    fenzhongTextviewView = null;
  }
}
