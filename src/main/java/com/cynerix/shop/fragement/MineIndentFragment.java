/*
 * Shows one tab of the signed-in user's order list and lets each row be cancelled, paid for, or
 * opened in other screens. newInstance stores the tab title and turns it into requestType. Each
 * load sends page, dataType and user_id to the presenter. refreshOrderInfo then either replaces or
 * extends all_list, depending on mIsRefresh, and refreshPostfinally ends the matching pull
 * animation. Paying runs from the choice dialog through getPay to goPay, which reads the server
 * reply and hands off to the WeChat SDK or to Alipay. Alipay runs on a worker thread and reports
 * back to the main thread through handler.
 */
package com.cynerix.shop.fragement;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.cynerix.shop.MyApplication;
import com.cynerix.shop.R;
import com.cynerix.shop.adapter.IndentAdatpter;
import com.cynerix.shop.base.BaseFragment;
import com.cynerix.shop.bean.AlipayBean;
import com.cynerix.shop.bean.AllOrderBean;
import com.cynerix.shop.bean.BaseBean;
import com.cynerix.shop.bean.RefreshUrl;
import com.cynerix.shop.bean.WxPayModel;
import com.cynerix.shop.contract.AllOrderListTypeContract;
import com.cynerix.shop.dialog.OnDialogClickListener;
import com.cynerix.shop.dialog.dialog.custom.ChoosePayTypeDialog;
import com.cynerix.shop.presenter.AllOrderTypePresenter;
import com.cynerix.shop.ui.activity.PlatformForFragmentActivity;
import com.cynerix.shop.util.CacheHelper;
import com.cynerix.shop.util.Constant;
import com.cynerix.shop.util.StringUtils;
import com.cynerix.shop.util.ToastUtil;
import com.cynerix.shop.util.ToastUtilMsg;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is also the WeChat event handler that initdata passes to handleIntent.
 */
