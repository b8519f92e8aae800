/*
 * ListView adapter for a shipment tracking timeline. Each WlListBean entry becomes a row with its
 * text and time next to an icon, joined by connector lines above and below. getView recycles rows
 * through a ViewHolder stored in the tag, then restyles each row by position. The first entry gets
 * the arrival icon, blue text and no line above. The last entry gets no line below, and the
 * entries in between get both lines.
 */
package com.cynerix.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynerix.shop.R;
import com.cynerix.shop.bean.LogisitBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递物流查询-适配器
 */

public class RouteItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this with the caller's list, kept by reference. getCount, getItem
     * and getView all read from it.
     */
    private List<LogisitBean.DataBeanX.expressBean.WlListBean> infos = new ArrayList<>();

    public RouteItemAdapter(Context context, List<LogisitBean.DataBeanX.expressBean.WlListBean> infos) {
        this.context = context;
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row index, so it follows the position rather than the entry.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View convertViews = convertView;
        ViewHolder viewHolder;
        // Child views are looked up only when a row is inflated. Recycled rows take them from the
        // tag.
        if (null == convertViews) {
            convertViews = View.inflate(context, R.layout.view_route_item, null);
            viewHolder = new ViewHolder();
            /**顶部icon*/
            viewHolder.icon = convertViews.findViewById(R.id.iv_route_icon);
            viewHolder.icon_top_line=convertViews.findViewById(R.id.icon_top_line);
            viewHolder.icon_bottom_line=convertViews.findViewById(R.id.icon_bottom_line);
            /**每一个item底部画线*/
            viewHolder.ll_bottom_line=convertViews.findViewById(R.id.ll_bottom_line);

            viewHolder.info = convertViews.findViewById(R.id.tv_route_info);
            //自动识别文中的链接、邮箱、电话号码和地址
            viewHolder.info.setAutoLinkMask(Linkify.ALL);
            viewHolder.time = convertViews.findViewById(R.id.tv_route_time);
            convertViews.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertViews.getTag();
        }
        // Every branch sets the icon, background, both lines and both text colours, because a
        // recycled row keeps whatever its previous position left. Position 0 is tested first, so a
        // one-entry list shows the arrival icon with a line below and none above.
        if (position==0){ //最新的一条物流信息
          viewHolder.icon.setBackgroundResource(R.mipmap.logistics_track_arrive);
          convertViews.setBackgroundColor(Color.WHITE);
          viewHolder.icon_top_line.setVisibility(View.INVISIBLE);
          viewHolder.icon_bottom_line.setVisibility(View.VISIBLE);
          viewHolder.info.setTextColor(Color.parseColor("#2F9BFE"));
          viewHolder.time.setTextColor(Color.parseColor("#AAAAAA"));

        }else if (position==infos.size() - 1){
          // Last entry: hiding the lower line ends the timeline. For example, with 5 entries this
          // branch styles position 4.
          viewHolder.icon.setBackgroundResource(R.mipmap.logistics_track_point);
          convertViews.setBackgroundColor(Color.WHITE);
          viewHolder.icon_bottom_line.setVisibility(View.INVISIBLE);
          viewHolder.icon_top_line.setVisibility(View.VISIBLE);
          viewHolder.info.setTextColor(Color.parseColor("#888888"));
          viewHolder.time.setTextColor(Color.parseColor("#AAAAAA"));
        }else {
          viewHolder.icon.setBackgroundResource(R.mipmap.logistics_track_point);
          convertViews.setBackgroundColor(Color.WHITE);
          viewHolder.icon_top_line.setVisibility(View.VISIBLE);
          viewHolder.icon_bottom_line.setVisibility(View.VISIBLE);
          viewHolder.info.setTextColor(Color.parseColor("#888888"));
          viewHolder.time.setTextColor(Color.parseColor("#AAAAAA"));
        }

        viewHolder.info.setText(infos.get(position).getContext());
        viewHolder.time.setText(infos.get(position).getTime());
        return convertViews;
    }

/**
 * Caches a row's child views so that recycled rows skip the findViewById calls.
 */
static  class  ViewHolder {
  private View icon_top_line;
  private View icon_bottom_line;

  private ImageView icon;
  private TextView info;
  private TextView time;
  private LinearLayout ll_bottom_line;

}

}
