package com.cynerix.shop.customview;

import android.widget.ImageView;

import com.cynerix.shop.util.GlideUtils;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * Loads each banner model (an image URL) into its page.
 */
public class SmallTopBannerAdapter<M> implements BGABanner.Adapter<ImageView, M> {
    public SmallTopBannerAdapter() {
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, M model, int position) {
        GlideUtils.loadImageByUrl(String.valueOf(model), itemView);
    }
}
