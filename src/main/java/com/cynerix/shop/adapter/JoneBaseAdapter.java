/*
 * Adapter base over BGARecyclerViewAdapter for lists with one row layout. The subclass passes the
 * layout id to the constructor and implements fillItemData, which the library's fillData calls for
 * each item with its position.
 */
package com.cynerix.shop.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public abstract class JoneBaseAdapter<T> extends BGARecyclerViewAdapter<T> {
    public JoneBaseAdapter(RecyclerView recyclerView, @LayoutRes int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, T model) {
        fillItemData(helper, position, model);
    }

    public abstract void fillItemData(BGAViewHolderHelper helper, int position, T model);
}
