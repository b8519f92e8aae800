/*
 * RecyclerView adapter for the shopping cart. Each CarListBean goods entry becomes a row with a
 * selection mark, an image loaded through GlideUtils, name, spec text, price and quantity. The
 * quantity buttons do not change the list. They read the shown count and post a CarNumBean with
 * the new value on the default EventBus, so the subscriber has to update the data and rebind.
 * Whole-row clicks resolve their position from the row tag, and the choose mark passes its
 * position to an optional callback.
 */
package com.cynerix.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerix.shop.MyApplication;
import com.cynerix.shop.R;
import com.cynerix.shop.bean.CarListBean;
import com.cynerix.shop.bean.CarNumBean;
import com.cynerix.shop.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartListAdatpter extends RecyclerView.Adapter<ShoppingCartListAdatpter.MyHolder> implements View.OnClickListener {


    private Context context;
    private List<CarListBean.DataBean.GoodsListBean> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemDelClickListener mOnItemDelClickListener = null;
    private OnItemChooseClickListener mOnItemChooseClickListener = null;
    private int width;
    private int lastnum = 0;

    public ShoppingCartListAdatpter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference and does not notify, so the caller refreshes the
     * RecyclerView afterwards.
     */
    public void SetDate(List<CarListBean.DataBean.GoodsListBean> list) {
        this.list = list;
    }

    public List<CarListBean.DataBean.GoodsListBean> getList() {
        return list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shoplist_view, parent, false);
        // 实例化viewholder
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // One listener, the adapter, serves every row. onClick gets the position from the tag set
        // in onBindViewHolder.
        v.setOnClickListener(this);
        MyHolder vh = new MyHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // 绑定数据
        holder.itemView.setTag(position);
        GlideUtils.loadImageByUrl(list.get(position).getGoods_image(), holder.ivGoods);

        // The mark is reset from ischoose on every bind, so a recycled row shows this entry's
        // state and not the state of the row it came from.
        if (list.get(position).ischoose()){
            holder.ivChoose.setImageResource(R.mipmap.choose_true);
        }else{
            holder.ivChoose.setImageResource(R.mipmap.choose_false);
        }
        holder.tvGoodtitle.setText(list.get(position).getGoods_name());
        holder.guige.setText(list.get(position).getGoods_sku().getGoods_attr());
        // Shows the ￥ sign, a space and the SKU price as returned. For example, 12.50 is shown as
        // "￥ 12.50".
        holder.tvPrice.setText("￥ " + list.get(position).getGoods_sku().getGoods_price());
        // Joining with an empty string turns the count into text, so 3 shows "3".
        holder.text_number.setText(""+list.get(position).getTotal_num());
        holder.btn_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //每次点击减法的按钮，得到输入的值
                int num = Integer.valueOf(holder.text_number.getText().toString());

                // The count is parsed from the displayed text, not from the list, so it must be a
                // whole number. At 1 the button only shows a toast and posts nothing, so the
                // posted count never drops below 1.
                if (num == 1) {
                    Toast.makeText(MyApplication.getContext(), "已经达到最小数量了", Toast.LENGTH_LONG).show();
                } else {
                    // Posts the new count, the row position, code 1, the goods id and the SKU spec
                    // id. For example, a shown 3 posts 2.
                    EventBus.getDefault().post(new CarNumBean(num-1,position,1,list.get(position).getGoods_id(),list.get(position).getGoods_sku().getSpec_sku_id()));
                }

            }
        });

        //如果点击加号按钮触发
        holder.btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //在界面中得到输入的值并转换成int类型
                int num = Integer.valueOf(holder.text_number.getText().toString());
                // There is no upper limit here. For example, a shown 3 posts a CarNumBean with
                // count 4 and code 2.
                EventBus.getDefault().post(new CarNumBean(num+1,position,2,list.get(position).getGoods_id(),list.get(position).getGoods_sku().getSpec_sku_id()));

            }
        });

        // Passes the bound position to the choose callback. If none is set, the tap does nothing.
        holder.ivChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemChooseClickListener != null) {
                    mOnItemChooseClickListener.onItemClick(position);
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer tag stored on itemView to get the clicked row's position.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivChoose)
        ImageView ivChoose;
        @BindView(R.id.ivGoods)
        ImageView ivGoods;
        @BindView(R.id.tvGoodtitle)
        TextView tvGoodtitle;
        @BindView(R.id.guige)
        TextView guige;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.update_num)
        TextView text_number;        //显示数量的框框
        @BindView(R.id.cut_num)
        TextView btn_subtract;      //减法
        @BindView(R.id.add_num)
        TextView btn_add;       //加法

        public MyHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public void updateNum() {

    }


    /**
     * 创建一个回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemDelClickListener {
        void onItemClick(int position);
    }

    public interface OnItemChooseClickListener {
        void onItemClick(int position);
    }

    /**
     * 在activity里面adapter就是调用的这个方法,将点击事件监听传递过来,并赋值给全局变量mOnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Each setter replaces the previous listener. Passing null disables the matching callback,
     * because callers check for null.
     */
    public void setOnItemDelClickListener(OnItemDelClickListener listener) {
        this.mOnItemDelClickListener = listener;
    }

    public void setOnItemChooseClickListener(OnItemChooseClickListener listener) {
        this.mOnItemChooseClickListener = listener;
    }


}
