/*
 * Connects a FragmentTKShList to its layout. The constructor finds the back button, title,
 * RecyclerView, refresh layout and empty-state view by id, stores them in the target's fields, and
 * sends back-button clicks to target.onViewClicked through a debouncing listener. The back button
 * is also kept locally, so unbind, which may succeed only once, can remove its listener after
 * nulling the target fields.
 */
package com.cynerix.shop.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cynerix.shop.R;

public class FragmentTKShList_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here makes a second unbind throw IllegalStateException.
   */
  private FragmentTKShList target;

  private View rlBack;

  @UiThread
  public FragmentTKShList_ViewBinding(final FragmentTKShList target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tuikuan_recyclerView = Utils.findRequiredViewAsType(source, R.id.tuikuan_recyclerView, "field 'tuikuan_recyclerView'", RecyclerView.class);
    target.twinkling_refreshlayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'", TwinklingRefreshLayout.class);
    target.rel_nodate = Utils.findRequiredViewAsType(source, R.id.rel_nodate, "field 'rel_nodate'", RelativeLayout.class);
  }

  /**
   * After this runs, the fragment's view fields are null, which is why refreshPostfinally checks
   * twinkling_refreshlayout for null before using it.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentTKShList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tuikuan_recyclerView = null;
    target.twinkling_refreshlayout = null;
    target.rel_nodate = null;

    rlBack.setOnClickListener(null);
    rlBack = null;
  }
}
