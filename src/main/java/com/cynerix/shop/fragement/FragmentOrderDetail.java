/*
 * Drives the order confirmation screen: it unpacks a checkout bean passed in the fragment
 * arguments, lists its goods, and shows prices, the address and available coupons. The user picks
 * WeChat or Alipay and optionally a coupon before placing the order. Placing the order goes
 * through the presenter, either with cart ids or with a single goods and spec id, depending on the
 * source page. The submitOrder and detailSubmitOrder callbacks read pay_type from the server reply
 * and pass the payload to the WeChat SDK, or to an Alipay PayTask on a worker thread whose result
 * returns through a Handler. Clicks and initdata set the shared state (paytype, the chosen coupon
 * id, cart_ids), which is read when the pay button is pressed.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.cynerix.shop.R;
import com.cynerix.shop.adapter.JoneBaseAdapter;
import com.cynerix.shop.base.BaseFragment;
import com.cynerix.shop.bean.AlipayBean;
import com.cynerix.shop.bean.BaseBean;
import com.cynerix.shop.bean.MyAddressBean;
import com.cynerix.shop.bean.OrderDetailBean;
import com.cynerix.shop.bean.ShopCarJiesuanBean;
import com.cynerix.shop.bean.WxPayModel;
import com.cynerix.shop.contract.OrderDetailContract;
import com.cynerix.shop.dialog.OnDialogClickListener;
import com.cynerix.shop.dialog.dialog.custom.ChooseCouponDialog;
import com.cynerix.shop.presenter.OrderDetailPresenter;
import com.cynerix.shop.ui.activity.PlatformForFragmentActivity;
import com.cynerix.shop.util.CacheHelper;
import com.cynerix.shop.util.Constant;
import com.cynerix.shop.util.GlideUtils;
import com.cynerix.shop.util.StringUtils;
import com.cynerix.shop.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view for order callbacks and as the WeChat event handler passed to
 * handleIntent; ButterKnife fills the annotated view fields in onCreateView.
 */
