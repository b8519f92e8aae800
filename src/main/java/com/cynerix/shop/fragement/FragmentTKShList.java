/*
 * Shows refund and after-sales records for the user_id stored in the cache, as a paged list with
 * pull-to-refresh and load-more. initdata sets the title, configures the refresh layout and builds
 * the adapter, and startRefresh triggers the first onRefresh, which requests page 1 through a
 * TuiKuanPresenter. Replies arrive in TuiKuanInfo, which replaces or appends adapter rows
 * depending on mIsRefresh; when refreshPostfinally is called, it closes the matching header or
 * footer. mIndex and mIsRefresh are shared by the refresh listener and both callbacks, so each
 * reply is read according to the most recent gesture. Tapping a row opens a detail screen for that
 * refund id.
 */
package com.cynerix.shop.fragement;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.cynerix.shop.MyApplication;
import com.cynerix.shop.R;
import com.cynerix.shop.adapter.JoneBaseAdapter;
import com.cynerix.shop.base.BaseFragment;
import com.cynerix.shop.bean.RefreshUrl;
import com.cynerix.shop.bean.TuiKuanShBean;
import com.cynerix.shop.contract.TuiKuanContract;
import com.cynerix.shop.presenter.TuiKuanPresenter;
import com.cynerix.shop.ui.activity.PlatformForFragmentActivity;
import com.cynerix.shop.util.CacheHelper;
import com.cynerix.shop.util.GlideUtils;
import com.cynerix.shop.util.StringUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FragmentTKShList extends BaseFragment implements TuiKuanContract.View  {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tuikuan_recyclerView)
    RecyclerView tuikuan_recyclerView;
    @BindView(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout twinkling_refreshlayout;
    @BindView(R.id.rel_nodate)
    RelativeLayout rel_nodate;
    private ProgressLayout mProgressLayout;
    private JoneBaseAdapter<TuiKuanShBean.DataBeanX.ListBean.DataBean> mJobDataAdapter;
    /**
     * Page number sent with the next request. It starts at 1, is reset to 1 on refresh and is
     * incremented on load-more.
     */
    private int mIndex = 1;
    /**
     * True when the pending request came from pull-to-refresh, so its reply replaces the list.
     * False when it came from load-more, so the reply is appended and refreshPostfinally closes
     * the footer instead of the header.
     */
    private boolean mIsRefresh = true;

    /**
     * Creates the fragment with an empty arguments Bundle; no code here reads those arguments.
     */
    public static FragmentTKShList newInstance() {
        Bundle args = new Bundle();
        FragmentTKShList fragment = new FragmentTKShList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tk_sh_list;
    }

    @Override
    protected void initdata() {
        tvTitle.setText("退款售后");
        initRefresh();
        datarecycleview();
    }
    private void initRefresh() {
        mProgressLayout = new ProgressLayout(_mActivity);
        twinkling_refreshlayout.setHeaderView(mProgressLayout);
        twinkling_refreshlayout.setFloatRefresh(true);
        twinkling_refreshlayout.setEnableOverScroll(false);
        twinkling_refreshlayout.setHeaderHeight(100);
        twinkling_refreshlayout.setMaxHeadHeight(120);
        twinkling_refreshlayout.setBottomHeight(70);
        twinkling_refreshlayout.setMaxBottomHeight(90);
        // Points the layout at the RecyclerView, so refresh and load-more start based on that
        // list's scroll position.
        twinkling_refreshlayout.setTargetView(tuikuan_recyclerView);
        twinkling_refreshlayout.setEnableLoadmore(true);

        twinkling_refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The header is closed at once rather than waiting for the reply;
                // refreshPostfinally closes it again while mIsRefresh is true.
                twinkling_refreshlayout.finishRefreshing();
                mIsRefresh = true;
                mIndex = 1;
                getTuiKuanInfo(mIndex);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // Example: after the first page (mIndex 1), the first load-more requests page 2
                // and the next one requests page 3.
                mIndex++;
                getTuiKuanInfo(mIndex);
            }
        });
        // Starts a refresh in code, so the first page loads without a user gesture.
        twinkling_refreshlayout.startRefresh();
    }

    /**
     * Sends page and user_id as string parameters. When no user_id is cached, the presenter is not
     * called at all, so nothing from this call closes the refresh indicator.
     */
    private void getTuiKuanInfo(int page) {
        String aliasuserid = CacheHelper.getAlias(MyApplication.getInstance(), "user_id");
        if (!StringUtils.isEmpty(aliasuserid)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("page", "" + page);
            map.put("user_id", aliasuserid);
            getPresenter().getTuiKuanInfo(map);
        }
    }

    /**
     * Each call constructs a new TuiKuanPresenter bound to this view, so this fragment keeps no
     * presenter instance between requests.
     */
    @Override
    protected TuiKuanPresenter getPresenter() {
        return new TuiKuanPresenter(_mActivity, this);
    }

    /**
     * Wired to the back button by the view binding. The only handled id hands control to the
     * activity's back handling.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
               _mActivity.onBackPressed();
                break;
        }
    }

    public void datarecycleview() {
        // Binds one record per row from item_tui_kuan_shouhou. Order number and state text are
        // always set. Goods price, count, name, attributes and image are set only when order_goods
        // is non-null, and the image only when it has an image object. The same total pay price
        // fills both tvpric and tvTotalMoney.
        mJobDataAdapter = new JoneBaseAdapter<TuiKuanShBean.DataBeanX.ListBean.DataBean>(tuikuan_recyclerView, R.layout.item_tui_kuan_shouhou) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, TuiKuanShBean.DataBeanX.ListBean.DataBean listBean) {
                helper.setText(R.id.tvOrderNum,"" + listBean.getOrder_master().getOrder_no());
                helper.setText(R.id.state_tv,"" + listBean.getState_text());
                if (listBean.getOrder_goods() != null) {
                    helper.setText(R.id.tvpric, "￥" + listBean.getOrder_goods().getTotal_pay_price());
                    helper.setText(R.id.tvGoodsNum, "X" + listBean.getOrder_goods().getTotal_num());
                    helper.setText(R.id.tvTotalMoney, "￥" + listBean.getOrder_goods().getTotal_pay_price());
                    helper.setText(R.id.title, listBean.getOrder_goods().getGoods_name());
                    helper.setText(R.id.guige,""+listBean.getOrder_goods().getGoods_attr());
                    if (listBean.getOrder_goods().getImage() != null) {
                        GlideUtils.loadImageByUrl(listBean.getOrder_goods().getImage().getFile_path(), helper.getView(R.id.ivGoods));
                    }
                }
                // queren_tv is given the same background on every bind, whatever the row's state.
                TextView textView = helper.getTextView(R.id.queren_tv);
                textView.setBackgroundResource(R.drawable.drawable_blue_);

            }
        };
        LinearLayoutManager lm = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        tuikuan_recyclerView.setLayoutManager(lm);
        tuikuan_recyclerView.setAdapter(mJobDataAdapter);
        // Opens PlatformForFragmentActivity with type 31 and the clicked item's order_refund_id,
        // taken from the adapter item at that position.
        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                TuiKuanShBean.DataBeanX.ListBean.DataBean info = mJobDataAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 31);
                bundle.putInt("refund_id",info.getOrder_refund_id());
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });
    }

    /**
     * Only a non-null reply with code 1 is handled; any other reply leaves the list untouched. A
     * refresh clears the adapter list and fills it with the new page. A load-more appends the
     * page, so 10 rows plus a 10-row page 2 gives 20.
     */
    @Override
    public void TuiKuanInfo(TuiKuanShBean tuiKuanBean) {
        if (tuiKuanBean!=null&&tuiKuanBean.getCode()==1) {
            if (tuiKuanBean.getData() != null) {
                if (mIsRefresh) {
                    mJobDataAdapter.getData().clear();
                    TuiKuanShBean.DataBeanX.ListBean data = tuiKuanBean.getData().getList();
                    if(data.getData()!=null)
                    {
                        List<TuiKuanShBean.DataBeanX.ListBean.DataBean> dataList = data.getData();
                        if (data != null && dataList.size() > 0) {
                            mJobDataAdapter.getData().addAll(dataList);
                        }
                    }
                } else {
                    List<TuiKuanShBean.DataBeanX.ListBean.DataBean> dataList = tuiKuanBean.getData().getList().getData();
                    if (dataList != null) {
                        mJobDataAdapter.getData().addAll(dataList);
                    }
                }
                // Visibility follows the server's total, not the list size: a total of 0 shows
                // rel_nodate and hides the list, and any other total shows the list.
                if(tuiKuanBean.getData().getList().getTotal()==0)
                {
                    rel_nodate.setVisibility(View.VISIBLE);
                    tuikuan_recyclerView.setVisibility(View.GONE);
                }else {
                    tuikuan_recyclerView.setVisibility(View.VISIBLE);
                    rel_nodate.setVisibility(View.GONE);
                }
                mJobDataAdapter.notifyDataSetChanged();
                // Load-more stays enabled after every handled reply, including an empty page, so
                // further pulls keep requesting higher page numbers.
                twinkling_refreshlayout.setEnableLoadmore(true);
            } else {
                // When the reply has no data object, a refresh still empties the list, while a
                // load-more keeps the existing rows.
                if (mIsRefresh) {
                    mJobDataAdapter.getData().clear();
                    mJobDataAdapter.notifyDataSetChanged();
                }
                twinkling_refreshlayout.setEnableLoadmore(true);
            }
        }
    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Closes the indicator for the last gesture. The null check covers a call that arrives after
     * unbind has cleared the views.
     */
    @Override
    public void refreshPostfinally() {
        if(twinkling_refreshlayout==null){
            return;
        }
        if(mIsRefresh){
            twinkling_refreshlayout.finishRefreshing();
        }else {
            twinkling_refreshlayout.finishLoadmore();
        }
    }
    /**
     * EventBus subscriber for RefreshUrl events. A null event returns early, and any other event
     * leaves the list as it is.
     */
    @Subscribe
    public void refreshData(RefreshUrl url) {

        if (url == null) {
            return;
        }
    }
}
