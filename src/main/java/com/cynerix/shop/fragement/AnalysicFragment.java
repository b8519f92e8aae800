/*
 * Shows a market screen for the item named by the "mark" and "code" arguments: a summary of price
 * labels, a strip of period tabs and two lists filled with placeholder rows. When the view first
 * lazily initialises, it asks a presenter for the day's figures. The presenter answers through
 * refreshZhiDingInfo, which fills the labels in refreshSingle. Choosing a tab in initGroup's
 * listener, or a minute entry in the shared popup, sends a k-line request through getkLineInfo.
 * The popup's item handler and the tab listener coordinate through the cleanflag field, so the tab
 * row can be cleared without starting a request. initdata must run before any click, because it
 * builds the tabs, the popup and the adapters that the handlers use.
 */
package com.cynerix.shop.fragement;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cynerix.shop.R;
import com.cynerix.shop.adapter.JoneBaseAdapter;
import com.cynerix.shop.base.BaseFragment;
import com.cynerix.shop.bean.HomeBean;
import com.cynerix.shop.bean.RefreshUrl;
import com.cynerix.shop.bean.Response;
import com.cynerix.shop.bean.ZhiDingPriceBean;
import com.cynerix.shop.contract.AnalyDetailKlineContract;
import com.cynerix.shop.presenter.AnalyDetailKlinePresenter;
import com.cynerix.shop.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the View side of AnalyDetailKlineContract: its request methods pass parameter maps to a
 * presenter, and the presenter reports back through refreshDetailInfo, refreshZhiDingInfo and
 * finishTask.
 */
