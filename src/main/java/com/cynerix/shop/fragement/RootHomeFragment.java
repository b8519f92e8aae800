/*
 * Builds the shop home screen inside a pull-to-refresh layout wrapped around a nested scroll view.
 * The screen has a looping banner, a four-column category grid, a horizontal hot-goods strip and a
 * paged vertical goods list. initdata sets up each widget and adapter. onLazyInitView then asks a
 * RootHomePresenter for the home details and for page 1 of the goods. The presenter answers
 * through refreshBannerInfo and refreshShopListInfo, which fill the adapters, so those adapters
 * must already exist by then. Load-more raises mIndex and requests the next page, and mIndex also
 * decides whether incoming rows replace the list or are appended to it.
 */
package com.cynerix.shop.fragement;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.cynerix.shop.R;
import com.cynerix.shop.adapter.JoneBaseAdapter;
import com.cynerix.shop.base.BaseFragment;
import com.cynerix.shop.bean.RefreshUrl;
import com.cynerix.shop.bean.RootShopBean;
import com.cynerix.shop.bean.YHomeBean;
import com.cynerix.shop.contract.RootHomeContract;
import com.cynerix.shop.presenter.RootHomePresenter;
import com.cynerix.shop.ui.activity.PlatformForFragmentActivity;
import com.cynerix.shop.util.GlideUtils;
import com.cynerix.shop.util.StringUtils;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.bean.RectBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.RectIndicator;
import com.zhengsr.viewpagerlib.type.BannerTransType;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the RootHomeContract view; item and header clicks open PlatformForFragmentActivity with
 * a Bundle whose int "type" picks the screen to show.
 */
public class RootHomeFragment extends BaseFragment implements RootHomeContract.View {

    @BindView(R.id.message_view)
    ImageView messageView;
    /**
     * Set in onCreateView and released in onDestroyView, which nulls every bound view field.
     */
    Unbinder unbinder;
    @BindView(R.id.message_num)
    TextView messageNum;
    @BindView(R.id.message_rel)
    RelativeLayout messageRel;
    @BindView(R.id.ll_no_banner)
    LinearLayout ll_no_banner;
    @BindView(R.id.loop_viewpager_mz)
    BannerViewPager loop_viewpager_mz;
    @BindView(R.id.normal_indicator)
    RectIndicator rect_indicator;
    @BindView(R.id.type_recyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.recomment_recyclerView)
    RecyclerView recommentRecyclerView;

