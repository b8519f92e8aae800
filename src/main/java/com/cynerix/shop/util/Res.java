/*
 * Looks up a color value for a resource id through the application-wide context.
 */
package com.cynerix.shop.util;

import android.support.annotation.ColorRes;

import com.cynerix.shop.MyApplication;

public class Res {
    public static int getColor(@ColorRes int id) {
        return MyApplication.getContext().getResources().getColor(id);
    }
}
