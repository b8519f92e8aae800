/*
 * Connects FragmentWl to its layout. The constructor finds three required views by id and writes
 * them into the fragment's fields. It also routes clicks on the back view to onViewClicked. unbind
 * reverses all of this, and it may run only once per binding.
 */
package com.cynerix.shop.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerix.shop.R;

public class FragmentWl_ViewBinding implements Unbinder {
  private FragmentWl target;

  private View rlBackView;

  @UiThread
  public FragmentWl_ViewBinding(final FragmentWl target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lv_route_list = Utils.findRequiredViewAsType(source, R.id.lv_route_list, "field 'lv_route_list'", ListView.class);
    target.rel_nodate = Utils.findRequiredViewAsType(source, R.id.rel_nodate, "field 'rel_nodate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // The debouncing listener suppresses rapid repeated clicks, so one burst of taps calls
    // onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWl target = this.target;
    // target is nulled first, so a second unbind call is detected here and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.lv_route_list = null;
    target.rel_nodate = null;

    // Clearing the listener stops the back view from holding a reference to the fragment after
    // unbinding.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
