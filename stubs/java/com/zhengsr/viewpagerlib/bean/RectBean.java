// Stand-in for ViewPagerHelper's RectBean (not served by any registry here): the look of RectIndicator's rectangles,
// all sizes in pixels.
package com.zhengsr.viewpagerlib.bean;

public class RectBean {
    public int horizonMargin;
    public int selectedColor;
    public int width;
    public int height;
    public int roundRadius;
}
