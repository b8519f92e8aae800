/*
 * RecyclerView adapter for a list of saved addresses, with one row per MyAddressBean list entry
 * showing name, phone and a province/city/region line. The caller fills it with SetDate and must
 * notify the RecyclerView itself. The adapter is the shared click listener for whole rows and
 * reads the clicked position from the row's tag set in onBindViewHolder. The default-flag, delete
 * and edit controls each pass their bound position to their own optional callback, registered
 * through the setter methods.
 */
package com.cynerix.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerix.shop.R;
import com.cynerix.shop.bean.MyAddressBean;

import java.util.ArrayList;
import java.util.List;

public class ManagerAdd_Adatpter extends RecyclerView.Adapter<ManagerAdd_Adatpter.MyHolder> implements View.OnClickListener{


    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before SetDate is called.
     */
    private List<MyAddressBean.DataBean.ListBean> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemDelClickListener mOnItemDelClickListener = null;
    private OnItemSetDeataultClickListener mOnItemSetDeataultClickListener = null;
    private OnItemEditDeataultClickListener mOnItemEditDeataultClickListener = null;
    private String strsplit = "";

    public ManagerAdd_Adatpter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference and makes no notify call, so the caller has to refresh
     * the RecyclerView after changing the data.
     */
    public void SetDate(List<MyAddressBean.DataBean.ListBean> list) {
        this.list = list;
    }

    public List<MyAddressBean.DataBean.ListBean> getList() {
        return list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manager_view, parent, false);

        // 实例化viewholder
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The adapter itself is the listener for every row. onClick tells rows apart by the
        // Integer tag that onBindViewHolder stores on itemView.
        v.setOnClickListener(this);
        MyHolder vh = new MyHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // 绑定数据

        holder.itemView.setTag(position);
        // Joins province, city and region with spaces and adds a trailing space. For example, A, B
        // and C give "A B C ". getRegion must return an object for every entry.
        String s = list.get(position).getRegion().getProvince() + " " + list.get(position).getRegion().getCity() + " " + list.get(position).getRegion().getRegion() + " ";
        holder.name.setText(list.get(position).getName());
        holder.telphone.setText(list.get(position).getPhone());
        holder.adddetails.setText(s);

        // This listener and the two below capture position as it was when the row was bound, and
        // hand that index into list to their callback.
        holder.ivchoosefalg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemSetDeataultClickListener != null) {
                    mOnItemSetDeataultClickListener.onItemClick(position);
                }
            }
        });

        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemDelClickListener != null) {
                    mOnItemDelClickListener.onItemClick(position);
                }
            }
        });

        holder.tveditadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemEditDeataultClickListener != null) {
                    mOnItemEditDeataultClickListener.onItemClick(position);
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
        // The tag is the Integer set in onBindViewHolder, and the cast unboxes it. A null listener
        // makes row clicks do nothing.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * The generated MyHolder_ViewBinding fills these fields during ButterKnife.bind in the
     * constructor. Every id must exist in item_manager_view.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.line1)
        LinearLayout line1;
        @BindView(R.id.ivchoosefalg)
        ImageView ivchoosefalg;
        @BindView(R.id.tv_del)
        TextView tv_del;
        @BindView(R.id.adddetails)
        TextView adddetails;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.tveditadd)
        TextView tveditadd;
        @BindView(R.id.telphone)
        TextView telphone;


        public MyHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    /**
     * 创建一个回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The delete, set-default and edit callbacks receive only the position. The receiver looks the
     * entry up through getList().
     */
    public interface OnItemDelClickListener {
        void onItemClick(int position);
    }


    public interface OnItemSetDeataultClickListener {
        void onItemClick(int position);
    }

    public interface OnItemEditDeataultClickListener {
        void onItemClick(int position);
    }

    /**
     * 在activity里面adapter就是调用的这个方法,将点击事件监听传递过来,并赋值给全局变量mOnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Each setter replaces any earlier listener. Passing null turns that control's clicks into
     * no-ops, because every click handler checks for null first.
     */
    public void setOnItemDelClickListener(OnItemDelClickListener listener) {
        this.mOnItemDelClickListener = listener;
    }


    public void setOnItemSetDefaultClickListener(OnItemSetDeataultClickListener listener) {
        this.mOnItemSetDeataultClickListener = listener;
    }

    public void setOnItemSetEditClickListener(OnItemEditDeataultClickListener listener) {
        this.mOnItemEditDeataultClickListener = listener;
    }

}
