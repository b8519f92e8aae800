/*
 * Photo-grid adapter built on HFAdapter through its HF-suffixed create, bind and count methods.
 * Each item loads the string at its position into a square ImageView with Glide, using center
 * cropping. refresh swaps in a new list and redraws all items.
 */
package com.cynerix.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cynerix.shop.R;
import com.cynerix.shop.recycleview.HFAdapter;
import com.cynerix.shop.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户图片列表的adapter
 */


public class UserPhotoAdapter extends HFAdapter {
    private Context context;
    private List<String> mList;
    public UserPhotoAdapter(Context context, List<String> mList) {
        this.context = context;
        this.mList = mList;
    }

    /**
     * Unlike the constructor's list, this replacement is followed by notifyDataSetChanged, so the
     * view updates at once.
     */
    public void refresh(ArrayList<String> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_child_user_resume_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        // The side length is the display width minus DensityUtil.dip2px(context, 75), divided by 4
        // with integer division. For example, 1080 and 225 give 213, and width and height both use
        // it so each cell is square.
        int width = (DensityUtil.getWindowManger(context).getDefaultDisplay().getWidth() - DensityUtil.dip2px(context, 75)) / 4;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,width);
        mHolder.mImgUserAvatar.setLayoutParams(params);

        Glide.with(context)
                .load(mList.get(position).toString())
                .centerCrop()
                .into(mHolder.mImgUserAvatar);
    }



    @Override
    public int getItemCountHF() {
        // Reads mList directly, so the constructor or refresh must have supplied a list.
        return mList.size();
    }

    public List<String> getmList() {
        return mList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_avatar)
        ImageView mImgUserAvatar;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
