/*
 * Binds the four views of RootClassFragment from a layout root and later clears them. The
 * constructor looks up each view by id with Utils.findRequiredViewAsType and stores it in the
 * fragment's matching field. unbind sets those fields back to null and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.cynerix.shop.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerix.shop.R;

public class RootClassFragment_ViewBinding implements Unbinder {
  private RootClassFragment target;

  @UiThread
  public RootClassFragment_ViewBinding(RootClassFragment target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing or wrongly typed view fails with a message naming
    // that field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.left_recycle = Utils.findRequiredViewAsType(source, R.id.left_recycle, "field 'left_recycle'", RecyclerView.class);
    target.right_recycle = Utils.findRequiredViewAsType(source, R.id.right_recycle, "field 'right_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RootClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rl_back = null;
    target.left_recycle = null;
    target.right_recycle = null;
  }
}
