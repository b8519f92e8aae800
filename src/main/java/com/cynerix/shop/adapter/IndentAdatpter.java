/*
 * Shows a list of orders in a RecyclerView, one card per order, with a nested row for each of its
 * goods. The host passes a request type string to the constructor, supplies the orders through
 * SetDate(), and registers listeners through the setters. onBindViewHolder fills the header and
 * goods rows, then uses the request type and the order's pay, delivery, receipt and remark status
 * values to choose which action buttons show and what they say. Each action button reports the
 * bound position to its own listener. Clicks on the whole card go through this adapter's own
 * onClick.
 */
package com.cynerix.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerix.shop.R;
import com.cynerix.shop.bean.AllOrderBean;
import com.cynerix.shop.util.GlideUtils;
import com.cynerix.shop.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表适配器
 */

public class IndentAdatpter extends RecyclerView.Adapter<IndentAdatpter.MyHolder> implements View.OnClickListener {

    /**
     * The request type field picks the branch in onBindViewHolder's switch; null or empty skips
     * that switch, so only the cancel check and the defaults apply.
     */
    private Context context;
    private int width;
    String requestType;
    /**
     * Starts as an empty list, so getItemCount() is 0 until SetDate() is called.
     */
    private List<AllOrderBean.DataBeanX.ListBean.DataBean> list = new ArrayList<AllOrderBean.DataBeanX.ListBean.DataBean>();
    /**
     * Every listener stays null until its setter runs; a null listener turns the matching click
     * into a no-op.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemBtnClickListener mOnItemBtnClickListener = null;
    private OnItemBtnRefundClickListener mOnItemBtnRefundClickListener = null;
    private OnItemshenqingGongdanlickListener shenqingGongdanClickListener = null;
    private OnItemWUliulickListener wuliuClickListener = null;
    private OnItemGongdanPingjiaOlickListener gongdanPingjiaClickListener = null;

    public IndentAdatpter(Context context,String type) {
        this.context = context;
        this.requestType=type;
    }

    //添加数据
    public void SetDate(List<AllOrderBean.DataBeanX.ListBean.DataBean> datas) {
        // Swaps in the caller's list by reference and does not notify the RecyclerView; the caller
        // must call a notify method afterwards. Passing null makes getItemCount() throw.
        this.list = datas;
    }
    /**
     * Returns the list the adapter renders, not a copy, so callers that change it must notify the
     * adapter.
     */
    public List<AllOrderBean.DataBeanX.ListBean.DataBean> getList() {
        return list ;
    }

