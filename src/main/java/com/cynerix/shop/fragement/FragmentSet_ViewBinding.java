/*
 * Binds a FragmentSet's layout views to its fields and routes clicks on eight views to its single
 * onViewClicked method, then undoes both in unbind. Every lookup is by id in the source view, so
 * the constructor needs the inflated layout, and a missing or wrongly typed view throws straight
 * away. Twelve fragment fields are set. Seven of them are also clickable, and about_women is
 * clickable but has no field. The binding keeps its own reference to each clickable view so unbind
 * can still remove its listener after the fragment's fields are nulled, and a second unbind
 * throws.
 */
package com.cynerix.shop.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerix.shop.R;

public class FragmentSet_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here is what marks the binding as already released.
   */
  private FragmentSet target;

  /**
   * One private reference per clickable view, kept apart from the target's fields so that unbind
   * can still reach them.
   */
  private View rlBackView;

  private View personInfoView;

  private View alertPassView;

  private View yijianFankuiView;

  private View cacheView;

  private View qignchuHuancunView;

  private View tuichuLogoView;

  private View aboutWomenView;

  @UiThread
  public FragmentSet_ViewBinding(final FragmentSet target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not in the layout; castView then
    // checks the widget type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Debounced so that a burst of taps does not reach onViewClicked more than once in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call and are not remembered by the binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleSearchLin = Utils.findRequiredViewAsType(source, R.id.title_search_lin, "field 'titleSearchLin'", LinearLayout.class);
    target.targetTv = Utils.findRequiredViewAsType(source, R.id.target_tv, "field 'targetTv'", TextView.class);
    target.targetRela = Utils.findRequiredViewAsType(source, R.id.target_rela, "field 'targetRela'", RelativeLayout.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.person_info, "field 'personInfo' and method 'onViewClicked'");
    target.personInfo = Utils.castView(view, R.id.person_info, "field 'personInfo'", RelativeLayout.class);
    personInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_pass, "field 'alertPass' and method 'onViewClicked'");
    target.alertPass = Utils.castView(view, R.id.alert_pass, "field 'alertPass'", RelativeLayout.class);
    alertPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yijian_fankui, "field 'yijianFankui' and method 'onViewClicked'");
    target.yijianFankui = Utils.castView(view, R.id.yijian_fankui, "field 'yijianFankui'", RelativeLayout.class);
    yijianFankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cache is a TextView yet still clickable; FragmentSet.onViewClicked uses this tap to clear
    // the image cache.
    view = Utils.findRequiredView(source, R.id.cache, "field 'cache' and method 'onViewClicked'");
    target.cache = Utils.castView(view, R.id.cache, "field 'cache'", TextView.class);
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qignchu_huancun, "field 'qignchuHuancun' and method 'onViewClicked'");
    target.qignchuHuancun = Utils.castView(view, R.id.qignchu_huancun, "field 'qignchuHuancun'", RelativeLayout.class);
    qignchuHuancunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuichu_logo, "field 'tuichuLogo' and method 'onViewClicked'");
    target.tuichuLogo = Utils.castView(view, R.id.tuichu_logo, "field 'tuichuLogo'", TextView.class);
    tuichuLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // about_women is only wired to the handler, with no field on the target, so unbind has just
    // the listener to clear.
    view = Utils.findRequiredView(source, R.id.about_women, "method 'onViewClicked'");
    aboutWomenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first means any later call fails fast with
    // IllegalStateException.
    FragmentSet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's references lets the old views be collected once the fragment's view
    // is destroyed.
    target.rlBack = null;
    target.tvTitle = null;
    target.titleSearchLin = null;
    target.targetTv = null;
    target.targetRela = null;
    target.linContent = null;
    target.personInfo = null;
    target.alertPass = null;
    target.yijianFankui = null;
    target.cache = null;
    target.qignchuHuancun = null;
    target.tuichuLogo = null;

    // The eight listeners are removed through the saved views, in the same order in which they
    // were set.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    personInfoView.setOnClickListener(null);
    personInfoView = null;
    alertPassView.setOnClickListener(null);
    alertPassView = null;
    yijianFankuiView.setOnClickListener(null);
    yijianFankuiView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    qignchuHuancunView.setOnClickListener(null);
    qignchuHuancunView = null;
    tuichuLogoView.setOnClickListener(null);
    tuichuLogoView = null;
    aboutWomenView.setOnClickListener(null);
    aboutWomenView = null;
  }
}