public class FragmentOrderDetail extends BaseFragment implements  OrderDetailContract.View, IWXAPIEventHandler {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_search_lin)
    LinearLayout titleSearchLin;
    @BindView(R.id.order_detaul_recyclerView)
    RecyclerView order_detaul_recyclerView;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.no_address_tv)
    TextView noAddressTv;
    @BindView(R.id.no_address_lin)
    LinearLayout no_address_lin;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_phone)
    TextView user_phone;
    @BindView(R.id.detail_address)
    TextView detail_address;
    @BindView(R.id.have_address_lin)
    LinearLayout have_address_lin;
    @BindView(R.id.target_tv)
    TextView targetTv;
    @BindView(R.id.target_rela)
    RelativeLayout targetRela;
    @BindView(R.id.no_fiish_state)
    LinearLayout noFiishState;
    @BindView(R.id.youhuiquan_)
    TextView youhuiquan_;
    @BindView(R.id.fukuan_jin_e)
    TextView fukuan_jin_e;
    @BindView(R.id.lijifukuan)
    TextView lijifukuan;
    @BindView(R.id.bootm_fukuan)
    RelativeLayout bootmFukuan;
    @BindView(R.id.shangpin_money)
    TextView shangpin_money;
    @BindView(R.id.yunfei_)
    TextView yunfei_;
    @BindView(R.id.money_total)
    TextView money_total;
    @BindView(R.id.heji)
    TextView heji;
    @BindView(R.id.total_num)
    TextView total_num;
    @BindView(R.id.lin_content)
    LinearLayout linContent;
    Unbinder unbinder;
    /**
     * Raw checkout object from the arguments; initdata casts it to ShopCarJiesuanBean, so any
     * other non-null type fails there with ClassCastException.
     */
    private Serializable jiesuan;
    /**
     * Unpacked checkout data, later read for the goods count, totals and coupon arithmetic, so it
     * must be set by initdata before the pay button or coupon dialog is used.
     */
    private ShopCarJiesuanBean.DataBean jiesuanbean;
    /**
     * Created in initMydetail and filled in initdata, so initMydetail has to run before the data
     * is set.
     */
    private JoneBaseAdapter<ShopCarJiesuanBean.DataBean.GoodsListBean> mJobDataAdapter;
    @BindView(R.id.weixin_image)
    ImageView weixin_image;
    @BindView(R.id.zhifubao_image)
    ImageView zhifubao_image;
    @BindView(R.id.weixin)
    RelativeLayout weixin;
    @BindView(R.id.zhifubao)
    RelativeLayout zhifubao;
    /**
     * Sent as pay_type; the WeChat row sets "20" and the Alipay row "30", so this default matches
     * the WeChat row being selected.
     */
    private String paytype = "20";
    @BindView(R.id.my_shouhuo_address)
    LinearLayout my_shouhuo_address;
    @BindView(R.id.liuyang_)
    TextView liuyang_;
    ShopCarJiesuanBean.DataBean.AddressBean getAddress;
    /**
     * Coupons offered by checkout; it also feeds the coupon dialog and the position lookup when a
     * coupon is picked.
     */
    List<ShopCarJiesuanBean.DataBean.CouponListBean> getCoupon_list;
    List<OrderDetailBean.DataBean.OrderBean.GoodsBeanX> getGoods;
    /**
     * Set up in initdata; goWeixinPay calls it, so a WeChat payment relies on initdata having run.
     */
    private IWXAPI api;
    /**
     * Built lazily by popCouponDialog and set back to null after every dismissal, so each opening
     * creates a fresh dialog.
     */
    private ChooseCouponDialog couponDialog;
    /**
     * Id of the selected coupon; 0 when none has been picked or after choosing not to use one, and
     * sent as the coupon_id string in both cases.
     */
    private int getUser_coupon_id;
    private String getReduce_price;
    private String sourceType_page;//shop_detail_page 来自商品详情页
    private int Order_id;

    // 商品 id 与规格 id 以 "_" 相连，多件商品之间以 "," 分隔
    private String cart_ids = "";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    /**
     * Stores the three values under the keys jiesuan, Order_id and source_tpye; onCreate reads
     * them back by exactly these spellings, so the keys must stay in step.
     */
    public static FragmentOrderDetail newInstance(Serializable serializable, int order_id,String source_tpye) {
        Bundle bundle = new Bundle();
        FragmentOrderDetail fragmentOrderDetail = new FragmentOrderDetail();
        bundle.putSerializable("jiesuan", serializable);
        bundle.putInt("Order_id",order_id);
        bundle.putString("source_tpye",source_tpye);
        fragmentOrderDetail.setArguments(bundle);
        return fragmentOrderDetail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back what newInstance stored, so the fragment expects to be created through
        // newInstance.
        jiesuan = getArguments().getSerializable("jiesuan");
        Order_id = getArguments().getInt("Order_id");
        sourceType_page = getArguments().getString("source_tpye");
    }
    @Override
    protected void initdata() {
        tv_title.setText("订单确认");
        // Must come before the data block below, because it creates the mJobDataAdapter that
        // setData is called on.
        initMydetail();
        // Creates and registers the WeChat API with the app id, then lets it handle the host
        // activity's intent with this fragment as the handler.
        api = WXAPIFactory.createWXAPI(_mActivity, Constant.WECHAT_APPID, false);
        api.registerApp(Constant.WECHAT_APPID);
        api.handleIntent(_mActivity.getIntent(), FragmentOrderDetail.this);
        if (jiesuan != null) {
            jiesuanbean = ((ShopCarJiesuanBean) jiesuan).getData();
            List<ShopCarJiesuanBean.DataBean.GoodsListBean> goods_list = jiesuanbean.getGoods_list();
            if (goods_list != null) {
                if (jiesuanbean.getGoods_list().size() > 0) {
                    mJobDataAdapter.setData(jiesuanbean.getGoods_list());
                    mJobDataAdapter.notifyDataSetChanged();
                }
                List<ShopCarJiesuanBean.DataBean.GoodsListBean> goods_list1 = jiesuanbean.getGoods_list();
                String cartids = "";
                // Each goods adds a comma, its goods id, "_" and its spec sku id, and substring(1)
                // drops the leading comma. For goods 5 with spec a and goods 7 with spec b, the
                // loop builds ",5_a,7_b" and cart_ids becomes "5_a,7_b".
                for (int x = 0;x<goods_list1.size();x++){
                    cartids += ","+goods_list1.get(x).getGoods_sku().getGoods_id()+"_"+goods_list1.get(x).getGoods_sku().getSpec_sku_id();
                }
                cart_ids =cartids.substring(1,cartids.length());
            }
            if (jiesuanbean==null){
                return;
            }
            // The header total and the payable amount both start from order_total_price; picking a
            // coupon later overwrites fukuan_jin_e with the reduced value.
            int order_total_num = jiesuanbean.getOrder_total_num();
            String order_total_price = jiesuanbean.getOrder_total_price();
            total_num.setText("共计" + order_total_num + "件商品，合计:");
            money_total.setText("￥" + order_total_price);
            String express_price = jiesuanbean.getExpress_price();
            yunfei_.setText("￥" + express_price);
            String coupon_money = jiesuanbean.getCoupon_money();
            getCoupon_list = jiesuanbean.getCoupon_list();
            // The coupon text only changes when at least one coupon exists; otherwise the layout's
            // own text stays.
            if (getCoupon_list != null && getCoupon_list.size() > 0){
                youhuiquan_.setText("有" + getCoupon_list.size() + "张优惠券可用");
            }
            fukuan_jin_e.setText("￥" + jiesuanbean.getOrder_total_price());
            String order_price = jiesuanbean.getOrder_price();
            shangpin_money.setText("￥" + order_price);
            String order_pay_price = jiesuanbean.getOrder_pay_price();
            int pay_type = jiesuanbean.getPay_type();
            String pay_type_str = StringUtils.getpaytype(pay_type + "");
            getAddress = jiesuanbean.getAddress();
            // Which address block is visible matters later: the pay button checks have_address_lin
            // visibility, so an order can only be placed once an address is shown here or through
            // refreshData.
            if (getAddress != null) {
                no_address_lin.setVisibility(View.GONE);
                user_name.setText(getAddress.getName() + "");
                user_phone.setText(getAddress.getPhone() + "");
                // Province, city, region and detail are joined with no separator.
                detail_address.setText(getAddress.getRegion().getProvince() + getAddress.getRegion().getCity() + getAddress.getRegion().getRegion() + getAddress.getDetail());
                have_address_lin.setVisibility(View.VISIBLE);
            } else {
                no_address_lin.setVisibility(View.VISIBLE);
                have_address_lin.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        String user_id =  CacheHelper.getAlias(_mActivity,"user_id");
    }

    /**
     * Appending "" turns a null id into the text "null" rather than putting a null value in the
     * map.
     */
    public void getDetailist(String order_id, String user_id) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id+"");
        params.put("user_id", user_id+"");
        getPresenter().getOrderDetailInfo(params);
    }

    /**
     * Always requests payType "20", whatever the paytype field holds.
     */
    public void getPay(String order_id){
        String user_id =  CacheHelper.getAlias(_mActivity,"user_id");
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id+"");
        params.put("payType", "20");
        params.put("user_id", user_id+"");
        getPresenter().goPayInfo(params);
    }
    /**
     * Cart path: sends the comma-joined cart_ids together with the selected paytype, coupon id and
     * remark; wxapp_id is a fixed value here.
     */
    public void submitOrder (String coupon_id,String remark){
        String user_id =  CacheHelper.getAlias(_mActivity,"user_id");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id+"");
        params.put("cart_ids", cart_ids+"");
        params.put("wxapp_id","10001");
        params.put("coupon_id", coupon_id);
        params.put("pay_type", paytype+"");
        params.put("remark", remark+"");
        getPresenter().submitOrderInfo(params);
    }

    /**
     * Single-goods path: takes a cart_ids value such as "5_a", splits it on "_" and sends 5 as
     * goods_id and a as goods_sku_id. The checkout's order_total_num is sent as the quantity.
     * cart_ids must contain a "_" for split[1] to exist.
     */
    public void detailSubmitOrder (String coupon_id,String remark){
        String user_id =  CacheHelper.getAlias(_mActivity,"user_id");
        Map<String, String> params = new HashMap<>();
        String[] split = cart_ids.split("_");
        params.put("goods_id", split[0]+"");
        params.put("goods_sku_id", split[1]+"");
        params.put("goods_num", jiesuanbean.getOrder_total_num()+"");
        params.put("user_id", user_id+"");
        params.put("wxapp_id","10001");
        params.put("coupon_id", coupon_id);
        params.put("pay_type", paytype+"");
        params.put("remark", remark+"");
        getPresenter().detailOrderInfo(params);
    }
    @Override
    protected OrderDetailPresenter getPresenter() {
        return new OrderDetailPresenter(_mActivity, this);
    }

    @Override
    public void showToast(String msg) {

    }

    public void initMydetail() {
        // Each row shows the name, unit price, quantity and image. The spec line gets the "规格 "
        // prefix only when goods_attr is non-empty; otherwise it is cleared, so a recycled row
        // does not keep an older spec.
        mJobDataAdapter = new JoneBaseAdapter<ShopCarJiesuanBean.DataBean.GoodsListBean>(order_detaul_recyclerView,R.layout.item_shop_order_detail) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, ShopCarJiesuanBean.DataBean.GoodsListBean datas) {
                    helper.setText(R.id.shopname, datas.getGoods_name() + "");
                    helper.setText(R.id.item_price,"￥"+ datas.getGoods_sku().getGoods_price() + "");
                    helper.setText(R.id.total_num,"x"+ datas.getTotal_num() + "");
                    boolean ifgoodsAttr = StringUtils.isEmpty(datas.getGoods_sku().getGoods_attr());
                    if (!ifgoodsAttr){
                        helper.setText(R.id.guige,"规格 "+ datas.getGoods_sku().getGoods_attr() + "");
                    }else {
                        helper.setText(R.id.guige,"");
                    }
                    ImageView shop_imag = helper.getView(R.id.shop_imag);
                    String goods_image = datas.getGoods_image();
                    GlideUtils.loadImageByUrl(goods_image,shop_imag);
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        order_detaul_recyclerView.setLayoutManager(linearLayoutManager);
        order_detaul_recyclerView.setAdapter(mJobDataAdapter);
        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
            }
        });
    }

    @Override
    public void refreshOrderDetailInfo(OrderDetailBean obj) {
        Log.i("cleanflag=========","走接口==========");
        if (obj!=null&&obj.getCode()==1){
            obj.getData();
        }
    }
    @Override
    public void quxiaoOrderInfo(BaseBean obj) {

    }
    @Override
    public void submitOrder(Object obj) {
        // Turns the untyped reply back into JSON text with Gson and reparses it with JSONObject,
        // so only the code, msg and data fields matter. Any code other than 1 shows msg and stops.
        // A missing field throws JSONException, which is only printed.
        String jsonstr = new Gson().toJson(obj);
        Log.i("json=0=",jsonstr);
        try {
            JSONObject jsonObject = new JSONObject(jsonstr);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if (jsonObject.getInt("code") != 1) {
                ToastUtil.show(_mActivity, msg);
                return;
            }
            JSONObject data = jsonObject.getJSONObject("data");
            String pay_type = data.getString("pay_type");
            // "30" goes to Alipay with data.payment and "20" goes to WeChat with data.wx_payment;
            // any other pay_type does nothing.
            if (pay_type.equals("30")){
                String alipay_json = data.getString("payment");
                goAlpay(alipay_json);
            }else if (pay_type.equals("20")){
                String wx_payment = data.getString("wx_payment");
                goWeixinPay(wx_payment);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Copies the server's WeChat payment JSON into a PayReq field by field, turning the timestamp
     * into a string. When WeChat is not installed, a toast is shown instead of sending the
     * request.
     */
    public void goWeixinPay(String wx_payment){
        Gson gson = new Gson();
        WxPayModel wxPayModel = gson.fromJson(wx_payment, WxPayModel.class);
        if (api.isWXAppInstalled()) {
            PayReq req = new PayReq();
            req.appId=wxPayModel.getAppid();
            req.partnerId=wxPayModel.getPartnerid();
            req.prepayId=wxPayModel.getPrepayid();
            req.packageValue=wxPayModel.getPackageX();
            req.nonceStr=wxPayModel.getNoncestr();
            req.timeStamp= wxPayModel.getTimestamp()+"";
            req.sign=wxPayModel.getSign();
            api.sendReq(req);
        }else {
            ToastUtil.show(_mActivity,"您未安装微信,请先安装微信后在执行此操作。");
        }
    }

    @Override
    public void goPay(Object obj) {

    }

    @Override
    public void rwuliuxinxiInfo(Object obj) {

    }

    @Override
    public void queren_OrderOrder(Object obj) {

    }

    @Override
    public void detailSubmitOrder(Object obj) {
        // Same parsing and dispatch as submitOrder(Object), applied to the reply to the
        // single-goods request.
        String jsonstr = new Gson().toJson(obj);
        Log.i("json=0=",jsonstr);
        try {
            JSONObject jsonObject = new JSONObject(jsonstr);
            String code = jsonObject.getString("code");
            String msg = jsonObject.getString("msg");
            if (jsonObject.getInt("code") != 1) {
                ToastUtil.show(_mActivity, msg);
                return;
            }
            JSONObject data = jsonObject.getJSONObject("data");
            String pay_type = data.getString("pay_type");
            if (pay_type.equals("30")){
                String alipay_json = data.getString("payment");
                goAlpay(alipay_json);
            }else if (pay_type.equals("20")){
                String wx_payment = data.getString("wx_payment");
                goWeixinPay(wx_payment);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs PayTask.payV2 on a new thread and posts the result map to handler with what set to
     * SDK_PAY_FLAG, so the toasts in handleMessage run on the handler's thread, not the worker.
     */
    public void goAlpay(String jsonstr){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(_mActivity);
                //调起支付宝
                Map<String, String> result = alipay.payV2(jsonstr, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                msg.setData(new Bundle());
                handler.sendMessage(msg);
            }
        };
        Thread thread = new Thread(payRunnable);
        thread.start();
    }
    private int SDK_PAY_FLAG = 111;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs this fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {
                Map<String, String> content = (Map<String, String>) msg.obj;
                Log.i("TAG", "content1===" + content);
                // Walks every entry of the Alipay result map. A non-empty memo is toasted as it
                // is. A non-empty result is parsed as AlipayBean, and "支付成功" is shown only when
                // alipay_trade_app_pay_response.msg equals "Success".
                Set<Map.Entry<String, String>> entries = content.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (key.equals("memo")&& !TextUtils.isEmpty(value.toString())) {
                        Toast.makeText(_mActivity, ""+value, Toast.LENGTH_SHORT).show();
                    }
                    if (key.equals("result")&& !TextUtils.isEmpty(value.toString())) {
                        String json = value.toString();
                        Gson gson = new Gson();
                        AlipayBean alipayBean = gson.fromJson(json, AlipayBean.class);
                        String msg1 = alipayBean.getAlipay_trade_app_pay_response().getMsg();
                        if (msg1.equals("Success")){
                            Toast.makeText(_mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                    Log.i("TAG", "key=" + key + " value=" + value);
                }
            }
        }
    };
  // 监听收货地址
    @Subscribe
    public void refreshData(MyAddressBean.DataBean.ListBean listdata) {
      // Takes an address list item posted on the EventBus and fills the same views initdata fills;
      // showing have_address_lin also satisfies the pay button's address check.
      if (listdata==null) return;
      if (listdata!=null){
        no_address_lin.setVisibility(View.GONE);
        user_name.setText(listdata.getName()+"");
        user_phone.setText(listdata.getPhone()+"");
        detail_address.setText(listdata.getRegion().getProvince()+listdata.getRegion().getCity()+listdata.getRegion().getRegion()+listdata.getDetail());
        have_address_lin.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the inflated view; the views can only be used after this.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The payment rows swap the two check images and set paytype. The address row opens the host
     * activity with type 16. The coupon row opens the dialog only when a coupon list exists.
     */
    @OnClick({R.id.rl_back, R.id.youhuiquan_open, R.id.lijifukuan,R.id.my_shouhuo_address,R.id.weixin,R.id.zhifubao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.weixin:
                weixin_image.setBackgroundResource(R.mipmap.zhifu_choose);
                zhifubao_image.setBackgroundResource(R.mipmap.zhifu_nochoose);
                paytype = "20";
                break;
            case R.id.zhifubao:
                zhifubao_image.setBackgroundResource(R.mipmap.zhifu_choose);
                weixin_image.setBackgroundResource(R.mipmap.zhifu_nochoose);
                paytype = "30";
                break;
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.my_shouhuo_address:
                Bundle bundledata = new Bundle();
                bundledata.putInt("type", 16);
                PlatformForFragmentActivity.newInstance(_mActivity, bundledata);
                break;
            case R.id.youhuiquan_open:
                try {
                    if (getCoupon_list != null) {
                        popCouponDialog();
                    }
                } catch (Throwable e) {

                }
                break;
            case R.id.lijifukuan:
                // The pay button requires the address block to be visible, then sends the trimmed
                // remark. sourceType_page picks the request: "shop_detail_page" sends the
                // single-goods request and anything else sends the cart request.
                if (have_address_lin.getVisibility()==View.VISIBLE){
                    String trim = liuyang_.getText().toString().trim();
                    boolean empty1 = StringUtils.isEmpty(paytype);
                    if (empty1){
                        ToastUtil.show(_mActivity,"请选择支付类型");
                    return;
                }
                    if (sourceType_page.equals("shop_detail_page")){ // 商品详情页面
                        detailSubmitOrder(getUser_coupon_id+"",trim);
                    }else {
                        submitOrder(getUser_coupon_id+"",trim);
                    }
            }else {
                    ToastUtil.show(_mActivity,"请填写收货地址");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reuses couponDialog only while it is non-null; otherwise it builds the dialog with its
     * listeners. Either way, the current coupon list is set before the dialog is shown.
     */
    private void popCouponDialog() {
        if (couponDialog == null) {
            couponDialog = new ChooseCouponDialog(_mActivity);
            couponDialog.setBGAOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                    // Stores the picked coupon for the next order request and shows the reduced
                    // amount. For example, a total of "100.00" and a reduce_price of "15.5" give
                    // 84.5, which is shown as "￥84.50".
                    getUser_coupon_id = getCoupon_list.get(position).getUser_coupon_id();
                    String reduce_price = getCoupon_list.get(position).getReduce_price();
                    getReduce_price = reduce_price;
                    youhuiquan_.setText("优惠券抵扣￥"+reduce_price+"");
                    double v = Double.parseDouble(jiesuanbean.getOrder_total_price()) - Double.parseDouble(reduce_price);
                    fukuan_jin_e.setText("￥"+String.format("%.2f", v));
                    couponDialog.dismiss();
                    couponDialog = null;
                }
            });
            couponDialog.setOnDialogClickListener(new OnDialogClickListener() {
                @Override
                public void onDialogClick(Dialog dialog, int viewId) {
                    switch (viewId) {
                        case R.id.close_dialog:
                            couponDialog.dismiss();
                            couponDialog = null;
                            break;
                        // Choosing not to use a coupon resets the coupon id to 0 and restores the
                        // coupon count text and the full total.
                        case R.id.budshiyong_youhuiquan:
                            couponDialog.dismiss();
                            couponDialog = null;
                            getUser_coupon_id = 0;
                            youhuiquan_.setText("有" + getCoupon_list.size() + "张优惠券可用");
                            fukuan_jin_e.setText("￥"+jiesuanbean.getOrder_total_price());
                            break;
                    }
                }
            });
        }
        couponDialog.setData(getCoupon_list);
        couponDialog.show();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
    }
}
