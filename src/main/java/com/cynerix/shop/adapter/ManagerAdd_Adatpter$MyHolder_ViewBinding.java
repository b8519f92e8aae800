/*
 * Butter Knife view binding for the address-list row holder. The constructor looks up each child
 * of the row view by id and stores it in a field of the holder. unbind clears those fields again.
 * The binding keeps the holder in target between the two calls, so unbind must come after
 * construction and works only once.
 */
package com.cynerix.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerix.shop.R;

public class ManagerAdd_Adatpter$MyHolder_ViewBinding implements Unbinder {
  private ManagerAdd_Adatpter.MyHolder target;

  @UiThread
  public ManagerAdd_Adatpter$MyHolder_ViewBinding(ManagerAdd_Adatpter.MyHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the row layout has no view with this id. The quoted field name
    // only labels that error, so the layout must contain every id listed here.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.ivchoosefalg = Utils.findRequiredViewAsType(source, R.id.ivchoosefalg, "field 'ivchoosefalg'", ImageView.class);
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
    target.adddetails = Utils.findRequiredViewAsType(source, R.id.adddetails, "field 'adddetails'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tveditadd = Utils.findRequiredViewAsType(source, R.id.tveditadd, "field 'tveditadd'", TextView.class);
    target.telphone = Utils.findRequiredViewAsType(source, R.id.telphone, "field 'telphone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerAdd_Adatpter.MyHolder target = this.target;
    // A second unbind finds target already null and throws, instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view1 = null;
    target.line1 = null;
    target.ivchoosefalg = null;
    target.tv_del = null;
    target.adddetails = null;
    target.name = null;
    target.tveditadd = null;
    target.telphone = null;
  }
}