public class MineIndentFragment extends BaseFragment implements AllOrderListTypeContract.View, IWXAPIEventHandler {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rel_nodate)
    RelativeLayout rel_nodate;

    @BindView(R.id.tag_lin)
    LinearLayout tag_lin;
    @BindView(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout twinkling_refreshlayout;
    private ProgressLayout mProgressLayout;

    private String mTitle;
    /**
     * This is the 1-based page number sent as "page". Refresh paths reset it to 1 and onLoadMore
     * adds 1, so after page 2 the next load more asks for "3".
     */
    private int mIndex = 1;
    /**
     * Set before each request. refreshOrderInfo reads it to choose between replacing and
     * appending, and refreshPostfinally reads it to choose which animation to end.
     */
    private boolean mIsRefresh = true;
    private IndentAdatpter adatpter;
    /**
     * Holds the rows gathered from every page loaded since the last refresh. It is cleared and
     * refilled in place rather than replaced.
     */
    private List<AllOrderBean.DataBeanX.ListBean.DataBean> all_list = new ArrayList<>();
    private String msource;
    private IWXAPI api;

    /**
     * Sent as dataType. It stays empty when the title matches none of the five known tab names.
     */
    private String requestType = "";

    /**
     * mTitle must be assigned before setRequestType runs, because the mapping reads it.
     */
    public static MineIndentFragment newInstance(String title, String msource) {
        MineIndentFragment fragmet = new MineIndentFragment();
        fragmet.mTitle = title;
        fragmet.msource = msource;
        fragmet.setRequestType();
        return fragmet;
    }

    /*
     * 懒加载
     * */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the tab becomes visible, the list reloads from page 1, not just the first
        // time.
        if (isVisibleToUser) {
            loadOrderData();
        }
    }

    @Override
    public void showToast(String s) {

    }

    /**
     * The list is emptied and the adapter told at once, so old rows vanish while the request is in
     * flight. The adapter null check is needed because this can run before initdata has created
     * it.
     */
    public void loadOrderData() {
        all_list.clear();
        if (adatpter != null) {
            adatpter.notifyDataSetChanged();
        }
        Log.i("type", requestType + "==============");
        Log.i("twinkling_refreshlayout", twinkling_refreshlayout + "==============");
        mIsRefresh = true;
        mIndex = 1;
        getInitDate(mIndex + "", requestType);
    }

    /**
     * This is a plain title-to-code lookup. For example, "待付款" gives "payment" and "已完成" gives
     * "comment". Any other title leaves the previous value, which starts as "".
     */
    private void setRequestType() {
        if ("全部".equals(mTitle)) {
            requestType = "all";
        } else if ("待付款".equals(mTitle)) {
            requestType = "payment";
        } else if ("待发货".equals(mTitle)) {
            requestType = "delivery";
        } else if ("待收货".equals(mTitle)) {
            requestType = "received";
        } else if ("已完成".equals(mTitle)) {
            requestType = "comment";
        }
    }

    /**
     * When no user_id is cached, nothing is sent and the current list and flags stay as they are.
     */
    private void getInitDate(String page, String requestType) {
        String alias = CacheHelper.getAlias(MyApplication.getInstance(), "user_id");
        if (!StringUtils.isEmpty(alias)) {
            Map<String, String> map = new HashMap<>();
            map.put("page", page);
            map.put("dataType", requestType);
            map.put("user_id", alias + "");
            getPresenter().getOrderInfo(map);
        }
    }

    /**
     * Asks the presenter to cancel one order for the cached user. The reply comes back in
     * quxiaoOrderInfo.
     */
    private void quxiaoOrder(String getOrder_id) {
        String alias = CacheHelper.getAlias(MyApplication.getInstance(), "user_id");
        if (!StringUtils.isEmpty(alias)) {
            Map<String, String> map = new HashMap<>();
            map.put("order_id", getOrder_id + "");
            map.put("user_id", alias + "");
            getPresenter().quxiaoOrder(map);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_son_order;
    }

    /**
     * Each call builds a new presenter bound to the host activity with this fragment as its view.
     */
    @Override
    protected AllOrderTypePresenter getPresenter() {
        return new AllOrderTypePresenter(_mActivity, this);
    }

    /**
     * Order matters here. The adapter must exist before configviews attaches its listeners.
     * requestType must already be set by newInstance because the adapter takes it at construction.
     */
    @Override
    protected void initdata() {
        Log.i("type位置", requestType + "==============");
        initRefresh();
        api = WXAPIFactory.createWXAPI(_mActivity, Constant.WECHAT_APPID, false);
        api.registerApp(Constant.WECHAT_APPID);
        api.handleIntent(_mActivity.getIntent(), this);
        adatpter = new IndentAdatpter(getActivity(), requestType);
        recyclerView.setAdapter(adatpter);
        adatpter.SetDate(all_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        configviews();
    }

    /**
     * Each listener looks up the clicked row through adatpter.getList() by adapter position, then
     * acts on that row's order or remark ids.
     */
    public void configviews() {
        adatpter.setOnBtnItemClickListener(new IndentAdatpter.OnItemBtnClickListener() {
            @Override
            public void onItemClick(int position) {
                List<AllOrderBean.DataBeanX.ListBean.DataBean> list = adatpter.getList();
                quxiaoOrder(list.get(position).getOrder_id() + "");
            }
        });
        adatpter.setOnQFKlickListener(new IndentAdatpter.OnItemBtnRefundClickListener() {


            @Override
            public void onItemClick(int position) {
                List<AllOrderBean.DataBeanX.ListBean.DataBean> list = adatpter.getList();
                int getOrder_id = list.get(position).getOrder_id();
                // Opens the payment-type dialog for this row's order id. Payment starts only from
                // that dialog's pay button.
                choosePayDialog(getOrder_id);

            }
        });
        adatpter.setOnItemClickListener(new IndentAdatpter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                List<AllOrderBean.DataBeanX.ListBean.DataBean> list = adatpter.getList();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 33);
                // This branch uses the key "Order_id", while the logistics and remark branches use
                // "order_id".
                bundle.putInt("Order_id", list.get(position).getOrder_id());
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });
        adatpter.setOnshenqingGongdanListener(new IndentAdatpter.OnItemshenqingGongdanlickListener() {
            @Override
            public void onItemClick(int position) {
                List<AllOrderBean.DataBeanX.ListBean.DataBean> list = adatpter.getList();

                int order_remark_status = list.get(position).getOrder_remark_status();
                // Remark status 10 opens type 35 with both the remark id and the order id. Status
                // 20 opens type 27 with only the remark id. Any other status ignores the tap.
                if (order_remark_status == 10) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 35);
                    bundle.putInt("getId", list.get(position).getOrder_remark_id());
                    bundle.putInt("order_id", list.get(position).getOrder_id());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                } else if (order_remark_status == 20) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 27);
                    bundle.putInt("getId", list.get(position).getOrder_remark_id());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
            }
        });
        adatpter.setOnWuliuListener(new IndentAdatpter.OnItemWUliulickListener() {
            @Override
            public void onItemClick(int position) {
                List<AllOrderBean.DataBeanX.ListBean.DataBean> list = adatpter.getList();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 34);
                Log.i("json=order_id=", "=========" + list.get(position).getOrder_id());
                // The logistics screen (type 34) gets only the order id.
                bundle.putInt("order_id", list.get(position).getOrder_id());
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });
        adatpter.setOnGonfgdanPingjiaListener(new IndentAdatpter.OnItemGongdanPingjiaOlickListener() {
            @Override
            public void onItemClick(int position) {

                List<AllOrderBean.DataBeanX.ListBean.DataBean> list = adatpter.getList();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 36);
                // The remark-evaluation screen (type 36) gets only the remark id.
                bundle.putInt("remark_id", list.get(position).getOrder_remark_id());
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);

            }
        });
    }

    /**
     * These are fields so the dialog's click listener can swap the two check images. Each
     * choosePayDialog call replaces them with the new dialog's views.
     */
    ChoosePayTypeDialog choosePayDialog;
    RelativeLayout weixin, zhifubao;

    ImageView weixin_image, zhifubao_image;


    /**
     * The views are looked up and the dialog shown before the listener is attached. paytype is a
     * field and is not reset here, so a new dialog starts with the previous choice, which defaults
     * to "20".
     */
    public void choosePayDialog(int getOrder_id) {
        choosePayDialog = new ChoosePayTypeDialog(_mActivity);

        weixin = (RelativeLayout) choosePayDialog.findView(R.id.weixin);
        weixin_image = (ImageView) choosePayDialog.findView(R.id.weixin_image);
        zhifubao = (RelativeLayout) choosePayDialog.findView(R.id.zhifubao);
        zhifubao_image = (ImageView) choosePayDialog.findView(R.id.zhifubao_image);
        choosePayDialog.show();
        choosePayDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int id) {
                switch (id) {
                    case R.id.close_dialog:
                        choosePayDialog.dismiss();
                        break;
                    case R.id.weixin:
                    case R.id.weixin_tv:
                        // Marks WeChat as chosen in the dialog and records pay type "20".
                        weixin_image.setBackgroundResource(R.mipmap.zhifu_choose);
                        zhifubao_image.setBackgroundResource(R.mipmap.zhifu_nochoose);
                        paytype = "20";
                        break;
                    case R.id.zhifubao:
                    case R.id.zhifubao_tv:
                        // Marks Alipay as chosen in the dialog and records pay type "30".
                        zhifubao_image.setBackgroundResource(R.mipmap.zhifu_choose);
                        weixin_image.setBackgroundResource(R.mipmap.zhifu_nochoose);
                        paytype = "30";
                        break;
                    case R.id.lijifukuan:
                        // The pay button calls getPay only when a pay type is set. The dialog
                        // closes only after the request is sent.
                        if (StringUtils.isEmpty(paytype)) {
                            ToastUtil.show(_mActivity, "请选择支付类型");
                        } else {
                            getPay(getOrder_id + "");
                            choosePayDialog.dismiss();
                        }
                        break;
                }
            }
        });

    }

    /*
     * 去支付
     * */
    private String paytype = "20";

    /**
     * Sends order id, current paytype and cached user id to the presenter. The reply arrives in
     * goPay.
     */
    public void getPay(String poidid) {
        String alias = CacheHelper.getAlias(_mActivity, "user_id");
        Map<String, String> map = new HashMap<>();
        map.put("order_id", poidid + "");
        map.put("payType", paytype + "");
        map.put("user_id", alias + "");
        getPresenter().goPayInfo(map);
    }

    /**
     * Load more starts enabled. refreshOrderInfo later turns it off when a page comes back empty
     * and on again when one has rows.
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
        twinkling_refreshlayout.setTargetView(recyclerView);
        twinkling_refreshlayout.setEnableLoadmore(true);
        twinkling_refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-down always restarts at page 1 and marks the reply as a replacement.
                mIsRefresh = true;
                mIndex = 1;
                getInitDate(mIndex + "", requestType);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // The page is incremented before the request. For example, after page 1 has
                // loaded, pulling up requests "2".
                mIndex = mIndex + 1;
                getInitDate(mIndex + "", requestType);
            }


        });


    }

    /**
     * Nothing happens unless the bean is non-null with code 1. When a page has rows, the list is
     * shown and the rows replace all_list on refresh or are appended on load more. An empty or
     * null page turns load more off. On a refresh it also clears the list and shows the empty
     * view. On a load more the rows already shown stay. For example, if page 3 comes back empty,
     * pages 1 and 2 remain on screen.
     */
    @Override
    public void refreshOrderInfo(AllOrderBean commonModels) {
        if (commonModels != null) {
            if (commonModels.getCode() == 1) {
                AllOrderBean.DataBeanX.ListBean listBeanList = commonModels.getData().getList();
                // list is null exactly when listBeanList is null. The checks below then work from
                // listBeanList.getData().
                List<AllOrderBean.DataBeanX.ListBean.DataBean> list = listBeanList != null ? listBeanList.getData() : null;
                if (listBeanList != null) {
                    if (listBeanList.getData() != null) {
                        if (listBeanList.getData().size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            rel_nodate.setVisibility(View.GONE);
                            if (mIsRefresh) {
                                all_list.clear();
                                all_list.addAll(list);
                            } else {
                                all_list.addAll(list);
                            }
                            adatpter.notifyDataSetChanged();
                            twinkling_refreshlayout.setEnableLoadmore(true);
                        } else {

                            //当前加载无数据或加载完所有数据
                            if (mIsRefresh) {
                                recyclerView.setVisibility(View.GONE);
                                rel_nodate.setVisibility(View.VISIBLE);

                                all_list.clear();
                                adatpter.notifyDataSetChanged();
                            }
                            twinkling_refreshlayout.setEnableLoadmore(false);
                        }
                    } else {

                        //当前加载无数据或加载完所有数据
                        if (mIsRefresh) {
                            recyclerView.setVisibility(View.GONE);
                            rel_nodate.setVisibility(View.VISIBLE);
                            all_list.clear();
                            adatpter.notifyDataSetChanged();
                        }
                        twinkling_refreshlayout.setEnableLoadmore(false);
                    }
                }
            }
        }
    }

    /**
     * Shows the server's data field as a toast, then reloads page 1 as a refresh, so the reply
     * replaces the list.
     */
    @Override
    public void quxiaoOrderInfo(BaseBean model) {
        if (model != null) {
            ToastUtilMsg.showToast(_mActivity, model.getData() + "");
            mIsRefresh = true;
            mIndex = 1;
            getInitDate("1", requestType);
        }
    }

    /**
     * 结束
     */
    @Override
    public void refreshPostfinally() {
        if (twinkling_refreshlayout == null) {
            return;
        }
        // Ends whichever animation started the request, based on mIsRefresh at the time this runs.
        if (mIsRefresh) {
            twinkling_refreshlayout.finishRefreshing();
        } else {
            twinkling_refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Subscribe
    public void refreshData(RefreshUrl url) {
        if (null == url)
            return;
    }

    /**
     * The presenter's object is turned into JSON with Gson and read back with org.json. A code
     * other than 1 shows msg and stops. pay_type "30" passes data.payment to Alipay, and "20"
     * passes data.wx_payment to WeChat. Any other value does nothing. A missing key throws
     * JSONException, which is only printed.
     */
    @Override
    public void goPay(Object data) {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        Log.i("json=0=", json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if (jsonObject.getInt("code") != 1) {
                ToastUtil.show(_mActivity, msg);
                return;
            }
            JSONObject dataobj = jsonObject.getJSONObject("data");
            String pay_type = dataobj.getString("pay_type");
            if (pay_type.equals("30")) {
                String payment = dataobj.getString("payment");
                goAlpay(payment);
            } else if (pay_type.equals("20")) {
                String wx_payment = dataobj.getString("wx_payment");
                goWeixinPay(wx_payment);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies the server-signed fields from the wx_payment JSON into a PayReq, turning the
     * timestamp into a string, and sends it through the registered api. If WeChat is not
     * installed, it only shows a toast.
     */
    public void goWeixinPay(String json) {
        Gson gson = new Gson();
        WxPayModel bean = gson.fromJson(json, WxPayModel.class);
        if (api.isWXAppInstalled()) {
            final PayReq request = new PayReq();
            request.appId = bean.getAppid();
            request.partnerId = bean.getPartnerid();
            request.prepayId = bean.getPrepayid();
            request.packageValue = bean.getPackageX();
            request.nonceStr = bean.getNoncestr();
            request.timeStamp = bean.getTimestamp() + "";
            request.sign = bean.getSign();
            api.sendReq(request);
        } else {
            ToastUtil.show(_mActivity, "您未安装微信,请先安装微信后在执行此操作。");
        }
    }

    /**
     * Marks Alipay result messages so handler can tell them from any other message.
     */
    private int SDK_PAY_FLAG = 111;

    /*
     * 支付宝支付的
     * */
    public void goAlpay(String jsonstr) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(_mActivity);
                // payV2 returns its result as a map, which is passed as the message object for
                // handler to read on its own thread.
                Map<String, String> result = alipay.payV2(jsonstr, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                msg.setData(new Bundle());
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment. It
     * walks the Alipay result map. A non-empty memo is shown as a toast and resets paytype to
     * "20". A non-empty result is parsed as AlipayBean and shows a success toast only when its
     * message equals "Success". Every entry is logged.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                Map<String, Object> content = (Map<String, Object>) msg.obj;
                Log.i("TAG", "content1===" + content);
                for (Map.Entry<String, Object> entry : content.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (key.equals("memo")) {
                        if (!TextUtils.isEmpty(value.toString())) {
                            paytype = "20";
                            Toast.makeText(_mActivity, value + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    if (key.equals("result")) {
                        if (!TextUtils.isEmpty(value.toString())) {
                            Gson gson = new Gson();
                            AlipayBean alipayBean = gson.fromJson(value.toString(), AlipayBean.class);
                            String msg1 = alipayBean.getAlipay_trade_app_pay_response().getMsg();
                            if (msg1.equals("Success")) {
                                Toast.makeText(_mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    Log.i("TAG", "key=" + key + " value=" + value);
                }
            }
        }


    };
}