    @Override
    public IndentAdatpter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //给每一个item布局加载布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_indent_view, parent, false);
        //重置宽高
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // The adapter handles whole-card clicks itself; onClick reads the position from the tag
        // that onBindViewHolder sets.
        view.setOnClickListener(this);
        return new IndentAdatpter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(IndentAdatpter.MyHolder holder, final int position) {

        // The tag must hold an Integer, because onClick casts getTag() to int.
        holder.itemView.setTag(position);//设置tag
        holder.tvOrderNum.setText("订单号:"+ list.get(position).getOrder_no());
        // Total count sums getTotal_num over the goods, e.g. goods with 2 and 3 give "共5件商品". With
        // a null goods list, the count, total price and goods rows all keep the values from an
        // earlier binding of this holder.
        List<AllOrderBean.DataBeanX.ListBean.DataBean.GoodsBean> myGoodsList = list.get(position).getGoods();
        if(myGoodsList!=null){

            if (list == null) {
                return;
            }
            int totaoNum=0;
            for (int j=0;j<myGoodsList.size();j++){
                totaoNum=totaoNum+myGoodsList.get(j).getTotal_num();
            }
            holder.total_shop_num.setText("共"+totaoNum+"件商品");
            holder.tvTotalMoney.setText("￥"+ list.get(position).getOrder_price());
            // Recycled holders still hold the goods rows of a previous order; clearing them first
            // keeps rows from piling up.
            holder.more_shop_list_lin.removeAllViews();
            if(myGoodsList!=null && myGoodsList.size()>0) {
                //店铺下多条商品数据
                for (int i = 0; i < myGoodsList.size(); i++) {
                    // A null parent means the row's root layout params from XML are not applied;
                    // addView then gives it the container's default params.
                    View view= LayoutInflater.from(context).inflate(R.layout.item_item_shifu_gongdan,null);
                    TextView title=(TextView)view.findViewById(R.id.title);
                    TextView guige=(TextView)view.findViewById(R.id.guige);
                    TextView tvpric=(TextView)view.findViewById(R.id.tvpric);
                    TextView tvGoodsNum=(TextView)view.findViewById(R.id.tvGoodsNum);
                    ImageView ivGoods=(ImageView)view.findViewById(R.id.ivGoods);
                    title.setText( myGoodsList.get(i).getGoods_name());
                    guige.setText(""+myGoodsList.get(i).getGoods_attr());
                    tvpric.setText("￥" +myGoodsList.get(i).getGoods_price());
                    tvGoodsNum.setText("X" +myGoodsList.get(i).getTotal_num());
                    // getImage() is dereferenced directly, so each goods entry needs a non-null
                    // image.
                    GlideUtils.loadImageByUrl(myGoodsList.get(i).getImage().getFile_path(),ivGoods);
                    holder.more_shop_list_lin.addView(view);
                }
            }
        }

        //已取消的订单不显示订单按钮
        if (list.get(position).getState_text().contains("取消")){
            // A state text that contains "取消" hides both queren_tv and quxiao_dingdan; otherwise
            // both start visible and the switch below may hide them.
            holder.queren_tv.setVisibility(View.GONE);
            holder.quxiao_dingdan.setVisibility(View.GONE);
        }else {
            holder.queren_tv.setVisibility(View.VISIBLE);
            holder.quxiao_dingdan.setVisibility(View.VISIBLE);
        }
        // Reset on every bind so a recycled card does not keep these actions from another order;
        // only the "all", "received" and "comment" branches turn them back on.
        holder.chakanwuliu.setVisibility(View.GONE);
        holder.gongdan_pingjia.setVisibility(View.GONE);
        holder.state_tv.setText( list.get(position).getState_text());
        if (!StringUtils.isEmpty(requestType)){
            switch (requestType){
                case "all":
                    AllOrderBean.DataBeanX.ListBean.DataBean.PayStatusBean status_text = list.get(position).getPay_status();
                    if (status_text!=null) {
                        // Pay status value 10 keeps queren_tv as the "去付款" action. Any other value
                        // hides the cancel and queren actions, shows shenqing_gongdan, and goes on
                        // to the delivery and receipt values.
                        if (status_text.getValue()==10){
                            holder.shenqing_gongdan.setVisibility(View.GONE);
                            holder.queren_tv.setText("去付款");
                        }else {
                           int delivery_Value = list.get(position).getDelivery_status().getValue();
                           holder.shenqing_gongdan.setVisibility(View.VISIBLE);
                           holder.queren_tv.setVisibility(View.GONE);
                           holder.quxiao_dingdan.setVisibility(View.GONE);
                           // Remark status 10 or 20 picks the label; any other value leaves the
                           // text from the layout or an earlier binding.
                           int order_remark_status = list.get(position).getOrder_remark_status();
                           if (order_remark_status==10){
                               holder.shenqing_gongdan.setText("申请工单");
                           }else if (order_remark_status==20){
                               holder.shenqing_gongdan.setText("工单记录");
                           }
                            // Trace for pay 20: delivery 10 stops here. Delivery 20 with receipt
                            // 10 adds chakanwuliu. Delivery 20 with receipt 20 hides
                            // shenqing_gongdan and shows chakanwuliu and gongdan_pingjia.
                            if (delivery_Value==10){
                                holder.shenqing_gongdan.setVisibility(View.VISIBLE);
                                holder.queren_tv.setText("待发货");
                            }else {
                                // getDelivery_status() and getReceipt_status() are dereferenced
                                // without a null check, unlike the pay status above.
                                int receipt_status_value = list.get(position).getReceipt_status().getValue();
                                if (receipt_status_value==10){
                                    holder.shenqing_gongdan.setVisibility(View.VISIBLE);
                                    holder.quxiao_dingdan.setVisibility(View.GONE);
                                    int order_remark_status2 = list.get(position).getOrder_remark_status();
                                    if (order_remark_status2==10){
                                        holder.shenqing_gongdan.setText("申请工单");
                                    }else if (order_remark_status2==20){
                                        holder.shenqing_gongdan.setText("工单记录");
                                    }
                                    holder.queren_tv.setVisibility(View.GONE);
                                    holder.chakanwuliu.setVisibility(View.VISIBLE);
                                    holder.queren_tv.setText("待收货");
                                }else {
                                    holder.shenqing_gongdan.setVisibility(View.GONE);
                                    holder.gongdan_pingjia.setVisibility(View.VISIBLE);
                                    holder.chakanwuliu.setVisibility(View.VISIBLE);
                                    holder.queren_tv.setVisibility(View.GONE);
                                    holder.quxiao_dingdan.setVisibility(View.GONE);
                                }
                            }
                       }
                    }
                    break;
                // Only the label changes here; visibility stays as set by the cancel check.
                case "payment":
                    AllOrderBean.DataBeanX.ListBean.DataBean.PayStatusBean status_text2 = list.get(position).getPay_status();
                    if (status_text2!=null) {
                        if (status_text2.getValue() == 10) {
                            holder.queren_tv.setText("去付款");
                        } else {
                            holder.queren_tv.setText("已支付");
                        }
                    }
                    break;
                // Shows the work-order action and hides both queren_tv and quxiao_dingdan. The
                // label follows the same 10/20 remark rule as the "all" branch.
                case "delivery":
                    holder.shenqing_gongdan.setVisibility(View.VISIBLE);
                    holder.queren_tv.setVisibility(View.GONE);
                    holder.quxiao_dingdan.setVisibility(View.GONE);
                    int order_remark_status = list.get(position).getOrder_remark_status();
                    if (order_remark_status==10){
                        holder.shenqing_gongdan.setText("申请工单");
                    }else if (order_remark_status==20){
                        holder.shenqing_gongdan.setText("工单记录");
                    }
                    AllOrderBean.DataBeanX.ListBean.DataBean.DeliveryStatusBean status_text5 = list.get(position).getDelivery_status();
                    if (status_text5!=null){
                        if (status_text5.getValue()==10){
                            holder.queren_tv.setText("待发货");
                        }else {
                            holder.queren_tv.setText("已收货");
                        }
                    }
                    break;
                // Hides cancel and shows shenqing_gongdan and chakanwuliu. queren_tv is hidden,
                // but its text still follows the receipt value.
                case "received":
                    holder.shenqing_gongdan.setVisibility(View.VISIBLE);
                    holder.quxiao_dingdan.setVisibility(View.GONE);
                    int order_remark_status2 = list.get(position).getOrder_remark_status();
                    if (order_remark_status2==10){
                        holder.shenqing_gongdan.setText("申请工单");
                    }else if (order_remark_status2==20){
                        holder.shenqing_gongdan.setText("工单记录");
                    }
                    holder.chakanwuliu.setVisibility(View.VISIBLE);
                    holder.queren_tv.setVisibility(View.GONE);
                    AllOrderBean.DataBeanX.ListBean.DataBean.ReceiptStatusBean status_text3 = list.get(position).getReceipt_status();
                    if (status_text3!=null){
                        if (status_text3.getValue()==10){
                            holder.queren_tv.setText("待收货");
                        }else {
                            holder.queren_tv.setText("确认收货");
                        }
                    }
                    break;
                // Only gongdan_pingjia and chakanwuliu stay visible.
                case "comment":
                    holder.shenqing_gongdan.setVisibility(View.GONE);
                    holder.queren_tv.setVisibility(View.GONE);
                    holder.quxiao_dingdan.setVisibility(View.GONE);
                    holder.gongdan_pingjia.setVisibility(View.VISIBLE);
                    holder.chakanwuliu.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // holder.tvpric is the card's own view, separate from the tvpric inside each inflated
        // goods row, and it shows the pay price.
        holder.tvpric.setText("￥ "+ list.get(position).getPay_price());
        //取消订单
        holder.quxiao_dingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemBtnClickListener != null) {
                    mOnItemBtnClickListener.onItemClick(position);
                }
            }
        });
        // queren_tv and btnSubmit2 both report to the same listener.
        holder.queren_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemBtnRefundClickListener != null) {
                    mOnItemBtnRefundClickListener.onItemClick(position);
                }
            }
        });
        //申请工单
        holder.shenqing_gongdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shenqingGongdanClickListener != null) {
                    shenqingGongdanClickListener.onItemClick(position);
                }
            }
        });
        //查看物流
        holder.chakanwuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wuliuClickListener != null) {
                    wuliuClickListener.onItemClick(position);
                }
            }
        });
        //工单评价
        holder.gongdan_pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gongdanPingjiaClickListener != null) {
                    gongdanPingjiaClickListener.onItemClick(position);
                }
            }
        });

        // btnSubmit repeats the state text shown in state_tv.
        holder.btnSubmit.setText( list.get(position).getState_text());

        holder.btnSubmit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemBtnRefundClickListener != null) {
                    mOnItemBtnRefundClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind fills these fields from item_indent_view through the binding class; every
     * id below must exist in that layout, or construction fails.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivGoods)
        ImageView ivGoods;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tvOrderNum)
        TextView tvOrderNum;
        @BindView(R.id.tvpric)
        TextView tvpric;
        @BindView(R.id.tvTotalMoney)
        TextView tvTotalMoney;
        @BindView(R.id.tvGoodsNum)
        TextView tvGoodsNum;
        @BindView(R.id.btnSubmit)
        Button btnSubmit;
        @BindView(R.id.btnSubmit2)
        Button btnSubmit2;
        @BindView(R.id.guige)
        TextView guige;
        @BindView(R.id.state_tv)
        TextView state_tv;
        @BindView(R.id.total_shop_num)
        TextView total_shop_num;
        @BindView(R.id.queren_tv)
        TextView queren_tv;
        @BindView(R.id.quxiao_dingdan)
        TextView quxiao_dingdan;
        @BindView(R.id.shenqing_gongdan)
        TextView shenqing_gongdan;
        @BindView(R.id.chakanwuliu)
        TextView chakanwuliu;
        @BindView(R.id.gongdan_pingjia)
        TextView gongdan_pingjia;
        @BindView(R.id.more_shop_list_lin)
        LinearLayout more_shop_list_lin;


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * v is the card root that onCreateViewHolder registered, so its tag is the position written
     * during the last bind.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * 取消订单
     */
    public interface OnItemBtnClickListener {
        void onItemClick(int position);
    }
    /**
     * 去支付
     */
    public interface OnItemBtnRefundClickListener {
        void onItemClick(int position);
    }
    /**
     * 申请工单
     */
    public interface OnItemshenqingGongdanlickListener {
        void onItemClick(int position);
    }
    /**
     * 查看物流
     */
    public interface OnItemWUliulickListener {
        void onItemClick(int position);
    }
    /**
     * 工单评价
     */
    public interface OnItemGongdanPingjiaOlickListener {
        void onItemClick(int position);
    }



    /**
     * Each setter replaces any earlier listener; passing null stops the matching callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    /**
     * 取消订单
     */
    public void setOnBtnItemClickListener(OnItemBtnClickListener listener) {
        this.mOnItemBtnClickListener = listener;
    }
    /**
     * 去支付/确认收货
     */
    public void setOnQFKlickListener(OnItemBtnRefundClickListener listener) {
        // This listener serves both queren_tv and btnSubmit2.
        this.mOnItemBtnRefundClickListener = listener;
    }
    public void setOnshenqingGongdanListener(OnItemshenqingGongdanlickListener listener) {
        this.shenqingGongdanClickListener = listener;
    }
    public void setOnWuliuListener(OnItemWUliulickListener listener) {
        this.wuliuClickListener = listener;
    }
    public void setOnGonfgdanPingjiaListener(OnItemGongdanPingjiaOlickListener listener) {
        this.gongdanPingjiaClickListener = listener;
    }
}
