/*
 * Shows a paged, sortable product list for one category, with optional search text. newInstance
 * stores category_id and search_content in the arguments, and onCreate reads them back. initdata
 * sets the title, sets up the pull-to-refresh layout and then the list adapter; startRefresh at
 * the end of initRefresh leads to the first load of page 1. Pull-down refresh and pull-up
 * load-more both call getShopInfo, which hands the page, sort type, category and search text to
 * the presenter, and the results come back through refreshShopListInfo and refreshPostfinally.
 * mIsRefresh is set just before each request and tells those callbacks whether to replace or
 * append rows and which indicator to stop.
 */
package com.cynerix.shop.fragement;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.cynerix.shop.R;
import com.cynerix.shop.adapter.JoneBaseAdapter;
import com.cynerix.shop.base.BaseFragment;
import com.cynerix.shop.bean.RefreshUrl;
import com.cynerix.shop.bean.RootShopBean;
import com.cynerix.shop.contract.ShopTypeContract;
import com.cynerix.shop.presenter.ShopTypePresenter;
import com.cynerix.shop.ui.activity.PlatformForFragmentActivity;
import com.cynerix.shop.util.GlideUtils;
import com.cynerix.shop.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class FragmentShoptypeList extends BaseFragment implements ShopTypeContract.View {
    @BindView(R.id.shangpin_recyclerView)
    RecyclerView shangpinRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.zonghe)
    LinearLayout zonghe;
    @BindView(R.id.zonghe_no)
    LinearLayout zongheNo;
    @BindView(R.id.xiaoliang)
    LinearLayout xiaoliang;
    @BindView(R.id.xiaoliang_no)
    LinearLayout xiaoliang_no;
    @BindView(R.id.jiage)
    LinearLayout jiage;
    @BindView(R.id.jiage_no)
    LinearLayout jiage_no;
    @BindView(R.id.xiaoliang_xuznzhong)
    ImageView xiaoliangXuznzhong;
    @BindView(R.id.xianliang_shang)
    ImageView xianliangShang;
    @BindView(R.id.xiangliang_xia)
    ImageView xiangliangXia;
    @BindView(R.id.jiageXuznzhong)
    ImageView jiageXuznzhong;
    @BindView(R.id.zonghe_xuanzhong)
    ImageView zongheXuanzhong;
    @BindView(R.id.xiaoliang_tv)
    TextView xiaoliangTv;
    @BindView(R.id.zonghe_tv)
    TextView zongheTv;
    @BindView(R.id.jiage_tv)
    TextView jiageTv;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.message_view)
    ImageView messageView;
    @BindView(R.id.message_num)
    TextView messageNum;
    @BindView(R.id.message_rel)
    RelativeLayout messageRel;
    @BindView(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout twinkling_refreshlayout;
    Unbinder unbinder;
    @BindView(R.id.rel_nodate)
    RelativeLayout rel_nodate;
    private ProgressLayout mProgressLayout;
    /**
     * Supplies the rows of the product list. Its data list is changed in place and then
     * notifyDataSetChanged is called, so the list and the screen must always be updated together.
     */
    private JoneBaseAdapter<RootShopBean.DataBeanX.ListBean.DataBean> mshoplistAdapter;
    /**
     * One-based page number. It is reset to 1 on each refresh and increased by one before each
     * load-more, so after pages 1 and 2 the next load-more asks for page 3.
     */
    private int mIndex = 1;
    /**
     * Holds one of "all", "sales" or "price", set by the sort tabs and sent as sortType with every
     * request.
     */
    private String sorttype = "all";
    String getcategory_id = "";
    /**
     * True when the latest request was a pull-down refresh, false for load-more. Both result
     * callbacks read it, so it must be set before getShopInfo is called.
     */
    private boolean mIsRefresh = true;
    private String search_content;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_list;
    }

    @Override
    protected ShopTypePresenter getPresenter() {
        return new ShopTypePresenter(_mActivity, this);
    }

    /**
     * The values go into the arguments Bundle instead of fields because the framework restores
     * arguments when it recreates the fragment. onCreate depends on them being present, so
     * instances should be made through this method.
     */
    public static FragmentShoptypeList newInstance(String category_id, String search_content) {
        Bundle args = new Bundle();
        FragmentShoptypeList fragmentShopList = new FragmentShoptypeList();
        args.putString("category_id", category_id);
        args.putString("search_content", search_content);
        fragmentShopList.setArguments(args);
        return fragmentShopList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getcategory_id = getArguments().getString("category_id");
        this.search_content = getArguments().getString("search_content");
    }

    @Override
    protected void initdata() {
        // The order matters here. initRefresh starts the first request, and the adapter it fills
        // is created right after, so the adapter must exist before the first result reaches
        // refreshShopListInfo.
        tvTitle.setText("分类");
        initRefresh();
        shopListRecycleview();
    }

    /**
     * Builds the request parameters as strings. For example, page 2, "sales", category "5" and no
     * search text give page="2", sortType="sales", category_id="5". Non-empty search text only
     * adds a search entry, because category_id is sent in both branches.
     */
    private void getShopInfo(int index, String sorttype, String categoryId, String search) {
        Map<String, String> params = new HashMap<>();
        params.put("page", index + "");
        params.put("sortType", sorttype + "");
        if (!StringUtils.isEmpty(search)) {
            params.put("search", search);
            params.put("category_id", categoryId);
        } else {
            params.put("category_id", categoryId);
        }

        // getPresenter builds a new ShopTypePresenter on each call, so every request goes through
        // a fresh presenter instance.
        getPresenter().getHomeShopnfo(params);
    }

    private void initRefresh() {
        mProgressLayout = new ProgressLayout(_mActivity);
        twinkling_refreshlayout.setHeaderView(mProgressLayout);
        twinkling_refreshlayout.setFloatRefresh(true);
        twinkling_refreshlayout.setEnableOverScroll(false);// 是否开启越界回弹功能。
        twinkling_refreshlayout.setHeaderHeight(100);
        twinkling_refreshlayout.setMaxHeadHeight(120);
        twinkling_refreshlayout.setBottomHeight(70);
        twinkling_refreshlayout.setMaxBottomHeight(90);
        twinkling_refreshlayout.setTargetView(null); // 将指定 view 视为 TargetView，可让非第一个 view 滚动

        twinkling_refreshlayout.setEnableLoadmore(true);// 是否可以上拉加载

        // Both callbacks set mIsRefresh and the page before requesting, which keeps the result
        // handling in step with the kind of request made.
        twinkling_refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mIsRefresh = true;
                mIndex = 1;
                getShopInfo(mIndex, sorttype, getcategory_id, search_content);

            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                mIndex++;

                getShopInfo(mIndex, sorttype, getcategory_id, search_content);
            }
        });

        // Shows the refresh header and, through the listener above, loads page 1 with the current
        // sort type and category.
        twinkling_refreshlayout.startRefresh();
    }

    public void shopListRecycleview() {
        mshoplistAdapter = new JoneBaseAdapter<RootShopBean.DataBeanX.ListBean.DataBean>(shangpinRecyclerView, R.layout.home_item_shangpin) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, RootShopBean.DataBeanX.ListBean.DataBean bean) {
                helper.setText(R.id.shopname, "" + bean.getGoods_name());
                // Original and current prices are only filled in when the item has SKU data.
                if (bean.getGoods_sku() != null) {
                    helper.setText(R.id.yuanjia_tv, "原价:￥" + bean.getGoods_sku().getLine_price());
                    // Adds the strike-through flag with a bitwise OR, so the paint's other flags
                    // stay set and the original price is shown crossed out.
                    helper.getTextView(R.id.yuanjia_tv).getPaint().setFlags(helper.getTextView(R.id.yuanjia_tv).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    helper.setText(R.id.now_price, "￥" + bean.getGoods_sku().getGoods_price());
                }
                if (bean.getGoods_image() != null) {
                    GlideUtils.loadImageByUrl(bean.getGoods_image(), helper.getView(R.id.shop_imag));
                }
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        shangpinRecyclerView.setLayoutManager(layoutManager);
        shangpinRecyclerView.setAdapter(mshoplistAdapter);

        mshoplistAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The position is checked against the adapter before use. A tap opens
                // PlatformForFragmentActivity with type 13 and the item's goods_id, converted to a
                // string.
                if (mshoplistAdapter != null && mshoplistAdapter.getItem(position) != null) {
                    RootShopBean.DataBeanX.ListBean.DataBean itemBean = mshoplistAdapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 13);
                    bundle.putString("goods_id", "" + itemBean.getGoods_id());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
            }
        });
    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * A null response does nothing here, and stopping the indicator is left to refreshPostfinally.
     * With no data, a refresh clears the list and shows the empty view, while a load-more leaves
     * the rows as they are. With data, a refresh replaces the rows and a load-more appends them.
     * For example, a refresh returning 10 of 25 items shows 10 rows, and the next load-more
     * returning 10 more shows 20.
     */
    @Override
    public void refreshShopListInfo(RootShopBean rootShopBean) {
        if (rootShopBean == null) {
            return;
        }
        RootShopBean.DataBeanX data = rootShopBean.getData();
        if (data == null) {
            if (mIsRefresh) {
                rel_nodate.setVisibility(View.VISIBLE);
                shangpinRecyclerView.setVisibility(View.GONE);
            }
            if (mIsRefresh) {
                mshoplistAdapter.getData().clear();
                mshoplistAdapter.notifyDataSetChanged();
            }
            twinkling_refreshlayout.setEnableLoadmore(true);
        } else {
            if (mIsRefresh) {
                mshoplistAdapter.getData().clear();
                // data.getList() is used without a null check, so any non-null data is expected to
                // carry a list object.
                List<RootShopBean.DataBeanX.ListBean.DataBean> groupBeans = data.getList().getData();
                if (groupBeans != null && groupBeans.size() > 0) {
                    mshoplistAdapter.getData().addAll(groupBeans);
                }
            } else {
                List<RootShopBean.DataBeanX.ListBean.DataBean> groupBeans = data.getList().getData();
                if (groupBeans != null) {
                    mshoplistAdapter.getData().addAll(groupBeans);
                }
            }
            // Visibility comes from the server's total, not the row count, so a total of 0 shows
            // the empty view even after a load-more.
            if (data.getList().getTotal() == 0) {
                rel_nodate.setVisibility(View.VISIBLE);
                shangpinRecyclerView.setVisibility(View.GONE);
            } else {
                shangpinRecyclerView.setVisibility(View.VISIBLE);
                rel_nodate.setVisibility(View.GONE);
            }
            mshoplistAdapter.notifyDataSetChanged();
            // Load-more is turned back on after every result, so pulling up can always ask for the
            // next page.
            twinkling_refreshlayout.setEnableLoadmore(true);
        }

    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (refreshUrl == null) {
            return;
        }

    }

    /**
     * Each sort tab colours its own label #2F9BFE and the others #888888. It shows its selected
     * indicator and hides its unselected view, and does the opposite for the other two tabs. It
     * then sets sorttype and restarts the list from page 1. The back view passes the press on to
     * the activity.
     */
    @OnClick({R.id.zonghe, R.id.xiaoliang, R.id.jiage,R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.zonghe:
                zongheTv.setTextColor(Color.parseColor("#2F9BFE"));
                xiaoliangTv.setTextColor(Color.parseColor("#888888"));
                jiageTv.setTextColor(Color.parseColor("#888888"));
                zongheXuanzhong.setVisibility(View.VISIBLE);
                zongheNo.setVisibility(View.GONE);
                xiaoliangXuznzhong.setVisibility(View.GONE);
                xiaoliang_no.setVisibility(View.VISIBLE);
                jiageXuznzhong.setVisibility(View.GONE);
                jiage_no.setVisibility(View.VISIBLE);
                sorttype = "all";
                // startRefresh goes through onRefresh, so a new sort order always starts again at
                // page 1 instead of appending to pages loaded under the old order.
                twinkling_refreshlayout.startRefresh();
                break;
            case R.id.xiaoliang:
                xiaoliangTv.setTextColor(Color.parseColor("#2F9BFE"));
                zongheTv.setTextColor(Color.parseColor("#888888"));
                jiageTv.setTextColor(Color.parseColor("#888888"));
                zongheXuanzhong.setVisibility(View.GONE);
                zongheNo.setVisibility(View.VISIBLE);
                xiaoliangXuznzhong.setVisibility(View.VISIBLE);
                xiaoliang_no.setVisibility(View.GONE);
                jiageXuznzhong.setVisibility(View.GONE);
                jiage_no.setVisibility(View.VISIBLE);
                sorttype = "sales";
                twinkling_refreshlayout.startRefresh();

                break;
            case R.id.jiage:
                jiageTv.setTextColor(Color.parseColor("#2F9BFE"));
                xiaoliangTv.setTextColor(Color.parseColor("#888888"));
                zongheTv.setTextColor(Color.parseColor("#888888"));
                zongheXuanzhong.setVisibility(View.GONE);
                zongheNo.setVisibility(View.VISIBLE);
                xiaoliangXuznzhong.setVisibility(View.GONE);
                xiaoliang_no.setVisibility(View.VISIBLE);
                jiageXuznzhong.setVisibility(View.VISIBLE);
                jiage_no.setVisibility(View.GONE);
                sorttype = "price";
                twinkling_refreshlayout.startRefresh();
                break;
        }

    }

    /**
     * Returns early if the refresh layout is no longer bound. Otherwise mIsRefresh selects whether
     * to stop the refresh header or the load-more footer, so it has to still describe the request
     * that just finished.
     */
    @Override
    public void refreshPostfinally() {
        if (twinkling_refreshlayout == null) {
            return;
        }

        if (mIsRefresh) {
            twinkling_refreshlayout.finishRefreshing();
        } else {
            twinkling_refreshlayout.finishLoadmore();
        }
    }
}
