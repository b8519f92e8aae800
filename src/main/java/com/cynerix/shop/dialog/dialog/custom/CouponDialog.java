/*
 * A full-width dialog at the bottom of the screen listing CouponBean coupons by name in a vertical
 * RecyclerView. The row data and row click listener go to the inner adapter, which onCreateData
 * builds during construction, so both setters can be called right after the constructor returns.
 * Only close_dialog reports to the OnDialogClickListener; row taps go to the
 * BGAOnRVItemClickListener instead.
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
import com.cynerix.shop.bean.CouponBean;
import com.cynerix.shop.dialog.BaseDialog;

import java.util.List;

/** the coupons of a goods; a tap on one receives it */
public class CouponDialog<D extends CouponDialog> extends BaseDialog<D> {
    /**
     * Assigned in onCreateData during the super constructor; with no initializer, the subclass's
     * field initialization does not reset it to null.
     */
    private JoneBaseAdapter<CouponBean.DataBean.ListBean> adapter;

    public CouponDialog(Context context) {
        super(context);
        // 1 means the full display width, with the window placed at the bottom.
        setScaleWidth(1);
        setGravity(Gravity.BOTTOM);
    }

    /**
     * Row taps go through the adapter; receiving the tapped coupon is left to the listener.
     */
    public void setBGAOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        adapter.setOnRVItemClickListener(listener);
    }

    public void setData(List<CouponBean.DataBean.ListBean> list) {
        adapter.setData(list);
    }

    @Override
    public void onCreateData() {
        // Unlike ChooseCouponDialog there is a single registered view, so the
        // OnDialogClickListener only ever sees close_dialog.
        setOnCilckListener(R.id.close_dialog);
        // Must exist in dialog_coupon, or findView returns null and the next line throws.
        RecyclerView recyclerView = findView(R.id.coupon_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new JoneBaseAdapter<CouponBean.DataBean.ListBean>(recyclerView, R.layout.item_coupon_dialog) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, CouponBean.DataBean.ListBean model) {
                // Each row shows only the coupon's name.
                helper.setText(R.id.coupon_name, model.getName());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_coupon;
    }
}
