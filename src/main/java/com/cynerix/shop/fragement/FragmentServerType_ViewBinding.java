/*
 * Binds a FragmentServerType's layout views to its fields and wires three clickable views to its
 * single onViewClicked handler, then undoes both in unbind. The constructor must run once, after
 * the fragment's view tree exists, since every lookup is by id in the given source view and a
 * missing or wrongly typed view throws at once. The binding keeps its own references to the
 * clickable views, because unbind nulls the fragment's fields first and still has to detach those
 * listeners. Calling unbind a second time throws.
 */
package com.cynerix.shop.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerix.shop.R;

public class FragmentServerType_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses the null value to detect a second
   * call.
   */
  private FragmentServerType target;

  /**
   * A private copy of the clickable view, so its listener can still be removed after target.rlBack
   * has been nulled.
   */
  private View rlBackView;

  private View tuikuanRelView;

  private View tuihuoRelView;

  @UiThread
  public FragmentServerType_ViewBinding(final FragmentServerType target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is absent or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked, which
    // must tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept by the binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleSearchLin = Utils.findRequiredViewAsType(source, R.id.title_search_lin, "field 'titleSearchLin'", LinearLayout.class);
    target.targetTv = Utils.findRequiredViewAsType(source, R.id.target_tv, "field 'targetTv'", TextView.class);
    target.targetRela = Utils.findRequiredViewAsType(source, R.id.target_rela, "field 'targetRela'", RelativeLayout.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.guige = Utils.findRequiredViewAsType(source, R.id.guige, "field 'guige'", TextView.class);
    target.tuikuanIcon = Utils.findRequiredViewAsType(source, R.id.tuikuan_icon, "field 'tuikuanIcon'", ImageView.class);
    target.xingbieTv = Utils.findRequiredViewAsType(source, R.id.xingbie_tv, "field 'xingbieTv'", TextView.class);
    target.tuikuanYuanyin = Utils.findRequiredViewAsType(source, R.id.tuikuan_yuanyin, "field 'tuikuanYuanyin'", TextView.class);
    // Bound the same way as rlBack: stored on the target, saved locally and routed to the shared
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tuikuan_rel, "field 'tuikuanRel' and method 'onViewClicked'");
    target.tuikuanRel = Utils.castView(view, R.id.tuikuan_rel, "field 'tuikuanRel'", RelativeLayout.class);
    tuikuanRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tuihuoIcon = Utils.findRequiredViewAsType(source, R.id.tuihuo_icon, "field 'tuihuoIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tuihuo_rel, "field 'tuihuoRel' and method 'onViewClicked'");
    target.tuihuoRel = Utils.castView(view, R.id.tuihuo_rel, "field 'tuihuoRel'", RelativeLayout.class);
    tuihuoRelView = view;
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
    // The field is read into a local and nulled before any cleanup, so a failure part-way still
    // leaves the binding marked as cleared.
    FragmentServerType target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.titleSearchLin = null;
    target.targetTv = null;
    target.targetRela = null;
    target.linContent = null;
    target.ivGoods = null;
    target.title = null;
    target.guige = null;
    target.tuikuanIcon = null;
    target.xingbieTv = null;
    target.tuikuanYuanyin = null;
    target.tuikuanRel = null;
    target.tuihuoIcon = null;
    target.tuihuoRel = null;

    // Listeners are removed through the saved views because the target's own fields are already
    // null by this point.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tuikuanRelView.setOnClickListener(null);
    tuikuanRelView = null;
    tuihuoRelView.setOnClickListener(null);
    tuihuoRelView = null;
  }
}
