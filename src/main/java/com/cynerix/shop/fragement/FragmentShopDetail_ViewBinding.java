/*
 * Binds the views of a FragmentShopDetail layout to the fragment's fields and sends clicks on six
 * of them to the fragment's onViewClicked. The constructor looks up each view by id inside the
 * given source view, casts it to the field's type and assigns it to the target. For each clickable
 * view it also keeps its own reference, so the listener can be detached later. unbind clears every
 * field, detaches those listeners and forgets the target, so a binding can be unbound only once.
 */
package com.cynerix.shop.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cynerix.shop.R;

public class FragmentShopDetail_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private FragmentShopDetail target;

  /**
   * Holds the rl_back view so unbind can remove its click listener. The five View fields below do
   * the same, in order, for lingquan_tv, guige_rel, kefu_phone, add_car and right_buy.
   */
  private View view2131296750;

  private View view2131296601;

  private View view2131296506;

  private View view2131296572;

  private View view2131296303;

  private View view2131296743;

  /**
   * Must run on the UI thread. findRequiredView throws if the layout under source lacks an id, and
   * the description string names the missing field in that error, so every id listed here must
   * exist in the layout.
   */
  @UiThread
  public FragmentShopDetail_ViewBinding(final FragmentShopDetail target, View source) {
    this.target = target;

    View view;
    // Clickable views are first fetched as plain View, so the same reference can be cast into the
    // field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296750 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked, so the fragment must tell the clicked
        // views apart by their ids.
        target.onViewClicked(p0);
      }
    });
    // For views that need no listener, findRequiredViewAsType does the lookup and the cast in one
    // step, and no extra reference is kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lingquan_tv, "field 'lingquan_tv' and method 'onViewClicked'");
    target.lingquan_tv = Utils.castView(view, R.id.lingquan_tv, "field 'lingquan_tv'", TextView.class);
    view2131296601 = view;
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
    target.ll_no_banner = Utils.findRequiredViewAsType(source, R.id.ll_no_banner, "field 'll_no_banner'", LinearLayout.class);
    target.mBannerHomeTop = Utils.findRequiredViewAsType(source, R.id.banner_home_top, "field 'mBannerHomeTop'", BGABanner.class);
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", FrameLayout.class);
    target.bannerRel = Utils.findRequiredViewAsType(source, R.id.banner_rel, "field 'bannerRel'", RelativeLayout.class);
    target.yuanPrice = Utils.findRequiredViewAsType(source, R.id.yuan_price, "field 'yuanPrice'", TextView.class);
    target.xianjiaTv = Utils.findRequiredViewAsType(source, R.id.xianjia_tv, "field 'xianjiaTv'", TextView.class);
    target.manjianTv = Utils.findRequiredViewAsType(source, R.id.manjian_tv, "field 'manjianTv'", TextView.class);
    target.manjianTwo = Utils.findRequiredViewAsType(source, R.id.manjian_two, "field 'manjianTwo'", TextView.class);
    target.detailName = Utils.findRequiredViewAsType(source, R.id.detail_name, "field 'detailName'", TextView.class);
    target.xiaoliangNum = Utils.findRequiredViewAsType(source, R.id.xiaoliang_num, "field 'xiaoliangNum'", TextView.class);
    target.kucunNem = Utils.findRequiredViewAsType(source, R.id.kucun_nem, "field 'kucunNem'", TextView.class);
    target.centetnLin = Utils.findRequiredViewAsType(source, R.id.centetn_lin, "field 'centetnLin'", LinearLayout.class);
    // The field line is bound to the id line_, which is separate from line_2, the id used for
    // line2 further down.
    target.line = Utils.findRequiredViewAsType(source, R.id.line_, "field 'line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guige_rel, "field 'guigeRel' and method 'onViewClicked'");
    target.guigeRel = Utils.castView(view, R.id.guige_rel, "field 'guigeRel'", RelativeLayout.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.guig = Utils.findRequiredViewAsType(source, R.id.guig, "field 'guig'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line_2, "field 'line2'", TextView.class);
    target.fuwubaozhangLin = Utils.findRequiredViewAsType(source, R.id.fuwubaozhang_lin, "field 'fuwubaozhangLin'", LinearLayout.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'lin3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kefu_phone, "field 'kefuPhone' and method 'onViewClicked'");
    target.kefuPhone = Utils.castView(view, R.id.kefu_phone, "field 'kefuPhone'", LinearLayout.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liquan_lin = Utils.findRequiredViewAsType(source, R.id.liquan_lin, "field 'liquan_lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_car, "field 'addCar' and method 'onViewClicked'");
    target.addCar = Utils.castView(view, R.id.add_car, "field 'addCar'", TextView.class);
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_buy, "field 'rightBuy' and method 'onViewClicked'");
    target.rightBuy = Utils.castView(view, R.id.right_buy, "field 'rightBuy'", TextView.class);
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.twinkling_refreshlayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'", TwinklingRefreshLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  /**
   * Subclasses that override this must call it. The target is copied to a local and the field is
   * nulled before any views are cleared, so a repeated call finds null and throws
   * IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentShopDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references into the view hierarchy, so those views
    // are not held after unbinding.
    target.rlBack = null;
    target.tvTitle = null;
    target.lingquan_tv = null;
    target.titleSearchLin = null;
    target.targetTv = null;
    target.targetRela = null;
    target.linContent = null;
    target.ll_no_banner = null;
    target.mBannerHomeTop = null;
    target.first = null;
    target.bannerRel = null;
    target.yuanPrice = null;
    target.xianjiaTv = null;
    target.manjianTv = null;
    target.manjianTwo = null;
    target.detailName = null;
    target.xiaoliangNum = null;
    target.kucunNem = null;
    target.centetnLin = null;
    target.line = null;
    target.guigeRel = null;
    target.guig = null;
    target.line2 = null;
    target.fuwubaozhangLin = null;
    target.lin3 = null;
    target.kefuPhone = null;
    target.liquan_lin = null;
    target.addCar = null;
    target.rightBuy = null;
    target.scrollView = null;
    target.twinkling_refreshlayout = null;
    target.webView = null;

    // Each saved view holds an anonymous listener that references the target. The listener is
    // removed first, and only then is the reference dropped, so the view no longer points back to
    // the fragment.
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
  }
}
