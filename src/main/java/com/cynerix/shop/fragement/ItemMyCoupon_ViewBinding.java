/*
 * Binds the coupon list and the empty-state layout of ItemMyCoupon to its two fields and clears
 * them again in unbind(); it installs no listeners.
 */
package com.cynerix.shop.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerix.shop.R;

public class ItemMyCoupon_ViewBinding implements Unbinder {
  private ItemMyCoupon target;

  @UiThread
  public ItemMyCoupon_ViewBinding(ItemMyCoupon target, View source) {
    this.target = target;

    target.coupon_recyclerView = Utils.findRequiredViewAsType(source, R.id.coupon_recyclerView, "field 'coupon_recyclerView'", RecyclerView.class);
    target.rel_nodate = Utils.findRequiredViewAsType(source, R.id.rel_nodate, "field 'rel_nodate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemMyCoupon target = this.target;
    // Throws on a second call, since the first call already set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupon_recyclerView = null;
    target.rel_nodate = null;
  }
}
