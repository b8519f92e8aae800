/*
 * Loads an image URL into an ImageView with Glide, using the context from
 * MyApplication.getContext().
 */
package com.cynerix.shop.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cynerix.shop.MyApplication;

public class GlideUtils {
    public static void loadImageByUrl(String url, ImageView imageView) {
        Glide.with(MyApplication.getContext()).load(url).into(imageView);
    }
}
