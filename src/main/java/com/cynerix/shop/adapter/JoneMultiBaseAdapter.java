/*
 * Adapter base over BGARecyclerViewAdapter for rows of several types. The constructor takes no
 * layout id; the subclass gives each position a view type through getMultiItemViewType and fills
 * rows in fillMultiItemData, which the library's fillData calls.
 */
package com.cynerix.shop.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public abstract class JoneMultiBaseAdapter<T> extends BGARecyclerViewAdapter<T> {
    public JoneMultiBaseAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        return getMultiItemViewType(position);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, T model) {
        fillMultiItemData(helper, position, model);
    }

    public abstract void fillMultiItemData(BGAViewHolderHelper helper, int position, T model);

    public abstract int getMultiItemViewType(int position);
}
