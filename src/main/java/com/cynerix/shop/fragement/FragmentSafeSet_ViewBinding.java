/*
 * Binds a FragmentSafeSet's fields to its layout: a title, three EditTexts and several containers,
 * with rl_back and submit_alert wired to onViewClicked. The constructor checks each view's
 * presence and type and keeps the two clickable views here as well; unbind clears all fields on
 * the fragment, removes both listeners and may run once.
 */
package com.cynerix.shop.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerix.shop.R;

public class FragmentSafeSet_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the binding is already released.
   */
  private FragmentSafeSet target;

  /**
   * Kept so unbind can detach the listener set in the constructor.
   */
  private View rlBackView;

  private View submitAlertView;

  /**
   * Main-thread only; lookups happen under source.
   */
  @UiThread
  public FragmentSafeSet_ViewBinding(final FragmentSafeSet target, View source) {
    this.target = target;

    View view;
    // Binding order has no effect: each lookup is independent of the others, so tv_title can come
    // before rl_back.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws IllegalStateException when rl_back is missing, naming the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Debounced, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // rl_back and submit_alert share onViewClicked, which must branch on the clicked view.
        target.onViewClicked(p0);
      }
    });
    // Each of yuan_mima, new_pass and again_new_pass must be an EditText; another view type fails
    // the check here.
    target.yuanMima = Utils.findRequiredViewAsType(source, R.id.yuan_mima, "field 'yuanMima'", EditText.class);
    target.newPass = Utils.findRequiredViewAsType(source, R.id.new_pass, "field 'newPass'", EditText.class);
    target.againNewPass = Utils.findRequiredViewAsType(source, R.id.again_new_pass, "field 'againNewPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_alert, "field 'submitAlert' and method 'onViewClicked'");
    // Bound as a TextView, so the submit control can be any TextView subclass such as a Button.
    target.submitAlert = Utils.castView(view, R.id.submit_alert, "field 'submitAlert'", TextView.class);
    submitAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleSearchLin = Utils.findRequiredViewAsType(source, R.id.title_search_lin, "field 'titleSearchLin'", LinearLayout.class);
    target.targetTv = Utils.findRequiredViewAsType(source, R.id.target_tv, "field 'targetTv'", TextView.class);
    target.targetRela = Utils.findRequiredViewAsType(source, R.id.target_rela, "field 'targetRela'", RelativeLayout.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    // Last binding; a failure on an earlier line leaves the fields before it already set.
    target.personInfo = Utils.findRequiredViewAsType(source, R.id.person_info, "field 'personInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSafeSet target = this.target;
    // Throws on a second call instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the fragment.
    target.tvTitle = null;
    target.rlBack = null;
    target.yuanMima = null;
    target.newPass = null;
    target.againNewPass = null;
    target.submitAlert = null;
    target.titleSearchLin = null;
    target.targetTv = null;
    target.targetRela = null;
    target.linContent = null;
    target.personInfo = null;

    // Both listeners are anonymous classes holding the fragment, so they are removed before the
    // references are dropped.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    submitAlertView.setOnClickListener(null);
    submitAlertView = null;
  }
}
