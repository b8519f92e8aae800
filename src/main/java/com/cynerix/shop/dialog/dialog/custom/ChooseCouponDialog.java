/*
 * A full-width dialog at the bottom of the screen listing ShopCarJiesuanBean coupons in a vertical
 * RecyclerView, each row showing 减￥ followed by the reduce price. The row data and row click
 * listener are handed to the inner adapter, which onCreateData builds during construction, so both
 * setters can be called right after the constructor returns. The close_dialog and
 * budshiyong_youhuiquan views report to the OnDialogClickListener, while row taps go to the
 * separate BGAOnRVItemClickListener.
 */
package com.cynerix.shop.dialog.dialog.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.cynerix.shop.R;
import com.cynerix.shop.adapter.JoneBaseAdapter;
import com.cynerix.shop.bean.ShopCarJiesuanBean;
import com.cynerix.shop.dialog.BaseDialog;

import java.util.List;

/** the user's coupons usable on an order; a tap on one chooses it */
public class ChooseCouponDialog<D extends ChooseCouponDialog> extends BaseDialog<D> {
    /**
     * Assigned in onCreateData, which runs inside the super constructor; having no initializer
     * keeps this class's own field initialization from resetting it to null afterwards.
     */
    private JoneBaseAdapter<ShopCarJiesuanBean.DataBean.CouponListBean> adapter;

    public ChooseCouponDialog(Context context) {
        super(context);
        // 1 means the full display width.
        setScaleWidth(1);
        setGravity(Gravity.BOTTOM);
    }

    /**
     * Row taps go through the adapter, not the OnDialogClickListener; the listener decides what
     * choosing a coupon does.
     */
    public void setBGAOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        adapter.setOnRVItemClickListener(listener);
    }

    /**
     * Hands the list to the adapter to display.
     */
    public void setData(List<ShopCarJiesuanBean.DataBean.CouponListBean> list) {
        adapter.setData(list);
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.close_dialog, R.id.budshiyong_youhuiquan);
        // coupon_recyclerView must exist in dialog_choose_coupon, or findView returns null and the
        // next line throws.
        RecyclerView recyclerView = findView(R.id.coupon_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new JoneBaseAdapter<ShopCarJiesuanBean.DataBean.CouponListBean>(recyclerView, R.layout.item_choose_coupon) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, ShopCarJiesuanBean.DataBean.CouponListBean model) {
                // Text is 减￥ followed by the string form of getReduce_price.
                helper.setText(R.id.coupon_price, "减￥" + model.getReduce_price());
            }
        };
        // Set after the layout manager; a RecyclerView shows no rows until it has both.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_choose_coupon;
    }
}
