/*
 * Connects FragmentTuikuan's view fields to the inflated layout and routes four clickable views to
 * its onViewClicked. The constructor looks up each id in source, casts it to the field's declared
 * type and stores it on the target. The four clickable views are also kept in fields of their own
 * so that unbind can detach their listeners. unbind clears every field it set and may be called
 * only once.
 */
package com.cynerix.shop.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerix.shop.R;

public class FragmentTuikuan_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private FragmentTuikuan target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View backView;
  private View yuanyinView;
  private View tijiaoView;
  private View pingzhengView;

  @UiThread
  public FragmentTuikuan_ViewBinding(final FragmentTuikuan target, View source) {
    this.target = target;

    View view;
    // Required lookup; the message names the field and method for the error raised if the id is
    // not in the layout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in a single step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleSearchLin = Utils.findRequiredViewAsType(source, R.id.title_search_lin, "field 'titleSearchLin'", LinearLayout.class);
    target.targetTv = Utils.findRequiredViewAsType(source, R.id.target_tv, "field 'targetTv'", TextView.class);
    target.targetRela = Utils.findRequiredViewAsType(source, R.id.target_rela, "field 'targetRela'", RelativeLayout.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.guige = Utils.findRequiredViewAsType(source, R.id.guige, "field 'guige'", TextView.class);
    target.xingbieTv = Utils.findRequiredViewAsType(source, R.id.xingbie_tv, "field 'xingbieTv'", TextView.class);
    // The reason row is both stored as a field and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tuikuan_yuanyin, "field 'tuikuanYuanyin' and method 'onViewClicked'");
    target.tuikuanYuanyin = Utils.castView(view, R.id.tuikuan_yuanyin, "field 'tuikuanYuanyin'", TextView.class);
    yuanyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tuikuanjineTv = Utils.findRequiredViewAsType(source, R.id.tuikuanjine_tv, "field 'tuikuanjineTv'", TextView.class);
    target.tuikuanJine = Utils.findRequiredViewAsType(source, R.id.tuikuan_jine, "field 'tuikuanJine'", TextView.class);
    target.tuikuanshuomingTv = Utils.findRequiredViewAsType(source, R.id.tuikuanshuoming_tv, "field 'tuikuanshuomingTv'", TextView.class);
    target.tuikuainShuomijngContent = Utils.findRequiredViewAsType(source, R.id.tuikuain_shuomijng_content, "field 'tuikuainShuomijngContent'", EditText.class);
    target.shangchuanPingzhengRecyclerView = Utils.findRequiredViewAsType(source, R.id.shangchuan_pingzheng_recyclerView, "field 'shangchuanPingzhengRecyclerView'", RecyclerView.class);
    // The submit button is likewise stored and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tijiao_tuikuan, "field 'tijiaoTuikuan' and method 'onViewClicked'");
    target.tijiaoTuikuan = Utils.castView(view, R.id.tijiao_tuikuan, "field 'tijiaoTuikuan'", TextView.class);
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has a click binding but no field; onViewClicked does nothing for its id.
    view = Utils.findRequiredView(source, R.id.shangchuanpingzheng, "method 'onViewClicked'");
    pingzhengView = view;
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
    // A second call finds target already null and throws IllegalStateException.
    FragmentTuikuan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment no longer holds its views after unbinding.
    target.rlBack = null;
    target.tvTitle = null;
    target.titleSearchLin = null;
    target.targetTv = null;
    target.targetRela = null;
    target.linContent = null;
    target.ivGoods = null;
    target.title = null;
    target.guige = null;
    target.xingbieTv = null;
    target.tuikuanYuanyin = null;
    target.tuikuanjineTv = null;
    target.tuikuanJine = null;
    target.tuikuanshuomingTv = null;
    target.tuikuainShuomijngContent = null;
    target.shangchuanPingzhengRecyclerView = null;
    target.tijiaoTuikuan = null;

    // Listeners are removed so the views no longer reach the fragment through onViewClicked.
    backView.setOnClickListener(null);
    backView = null;
    yuanyinView.setOnClickListener(null);
    yuanyinView = null;
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
    pingzhengView.setOnClickListener(null);
    pingzhengView = null;
  }
}
