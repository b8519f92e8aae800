/*
 * Connects each field of IndentAdatpter.MyHolder to a view inside one row layout, and later drops
 * those references. The constructor looks up every view by its resource id in the given source
 * view, checks its type and stores it on the holder. unbind() sets each of those fields back to
 * null. The holder constructor creates this binding, so the fields are filled before the adapter
 * first uses them.
 */
package com.cynerix.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerix.shop.R;

public class IndentAdatpter$MyHolder_ViewBinding implements Unbinder {
  private IndentAdatpter.MyHolder target;

  @UiThread
  public IndentAdatpter$MyHolder_ViewBinding(IndentAdatpter.MyHolder target, View source) {
    this.target = target;

    // Each lookup is a required one: if the layout has no view with this id, or the view is of
    // another type, the lookup fails with an error that names the field. The field names in the
    // quoted strings only label that message.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvpric = Utils.findRequiredViewAsType(source, R.id.tvpric, "field 'tvpric'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.btnSubmit2 = Utils.findRequiredViewAsType(source, R.id.btnSubmit2, "field 'btnSubmit2'", Button.class);
    target.guige = Utils.findRequiredViewAsType(source, R.id.guige, "field 'guige'", TextView.class);
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
    target.total_shop_num = Utils.findRequiredViewAsType(source, R.id.total_shop_num, "field 'total_shop_num'", TextView.class);
    target.queren_tv = Utils.findRequiredViewAsType(source, R.id.queren_tv, "field 'queren_tv'", TextView.class);
    target.quxiao_dingdan = Utils.findRequiredViewAsType(source, R.id.quxiao_dingdan, "field 'quxiao_dingdan'", TextView.class);
    target.shenqing_gongdan = Utils.findRequiredViewAsType(source, R.id.shenqing_gongdan, "field 'shenqing_gongdan'", TextView.class);
    target.chakanwuliu = Utils.findRequiredViewAsType(source, R.id.chakanwuliu, "field 'chakanwuliu'", TextView.class);
    target.gongdan_pingjia = Utils.findRequiredViewAsType(source, R.id.gongdan_pingjia, "field 'gongdan_pingjia'", TextView.class);
    target.more_shop_list_lin = Utils.findRequiredViewAsType(source, R.id.more_shop_list_lin, "field 'more_shop_list_lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndentAdatpter.MyHolder target = this.target;
    // The cleared target marks this binding as spent, so a second unbind() throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.title = null;
    target.tvOrderNum = null;
    target.tvpric = null;
    target.tvTotalMoney = null;
    target.tvGoodsNum = null;
    target.btnSubmit = null;
    target.btnSubmit2 = null;
    target.guige = null;
    target.state_tv = null;
    target.total_shop_num = null;
    target.queren_tv = null;
    target.quxiao_dingdan = null;
    target.shenqing_gongdan = null;
    target.chakanwuliu = null;
    target.gongdan_pingjia = null;
    target.more_shop_list_lin = null;
  }
}
