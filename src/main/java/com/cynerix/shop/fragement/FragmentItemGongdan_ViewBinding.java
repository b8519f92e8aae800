/*
 * Connects FragmentItemGongdan to its layout. The constructor finds each required view in source,
 * assigns it to the matching field, and routes debounced clicks on the back button to
 * onViewClicked. unbind reverses this by nulling the fields and detaching the listener.
 */
package com.cynerix.shop.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerix.shop.R;

public class FragmentItemGongdan_ViewBinding implements Unbinder {
  private FragmentItemGongdan target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View rlBackView;

  @UiThread
  public FragmentItemGongdan_ViewBinding(final FragmentItemGongdan target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lin_content = Utils.findRequiredViewAsType(source, R.id.include_view, "field 'lin_content'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rel_nodate = Utils.findRequiredViewAsType(source, R.id.rel_nodate, "field 'rel_nodate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentItemGongdan target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.lin_content = null;
    target.recyclerView = null;
    target.rel_nodate = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
