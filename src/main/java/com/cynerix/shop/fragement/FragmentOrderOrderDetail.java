/*
 * Shows a single order's details and lets the user cancel it, confirm receipt, pay for it or ask
 * for after-sales service on a line item. Each onResume sends a detail request through the
 * presenter, using the id from the arguments and the cached user id. refreshOrderDetailInfo then
 * fills the summary, the address and the item list, stores the order and its status, and sets the
 * label and visibility of the bottom buttons. A click on the pay button reads that label back to
 * pick an action. Paying goes from the pay-type dialog to getPay and then goPay, which hands the
 * server's parameters to Alipay on a worker thread (the result returns through handler) or to
 * WeChat through api.
 */
package com.cynerix.shop.fragement;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cynerix.shop.MyApplication;
import com.cynerix.shop.R;
import com.cynerix.shop.adapter.JoneBaseAdapter;
import com.cynerix.shop.base.BaseFragment;
import com.cynerix.shop.bean.AlipayBean;
import com.cynerix.shop.bean.BaseBean;
import com.cynerix.shop.bean.LogisitBean;
import com.cynerix.shop.bean.OrderDetailBean;
import com.cynerix.shop.bean.RefreshUrl;
import com.cynerix.shop.bean.ShopCarJiesuanBean;
import com.cynerix.shop.bean.WxPayModel;
import com.cynerix.shop.contract.OrderDetailContract;
import com.cynerix.shop.dialog.OnDialogClickListener;
import com.cynerix.shop.dialog.dialog.custom.ChoosePayTypeDialog;
import com.cynerix.shop.presenter.OrderDetailPresenter;
import com.cynerix.shop.ui.activity.PlatformForFragmentActivity;
import com.cynerix.shop.util.CacheHelper;
import com.cynerix.shop.util.Constant;
import com.cynerix.shop.util.GlideUtils;
import com.cynerix.shop.util.StringUtils;
import com.cynerix.shop.util.ToastUtil;
import com.cynerix.shop.util.ToastUtilMsg;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view through the OrderDetailContract.View callbacks, and as the WeChat
 * event handler that api.handleIntent is given in initdata.
 */
