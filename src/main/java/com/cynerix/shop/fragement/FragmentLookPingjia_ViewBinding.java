/*
 * Binds a FragmentLookPingjia's view fields to its layout and wires rl_back and userhead to
 * onViewClicked. The constructor finds each id under source, checks the view's type and stores it
 * on the target, keeping the two clickable views here as well so their listeners can be removed
 * later. unbind nulls all fields on the fragment, then clears both listeners, and throws if called
 * a second time.
 */
package com.cynerix.shop.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerix.shop.R;
import com.cynerix.shop.customview.SelectableRoundedImageView;

public class FragmentLookPingjia_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private FragmentLookPingjia target;

  private View rlBackView;

  private View userheadView;

  /**
   * Main-thread only; a missing id or wrong view type throws IllegalStateException naming the
   * field.
   */
  @UiThread
  public FragmentLookPingjia_ViewBinding(final FragmentLookPingjia target, View source) {
    this.target = target;

    View view;
    // Looked up with findRequiredView rather than the typed form because the view is needed both
    // for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Debounced: further taps are ignored until the main thread has handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onViewClicked, which has to branch on the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.targetRela = Utils.findRequiredViewAsType(source, R.id.target_rela, "field 'targetRela'", RelativeLayout.class);
    target.targetTv = Utils.findRequiredViewAsType(source, R.id.target_tv, "field 'targetTv'", TextView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.titleSearchLin = Utils.findRequiredViewAsType(source, R.id.title_search_lin, "field 'titleSearchLin'", LinearLayout.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    // Bound as a LinearLayout, so the whole row at userhead is clickable, not just the avatar
    // inside it.
    view = Utils.findRequiredView(source, R.id.userhead, "field 'userhead' and method 'onViewClicked'");
    target.userhead = Utils.castView(view, R.id.userhead, "field 'userhead'", LinearLayout.class);
    userheadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as SelectableRoundedImageView, so the layout must declare that class at
    // img_user_avatar; a plain ImageView fails the cast check.
    target.img_user_avatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'img_user_avatar'", SelectableRoundedImageView.class);
    target.nicheng = Utils.findRequiredViewAsType(source, R.id.nicheng, "field 'nicheng'", TextView.class);
    target.tv_one_hj = Utils.findRequiredViewAsType(source, R.id.tv_one_hj, "field 'tv_one_hj'", TextView.class);
    // Must be a RatingBar in the layout, or the type check throws.
    target.rbTwoDy = Utils.findRequiredViewAsType(source, R.id.rb_two_dy, "field 'rbTwoDy'", RatingBar.class);
    // Last binding; an exception on any earlier lookup leaves the fields bound before it already
    // set.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLookPingjia target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are cleared; the kept view references are still valid
    // for that step.
    target.rlBack = null;
    target.tvTitle = null;
    target.targetRela = null;
    target.targetTv = null;
    target.flHead = null;
    target.titleSearchLin = null;
    target.linContent = null;
    target.userhead = null;
    target.img_user_avatar = null;
    target.nicheng = null;
    target.tv_one_hj = null;
    target.rbTwoDy = null;
    target.content = null;

    // The anonymous listeners hold the fragment, so they are detached along with the references.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    userheadView.setOnClickListener(null);
    userheadView = null;
  }
}
