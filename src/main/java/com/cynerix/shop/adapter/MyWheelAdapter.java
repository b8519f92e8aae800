/*
 * Wheel picker adapter that shows each string of the inherited mList as one text row. It reuses
 * recycled row views through a ViewHolder kept in the view's tag.
 */
package com.cynerix.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynerix.shop.R;
import com.wx.wheelview.adapter.BaseWheelAdapter;

public class MyWheelAdapter extends BaseWheelAdapter<String> {

    private Context mContext;

    public MyWheelAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected View bindView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means there is nothing to recycle, so item_list is inflated and its TextView
        // is cached in the tag. Otherwise the tag already holds that holder, and only the text is
        // reset.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_list, null);
            holder.textView = (TextView) view.findViewById(R.id.item_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.textView.setText(mList.get(position));

        return view;

    }


    static class ViewHolder {
        TextView textView;
    }
}