public class FragmentOrderOrderDetail extends BaseFragment implements OrderDetailContract.View, IWXAPIEventHandler {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.target_tv)
    TextView targetTv;
    @BindView(R.id.target_rela)
    RelativeLayout targetRela;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_search_lin)
    LinearLayout titleSearchLin;
    @BindView(R.id.order_detaul_recyclerView)
    RecyclerView order_detaul_recyclerView;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    /**
     * Holds the order's goods rows; refreshOrderDetailInfo replaces its data on every successful
     * load.
     */
    private JoneBaseAdapter<OrderDetailBean.DataBean.OrderBean.GoodsBeanX> mJobDataAdapter;
    @BindView(R.id.shangpin_money)
    TextView shangpin_money;
    @BindView(R.id.state_text)
    TextView state_text;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_phone)
    TextView user_phone;
    @BindView(R.id.detail_address)
    TextView detail_address;
    @BindView(R.id.chuangjianshijian)
    TextView chuangjianshijian;
    @BindView(R.id.total_num_shuliang)
    TextView total_num_shuliang;
    @BindView(R.id.money_total)
    TextView money_total;
    @BindView(R.id.no_address_tv)
    TextView noAddressTv;
    @BindView(R.id.no_address_lin)
    LinearLayout no_address_lin;
    @BindView(R.id.have_address_lin)
    LinearLayout have_address_lin;
    @BindView(R.id.dingdanbianhao)
    TextView dingdanbianhao;
    @BindView(R.id.yunfei_)
    TextView yunfei_;
    @BindView(R.id.youhuiquan_)
    TextView youhuiquan_;
    List<ShopCarJiesuanBean.DataBean.CouponListBean> getCoupon_list;
    /**
     * The order from the latest successful detail response; row binding reads its state text to
     * decide whether the after-sales button shows.
     */
    OrderDetailBean.DataBean.OrderBean getOrder;
    @BindView(R.id.quxiao_dingdan)
    TextView quxiao_dingdan;
    @BindView(R.id.lijifukuan)
    TextView lijifukuan;
    @BindView(R.id.bootm_fukuan)
    RelativeLayout bootmFukuan;
    /**
     * The order id passed in through newInstance; detail and logistics requests use it, while
     * cancel, confirm, pay and logistics navigation use getOrder_id from the response.
     */
    private int Order_id;
    /**
     * Tag that goAlpay puts on its result message and that handler checks, so both must use this
     * same value.
     */
    private int SDK_PAY_FLAG = 111;
    @BindView(R.id.lin_content)
    LinearLayout linContent;

    /**
     * Stores the id as a boxed Integer; onCreate reads it with getInt, which accepts an Integer
     * value under the same key.
     */
    public static FragmentOrderOrderDetail newInstance(int Order_id) {
        Bundle args = new Bundle();
        FragmentOrderOrderDetail fragment = new FragmentOrderOrderDetail();
        args.putSerializable("Order_id", Order_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance, because getArguments() is dereferenced
        // directly.
        Order_id = getArguments().getInt("Order_id");
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    protected void initdata() {
        // Sets the header title to "Order details" and wires the list before any data arrives from
        // onResume.
        tv_title.setText("订单详情");
        initMydetail();

        // Creates and registers the WeChat API with the app id, which goWeixinPay needs before it
        // can check the install or send a PayReq; the activity's launch intent is passed on with
        // this fragment as the handler.
        api = WXAPIFactory.createWXAPI(_mActivity, Constant.WECHAT_APPID, false);
        //将应用的appid注册到微信
        api.registerApp(Constant.WECHAT_APPID);
        api.handleIntent(_mActivity.getIntent(), this);
    }

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    /**
     * Builds the goods adapter and its click handling; it must run before refreshOrderDetailInfo
     * calls mJobDataAdapter.setData.
     */
    public void initMydetail() {
        mJobDataAdapter = new JoneBaseAdapter<OrderDetailBean.DataBean.OrderBean.GoodsBeanX>(order_detaul_recyclerView, R.layout.item_order_order_shop) {

            @Override
            public void fillItemData(BGAViewHolderHelper viewHolderHelper, int position, OrderDetailBean.DataBean.OrderBean.GoodsBeanX item) {
                // Fills name, price with a yuan sign, and quantity as "x" plus the count for each
                // row.
                viewHolderHelper.setText(R.id.shopname, "" + item.getGoods_name());
                viewHolderHelper.setText(R.id.item_price, "￥" + item.getGoods_price());
                viewHolderHelper.setText(R.id.total_num, "x" + item.getTotal_num());
                // Clears the spec text when there are no attributes, so a recycled row does not
                // keep the previous item's spec.
                if (!StringUtils.isEmpty(item.getGoods_attr())) {
                    viewHolderHelper.setText(R.id.guige, "规格 " + item.getGoods_attr());
                } else {
                    viewHolderHelper.setText(R.id.guige, "");
                }

                // After-sales handling applies only when the order status value is 10; any other
                // value hides the button. A row with a refund record shows that record's state
                // text with its background removed and no click listener, while other rows show
                // "apply for after-sales".
                if (getOrder_status != null) {

                    if (getOrder_status.getValue() == 10) {
                        if (item.getRefund() != null) {
                            OrderDetailBean.DataBean.OrderBean.GoodsBeanX.RefundBean shenqingshouhouBean = item.getRefund();
                            viewHolderHelper.getTextView(R.id.shenqingshouhou_).setVisibility(View.VISIBLE);
                            viewHolderHelper.setText(R.id.shenqingshouhou_, "" + shenqingshouhouBean.getState_text());
                            viewHolderHelper.getTextView(R.id.shenqingshouhou_).setBackgroundResource(0);
                        } else {
                            viewHolderHelper.setText(R.id.shenqingshouhou_, "申请售后");

                            // The button is made visible for shipped or awaiting-shipment orders;
                            // for orders still awaiting payment it is left as it is.
                            if (!StringUtils.isEmpty(getOrder.getState_text())) {
                                String state_text = getOrder.getState_text();
                                if (state_text.contains("已发货")) {
                                    viewHolderHelper.getTextView(R.id.shenqingshouhou_).setVisibility(View.VISIBLE);
                                } else if (state_text.contains("待付款")) {
                                    // 未付款的订单不显示售后入口
                                } else if (state_text.contains("待发货")) {
                                    viewHolderHelper.getTextView(R.id.shenqingshouhou_).setVisibility(View.VISIBLE);

                                }
                            }
                            // Registers the child click so that onItemChildClick below receives
                            // taps on this button.
                            viewHolderHelper.setItemChildClickListener(R.id.shenqingshouhou_);
                        }
                    } else {
                        viewHolderHelper.getTextView(R.id.shenqingshouhou_).setVisibility(View.GONE);
                    }
                }

                // Expects every item to carry an image object; its file path is handed to Glide
                // for the thumbnail.
                GlideUtils.loadImageByUrl(item.getImage().getFile_path(), viewHolderHelper.getView(R.id.shop_imag));

            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        order_detaul_recyclerView.setLayoutManager(layoutManager);
        order_detaul_recyclerView.setAdapter(mJobDataAdapter);
        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

            }
        });
        // Opens the shared host activity with type 20 (after-sales, per the inline note) and the
        // order goods id of the tapped row.
        mJobDataAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.shenqingshouhou_) {
                    int getOrder_goods_id = mJobDataAdapter.getData().get(position).getOrder_goods_id();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 20);//20申请售后
                    bundle.putInt("getOrder_goods_id", getOrder_goods_id);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
            }
        });

    }

    /**
     * @desc 创建本页面的Presenter
     */
    @Override
    protected OrderDetailPresenter getPresenter() {
        // The request helpers call this directly, so each request goes through a newly built
        // presenter bound to this view.
        return new OrderDetailPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_into_oder_detail;
    }

    /**
     * Reloads on every resume, so coming back from the after-sales screen, the logistics screen or
     * a payment app shows the order's current state.
     */
    @Override
    public void onResume() {
        super.onResume();
        String getalias = CacheHelper.getAlias(_mActivity, "user_id");
        getDetailist("" + Order_id, getalias);
    }

    /**
     * Both ids are sent as strings; a missing cached user id turns into the text "null" through
     * string concatenation.
     */
    public void getDetailist(String order_id, String user_id) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", "" + order_id);
        map.put("user_id", "" + user_id);
        getPresenter().getOrderDetailInfo(map);
    }


    /**
     * Updates the screen only when the response has code 1 and both data and order are non-null;
     * any other response leaves the screen unchanged.
     */
    @Override
    public void refreshOrderDetailInfo(OrderDetailBean mOrderDetailBean) {
        Log.i("订单详情", "=====================");
        if (mOrderDetailBean != null) {
            int code = mOrderDetailBean.getCode();
            if (code == 1) {
                OrderDetailBean.DataBean data = mOrderDetailBean.getData();
                if (data != null) {
                    getOrder = data.getOrder();
                    if (getOrder != null) {
                        List<OrderDetailBean.DataBean.OrderBean.GoodsBeanX> list = getOrder.getGoods();
                        boolean isData = list != null;
                        boolean isRefresh = isData && list.size() > 0;
                        // Both flags are already computed, so the non-short-circuit & gives the
                        // same result as &&; an order with no goods skips the count, total and
                        // list update.
                        if (isData & isRefresh) {
                            int total_count = 0;
                            // Sums quantities, not rows: items with counts 2, 1 and 3 produce "6
                            // items in total".
                            for (int i = 0; i < list.size(); i++) {
                                total_count += list.get(i).getTotal_num();
                            }
                            total_num_shuliang.setText("共计" + total_count + "件商品，合计:");
                            money_total.setText("￥" + getOrder.getOrder_price());
                            mJobDataAdapter.setData(list);
                            // The rows bind on the next layout pass, after this method has also
                            // set getOrder_status further down, so they see the new status.
                            mJobDataAdapter.notifyDataSetChanged();
                        }
                        dingdanbianhao.setText("" + getOrder.getOrder_no());
                        chuangjianshijian.setText("" + getOrder.getCreate_time());
                        // The order's pay type value is kept for the payType field of submitOrder;
                        // the response must include pay_type.
                        payvalue = getOrder.getPay_type().getValue();
                        shangpin_money.setText(getOrder.getTotal_price());
                        youhuiquan_.setText("-￥" + getOrder.getCoupon_money());
                        getCoupon_id = getOrder.getCoupon_id();
                        // This server-side order id is the one that cancel, confirm, pay and the
                        // logistics link send.
                        getOrder_id = getOrder.getOrder_id();
                        yunfei_.setText("+￥" + getOrder.getExpress_price());
                        OrderDetailBean.DataBean.OrderBean.AddressBean addressBean = getOrder.getAddress();
                        // The address block changes only when an address exists. The region must
                        // be present, and province, city, district and detail are joined with no
                        // separators.
                        if (addressBean != null) {
                            no_address_lin.setVisibility(View.GONE);
                            user_name.setText("" + addressBean.getName());
                            user_phone.setText("" + addressBean.getPhone());
                            detail_address.setText(addressBean.getRegion().getProvince() + addressBean.getRegion().getCity() + addressBean.getRegion().getRegion() + addressBean.getDetail());
                            have_address_lin.setVisibility(View.VISIBLE);
                        }
                        // Any state text containing "cancel" hides the whole bottom bar; the state
                        // text must be non-null at this point.
                        if (getOrder.getState_text().contains("取消")) {
                            bootmFukuan.setVisibility(View.GONE);
                        } else {
                            bootmFukuan.setVisibility(View.VISIBLE);

                        }
                        state_text.setText(getOrder.getState_text());
                        // Stored for row binding in the adapter as well as for the branch below.
                        getOrder_status = getOrder.getOrder_status();
                        if (getOrder_status != null) {

                            // For status value 10 the state text picks the buttons. "Shipped"
                            // relabels the pay button "confirm receipt", hides cancel and loads
                            // logistics. "Awaiting payment" labels it "pay now" and shows cancel,
                            // and "awaiting shipment" hides both. These exact labels are compared
                            // in onViewClicked.
                            if (getOrder_status.getValue() == 10) {
                                if (!StringUtils.isEmpty(getOrder.getState_text())) {
                                    String state_text = getOrder.getState_text();
                                    if (state_text.contains("已发货")) {
                                        lijifukuan.setText("确认收货");
                                        lijifukuan.setVisibility(View.VISIBLE);
                                        String getalias = CacheHelper.getAlias(_mActivity, "user_id");
                                        // Logistics are requested with the argument order id, not
                                        // the id from the response.
                                        getwuliuilist("" + Order_id, getalias);
                                        quxiao_dingdan.setVisibility(View.GONE);
                                    } else if (state_text.contains("待付款")) {
                                        lijifukuan.setText("立即付款");
                                        quxiao_dingdan.setVisibility(View.VISIBLE);
                                    } else if (state_text.contains("待发货")) {
                                        quxiao_dingdan.setVisibility(View.GONE);
                                        lijifukuan.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                quxiao_dingdan.setVisibility(View.GONE);
                                lijifukuan.setVisibility(View.GONE);
                            }

                        }

                    }

                }

            }

        }
    }

    /**
     * Logistics summary views, filled by rwuliuxinxiInfo; tapping wuliu_lin opens the full
     * logistics screen.
     */
    @BindView(R.id.wuliu_address_tv)
    TextView wuliu_address_tv;
    @BindView(R.id.wuliu_lin)
    LinearLayout wuliu_lin;
    @BindView(R.id.wuliu_time_tv)
    TextView wuliu_time_tv;
    @BindView(R.id.no_fiish_state)
    LinearLayout noFiishState;

    /**
     * Sends the same order and user parameters as the detail request; the presenter's answer
     * arrives in rwuliuxinxiInfo.
     */
    public void getwuliuilist(String order_id, String user_id) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", "" + order_id);
        map.put("user_id", "" + user_id);
        getPresenter().wuliuxinxiInfo(map);
    }

    /**
     * Receives the pay response as a plain object, turns it back into JSON with Gson and reads it
     * with org.json. A code other than 1 shows msg and stops. pay_type "30" passes the payment
     * string to Alipay and "20" passes wx_payment to WeChat, while any other value does nothing.
     * Missing keys end in the caught JSONException.
     */
    @Override
    public void goPay(Object object) {
        String json = new Gson().toJson(object);
        Log.i("json=0=", json);
        String code;
        try {
            JSONObject jsonobject = new JSONObject(json);
            code = jsonobject.getString("code");
            String msg = jsonobject.getString("msg");
            if (jsonobject.getInt("code") != 1) {
                ToastUtil.show(_mActivity, msg);
                return;
            }
            JSONObject jsondt = jsonobject.getJSONObject("data");
            String getpaytype = jsondt.getString("pay_type");
            if (getpaytype.equals("30")) {
                String getpayment = jsondt.getString("payment");
                goAlpay(getpayment);
            } else if (getpaytype.equals("20")) {
                String wx_payment = jsondt.getString("wx_payment");
                goWeixinPay(wx_payment);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * 微信支付
     */
    public void goWeixinPay(String data) {
        // Parses the wx_payment JSON string into WxPayModel and copies each field into a PayReq;
        // the timestamp is turned into a string because PayReq holds it as text.
        WxPayModel bean = new Gson().fromJson(data, WxPayModel.class);
        if (api.isWXAppInstalled()) {
            PayReq request = new PayReq();
            //应用的appid
            request.appId = bean.getAppid();
            //商户号
            request.partnerId = bean.getPartnerid();
            //微信返回的支付交易会话ID
            request.prepayId = bean.getPrepayid();
            request.packageValue = bean.getPackageX();
            request.nonceStr = bean.getNoncestr();
            request.timeStamp = bean.getTimestamp() + "";
            //后台返回的签名
            request.sign = bean.getSign();
            api.sendReq(request);
        } else {
            // When WeChat is not installed, only a toast telling the user to install it appears
            // and nothing is sent.
            ToastUtil.show(_mActivity, "您未安装微信,请先安装微信后在执行此操作。");
        }
    }

    /**
     * Dispatches on pay_type just as goPay does, but does not check code first, so a failed
     * response without data ends in the caught JSONException.
     */
    @Override
    public void submitOrder(Object object) {
        String json = new Gson().toJson(object);
        Log.i("json=0=", json);

        String code;
        try {
            JSONObject jsonobject = new JSONObject(json);
            code = jsonobject.getString("code");
            String msg = jsonobject.getString("msg");
            JSONObject jsondt = jsonobject.getJSONObject("data");
            String getpaytype = jsondt.getString("pay_type");
            if (getpaytype.equals("30")) {
                String getpayment = jsondt.getString("payment");
                goAlpay(getpayment);
            } else if (getpaytype.equals("20")) {
                String wx_payment = jsondt.getString("wx_payment");
                goWeixinPay(wx_payment);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created on the main thread, so the Alipay result posted from the pay thread is handled where
     * toasts and views can be touched.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                Map<String, String> map = (Map<String, String>) msg.obj;
                Log.i("TAG", "content1===" + map);

                // A non-empty memo is shown as is. A non-empty result is parsed into AlipayBean,
                // and a toast saying payment succeeded appears only when the response msg is
                // exactly "Success". Every value in the map must be non-null for toString.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();

                    //根据result值判断是否支付成功

                    if (key.equals("memo") && !TextUtils.isEmpty(value.toString())) {

                        Toast.makeText(_mActivity, "" + value, Toast.LENGTH_SHORT).show();
                    }
                    if (key.equals("result") && !TextUtils.isEmpty(value.toString())) {
                        AlipayBean getAlipay = new Gson().fromJson(value.toString(), AlipayBean.class);
                        AlipayBean.AlipayTradeAppPayResponseBean alipay_trade_app_pay_response = getAlipay.getAlipay_trade_app_pay_response();
                        String msg1 = alipay_trade_app_pay_response.getMsg();
                        if (msg1.equals("Success")) {
                            Toast.makeText(_mActivity, "支付成功", Toast.LENGTH_SHORT).show();

                        }
                    }
                    Log.i("TAG", "key=" + key + " value=" + value);
                }
            }
        }
    };

    /**
     * 支付宝
     */
    public void goAlpay(String data) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map
        // is posted to handler under SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //构造PayTask 对象
                PayTask alipay = new PayTask(_mActivity);
                //调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(data, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                msg.setData(new Bundle());
                handler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void detailSubmitOrder(Object object) {

    }

    /**
     * Always shows the response data as a toast; only a successful cancel (code 1) reloads the
     * details so that the buttons and state update.
     */
    @Override
    public void quxiaoOrderInfo(BaseBean baeBean) {
        if (baeBean != null) {
            int code = baeBean.getCode();
            ToastUtilMsg.showToast(_mActivity, "" + baeBean.getData());
            if (code == 1) {
                getDetailist("" + Order_id, CacheHelper.getAlias(_mActivity, "user_id"));
            }
        }
    }

    /**
     * Only shows the response msg; the details are not reloaded here, so the buttons refresh on
     * the next onResume.
     */
    @Override
    public void queren_OrderOrder(Object object) {
        String json = new Gson().toJson(object);
        Log.i("json=0=", json);

        String code;
        try {
            JSONObject jsonobject = new JSONObject(json);
            code = jsonobject.getString("code");
            String msg = jsonobject.getString("msg");
            ToastUtilMsg.showToast(_mActivity, "" + msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Proceeds only when msg is the lowercase "success", then parses the same JSON into
     * LogisitBean. With code 1 and at least one entry, the first entry's text and time are shown
     * and the panel is revealed. Any other msg hides the panel, and an empty list leaves it as it
     * is.
     */
    @Override
    public void rwuliuxinxiInfo(Object object) {
        String json = new Gson().toJson(object);
        Log.i("json=0=", json);

        String code;
        try {
            JSONObject jsonobject = new JSONObject(json);
            code = jsonobject.getString("code");
            String msg = jsonobject.getString("msg");

            if (msg.equals("success")) {
                LogisitBean logisitBean = new Gson().fromJson(json, new TypeToken<LogisitBean>() {
                }.getType());
                if (logisitBean != null) {
                    int code1 = logisitBean.getCode();
                    if (code1 == 1) {
                        LogisitBean.DataBeanX data = logisitBean.getData();
                        LogisitBean.DataBeanX.expressBean express = data.getExpress();
                        List<LogisitBean.DataBeanX.expressBean.WlListBean> list = express.getList();
                        if (list != null && list.size() > 0) {
                            String context = list.get(0).getContext();
                            String time = list.get(0).getTime();
                            wuliu_address_tv.setText(context);
                            wuliu_time_tv.setText(time);
                            wuliu_lin.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                wuliu_lin.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private int getCoupon_id;
    private int payvalue;
    /**
     * Set by refreshOrderDetailInfo and read by the adapter during row binding; it stays null
     * until the first successful load.
     */
    private OrderDetailBean.DataBean.OrderBean.OrderStatusBean getOrder_status;
    private int getOrder_id;
    private String cart_ids;

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }

    /**
     * Opens the logistics screen through the host activity with type 34 and the response order id,
     * goes back, cancels, or acts on the pay button's current label: "confirm receipt" confirms
     * and "pay now" opens the pay-type dialog. Any other label does nothing.
     */
    @OnClick({R.id.rl_back, R.id.quxiao_dingdan, R.id.lijifukuan, R.id.wuliu_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wuliu_lin:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 34);
                bundle.putInt("order_id", getOrder_id);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.quxiao_dingdan:
                quxiaoOrder("" + getOrder_id);
                break;
            case R.id.lijifukuan:
                if (lijifukuan.getText().toString().equals("确认收货")) {
                    queren_Order("" + getOrder_id);
                } else if (lijifukuan.getText().toString().equals("立即付款")) {
                    choosePayDialog(getOrder_id);
                }
                break;
        }
    }

    /**
     * Uses the application context to read the cached user id and sends nothing at all when it is
     * empty; the reply arrives in quxiaoOrderInfo.
     */
    private void quxiaoOrder(String getId) {
        String getalias = CacheHelper.getAlias(MyApplication.getInstance(), "user_id");
        if (!StringUtils.isEmpty(getalias)) {
            Map<String, String> map = new HashMap<>();
            map.put("order_id", "" + getId);
            map.put("user_id", "" + getalias);
            getPresenter().quxiaoOrder(map);
        }
    }

    /**
     * Works like quxiaoOrder but calls the confirm endpoint; the reply arrives in
     * queren_OrderOrder.
     */
    private void queren_Order(String getId) {
        String getalias = CacheHelper.getAlias(MyApplication.getInstance(), "user_id");
        if (!StringUtils.isEmpty(getalias)) {
            Map<String, String> map = new HashMap<>();
            map.put("order_id", "" + getId);
            map.put("user_id", "" + getalias);
            getPresenter().queren_Order(map);
        }
    }


    /**
     * Builds an order submission with cart ids, coupon id, the fixed wxapp_id value and payvalue
     * from the last loaded order; the presenter's reply goes to submitOrder(Object).
     */
    public void submitOrder(String card_ids, String couponId) {
        String getalias = CacheHelper.getAlias(_mActivity, "user_id");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + getalias);
        map.put("cart_ids", "" + card_ids);
        map.put("wxapp_id", "10001");
        map.put("coupon_id", couponId);
        map.put("payType", "" + payvalue);

        getPresenter().submitOrderInfo(map);
    }


    /**
     * 支付方式 20微信支付  30支付宝支付
     */
    private String paytype = "20";
    /**
     * These bound fields are reassigned in choosePayDialog to the matching views inside the
     * dialog, so after the first dialog they point at dialog views.
     */
    @BindView(R.id.weixin)
    RelativeLayout weixin;
    @BindView(R.id.weixin_image)
    ImageView weixin_image;
    @BindView(R.id.zhifubao)
    RelativeLayout zhifubao;
    @BindView(R.id.zhifubao_image)
    ImageView zhifubao_image;
    @BindView(R.id.liuyang_)
    TextView liuyang_;
    @BindView(R.id.my_shouhuo_address)
    LinearLayout my_shouhuo_address;


    /**
     * Sends the order id with the currently selected paytype; the presenter's reply is handled by
     * goPay.
     */
    public void getPay(String id) {
        String getalias = CacheHelper.getAlias(_mActivity, "user_id");
        Map<String, String> map = new HashMap<>();
        map.put("order_id", "" + id);
        map.put("payType", "" + paytype);
        map.put("user_id", "" + getalias);
        getPresenter().goPayInfo(map);
    }

    private ChoosePayTypeDialog choosePayDialog;

    /**
     * Builds a new dialog on each call and marks the chosen option by swapping the two check
     * images. paytype keeps its last value across dialogs and starts as "20".
     */
    public void choosePayDialog(int getOrder_id) {
        choosePayDialog = new ChoosePayTypeDialog(_mActivity);
        weixin = ((RelativeLayout) choosePayDialog.findView(R.id.weixin));
        weixin_image = ((ImageView) choosePayDialog.findView(R.id.weixin_image));

        zhifubao = ((RelativeLayout) choosePayDialog.findView(R.id.zhifubao));
        zhifubao_image = ((ImageView) choosePayDialog.findView(R.id.zhifubao_image));
        choosePayDialog.show();
        choosePayDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int viewId) {
                switch (viewId) {
                    case R.id.zhifubao_tv:
                    case R.id.zhifubao:
                        zhifubao_image.setBackgroundResource(R.mipmap.zhifu_choose);
                        weixin_image.setBackgroundResource(R.mipmap.zhifu_nochoose);
                        paytype = "30";

                        break;
                    case R.id.weixin_tv:
                    case R.id.weixin:
                        weixin_image.setBackgroundResource(R.mipmap.zhifu_choose);
                        zhifubao_image.setBackgroundResource(R.mipmap.zhifu_nochoose);
                        paytype = "20";
                        break;
                    case R.id.close_dialog:
                        choosePayDialog.dismiss();
                        break;
                    // The dialog's pay button shares the id of the fragment's button; it requests
                    // payment for the given order and then closes the dialog.
                    case R.id.lijifukuan:
                        if (StringUtils.isEmpty(paytype)) {
                            ToastUtil.show(_mActivity, "请选择支付类型");
                            return;
                        }
                        getPay("" + getOrder_id);
                        choosePayDialog.dismiss();
                        break;
                }
            }
        });
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (refreshUrl == null) {
            return;
        }
    }

}
