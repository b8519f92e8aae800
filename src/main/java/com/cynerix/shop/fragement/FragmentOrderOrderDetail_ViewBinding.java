/*
 * Binds FragmentOrderOrderDetail's view fields to the views found under a root view. Taps on four
 * of them (quxiao_dingdan, wuliu_lin, rl_back and lijifukuan) go to the fragment's
 * onViewClicked(View). Those four are fetched untyped, cast into their fields and kept in private
 * fields, so unbind() can later detach their listeners. The constructor fails fast on any missing
 * or mistyped view. unbind() may run only once; it nulls every bound field and clears the four
 * listeners.
 */
package com.cynerix.shop.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerix.shop.R;

/**
 * Implements Unbinder, so releasing every binding below is a single unbind() call on this object.
 */
public class FragmentOrderOrderDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() relies on this to reject a second call.
   */
  private FragmentOrderOrderDetail target;

  /**
   * Views that receive a listener in the constructor. They are held only so unbind() can remove
   * those listeners.
   */
  private View view2131296726;

  private View view2131296989;

  private View view2131296750;

  private View view2131296583;

  /**
   * Call on the UI thread. Every id looked up below must exist under source. Otherwise the lookup
   * throws IllegalStateException with the quoted field description, and it throws the same way
   * when the view is not of the requested class.
   */
  @UiThread
  public FragmentOrderOrderDetail_ViewBinding(final FragmentOrderOrderDetail target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.liuyang_ = Utils.findRequiredViewAsType(source, R.id.liuyang_, "field 'liuyang_'", TextView.class);
    target.dingdanbianhao = Utils.findRequiredViewAsType(source, R.id.dingdanbianhao, "field 'dingdanbianhao'", TextView.class);
    target.chuangjianshijian = Utils.findRequiredViewAsType(source, R.id.chuangjianshijian, "field 'chuangjianshijian'", TextView.class);
    // quxiao_dingdan is both a field and a click source. It is found untyped, cast to TextView,
    // and the same reference is saved in view2131296726.
    view = Utils.findRequiredView(source, R.id.quxiao_dingdan, "field 'quxiao_dingdan' and method 'onViewClicked'");
    target.quxiao_dingdan = Utils.castView(view, R.id.quxiao_dingdan, "field 'quxiao_dingdan'", TextView.class);
    view2131296726 = view;
    // Debounced: after one debounced click fires, the others are ignored until a re-enable posted
    // on the view runs. A double tap therefore reaches onViewClicked once, with the tapped view as
    // its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wuliu_lin is bound as a LinearLayout. Its clicks share onViewClicked, which has to dispatch
    // on the passed view's id.
    view = Utils.findRequiredView(source, R.id.wuliu_lin, "field 'wuliu_lin' and method 'onViewClicked'");
    target.wuliu_lin = Utils.castView(view, R.id.wuliu_lin, "field 'wuliu_lin'", LinearLayout.class);
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wuliu_address_tv = Utils.findRequiredViewAsType(source, R.id.wuliu_address_tv, "field 'wuliu_address_tv'", TextView.class);
    target.wuliu_time_tv = Utils.findRequiredViewAsType(source, R.id.wuliu_time_tv, "field 'wuliu_time_tv'", TextView.class);
    target.state_text = Utils.findRequiredViewAsType(source, R.id.state_text, "field 'state_text'", TextView.class);
    target.shangpin_money = Utils.findRequiredViewAsType(source, R.id.shangpin_money, "field 'shangpin_money'", TextView.class);
    target.youhuiquan_ = Utils.findRequiredViewAsType(source, R.id.youhuiquan_, "field 'youhuiquan_'", TextView.class);
    target.yunfei_ = Utils.findRequiredViewAsType(source, R.id.yunfei_, "field 'yunfei_'", TextView.class);
    target.money_total = Utils.findRequiredViewAsType(source, R.id.money_total, "field 'money_total'", TextView.class);
    target.total_num_shuliang = Utils.findRequiredViewAsType(source, R.id.total_num_shuliang, "field 'total_num_shuliang'", TextView.class);
    target.order_detaul_recyclerView = Utils.findRequiredViewAsType(source, R.id.order_detaul_recyclerView, "field 'order_detaul_recyclerView'", RecyclerView.class);
    target.no_address_lin = Utils.findRequiredViewAsType(source, R.id.no_address_lin, "field 'no_address_lin'", LinearLayout.class);
    // my_shouhuo_address, weixin and zhifubao are bound here as plain fields with no listener.
    // Taps on them reach nothing through this binding.
    target.my_shouhuo_address = Utils.findRequiredViewAsType(source, R.id.my_shouhuo_address, "field 'my_shouhuo_address'", LinearLayout.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", RelativeLayout.class);
    target.weixin_image = Utils.findRequiredViewAsType(source, R.id.weixin_image, "field 'weixin_image'", ImageView.class);
    target.zhifubao = Utils.findRequiredViewAsType(source, R.id.zhifubao, "field 'zhifubao'", RelativeLayout.class);
    target.zhifubao_image = Utils.findRequiredViewAsType(source, R.id.zhifubao_image, "field 'zhifubao_image'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", TextView.class);
    target.detail_address = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detail_address'", TextView.class);
    target.have_address_lin = Utils.findRequiredViewAsType(source, R.id.have_address_lin, "field 'have_address_lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296750 = view;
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
    target.noFiishState = Utils.findRequiredViewAsType(source, R.id.no_fiish_state, "field 'noFiishState'", LinearLayout.class);
    target.noAddressTv = Utils.findRequiredViewAsType(source, R.id.no_address_tv, "field 'noAddressTv'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    // lijifukuan follows the same pattern as quxiao_dingdan: cast to TextView, kept in
    // view2131296583, and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.lijifukuan, "field 'lijifukuan' and method 'onViewClicked'");
    target.lijifukuan = Utils.castView(view, R.id.lijifukuan, "field 'lijifukuan'", TextView.class);
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bootmFukuan = Utils.findRequiredViewAsType(source, R.id.bootm_fukuan, "field 'bootmFukuan'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOrderOrderDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled, so the fragment no longer references any view
    // of the released layout.
    target.tv_title = null;
    target.liuyang_ = null;
    target.dingdanbianhao = null;
    target.chuangjianshijian = null;
    target.quxiao_dingdan = null;
    target.wuliu_lin = null;
    target.wuliu_address_tv = null;
    target.wuliu_time_tv = null;
    target.state_text = null;
    target.shangpin_money = null;
    target.youhuiquan_ = null;
    target.yunfei_ = null;
    target.money_total = null;
    target.total_num_shuliang = null;
    target.order_detaul_recyclerView = null;
    target.no_address_lin = null;
    target.my_shouhuo_address = null;
    target.weixin = null;
    target.weixin_image = null;
    target.zhifubao = null;
    target.zhifubao_image = null;
    target.user_name = null;
    target.user_phone = null;
    target.detail_address = null;
    target.have_address_lin = null;
    target.rlBack = null;
    target.titleSearchLin = null;
    target.targetTv = null;
    target.targetRela = null;
    target.linContent = null;
    target.noFiishState = null;
    target.noAddressTv = null;
    target.scrollview = null;
    target.lijifukuan = null;
    target.bootmFukuan = null;

    // Removing the four listeners through the saved views drops the anonymous listeners from the
    // view tree; each of them captures the fragment.
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
  }
}
