package com.cynerix.shop.fragement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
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
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.cynerix.shop.R;
import com.cynerix.shop.adapter.JoneBaseAdapter;
import com.cynerix.shop.base.BaseFragment;
import com.cynerix.shop.bean.ActivityArticleBean;
import com.cynerix.shop.bean.ClassTypeBean;
import com.cynerix.shop.bean.HomeBannerBean;
import com.cynerix.shop.bean.HomeBean;
import com.cynerix.shop.bean.HomeMessagebean;
import com.cynerix.shop.bean.MultiMarketBean;
import com.cynerix.shop.bean.ReadUserInfoBean;
import com.cynerix.shop.bean.RefreshUrl;
import com.cynerix.shop.bean.Response;
import com.cynerix.shop.contract.PlatformBannerContract;
import com.cynerix.shop.customview.GridSpacingItemDecoration;
import com.cynerix.shop.customview.SmallTopBannerAdapter;
import com.cynerix.shop.presenter.BannerPresenter;
import com.cynerix.shop.ui.activity.PlatformForFragmentActivity;
import com.cynerix.shop.ui.activity.WebviewActivity;
import com.cynerix.shop.util.CacheHelper;
import com.cynerix.shop.util.GlideUtils;
import com.cynerix.shop.util.StringUtils;
import com.cynerix.shop.util.UPMarqueeView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 首页index展示
 */
