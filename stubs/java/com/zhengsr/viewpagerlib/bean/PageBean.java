// Stand-in for ViewPagerHelper's PageBean (not served by any registry here): how a BannerViewPager pages.
// smoothScrollTime and transFormer are accepted but not applied (pages move with ViewPager's own animation).
package com.zhengsr.viewpagerlib.bean;

import com.zhengsr.viewpagerlib.type.BannerTransType;

public class PageBean {
    public boolean isAutoLoop;
    public int smoothScrollTime;
    public int loopTime;
    public BannerTransType transFormer;
}