    @BindView(R.id.shangpin_recyclerView)
    RecyclerView shangpinRecyclerView;
    @BindView(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout twinkling_refreshlayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Header view shown by the refresh layout while a pull is in progress.
     */
    private ProgressLayout mProgressLayout;
    private List<String> mToplist = new ArrayList<>();
    /**
     * Page number of the latest goods request; it starts at 1 to match the page "1" request in
     * onLazyInitView, and onLoadMore raises it before each further request.
     */
    private int mIndex = 1;

    /**
     * 列表适配器
     */
    private JoneBaseAdapter<YHomeBean.DataBeanX.CategoryBean> categoryAdapter;
    private JoneBaseAdapter<YHomeBean.DataBeanX.HotListBean.DataBean> hotGoodsAdapter;
    private JoneBaseAdapter<RootShopBean.DataBeanX.ListBean.DataBean> mshoplistAdapter;
    /**
     * Banner list from the most recent home response, or null until one arrives; TopBannerDelegate
     * indexes into it by position.
     */
    List<YHomeBean.DataBeanX.BannerBean> getBanner;

    /**
     * The arguments Bundle is empty and only gives the fragment a non-null argument set.
     */
    public static RootHomeFragment newInstance() {
        Bundle args = new Bundle();
        RootHomeFragment fragment = new RootHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Only configures layouts, adapters and listeners; the data arrives later through the
     * presenter callbacks, which write into the adapters created here.
     */
    @Override
    protected void initdata() {
        initRefresh();
        initBanner();
        loadcateData();
        loadRecommentData();
        shopListRecycleview();
    }


    /**
     * Styles the rectangular indicator (red when selected, 36 by 5 with radius 5, margin 30) and
     * sets the pager to auto-loop every 5000 ms with a 400 ms scroll and the DEPATH transition.
     */
    public void initBanner() {
        loop_viewpager_mz.addIndicator(rect_indicator);
        //使用默认的矩形指示器
        RectBean rectBean = new RectBean();
        //右边间隔距离
        rectBean.horizonMargin = 30;
        //选中的颜色
        rectBean.selectedColor = Color.RED;
        //宽
        rectBean.width = 36;
        //高
        rectBean.height = 5;
        //圆角
        rectBean.roundRadius = 5;
        //添加进矩形的指示器
        rect_indicator.addRectBean(rectBean);
        //设置属性
        PageBean pageBean = new PageBean();
        //设置自动无限滚动
        pageBean.isAutoLoop = true;
        //滚动速度
        pageBean.smoothScrollTime = 400;
        //每隔5秒滚动
        pageBean.loopTime = 5000;
        //滚动动画
        pageBean.transFormer = BannerTransType.DEPATH;
        loop_viewpager_mz.addPageBean(pageBean)
                //绑定指示器
                .addIndicator(rect_indicator)
                //设置当前指示点
                .setCurrentPosition(1);
    }

    /**
     *  显示banner
     */
    private void showBanner(BannerViewPager loop_viewpager, List<YHomeBean.DataBeanX.BannerBean> getBanner) {
        // Each banner entry is inflated from R.layout.loop_layout and bound by bindView; clicks go
        // only to the listener's base handling.
        loop_viewpager.setPageListener(R.layout.loop_layout, getBanner, new PageHelperListener<YHomeBean.DataBeanX.BannerBean>() {
            @Override
            public void bindView(View view, YHomeBean.DataBeanX.BannerBean bean, int position) {
                ImageView loop_icon = (ImageView) view.findViewById(R.id.loop_icon);
                // Entries without an image object keep whatever the layout shows by default.
                if (bean.getImage() != null) {
                    GlideUtils.loadImageByUrl(bean.getImage().getFile_path(), loop_icon);
                }
            }

            @Override
            public void onItemClick(View view, YHomeBean.DataBeanX.BannerBean bean, int position) {
                super.onItemClick(view, bean, position);
            }
        });
    }

    /**
     * Targets the nested scroll view, so pulls at its edges drive refresh and load-more, and
     * overscroll is turned off.
     */
    private void initRefresh() {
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
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Closes the header at once without fetching anything.
                twinkling_refreshlayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                twinkling_refreshlayout.setEnableLoadmore(true);
                // For example, after the first load-more mIndex goes from 1 to 2 and page "2" is
                // requested; refreshShopListInfo closes the footer when the answer arrives.
                mIndex++;
                getShopInfo("" + mIndex);
            }
        });
        // Opens the header straight away; the onRefresh listener above closes it again.
        twinkling_refreshlayout.startRefresh();
    }

    /**
     * 分类布局
     */
    public void loadcateData() {
        // Four columns, so categories fill rows of four from top to bottom.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 4, GridLayoutManager.VERTICAL, false);
        typeRecyclerView.setLayoutManager(layoutManager);
        categoryAdapter = new JoneBaseAdapter<YHomeBean.DataBeanX.CategoryBean>(typeRecyclerView, R.layout.item_class_) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, YHomeBean.DataBeanX.CategoryBean item) {
                // Makes each cell's root as wide as its grid column.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                helper.getConvertView().setLayoutParams(params);
                helper.setText(R.id.tvTitle, "" + item.getName());
                if (item.getImage() != null) {
                    String url = item.getImage().getFile_path();
                    // Empty URLs are skipped, so the icon keeps its layout default.
                    if (!StringUtils.isEmpty(url))
                        GlideUtils.loadImageByUrl(url, helper.getView(R.id.ivLogo));
                }
            }
        };

        categoryAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // getItem can return null, so the click is ignored in that case.
                YHomeBean.DataBeanX.CategoryBean yHomeBean = categoryAdapter.getItem(position);
                if (yHomeBean != null) {
                    int category_id = yHomeBean.getCategory_id();
                    Bundle bundle = new Bundle();
                    // Type 18 opens the category screen, and the id is passed as a String.
                    bundle.putInt("type", 18);
                    bundle.putString("category_id", "" + category_id);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);

                }
            }
        });
        typeRecyclerView.setHasFixedSize(true);
        typeRecyclerView.setAdapter(categoryAdapter);

    }


    //热门商品横向列表
    public void loadRecommentData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        recommentRecyclerView.setLayoutManager(linearLayoutManager);
        hotGoodsAdapter = new JoneBaseAdapter<YHomeBean.DataBeanX.HotListBean.DataBean>(recommentRecyclerView, R.layout.home_item_recomment) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, YHomeBean.DataBeanX.HotListBean.DataBean item) {
                // The screen width less 30, split into three. For example, a 1080 px display gives
                // 1050 / 3 = 350 px per item, so three items fit across the strip.
                int width = getActivity().getWindowManager().getDefaultDisplay().getWidth() - 30;
                helper.getView(R.id.lin).setLayoutParams(new ViewGroup.LayoutParams(width / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
                helper.setText(R.id.reco_name, "" + item.getGoods_name());
                String img_url = item.getGoods_image();
                GlideUtils.loadImageByUrl(img_url, helper.getView(R.id.image_recomment));
            }
        };
        hotGoodsAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                YHomeBean.DataBeanX.HotListBean.DataBean item = hotGoodsAdapter.getItem(position);
                Bundle bundle = new Bundle();
                // Type 13 with a goods_id; the goods list below uses the same pair to open a
                // product.
                bundle.putInt("type", 13);
                bundle.putString("goods_id", "" + item.getGoods_id());
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });
        recommentRecyclerView.setHasFixedSize(true);
        recommentRecyclerView.setAdapter(hotGoodsAdapter);
    }


    public void shopListRecycleview() {
        mshoplistAdapter = new JoneBaseAdapter<RootShopBean.DataBeanX.ListBean.DataBean>(shangpinRecyclerView, R.layout.home_item_shangpin) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, RootShopBean.DataBeanX.ListBean.DataBean item) {
                helper.setText(R.id.shopname, "" + item.getGoods_name());
                // If there is no SKU, both price views keep their previous text.
                if (item.getGoods_sku() != null) {

                    helper.setText(R.id.yuanjia_tv, "原价:￥" + item.getGoods_sku().getLine_price());
                    // ORs in the strike-through flag, so the paint's existing flags are kept and
                    // the original price shows crossed out.
                    helper.getTextView(R.id.yuanjia_tv).getPaint().setFlags(helper.getTextView(R.id.yuanjia_tv).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //文字删除线
                    helper.setText(R.id.now_price, "￥" + item.getGoods_sku().getGoods_price());
                }
                if (item.getGoods_image() != null) {
                    String rul = item.getGoods_image();
                    GlideUtils.loadImageByUrl(rul, helper.getView(R.id.shop_imag));
                }
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        shangpinRecyclerView.setLayoutManager(linearLayoutManager);
        shangpinRecyclerView.setAdapter(mshoplistAdapter);
        mshoplistAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Checks both the adapter and the item before reading the goods id.
                if (null != mshoplistAdapter && null != mshoplistAdapter.getItem(position)) {
                    RootShopBean.DataBeanX.ListBean.DataBean item = mshoplistAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 13);
                    bundle.putString("goods_id", "" + item.getGoods_id());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
            }


        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Type 12 opens messages and type 32 opens search; clicks on the other bound ids match no case
     * and do nothing.
     */
    @OnClick({R.id.message_view, R.id.message_num,R.id.shop_more, R.id.search_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_view:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 12);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;
            case R.id.search_content:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 32);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle1);
                break;
        }
    }

    /**
     * Sends the two independent requests, home details and goods page "1"; their answers can
     * arrive in either order.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //获取 首页banner  分类布局
        getHomeInfo();
        //获取 商品列表
        getShopInfo("1");
    }

    /**
     * Sends an empty parameter map.
     */
    private void getHomeInfo() {
        HashMap<String, String> params = new HashMap<>();
        getPresenter().getHomeDetailInfo(params);

    }

    /**
     * Sends the page number as a String together with sortType "all".
     */
    private void getShopInfo(String page) {
        Map<String, String> params = new HashMap<>();
        params.put("page","" + page);
        params.put("sortType","all");
        getPresenter().getHomeShopnfo(params);

    }


    /**
     * Each call builds a new presenter tied to the host activity and to this view.
     */
    @Override
    protected RootHomePresenter getPresenter() {
        return new RootHomePresenter(_mActivity, this);
    }

    @Override
    public void showToast(String errorMsg) {

    }

    /**
     * The banner is shown and the placeholder hidden only when the list is non-empty; otherwise
     * both stay as they are. Categories are replaced unconditionally, even with null. Hot goods
     * are replaced only when non-empty, so an empty response keeps the old strip.
     */
    @Override
    public void refreshBannerInfo(YHomeBean yHomeBean) {
            if (null != yHomeBean && null != yHomeBean.getData()) {
             YHomeBean.DataBeanX yHomeBeandata = yHomeBean.getData();
            if (null != yHomeBeandata ) {
                getBanner=yHomeBeandata.getBanner();
                if (getBanner!=null && getBanner.size() > 0) {
                    setViewVisable(loop_viewpager_mz);
                    setViewGone(ll_no_banner);

                    if (null != getBanner && getBanner.size() > 0) {
                        showBanner(loop_viewpager_mz, getBanner);
                    }
                }
                //分类布局
                List<YHomeBean.DataBeanX.CategoryBean> category = yHomeBeandata.getCategory();
                categoryAdapter.setData(category);
                categoryAdapter.notifyDataSetChanged();
                YHomeBean.DataBeanX.HotListBean hot_list = yHomeBeandata.getHot_list();
                if (null != hot_list) {
                    List<YHomeBean.DataBeanX.HotListBean.DataBean> data = hot_list.getData();
                    if (null != data && data.size() > 0) {
                        hotGoodsAdapter.setData(data);
                        hotGoodsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        // Logs the response message whenever a response object was received, even if it has no
        // data.
        if (null != yHomeBean)
            Log.i("===home=","" + yHomeBean.getMsg());
    }

    @Override
    public void refreshShopListInfo(RootShopBean rootShopBean) {
        // Runs before any checks, so the load-more footer closes even when the response is null or
        // empty.
        twinkling_refreshlayout.finishLoadmore();

        if (null != rootShopBean && null != rootShopBean.getData()) {
            RootShopBean.DataBeanX data = rootShopBean.getData();
            if (null != data) {
                RootShopBean.DataBeanX.ListBean shoplist = data.getList();
                if (null != shoplist) {
                    //商品列表
                    List<RootShopBean.DataBeanX.ListBean.DataBean> shopDatabean = shoplist.getData();

                    // An empty page leaves the list untouched.
                    if (null != shopDatabean && shopDatabean.size() > 0) {
                        Log.i("===home=","" + rootShopBean.getData().getList().getData().get(0).getGoods_name());
                        // When mIndex is above 1 the rows are added after the existing ones, so
                        // page 2 follows page 1. At 1 they replace the list.
                        if (mIndex > 1) {
                            mshoplistAdapter.getData().addAll(shopDatabean);
                        } else {
                            mshoplistAdapter.setData(shopDatabean);
                        }
                        mshoplistAdapter.notifyDataSetChanged();
                    }

                }

            }
        }
    }


    //banner监听事件
    public class TopBannerDelegate implements BGABanner.Delegate<ImageView, String> {

        /**
         * Returns early while no banner list has arrived; otherwise position indexes getBanner
         * directly.
         */
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

            if (getBanner  == null) {
                return;
            }
            YHomeBean.DataBeanX.BannerBean bannerentity = getBanner.get(position);
        }

    }

    /**
     * EventBus handler for RefreshUrl events; it returns on null and does nothing else.
     */
    @Subscribe
    public void refreshData(RefreshUrl url) {
        if (null == url)
            return;

    }

    /**
     * 设置view显示
     */
    public static void setViewVisable(View view) {
        // Null-safe, and only calls setVisibility when the view is not already VISIBLE.
        if (null == view)
            return;
        if (view.getVisibility() == View.VISIBLE)
            return;
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Null-safe, and only calls setVisibility when the view is not already GONE.
     */
    public static void setViewGone(View view) {
        if (null == view)
            return;
        if (view.getVisibility() == View.GONE)
            return;
        view.setVisibility(View.GONE);
    }


    /**
     * The layout the base class inflates in onCreateView; every bound id must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragement_home;
    }

}