public class HomeFragment extends BaseFragment implements PlatformBannerContract.View{
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.banner_home_top)
    BGABanner mBannerHomeTop;
    @BindView(R.id.message_rel)
    RelativeLayout message_rel;
    @BindView(R.id.message_num)
    TextView message_num;
    @BindView(R.id.ll_no_banner)
    LinearLayout ll_no_banner;
    @BindView(R.id.class_room_recyclerview)
    RecyclerView class_room_recyclerview;
    @BindView(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout twinkling_refreshlayout;
    @BindView(R.id.home_market_recyclerView)
    RecyclerView home_market_recyclerView;
    @BindView(R.id.award_upmarquee_view)
    UPMarqueeView award_upmarquee_view;
    @BindView(R.id.new_gift)
    ImageView new_gift;
    @BindView(R.id.activity_image)
    ImageView activity_image;

    private View awardmarqueeViewContent;

    private boolean isRefreshing = true;
    private int mIndex=1;
    DecimalFormat df = new DecimalFormat("######0.00");


    /**
     * 顶部图片的数据
     */
    private List<String> mToplist = new ArrayList<>();

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initdata() {
        initRefresh();
        marketData();
        initAppBarChangeListener();
        loadData();
        loadMarketData();
    }


    private ProgressLayout mProgressLayout;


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
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getInfo();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                twinkling_refreshlayout.setEnableLoadmore(true);
                twinkling_refreshlayout.finishLoadmore();
            }
        });
        twinkling_refreshlayout.startRefresh();

    }

    private void initAppBarChangeListener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0 && isRefreshing) {
                    twinkling_refreshlayout.setEnableRefresh(true);
                    twinkling_refreshlayout.setEnableOverScroll(false);
                } else {
                    twinkling_refreshlayout.setEnableRefresh(false);
                    twinkling_refreshlayout.setEnableOverScroll(false);
                }
            }
        });
    }

    /**
     * 实体单元格
     */
    private JoneBaseAdapter<HomeBean> mJobDataAdapter;

    public void marketData() {
        final int spanCount = 3;
        mJobDataAdapter = new JoneBaseAdapter<HomeBean>(home_market_recyclerView, R.layout.item_grid) {
            @Override
            public void fillItemData(BGAViewHolderHelper viewHolderHelper, int position, HomeBean model) {

            }
        };
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, spanCount);
        home_market_recyclerView.setLayoutManager(gridLayoutManager);
        home_market_recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount,
                DensityUtil.dp2px(_mActivity, 10), true));
        home_market_recyclerView.setAdapter(mJobDataAdapter);

        List<HomeBean> datas = new ArrayList<>();
        for (int i = 0; i < spanCount; i++) {
            HomeBean model = new HomeBean();
            model.setMsg("测试" + i);
            datas.add(model);
        }
        mJobDataAdapter.setData(datas);
    }

    @OnClick({R.id.message_rel, R.id.new_gift, R.id.open_account, R.id.class_recommend, R.id.activity_into, R.id.new_people, R.id.right_now_open_account, R.id.activity_image})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.message_rel:
                bundle.putInt("type", 12);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;
            case R.id.new_gift:
                if (getAd!=null){
                    chooseIntoWebview(getAd.getType(), getAd.getParam());
                }
                break;
            case R.id.activity_image:
                if (getActivity!=null){
                    WebviewActivity.newIntance(_mActivity, getActivity, "活动");
                }
                break;
            case R.id.activity_into:
                bundle.putInt("type", 5);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;
            case R.id.new_people:
                bundle.putInt("type", 8);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;
            case R.id.open_account:
            case R.id.right_now_open_account:
                bundle.putInt("type", 4);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;
            case R.id.class_recommend:
                bundle.putInt("type", 3);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;
        }
    }

    @Override
    protected BannerPresenter getPresenter() {
        return new BannerPresenter(_mActivity, this);
    }


    private void getMultiMarketInfo(String marketstr) {
        Map<String, String> map = new HashMap<>();
        map.put("StkLabels", marketstr);
        getPresenter().getMultiMarketInfo(map);
    }

    List<HomeBannerBean.DataBean.SwipersBean> getSwipers;
    HomeBannerBean.DataBean.AdBean getAd;
    ActivityArticleBean.DataBean.ListBean getActivity;

    @Override
    public void refreshBannerInfo(HomeBannerBean homeBannerBean) {
        if (homeBannerBean==null){
            return;
        }
        if (homeBannerBean.getCode()!=1){
            return;
        }
        HomeBannerBean.DataBean data = homeBannerBean.getData();
        if (data!=null){
            if (data.getMarket()!=null){
                HomeBannerBean.DataBean.Market market= data.getMarket();
                String hqstr=  market.getHq();
                if (!StringUtils.isEmpty(hqstr)){
                    getMultiMarketInfo(hqstr);
                }
                HomeBannerBean.DataBean.Market.FxBean fxBean=market.getFx();
                if (fxBean!=null){
                    getkLineInfo(fxBean.getMarket(),fxBean.getCode(),"","","");
                }
            }
            getSwipers = data.getSwipers();
            if (getSwipers != null) {
                setViewVisable(mBannerHomeTop);
                setViewGone(ll_no_banner);
                /**
                 * 初始化banner
                 */
                initBannerView();
                /**
                 * 顶部的banner
                 */
                mToplist.clear();
                for (HomeBannerBean.DataBean.SwipersBean bean : getSwipers) {
                    mToplist.add(bean.getImage());
                }
                mBannerHomeTop.setData(mToplist, null);
            }
            getAd = data.getAd();
            if (getAd != null) {
                GlideUtils.loadImageByUrl(getAd.getImage(), new_gift);
            }
            getActivity = data.getActivity();
            if (getActivity != null) {
                GlideUtils.loadImageByUrl(getActivity.getPoster(), activity_image);
            }
            List<ClassTypeBean.DataBean.ListBean> courses= data.getCourses();
            if(courses!=null){
                classroom_JobDataAdapter.setData(courses);
                classroom_JobDataAdapter.notifyDataSetChanged();
            }
            List<HomeBannerBean.DataBean.ArticlesBean> articles = data.getArticles();
            awardviews.clear();
            if (articles != null && articles.size() > 0) {
                for (int i = 0; i < articles.size(); i++) {
                    awardmarqueeViewContent = LayoutInflater.from(_mActivity).inflate(R.layout.layout_aeard_view, null);
                    TextView tv_content = awardmarqueeViewContent.findViewById(R.id.tv_award_content);
                    tv_content.setText(articles.get(i).getTitle());
                    tv_content.setOnClickListener(new articleOnclick(articles.get(i).getId()));
                    awardviews.add(awardmarqueeViewContent);
                }
            }
            award_upmarquee_view.setViews(awardviews);
        }
    }

    class articleOnclick implements View.OnClickListener {
        String id;
        public articleOnclick(String id) {
            this.id=id;
        }
        @Override
        public void onClick(View v) {
            WebviewActivity.newIntance(_mActivity, id, "文章");
        }
    }

    @Override
    public void refreshMessagerInfo(HomeMessagebean homeMessagebean) {
        if (homeMessagebean==null){
            return;
        }
       int status= homeMessagebean.getCode();
       if (status!=1){
           return;
       }
        if (homeMessagebean.getData()==null){return;}
        HomeMessagebean.DataBean data= homeMessagebean.getData();
        Log.i("===messaage==",""+(data.getList()!=null ? data.getList().size() : 0));
        if (( data.getList()!=null) && (data.getList().size()>0) ){
            boolean isRead;
            List<HomeMessagebean.DataBean.ListBean> listbeans=data.getList();
            for (int i = 0; i < listbeans.size(); i++) {
                isRead=listbeans.get(i).isRead();
                if (!isRead){
                    int unread=0;
                    for (HomeMessagebean.DataBean.ListBean listbean : listbeans) {
                        unread += listbean.isRead() ? 0 : 1;
                    }
                    message_num.setText(""+unread);
                    message_num.setVisibility(View.VISIBLE);
                    break;
                }else {
                    message_num.setVisibility(View.GONE);
                }
            }
        }
    }

    public void loadMarketData() {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 3, GridLayoutManager.VERTICAL,
                false);
        home_market_recyclerView.setLayoutManager(gridLayoutManager);
        marketDataAdapter = new JoneBaseAdapter<MultiMarketBean>(home_market_recyclerView, R.layout.item_market_index) {
            @Override
            public void fillItemData(BGAViewHolderHelper viewHolderHelper, int position, MultiMarketBean model) {
                viewHolderHelper.setText(R.id.hangqing_name, "" + model.getMarket().getName());
                viewHolderHelper.setText(R.id.new_price, "" + model.getPre_vol());
                viewHolderHelper.setText(R.id.left_pre, df.format(model.getClose() - model.getPrev_close()));
                viewHolderHelper.setText(R.id.right_pre, df.format((model.getClose() - model.getPrev_close()) / model.getPrev_close() * 100) + "%");
            }
        };
        marketDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 7);
                bundle.putString("mark", marketDataAdapter.getItem(i).getMark());
                bundle.putString("code", marketDataAdapter.getItem(i).getCode());
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });

        home_market_recyclerView.setHasFixedSize(true);
        home_market_recyclerView.setAdapter(marketDataAdapter);
    }

    List<MultiMarketBean> currentInfo;
    private JoneBaseAdapter<MultiMarketBean> marketDataAdapter;

    @Override
    public void refreshMultiMarketInfo(List<MultiMarketBean> multiMarketBeans) {
        if (multiMarketBeans != null) {
            if (multiMarketBeans.size() > 0) {
                currentInfo = multiMarketBeans;
                marketDataAdapter.setData(currentInfo);
                marketDataAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void zhidingHistoryinfo(Response response) {
        if (response != null) {
            dealHistoryLine(response);
        }
    }

    private void dealHistoryLine(Response response) {
    }

    @Override
    public void bannerFinish() {
        twinkling_refreshlayout.finishRefreshing();
    }

    private void getInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "");
        params.put("limit", "");
        getPresenter().getInfo(params);
    }

    private void getuserMessageInfo(String username, int page, String limit) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("page", "" + page);
        params.put("limit", limit);
        getPresenter().getMessage(params);
    }

    private void getReadMessageInfo(String username, int page, String limit) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("id", "" + limit);
        getPresenter().getReadMessage(params);
    }

    @Override
    public void showToast(String s) {

    }

    /**
     * 懒加载
     *
     * @param savedInstanceState
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        String username = (String) CacheHelper.get(_mActivity, "username", "");
        if (!StringUtils.isEmpty(username)) {
            getuserMessageInfo(username, mIndex, "10");
        }
    }

    @Override
    public void refreshReadMessagerInfo(ReadUserInfoBean readUserInfoBean) {

    }


    public class TopBannerDelegate implements BGABanner.Delegate<ImageView, String> {
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
            if (getSwipers == null) {
                return;
            }
            HomeBannerBean.DataBean.SwipersBean swipersBean = getSwipers.get(position);
            if (swipersBean != null) {
                int type = swipersBean.getType();
                String param = swipersBean.getParam();
                chooseIntoWebview(type, param);
            }
        }
    }

    public void chooseIntoWebview(int type, String param) {
        switch (type) {
            case 0://网页
                if (!StringUtils.isEmpty(param)) {
                    WebviewActivity.newIntance(_mActivity, param, "网页");
                }
                break;
            case 1://文章
                if (!StringUtils.isEmpty(param)) {
                    WebviewActivity.newIntance(_mActivity, param, "文章");
                }
                break;
            case 2:
                if (!StringUtils.isEmpty(param)) {
                    WebviewActivity.newIntance(_mActivity, param, "课堂详情接口");

                }
                break;
        }
    }

    /**
     * 初始化banner
     */
    private void initBannerView() {
        mBannerHomeTop.setAdapter(new SmallTopBannerAdapter<String>());
        mBannerHomeTop.setDelegate(new TopBannerDelegate());
    }

    /**
     * 这个首页底部的本来展示出来的是多个view，所以直接给他一个集合的view
     */
    List<View> awardviews=new ArrayList<>();


    public static void setViewVisable(View view) {
        if (view == null) {
            return;
        }
        int viewvisiable = view.getVisibility();
        if (viewvisiable != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }
    public static void setViewGone(View view) {
        if (view == null) {
            return;
        }
        int viewvisiable = view.getVisibility();
        if (viewvisiable != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    private JoneBaseAdapter<ClassTypeBean.DataBean.ListBean> classroom_JobDataAdapter;

    /**
     * 课堂列表
     */
    public void loadData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        class_room_recyclerview.setLayoutManager(linearLayoutManager);
        classroom_JobDataAdapter = new JoneBaseAdapter<ClassTypeBean.DataBean.ListBean>(class_room_recyclerview, R.layout.item_hot_classroom) {
            @Override
            public void fillItemData(BGAViewHolderHelper viewHolderHelper, int position, ClassTypeBean.DataBean.ListBean model) {
                int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
                viewHolderHelper.getView(R.id.lin_root).setLayoutParams(new ViewGroup.LayoutParams((width - 15 * 2) / 3 , ViewGroup.LayoutParams.WRAP_CONTENT));
                viewHolderHelper.setText(R.id.title_hot, "" + model.getTitle());
                GlideUtils.loadImageByUrl(model.getPoster(), viewHolderHelper.getView(R.id.image_hot));
            }

        };
        classroom_JobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                ClassTypeBean.DataBean.ListBean mReadHotClassRooms = classroom_JobDataAdapter.getItem(i);
                WebviewActivity.newIntance(_mActivity, mReadHotClassRooms, "课堂");
            }
        });
        class_room_recyclerview.setHasFixedSize(true);
        class_room_recyclerview.setAdapter(classroom_JobDataAdapter);
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (refreshUrl == null) {
            return;
        }
        int myevenCode = refreshUrl.getmValue();
        switch (myevenCode){
            case 1314550:
                message_num.setVisibility(View.GONE);
            break;
        }
    }
    private void getkLineInfo(String mark, String code, String k_zhouKey,
                                           String k_daysKey,
                                           String k_2fen) {
        Map<String, String> params = new HashMap<>();
        params.put("mark", mark);
        params.put("code", code);
        params.put("zhouqi", "8");
        params.put("kdays", "180");
        params.put("fsdays", "0");
        getPresenter().getzhidingHistoryInfo(params);
    }
}
