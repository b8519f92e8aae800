// Stand-in for ViewPagerHelper's BannerTransType (not served by any registry here): the page animations named by
// this app.
package com.zhengsr.viewpagerlib.type;

public enum BannerTransType {
    DEPATH
}
