/*
 * Hides a view (GONE, so it takes no layout space) or shows it, doing nothing for null.
 */
package com.cynerix.shop.util;

import android.view.View;

public class ViewUtils {
    public static void setViewGone(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void setViewVisable(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
