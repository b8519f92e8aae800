// Stand-in for ViewPagerHelper's PageHelperListener (not served by any registry here): binds a page to its datum and
// hears taps on it.
package com.zhengsr.viewpagerlib.callback;

import android.view.View;

public abstract class PageHelperListener<T> {
    public abstract void bindView(View view, T data, int position);

    public void onItemClick(View view, T data, int position) {
    }
}