public class AnalysicFragment extends BaseFragment implements AnalyDetailKlineContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.target_rela)
    RelativeLayout target_rela;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.target_tv)
    TextView target_tv;
    @BindView(R.id.tv_bg_shadow)
    View tv_bg_shadow;
    /**
     * Period value sent by finishTask, which uses it instead of the period of the current tab.
     */
    String defaultzhouq = "11";
    /**
     * Updated by the tab listener ("0" for the "分时" tab and "240" for the others) and reused by
     * finishTask, so a retry repeats the last tab's day counts.
     */
    String kdays = "0";
    String fsdays = "0";
    /**
     * Formats the change percentage in refreshSingle with exactly two decimals; for example, 5.0
     * becomes "5.00".
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    @BindView(R.id.most_price_tv)
    TextView mostPriceTv;
    @BindView(R.id.zhangdiefu_k_tv)
    TextView zhangdiefuKTv;
    @BindView(R.id.today_open_tv)
    TextView todayOpenTv;
    @BindView(R.id.volume_limit_tv)
    TextView volumeLimitTv;
    @BindView(R.id.yesterday_close_tv)
    TextView yesterdayCloseTv;
    @BindView(R.id.most_hight_tv)
    TextView mostHightTv;
    @BindView(R.id.most_low_tv)
    TextView mostLowTv;
    @BindView(R.id.volume_num_tv)
    TextView volumeNumTv;
    @BindView(R.id.left_single_tv)
    TextView leftSingleTv;

    @BindView(R.id.title_lay)
    LinearLayout title_lay;
    @BindView(R.id.fenzhong_textview)
    TextView fenzhong_textview;
    /**
     * 买卖简介title
     */
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    private JoneBaseAdapter<HomeBean> detailDataAdapter;
    private JoneBaseAdapter<HomeBean> mJobDataAdapter;
    private JoneBaseAdapter<HomeBean> list_popAdapter;


    /**
     * 最下面买卖
     */
    @BindView(R.id.sale_buy_recyclerView)
    RecyclerView sale_buy_recyclerView;
    /**
     * Set to 1 only by initTabNoChoose, just before it calls clearCheck, so the check listener
     * resets every tab instead of taking the request branch. A tab click and a minute-popup
     * selection set it back to 0.
     */
    int cleanflag;

    private PopupWindow mPopupWindow;
    private RadioGroup myRadioGroup;
    private String mark;
    private String code;
    //popupwindow布局
    private View popupView;

    /**
     * Each entry holds id, title and time. Its list index equals the id given to the matching
     * RadioButton, so the check listener can look up the time with titleList.get(checkedId).
     */
    private List<Map<String, Object>> titleList = new ArrayList<>();
    RadioButton rb, radio;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;

    /**
     * 默认k线线条的时间间隔，15分钟
     */
    private String kChartTimeInterval = "900";



    public static AnalysicFragment newInstance() {
        Bundle bundle = new Bundle();
        AnalysicFragment fragment = new AnalysicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores both values in the arguments bundle, where onCreate reads them back. The no-argument
     * factory leaves them out, so mark and code are then null.
     */
    public static AnalysicFragment newInstance( String mark_code,String code) {
        Bundle bundle = new Bundle();
        AnalysicFragment fragment = new AnalysicFragment();
        bundle.putString("mark", mark_code);
        bundle.putString("code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.single_analysis_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mark = getArguments().getString("mark");
        code = getArguments().getString("code");

    }

    /**
     * The order matters: the tab group, the popup and the list adapters must exist before any
     * click handler or presenter callback touches them.
     */
    @Override
    protected void initdata() {
        target_rela.setVisibility(View.VISIBLE);
        tv_title.setText("指数行情");
        initGroup();
        initPopWindow();
        initSaleBuyAdapter();
    }

    /**
     * 生成动态RadioGroup
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initGroup() {
        //假设RadioButton显示的内容如下：
        //生成动态RadioButton
        Map<String, Object> map = new HashMap<>();
        // Builds four tab descriptors; each "time" is an interval in seconds (60, 86400, 604800
        // and 2592000).
        map.put("id", "1");
        map.put("title", _mActivity.getResources().getString(R.string.fenshi));
        map.put("time", "60");
        titleList.add(map);
        map = new HashMap<>();
        map.put("id", "2");
        map.put("title", _mActivity.getResources().getString(R.string.ri_k));
        map.put("time", "86400");
        titleList.add(map);
        map = new HashMap<>();
        map.put("id", "3");
        map.put("title", _mActivity.getResources().getString(R.string.zhou_k));
        map.put("time", "604800");
        titleList.add(map);
        map = new HashMap<>();
        map.put("id", "4");
        map.put("title", _mActivity.getResources().getString(R.string.yue_k));
        map.put("time", "2592000");
        titleList.add(map);


        //得到屏幕的宽度
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // Each tab gets a fifth of the screen width, so four tabs use 80% of it. On a 1080-pixel
        // screen that is 216 pixels per tab.
        int radioWidth = screenWidth / 5;
        for (int m = 0; m < titleList.size(); m++) {//循环生成多个radioButton
            Map map1 = titleList.get(m);
            radio = (RadioButton) _mActivity.getLayoutInflater().inflate(R.layout.radiogroup_item, null);
            // The button id is the loop index 0 to 3. This keeps ids aligned with titleList
            // indexes for the lookup at the end of the check listener.
            radio.setId(m);
            radio.setGravity(Gravity.CENTER);
            radio.setText(map1.get("title") + "");
            radio.setLayoutParams(new ViewGroup.LayoutParams(radioWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            // Only the first tab starts highlighted and checked; the others get the neutral colour
            // and no background.
            if (m == 0) {
                radio.setTextColor(getResources().getColor(R.color.color_34933b));
                radio.setChecked(true);
                radio.setBackground(getResources().getDrawable(R.drawable.bg_bottom));
            } else {
                radio.setTextColor(getResources().getColor(R.color.color_333333));
                radio.setChecked(false);
                radio.setBackground(null);
            }

            radio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns cleanflag to 0 after a tap, so later check changes take the request
                    // branch rather than the clear-all branch.
                    cleanflag = 0;

                }
            });
            //将map 添加到button 中
            radio.setTag(map1);
            radio_group.addView(radio);//添加到xml已经定义好的RadioGroup中
        }

        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                   @Override
                                                   public void onCheckedChanged(RadioGroup group, int checkedId) {
                                                       Log.i("cleanflag=========", cleanflag + "==========");
                                                       // Any check change restores the minute button's
                                                       // label to "分钟", dropping a specific minute choice
                                                       // shown there earlier.
                                                       if (!fenzhong_textview.getText().equals("分钟")) {
                                                           fenzhong_textview.setText("分钟");
                                                       }

                                                       // clearCheck reports a checkedId of -1. This branch
                                                       // handles that case by only unstyling and unchecking
                                                       // the buttons. It also never reaches
                                                       // titleList.get(checkedId), which would throw for
                                                       // -1.
                                                       if (cleanflag == 1) {
                                                           for (int i = 0; i < group.getChildCount(); i++) {
                                                               RadioButton radioButton = (RadioButton) group.getChildAt(i);
                                                               radioButton.setGravity(Gravity.CENTER);
                                                               radioButton.setTextColor(getResources().getColor(R.color.color_333333));
                                                               radioButton.setChecked(false);
                                                               radioButton.setBackground(null);
                                                               Log.i("false=========", checkedId + "==========");

                                                           }
                                                       } else {
                                                           for (int i = 0; i < group.getChildCount(); i++) {
                                                               RadioButton radioButton = (RadioButton) group.getChildAt(i);
                                                               radioButton.setGravity(Gravity.CENTER);
                                                               //获取选中项的id
                                                               int checkedButtonId = group.getCheckedRadioButtonId();
                                                               rb = (RadioButton) _mActivity.findViewById(checkedButtonId);
                                                               if (rb.getId() == radioButton.getId()) {
                                                                   radioButton.setTextColor(getResources().getColor(R.color.color_34933b));
                                                                   radioButton.setChecked(true);
                                                                   radioButton.setBackground(getResources().getDrawable(R.drawable.bg_bottom));

                                                                   // The minute button is returned to the plain style,
                                                                   // because a regular tab now owns the selection.
                                                                   fenzhong_textview.setTextColor(getResources().getColor(R.color.color_333333));
                                                                   fenzhong_textview.setBackgroundColor(getResources().getColor(R.color.white));
                                                                   CharSequence text = radioButton.getText();
                                                                   Log.i("选中", text.toString());
                                                                   // The period passed to getkLineInfo comes from
                                                                   // StringUtils.getChooseState applied to the tab's
                                                                   // visible text. It is also kept in
                                                                   // get_Radio_content.
                                                                   get_Radio_content = StringUtils.getChooseState(text.toString());
                                                                   if (text.toString().equals("分时")) {
                                                                       kdays = "0";
                                                                       fsdays = "1";
                                                                   } else {
                                                                       kdays = "240";
                                                                       fsdays = "1";
                                                                   }
                                                                   getkLineInfo(mark, code, get_Radio_content, kdays, fsdays);

                                                               } else {
                                                                   Log.i("不选中", radioButton.getText().toString());
                                                                   radioButton.setTextColor(getResources().getColor(R.color.color_333333));
                                                                   radioButton.setChecked(false);
                                                                   radioButton.setBackground(null);
                                                                   Log.i("false=========", checkedId + "==========");

                                                               }
                                                           }
                                                           // Because ids equal list indexes, checking the third
                                                           // tab (id 2) makes this read titleList.get(2), which
                                                           // sets kChartTimeInterval to "604800".
                                                           kChartTimeInterval = "" + titleList.get(checkedId).get("time");
                                                           Log.i("checkedId=========", checkedId + "==========");
                                                           Log.i("false=========", kChartTimeInterval + "==========");
                                                       }


                                                   }
                                               }
        );
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void initTabNoChoose() {
        if (mPopupWindow != null) {
            //判断弹出框是否展示
            if (mPopupWindow.isShowing()) {
                // The flag must be set before clearCheck, because clearCheck calls the check
                // listener at once and the listener reads the flag.
                cleanflag = 1;
                radio_group.clearCheck();   //清空  自己控制
            } else {
                cleanflag = 0;
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    String get_Radio_content;


    /**
     * 类型的弹窗
     */

    private void initPopWindow() {
        popupView = getActivity().getLayoutInflater().inflate(R.layout.popupwindow_layout_type, null);
        // The fourth argument makes the popup focusable. Together with outside touch and a
        // non-null background drawable, this lets a tap outside the popup or the back key dismiss
        // it.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // 设置非PopupWindow区域可触摸
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        //popupWindow消失监听方法
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.product_list_arr_rotate_back);
                animation.setFillAfter(true);//设置动画结束后保持者停留在动画结束的地方
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        tv_bg_shadow.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // Hides the shadow overlay that onViewClicked shows when the popup opens,
                // whichever way the popup was closed.
                tv_bg_shadow.setVisibility(View.GONE);
            }
        });
        RecyclerView lv_pop = (RecyclerView) popupView.findViewById(R.id.lv_pop);

        // Each popup row shows only the HomeBean message text.
        list_popAdapter = new JoneBaseAdapter<HomeBean>(lv_pop, R.layout.product_list_popub_item) {
            @Override
            public void fillItemData(BGAViewHolderHelper viewHolder, int position, HomeBean model) {
                viewHolder.setText(R.id.tv_list_type, model.getMsg() + "");
            }
        };
        lv_pop.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        lv_pop.setAdapter(list_popAdapter);
    }

    /**
     * The back button leaves the screen. The other two buttons open the shared popup under the
     * tapped view, show the shadow, empty the old rows and set popType before dealTargetPop
     * refills the list.
     */
    @OnClick({R.id.rl_back, R.id.target_tv,R.id.fenzhong_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.target_tv:
                mPopupWindow.showAsDropDown(view);
                tv_bg_shadow.setVisibility(View.VISIBLE);
                list_popAdapter.getData().clear();
                popType="特色指标";
                dealTargetPop();
                break;
            case R.id.fenzhong_textview:
                mPopupWindow.showAsDropDown(view);
                //显示阴影背景
                tv_bg_shadow.setVisibility(View.VISIBLE);
                list_popAdapter.getData().clear();
                popType="分钟";
                dealTargetPop();
                break;
        }
    }

    /**
     * Places the popup centred above the given view: x = view left + width/2 − popupWidth/2, and y
     * = view top − popupHeight. For a view at x=100 with width 200 and a popup 150 wide, x = 100 +
     * 100 − 75 = 125. The popup sizes are the measured sizes from popupView's last measure pass.
     */
    public void showUp2(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);  //得到原始位置(x,y)
        int popupWidth = popupView.getMeasuredWidth();
        int popupHeight = popupView.getMeasuredHeight();
        mPopupWindow.showAtLocation(view,
                Gravity.NO_GRAVITY,
                (location[0] + view.getWidth() / 2) - popupWidth / 2,
                location[1] - popupHeight);

    }
    /**
     * Decides which string array fills the popup and what a row tap does. "特色指标" selects the
     * indicator array; any other value selects the minute array.
     */
    String popType;
    /**
     * Builds one HomeBean per string in the chosen array, so the row order follows the resource
     * array. It replaces the adapter data and installs a fresh row click handler on each call.
     */
    public void dealTargetPop() {
        ArrayList<String> stringList;
        if (popType.equals("特色指标")) {
            stringList = new ArrayList<String>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.pop_tafget_title)));
        } else {
            stringList = new ArrayList<String>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.pop_time_tab)));
        }
        List<HomeBean> mHomeEntryList = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            HomeBean mHomeEntry = new HomeBean();
            mHomeEntry.setMsg(stringList.get(i).toString());
            mHomeEntryList.add(mHomeEntry);
        }
        list_popAdapter.setData(mHomeEntryList);
        list_popAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                HomeBean homeBean = list_popAdapter.getItem(position);
                // An indicator row only relabels target_tv and sends no request.
                if (popType.equals("特色指标")) {
                    target_tv.setText(homeBean.getMsg());
                } else {
                    // A minute row first clears the period tabs (the popup is still showing at
                    // this point), then marks the minute button as selected and labels it with the
                    // row text. It then requests k-line data with that row's period, "240" and
                    // "1".
                    initTabNoChoose();
                    fenzhong_textview.setTextColor(getResources().getColor(R.color.color_34933b));
                    fenzhong_textview.setBackground(getResources().getDrawable(R.drawable.bg_bottom));
                    fenzhong_textview.setText(homeBean.getMsg());
                    getkLineInfo(mark, code, StringUtils.getChooseState(homeBean.getMsg()), "240", "1");
                }
                // Marks only the tapped row as selected, then refreshes the list so the popup rows
                // show the new selection.
                for (HomeBean m : list_popAdapter.getData()) {
                    m.setSeleted(false);
                }
                list_popAdapter.getData().get(position).setSeleted(true);
                list_popAdapter.notifyDataSetChanged();
                mPopupWindow.dismiss();
                // Dismissal is done, so the minute path returns cleanflag to 0; later tab changes
                // then send requests again.
                if (!popType.equals("特色指标")) {
                    cleanflag = 0;
                }

            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The day's summary is requested once, on lazy initialisation, not in onCreate.
        getSingleMarketInfo(mark, code);   //加载当日基本数据（单独获取）
    }


    /**
     * 加载历史线性数据
     */
    private void getkLineInfo(String mark, String code, String zhouqi, String kdays, String fsdays) {
        Map<String, String> params = new HashMap<>();
        params.put("mark", mark);
        params.put("code", code);
        params.put("zhouqi", zhouqi);
        params.put("kdays", kdays);
        params.put("fsdays", fsdays);
        getPresenter().getInfo(params);
    }


    @Override
    public void showToast(String msg) {

    }

    @Override
    protected AnalyDetailKlinePresenter getPresenter() {
        // Returns a new presenter bound to this view on every call, so each request goes through
        // its own presenter instance.
        return new AnalyDetailKlinePresenter(_mActivity, this);
    }

    @Override
    public void refreshDetailInfo(Response response) {
        Log.i("=k线=ssssss", response.getKdays() + "");
        dealHistoryLine(response);
    }

    @Override
    public void refreshZhiDingInfo(ZhiDingPriceBean response) {

        // A null response leaves the summary labels as they are.
        if (response != null) {
            Log.i("=k线=getName7777", response.getMarket().getName());
            refreshSingle(response);
            Log.i("=k线=getName", response.getMarket().getName());
        }

    }

    @Override
    public void finishTask() {
        getkLineInfo(mark, code, defaultzhouq, kdays, fsdays);
        Toast.makeText(_mActivity, "finishTask", Toast.LENGTH_LONG).show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Copies the summary figures into the labels. The change percentage is (close − prev_close) /
     * prev_close × 100 in two decimals; for a close of 10.5 and a prev_close of 10, it shows
     * "5.00%".
     */
    public void refreshSingle(ZhiDingPriceBean singleData) {
        mostPriceTv.setText(singleData.getClose() + "");
        // If the percentage calculation or formatting throws, the exception is dropped and the
        // change label keeps its earlier text; the other labels are still set.
        try {
            String gt = df.format(((singleData.getClose() - singleData.getPrev_close()) / singleData.getPrev_close()) * 100);
            zhangdiefuKTv.setText(gt+ "%");
        } catch (Exception e) {

        }
        todayOpenTv.setText(singleData.getOpen() + "");
        yesterdayCloseTv.setText(singleData.getPrev_close() + "");
        mostHightTv.setText(singleData.getHigh() + "");
        mostLowTv.setText(singleData.getLow() + "");
        volumeNumTv.setText(singleData.getVol() + "");
        volumeLimitTv.setText(singleData.getAmount() + "");
    }

    /**
     * Sends only mark and code; the presenter answers through refreshZhiDingInfo.
     */
    private void getSingleMarketInfo(String mark, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("mark", mark);
        params.put("code", code);
        getPresenter().getZhiDingInfo(params);
    }


    //初始化买卖adapter
    public void initSaleBuyAdapter() {
        // The inflated layout gets full-width, wrap-content parameters so it fills the row width
        // when it is used as a footer.
        View inflate = LayoutInflater.from(_mActivity).inflate(R.layout.analy_head_recycleview, null);
        RelativeLayout.LayoutParams layoutParamsro = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        inflate.setLayoutParams(layoutParamsro);
        RecyclerView detail_name_recyclerView = (RecyclerView) inflate.findViewById(R.id.detail_name_recyclerView);
        detailDataAdapter = new JoneBaseAdapter<HomeBean>(detail_name_recyclerView, R.layout.item_bug_sale) {
            @Override
            public void fillItemData(BGAViewHolderHelper viewHolder, int position, HomeBean model) {
                viewHolder.setText(R.id.sale_tv, model.getMsg() + "");
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        detail_name_recyclerView.setHasFixedSize(true);
        detail_name_recyclerView.setLayoutManager(layoutManager);
        detail_name_recyclerView.setAdapter(detailDataAdapter);
        List<HomeBean> detailList = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            HomeBean homeBean = new HomeBean();
            homeBean.setMsg("测试" + i);
            detailList.add(homeBean);
        }
        detailDataAdapter.setData(detailList);



        //最下面的买卖创建的adapter
        mJobDataAdapter = new JoneBaseAdapter<HomeBean>(sale_buy_recyclerView, R.layout.item_bug_sale) {
            @Override
            public void fillItemData(BGAViewHolderHelper viewHolder, int position, HomeBean model) {
                viewHolder.setText(R.id.sale_tv, model.getMsg() + "");
            }
        };
        LinearLayoutManager saleBuyLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        sale_buy_recyclerView.setHasFixedSize(true);
        sale_buy_recyclerView.setLayoutManager(saleBuyLayoutManager);
        // The footer must be added, and the wrapping header/footer adapter set on the
        // RecyclerView, for the inner list to show after the bottom list's rows.
        mJobDataAdapter.addFooterView(inflate);
        sale_buy_recyclerView.setAdapter(mJobDataAdapter.getHeaderAndFooterAdapter());
        List<HomeBean> salebuyList = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            HomeBean homeBean = new HomeBean();
            homeBean.setMsg("测试" + i);
            salebuyList.add(homeBean);
        }
        mJobDataAdapter.setData(salebuyList);
    }







    /**
     * Handles RefreshUrl events delivered through EventBus and returns at once for a null event.
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (refreshUrl == null) {
            return;
        }

    }


    private void dealHistoryLine(Response response) {

    }

}
