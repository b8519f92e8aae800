/*
 * Connects MineIndentFragment to its layout. The constructor finds the recycler view, empty-state
 * layout, tag row and refresh layout by id in the given root view and stores each in the
 * fragment's field. unbind sets those same four fields back to null, which is why
 * refreshPostfinally checks for null.
 */
package com.cynerix.shop.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cynerix.shop.R;

public class MineIndentFragment_ViewBinding implements Unbinder {
  private MineIndentFragment target;

  @UiThread
  public MineIndentFragment_ViewBinding(MineIndentFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type. The quoted field
    // name goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rel_nodate = Utils.findRequiredViewAsType(source, R.id.rel_nodate, "field 'rel_nodate'", RelativeLayout.class);
    target.tag_lin = Utils.findRequiredViewAsType(source, R.id.tag_lin, "field 'tag_lin'", LinearLayout.class);
    target.twinkling_refreshlayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineIndentFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rel_nodate = null;
    target.tag_lin = null;
    target.twinkling_refreshlayout = null;
  }
}
