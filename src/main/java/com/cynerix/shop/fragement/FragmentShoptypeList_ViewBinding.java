/*
 * Connects a FragmentShoptypeList to its inflated layout. The constructor looks up each required
 * view by resource id in the source view, casts it and stores it in the matching field of the
 * target. Four of these views get click listeners that all forward to target.onViewClicked. Those
 * four views are also kept in this object's own fields, so unbind can detach their listeners after
 * the target fields are cleared. unbind may succeed only once; it nulls every bound field, removes
 * the listeners and drops the target.
 */
package com.cynerix.shop.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cynerix.shop.R;

public class FragmentShoptypeList_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private FragmentShoptypeList target;

  /**
   * Back button view kept beside the target field, so unbind can still remove its click listener
   * after the target field is nulled.
   */
  private View rlBack;

  private View zongheView;

  private View xiaoliangView;

  private View jiageView;

  /**
   * Must run on the UI thread. Each findRequired lookup throws an exception naming the field if
   * its id is missing from source, so the layout must contain every listed id. The string argument
   * only feeds that error message.
   */
  @UiThread
  public FragmentShoptypeList_ViewBinding(final FragmentShoptypeList target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A plain find followed by castView is used here, so the same untyped View can receive the
    // listener and be stored in rlBack.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBack = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.twinkling_refreshlayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'", TwinklingRefreshLayout.class);
    target.shangpinRecyclerView = Utils.findRequiredViewAsType(source, R.id.shangpin_recyclerView, "field 'shangpinRecyclerView'", RecyclerView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'messageView'", ImageView.class);
    target.messageNum = Utils.findRequiredViewAsType(source, R.id.message_num, "field 'messageNum'", TextView.class);
    target.messageRel = Utils.findRequiredViewAsType(source, R.id.message_rel, "field 'messageRel'", RelativeLayout.class);
    // The zonghe, xiaoliang and jiage views share onViewClicked with the back button, so the
    // target must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.zonghe, "field 'zonghe' and method 'onViewClicked'");
    target.zonghe = Utils.castView(view, R.id.zonghe, "field 'zonghe'", LinearLayout.class);
    zongheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoliang, "field 'xiaoliang' and method 'onViewClicked'");
    target.xiaoliang = Utils.castView(view, R.id.xiaoliang, "field 'xiaoliang'", LinearLayout.class);
    xiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiage, "field 'jiage' and method 'onViewClicked'");
    target.jiage = Utils.castView(view, R.id.jiage, "field 'jiage'", LinearLayout.class);
    jiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are looked up without listeners and are only assigned to target fields.
    target.zongheTv = Utils.findRequiredViewAsType(source, R.id.zonghe_tv, "field 'zongheTv'", TextView.class);
    target.zongheXuanzhong = Utils.findRequiredViewAsType(source, R.id.zonghe_xuanzhong, "field 'zongheXuanzhong'", ImageView.class);
    target.zongheNo = Utils.findRequiredViewAsType(source, R.id.zonghe_no, "field 'zongheNo'", LinearLayout.class);
    target.xiaoliangTv = Utils.findRequiredViewAsType(source, R.id.xiaoliang_tv, "field 'xiaoliangTv'", TextView.class);
    target.xiaoliangXuznzhong = Utils.findRequiredViewAsType(source, R.id.xiaoliang_xuznzhong, "field 'xiaoliangXuznzhong'", ImageView.class);
    target.xianliangShang = Utils.findRequiredViewAsType(source, R.id.xianliang_shang, "field 'xianliangShang'", ImageView.class);
    target.xiangliangXia = Utils.findRequiredViewAsType(source, R.id.xiangliang_xia, "field 'xiangliangXia'", ImageView.class);
    target.jiageTv = Utils.findRequiredViewAsType(source, R.id.jiage_tv, "field 'jiageTv'", TextView.class);
    target.jiageXuznzhong = Utils.findRequiredViewAsType(source, R.id.jiageXuznzhong, "field 'jiageXuznzhong'", ImageView.class);
    target.rel_nodate = Utils.findRequiredViewAsType(source, R.id.rel_nodate, "field 'rel_nodate'", RelativeLayout.class);
    target.xiaoliang_no = Utils.findRequiredViewAsType(source, R.id.xiaoliang_no, "field 'xiaoliang_no'", LinearLayout.class);
    target.jiage_no = Utils.findRequiredViewAsType(source, R.id.jiage_no, "field 'jiage_no'", LinearLayout.class);
  }

  /**
   * Reads and clears target first, so a repeated call throws IllegalStateException instead of
   * nulling the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentShoptypeList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rl_back = null;
    target.twinkling_refreshlayout = null;
    target.shangpinRecyclerView = null;
    target.messageView = null;
    target.messageNum = null;
    target.messageRel = null;
    target.zonghe = null;
    target.xiaoliang = null;
    target.jiage = null;
    target.zongheTv = null;
    target.zongheXuanzhong = null;
    target.zongheNo = null;
    target.xiaoliangTv = null;
    target.xiaoliangXuznzhong = null;
    target.xianliangShang = null;
    target.xiangliangXia = null;
    target.jiageTv = null;
    target.jiageXuznzhong = null;
    target.rel_nodate = null;
    target.xiaoliang_no = null;
    target.jiage_no = null;

    // Listeners are removed through the locally kept View references because the target fields
    // were nulled just above. Removing them releases the anonymous listeners, which hold the
    // fragment.
    rlBack.setOnClickListener(null);
    rlBack = null;
    zongheView.setOnClickListener(null);
    zongheView = null;
    xiaoliangView.setOnClickListener(null);
    xiaoliangView = null;
    jiageView.setOnClickListener(null);
    jiageView = null;
  }
}
