/*
 * Shows the detail page for one product id, read from the fragment arguments. onLazyInitView asks
 * the presenter for the product, and refreshShopDetailnfo fills in the name, prices, stock, sales,
 * banner images and an HTML description in the WebView, and stores the detail, its multi-spec
 * block and the service phone number. That stored detail gates the spec dialog. Spec choices come
 * back through the EventBus handler refreshData, which sends either an add-to-cart request or a
 * direct-checkout request. Presenter results come back through the contract View callbacks, which
 * show toasts, open the coupon dialog or start the checkout screen.
 */
package com.cynerix.shop.fragement;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.cynerix.shop.MyApplication;
import com.cynerix.shop.R;
import com.cynerix.shop.base.BaseFragment;
import com.cynerix.shop.bean.AddCarBean;
import com.cynerix.shop.bean.CouponBean;
import com.cynerix.shop.bean.RefreshUrl;
import com.cynerix.shop.bean.ShopCarJiesuanBean;
import com.cynerix.shop.bean.ShopDetailBean;
import com.cynerix.shop.contract.ShopDetailContract;
import com.cynerix.shop.customview.SmallTopBannerAdapter;
import com.cynerix.shop.dialog.OnDialogClickListener;
import com.cynerix.shop.dialog.dialog.custom.CouponDialog;
import com.cynerix.shop.dialog.dialog.custom.SpecDetailDialog;
import com.cynerix.shop.presenter.ShopDetailPresenter;
import com.cynerix.shop.ui.activity.PlatformForFragmentActivity;
import com.cynerix.shop.util.CacheHelper;
import com.cynerix.shop.util.StringUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentShopDetail extends BaseFragment implements ShopDetailContract.View {

    @BindView(R.id.centetn_lin)
    LinearLayout centetnLin;
    @BindView(R.id.title_search_lin)
    LinearLayout titleSearchLin;
    @BindView(R.id.right_buy)
    TextView rightBuy;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.banner_home_top)
    BGABanner mBannerHomeTop;
    @BindView(R.id.ll_no_banner)
    LinearLayout ll_no_banner;
    @BindView(R.id.banner_rel)
    RelativeLayout bannerRel;
    @BindView(R.id.detail_name)
    TextView detailName;
    @BindView(R.id.yuan_price)
    TextView yuanPrice;
    @BindView(R.id.xianjia_tv)
    TextView xianjiaTv;
    @BindView(R.id.line_)
    TextView line;
    @BindView(R.id.manjian_tv)
    TextView manjianTv;
    @BindView(R.id.target_tv)
    TextView targetTv;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    @BindView(R.id.guig)
    LinearLayout guig;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.kefu_phone)
    LinearLayout kefuPhone;
    @BindView(R.id.add_car)
    TextView addCar;
    /**
     * Banner image paths. The list is cleared and refilled from getDetail().getImage() on each
     * detail response that carries images.
     */
    private List<String> mToplist = new ArrayList<>();
    /**
     * Read from the arguments in onCreate and sent as "goods_id" in the detail, coupon, cart and
     * direct-buy request maps.
     */
    private String goods_id;
    /**
     * The most recent product detail, null until the first response with a detail.
     * popScheduleDialog and the "car_num" and "right_buy_num" branches of refreshData return early
     * while it is null.
     */
    ShopDetailBean.DataBean.DetailBean getDetail;
    /**
     * Service phone number from the detail response. The kefu_phone click does nothing while it is
     * null or empty.
     */
    private String getKefu;
    private int getCart_total_num;
    @BindView(R.id.guige_rel)
    RelativeLayout guigeRel;
    private ProgressLayout mProgressLayout;
    @BindView(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout twinkling_refreshlayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Created on first use in popScheduleDialog. It is dismissed and set to null on close or when
     * a spec event arrives, so the next open builds a new dialog from the current getDetail.
     */
    private SpecDetailDialog specDialog;
    /**
     * Null when the product has no multi-spec data. It decides whether the guig row is visible,
     * whether a guige_rel click opens the dialog, and which data the dialog is given.
     */
    ShopDetailBean.DataBean.DetailBean.GoodsMultiSpecBean getGoods_multi_spec;

    @BindView(R.id.kucun_nem)
    TextView kucunNem;
    @BindView(R.id.xiaoliang_num)
    TextView xiaoliangNum;

    @BindView(R.id.line_2)
    TextView line2;

    @BindView(R.id.liquan_lin)
    LinearLayout liquan_lin;

    @BindView(R.id.manjian_two)
    TextView manjianTwo;

    @BindView(R.id.lingquan_tv)
    TextView lingquan_tv;

    @BindView(R.id.target_rela)
    RelativeLayout targetRela;

    @BindView(R.id.fuwubaozhang_lin)
    LinearLayout fuwubaozhangLin;

    @BindView(R.id.lin3)
    TextView lin3;
    @BindView(R.id.first)
    FrameLayout first;

    /**
     * Replaced by each coupon response. The coupon dialog's item click reads the coupon id from
     * this list by the clicked position.
     */
    List<CouponBean.DataBean.ListBean> couponList;

    /**
     * Created on first use. It is set back to null after a coupon is claimed or the dialog is
     * closed, so listeners are attached once per instance.
     */
    private CouponDialog couponDialog;

    /**
     * Stores the id under "goods_id", the same key onCreate reads back.
     */
    public static FragmentShopDetail newInstance(String goods_id) {
        Bundle args = new Bundle();
        FragmentShopDetail fragment = new FragmentShopDetail();
        args.putString("goods_id", goods_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on creation through newInstance. Without arguments, getArguments() returns null
        // and this line throws.
        goods_id = getArguments().getString("goods_id");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The detail request is sent here rather than in onCreate, after goods_id has been read.
        getShopDetailInfo(goods_id);
    }

    @Override
    protected ShopDetailPresenter getPresenter() {
        // Each call builds a new ShopDetailPresenter bound to the host activity and this view.
        // Every request method below calls it.
        return new ShopDetailPresenter(_mActivity, this);
    }

    private void getShopDetailInfo(String goods_id) {
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns a null goods_id into the text "null" instead of a null map
        // value.
        map.put("goods_id", "" + goods_id);
        getPresenter().getShopDetaiInfo(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_detail;
    }

    /**
     * Sets the title, sets up the pull layout and applies the WebView settings. The real HTML is
     * only loaded later, by refreshShopDetailnfo.
     */
    @Override
    protected void initdata() {
        tvTitle.setText("商品详情");
        initRefresh();
        // Only WebView settings and clients are applied here. The content argument is not loaded.
        setWebView("");
    }

    private void initRefresh() {
        // Sets header and footer heights for the pull gestures. Both listener callbacks finish at
        // once, so a pull only animates and never reloads the detail.
        mProgressLayout = new ProgressLayout(_mActivity);
        twinkling_refreshlayout.setHeaderView(mProgressLayout);
        twinkling_refreshlayout.setFloatRefresh(true);
        twinkling_refreshlayout.setEnableOverScroll(false);
        twinkling_refreshlayout.setHeaderHeight(100);
        twinkling_refreshlayout.setMaxHeadHeight(120);
        twinkling_refreshlayout.setBottomHeight(70);
        twinkling_refreshlayout.setMaxBottomHeight(90);
        twinkling_refreshlayout.setTargetView(scrollView);
        twinkling_refreshlayout.setEnableLoadmore(true);
        twinkling_refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                twinkling_refreshlayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                twinkling_refreshlayout.setEnableLoadmore(true);
                twinkling_refreshlayout.finishLoadmore();
            }
        });
        // Starts the header animation on open. onRefresh finishes it straight away.
        twinkling_refreshlayout.startRefresh();
    }

    //刷新数据
    @Subscribe
    public void refreshData(ShopDetailBean.DataBean.DetailBean.GoodsMultiSpecBean.SpecListBean bean) {
        if (bean == null) {
            return;
        }

        // Runs before the switch, so the spec dialog closes whichever branch is taken, including
        // unknown types.
        if (specDialog != null) {
            specDialog.dismiss();
            specDialog = null;
        }

        if (!StringUtils.isEmpty(bean.getType_car_zhijieBug())) {
            switch (bean.getType_car_zhijieBug()) {
                case "car":
                    // Appending "" turns the numeric or null sku id and quantity into the strings
                    // the request map needs.
                    String spec_sku_id = bean.getSpec_sku_id() + "";
                    String car_num = bean.getCar_num() + "";
                    String user_id = CacheHelper.getAlias(_mActivity, "user_id");
                    getAddCarInfo(this.goods_id, user_id, spec_sku_id, car_num);
                    break;
                case "car_num":
                    if (getDetail == null) {
                        return;
                    } else {
                        // These branches ignore the event's sku and take the one from
                        // getDetail().getGoods_sku(). Only the quantity comes from the event.
                        String spec_sku_d = getDetail.getGoods_sku().getSpec_sku_id() + "";
                        String user_id1 = CacheHelper.getAlias(_mActivity, "user_id");
                        String car_num1 = bean.getCar_num() + "";
                        getAddCarInfo(this.goods_id, user_id1, spec_sku_d, car_num1);
                    }
                    break;
                case "GO_Buy":
                    //清空以前的
                    CacheHelper.delAlias(_mActivity, "cart_ids");
                    String number = bean.getCar_num();
                    String spec_sku_d2 = bean.getSpec_sku_id() + "";
                    getZhijieBUY(this.goods_id, number, spec_sku_d2);
                    break;
                case "right_buy_num":
                    if (getDetail == null) {
                        return;
                    } else {
                        String spec_sku_d1 = getDetail.getGoods_sku().getSpec_sku_id() + "";
                        String number1 = bean.getCar_num();
                        getZhijieBUY(this.goods_id, number1, spec_sku_d1);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.add_car, R.id.guige_rel, R.id.kefu_phone, R.id.right_buy, R.id.rl_back, R.id.lingquan_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_car:
                popScheduleDialog();
                break;
            case R.id.right_buy:
                popScheduleDialog();
                break;
            case R.id.guige_rel:
                if (getGoods_multi_spec != null) {
                    popScheduleDialog();
                }
                break;
            case R.id.kefu_phone:
                if (StringUtils.isEmpty(getKefu)) {
                    return;
                }
                // requestEach emits one Permission result for each requested permission. Here
                // there is only CALL_PHONE, so accept runs once per click.
                final RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.requestEach(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // ACTION_CALL dials straight away with the cached number. Without a
                            // SIM card a toast is shown instead.
                            if (StringUtils.hasSimCard()) {// 用intent启动拨打电话
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getKefu));
                                startActivity(intent);
                            } else {
                                Toast.makeText(_mActivity, "您未安装sim卡,无法拨打电话", Toast.LENGTH_SHORT).show();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            return;
                        } else {
                            Toast.makeText(_mActivity, "权限被拒绝，当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.lingquan_tv:
                // Only fetches the list here. The dialog is opened from refreshCouponBeanInfo once
                // the list arrives.
                getCouponList(goods_id);
                break;
        }
    }

    /**
     * Reuses the existing dialog if there is one, with its listeners set only at creation. Each
     * call refreshes the data from couponList and shows the dialog.
     */
    private void popCouponDialog() {
        if (couponDialog == null) {
            couponDialog = new CouponDialog(_mActivity);
            couponDialog.setBGAOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    // The position indexes the couponList held at click time. For example, tapping
                    // the third row claims couponList.get(2).
                    lingQu(couponList.get(position).getCoupon_id() + "");
                    couponDialog.dismiss();
                    couponDialog = null;
                }
            });
            couponDialog.setOnDialogClickListener(new OnDialogClickListener() {
                @Override
                public void onDialogClick(Dialog dialog, int id) {
                    switch (id) {
                        case R.id.close_dialog:
                            couponDialog.dismiss();
                            couponDialog = null;
                            break;
                    }
                }
            });
        }
        couponDialog.setData(couponList);
        couponDialog.show();
    }

    //领取
    private void lingQu(String coupon_id) {
        // Reads the cached user id through the application instance rather than the activity. The
        // result arrives in rightLingqu.
        String useId = CacheHelper.getAlias(MyApplication.getInstance(), "user_id");
        Map<String, String> map = new HashMap<>();
        map.put("coupon_id", "" + coupon_id);
        map.put("user_id", "" + useId);
        getPresenter().getrightLingqu(map);
    }

    //显示dialog底部对话框
    private void popScheduleDialog() {
        // Nothing opens until a detail has been loaded.
        if (getDetail == null) {
            return;
        }
        if (specDialog == null) {
            specDialog = new SpecDetailDialog(_mActivity);
            // The name and price are set only when the dialog is created. A dialog that is reused
            // keeps the values it was built with.
            specDialog.setText(R.id.shopname, StringUtils.isEmpty(getDetail.getGoods_name()) ? "" : getDetail.getGoods_name());
            if (getDetail.getGoods_sku() != null) {
                specDialog.setText(R.id.shop_price, StringUtils.isEmpty(getDetail.getGoods_sku().getGoods_price()) ? "" : getDetail.getGoods_sku().getGoods_price());
            }
            // Item clicks in the spec list are ignored here.
            specDialog.setBGAOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                }
            });
            specDialog.setOnDialogClickListener(new OnDialogClickListener() {
                @Override
                public void onDialogClick(Dialog dialog, int id) {
                    switch (id) {
                        // The dialog's add_car button is ignored in this listener. Only
                        // close_dialog is acted on, by dismissing and dropping the instance.
                        case R.id.add_car:
                            break;
                        case R.id.close_dialog:
                            specDialog.dismiss();
                            specDialog = null;
                            break;
                    }
                }
            });
        }

        // Multi-spec products with a non-empty attribute list pass the attributes, image and
        // detail to the dialog. Products without multi-spec only get their image, when one exists.
        // A multi-spec product with an empty attribute list shows the dialog without new data.
        if (getGoods_multi_spec != null) {
            List<ShopDetailBean.DataBean.DetailBean.GoodsMultiSpecBean.SpecAttrBean> specAttr = getGoods_multi_spec.getSpec_attr();
            if (specAttr != null && specAttr.size() > 0) {
                Log.i("===image=", getDetail.getGoods_image());
                specDialog.setData(specAttr, getDetail.getGoods_image(), getDetail);
            }
        } else {
            if (!StringUtils.isEmpty(getDetail.getGoods_image())) {
                specDialog.showdialogImage(getDetail.getGoods_image());
            }
        }
        specDialog.show();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setWebView(String content) {
        WebSettings webSettings = webView.getSettings();

        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);//打开本地缓存提供JS调用,至关重要
        // 设置自适应屏幕，两者合用
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setUseWideViewPort(true); //用于设置webview是否使用预设的viewport,如果false.则会忽略html自带的viewport的设置
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes the WebView always fetch resources from the network, never from its
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        //在5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webSettings.setLoadWithOverviewMode(true);
        //百分比显示
        webSettings.setTextZoom(100);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式


        webView.setWebChromeClient(new WebViewClients());
        webView.setWebViewClient(new MyWebViewClient());
        webView.getSettings().setBlockNetworkImage(false);//解决图片不显示

        // 按屏幕密度设置默认缩放方式
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            default:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
        }
        webSettings.setDefaultZoom(zoomDensity);
    }

    //加入购物车接口
    private void getAddCarInfo(String goods_id, String user_id, String spec_sku_id, String car_num) {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", "" + goods_id);
        map.put("user_id", "" + user_id);
        map.put("goods_sku_id", spec_sku_id);
        map.put("goods_num", "" + car_num);
        getPresenter().getAddCarInfo(map);

    }

    /**
     * The result arrives in refreshCouponBeanInfo, which stores the list and opens the coupon
     * dialog.
     */
    public void getCouponList(String goods_id) {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", "" + goods_id);
        getPresenter().getCouponInfo(map);
    }


    /**
     * Attached to the top banner. Banner item clicks do nothing.
     */
    public class TopBannerDelegate implements BGABanner.Delegate<ImageView, String> {
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshShopDetailnfo(ShopDetailBean bean) {
        if (bean == null) {
            return;
        }
        String msg = bean.getMsg();
        Log.i("===detail=", msg);
        if (bean.getData() == null) {
            return;
        } else {
            ShopDetailBean.DataBean getData = bean.getData();
            if (getData.getDetail() != null) {
                getDetail = getData.getDetail();
                detailName.setText(StringUtils.isEmpty(getDetail.getGoods_name()) ? "" : getDetail.getGoods_name());

                if (getDetail.getGoods_sku() != null) {
                    ShopDetailBean.DataBean.DetailBean.GoodsSkuBean getGoods_sku = getDetail.getGoods_sku();
                    yuanPrice.setText(StringUtils.isEmpty(getGoods_sku.getLine_price()) ? "" : "原价:￥" + getGoods_sku.getLine_price());
                    // ORs in the strike-through flag, so the original price is drawn crossed out
                    // and the paint's other flags are kept.
                    yuanPrice.getPaint().setFlags(yuanPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    xianjiaTv.setText("现价:￥" + getGoods_sku.getGoods_price());
                    kucunNem.setText("库存：" + getDetail.getGoods_stock() + "件");
                    xiaoliangNum.setText("销量：" + getDetail.getGoods_sales() + "件");
                }

                String content = getDetail.getContent();
                if (!StringUtils.isEmpty(content)) {
                    // Wraps the fragment in a full HTML page and loads it with a null base URL, so
                    // relative links in the content have no base to resolve against.
                    String result = setWebVIewImage(content);
                    webView.loadDataWithBaseURL(null, result, "text/html", "UTF-8", null);
                }
                List<ShopDetailBean.DataBean.DetailBean.ImageBean> image = getDetail.getImage();
                // The banner is shown and ll_no_banner hidden only when there are images. Without
                // images both keep their current visibility. The adapter and delegate are set
                // again on every such response.
                if (image != null && image.size() > 0) {
                    //初始化banner
                    setViewVisable(mBannerHomeTop);
                    setViewGone(ll_no_banner);
                    initBannerView();
                    mToplist.clear();
                    for (ShopDetailBean.DataBean.DetailBean.ImageBean getimage : image) {
                        mToplist.add(getimage.getFile_path());
                    }
                    // Each ImageBean's file path becomes one banner page, laid out with
                    // loop_layout and without tip texts.
                    mBannerHomeTop.setData(R.layout.loop_layout, mToplist, null);
                }

                getGoods_multi_spec = getDetail.getGoods_multi_spec();
                if (getGoods_multi_spec != null) {
                    guig.setVisibility(View.VISIBLE);
                } else {
                    guig.setVisibility(View.GONE);
                }
            }

            getKefu = getData.getKefu();
            getCart_total_num = getData.getCart_total_num();
        }
    }


    //富文本配置
    public static String setWebVIewImage(String htmlContent) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                "user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "<style>table{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head><body>" + htmlContent + "</body></html>";

    }

    /*
     * view显示；
     */
    public static void setViewVisable(View v) {
        if (null == v) {
            return;
        }

        if (v.getVisibility() != View.VISIBLE) {
            v.setVisibility(View.VISIBLE);
        }
    }

    private void initBannerView() {
        mBannerHomeTop.setAdapter(new SmallTopBannerAdapter<>());
        mBannerHomeTop.setDelegate(new TopBannerDelegate());
    }

    /**
     * Null-safe counterpart that hides the view only when it is not already GONE.
     */
    public static void setViewGone(View v) {
        if (null == v) {
            return;
        }

        if (v.getVisibility() != View.GONE) {
            v.setVisibility(View.GONE);
        }
    }


    /**
     * 加入购物车结果
     *
     * @param addbean
     */
    @Override
    public void refreshAddCarInfo(AddCarBean addbean) {
        if (addbean == null) {
            return;
        } else {
            if (StringUtils.isEmpty(addbean.getMsg())) {
                return;
            } else {
                RefreshUrl refreshUrl = new RefreshUrl(1314553);
                EventBus.getDefault().post(refreshUrl);//刷新界面
                Toast.makeText(_mActivity, addbean.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void refreshCouponBeanInfo(CouponBean bean) {
        Log.i("===detailcoupon", String.valueOf(bean));
        if (bean == null) {
            return;
        } else {
            Log.i("===detailcoupon2333333", bean.getMsg());
            if (bean.getCode() == 1) {
                liquan_lin.setVisibility(View.VISIBLE);
                CouponBean.DataBean mdata = bean.getData();
                if (mdata == null) {
                    return;
                } else {
                    couponList = mdata.getList();
                    if (couponList != null && couponList.size() > 0) {
                        if (couponList != null && couponList.size() > 0) {
                            popCouponDialog();
                        }

                        // Each pass writes the names of coupons 0 and 1. With a single coupon,
                        // get(1) throws, the empty catch absorbs it, and manjianTwo keeps its
                        // previous text.
                        for (int i = 0; i < couponList.size(); i++) {
                            try {
                                manjianTv.setText(couponList.get(0).getName());
                                manjianTwo.setText(couponList.get(1).getName());
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 直接结算
     */
    @Override
    public void refreshzhijie(ShopCarJiesuanBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getCode() == 1) {
            Log.d("直接结算商品==", "" + bean.getMsg());
            ShopCarJiesuanBean.DataBean mData = bean.getData();
            if (mData != null) {
                boolean has_error = mData.isHas_error();
                if (has_error) {
                    String error_msg = mData.getError_msg();
                    Toast.makeText(_mActivity, "" + error_msg, Toast.LENGTH_LONG).show();
                } else {
                    Bundle mBud = new Bundle();
                    mBud.putInt("type", 14);
                    mBud.putSerializable("jiesuan", bean);
                    mBud.putString("source_tpye", "shop_detail_page");
                    PlatformForFragmentActivity.newInstance(_mActivity, mBud);
                }
            }
        }
    }

    /**
     * 领取优惠券
     */
    @Override
    public void rightLingqu(AddCarBean bean) {
        if (bean == null) {
            return;
        } else {
            if (StringUtils.isEmpty(bean.getMsg())) {
                return;
            } else {
                Toast.makeText(_mActivity, bean.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /*直接购买接口--直接到界面，不用加一次购物车
     *
     * @param goodid
     * @param number
     * @param skuId
     */
    public void getZhijieBUY(String goodid, String number, String skuId) {
        String useId = CacheHelper.getAlias(_mActivity, "user_id");
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", "" + goodid);
        map.put("goods_num", "" + number);
        map.put("goods_sku_id", "" + skuId);
        map.put("wxapp_id", "10001");
        map.put("user_id", "" + useId);
        getPresenter().getrefreshzhijie(map);
    }

    /**
     * Contract callbacks left empty, so a call to refreshfinishlnfo or showToast changes nothing
     * on screen.
     */
    @Override
    public void refreshfinishlnfo() {
    }

    @Override
    public void showToast(String msg) {
    }

    /**
     * Each override only calls super, so page starts and link clicks keep WebViewClient's default
     * handling.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * TargetApi is needed because the WebResourceRequest overload of shouldOverrideUrlLoading
         * exists only from API 21.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            return super.shouldOverrideUrlLoading(view, request);
        }

    }


    /**
     * Despite its name, this extends WebChromeClient and is installed with setWebChromeClient. Its
     * overrides only call super.
     */
    private class WebViewClients extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }


}
