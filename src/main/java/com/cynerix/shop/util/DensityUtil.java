/*
 * Converts dp values to pixels using the display density, and fetches the WindowManager system
 * service.
 */
package com.cynerix.shop.util;

import android.content.Context;
import android.view.WindowManager;

public class DensityUtil {
    public static WindowManager getWindowManger(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
