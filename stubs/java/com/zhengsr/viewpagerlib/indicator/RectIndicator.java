// Stand-in for ViewPagerHelper's RectIndicator (not served by any registry here): a row of rectangles, one per page,
// the current one in RectBean.selectedColor and the others light grey. BannerViewPager drives it through setPages.
package com.zhengsr.viewpagerlib.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zhengsr.viewpagerlib.bean.RectBean;

public class RectIndicator extends LinearLayout {
    private RectBean mRectBean = new RectBean();

    public RectIndicator(Context context) {
        this(context, null);
    }

    public RectIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addRectBean(RectBean bean) {
        mRectBean = bean;
    }

    /** Shows count rectangles with the one at selected highlighted. */
    public void setPages(int count, int selected) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            GradientDrawable rect = new GradientDrawable();
            rect.setColor(i == selected ? mRectBean.selectedColor : Color.LTGRAY);
            rect.setCornerRadius(mRectBean.roundRadius);
            View view = new View(getContext());
            view.setBackground(rect);
            LayoutParams params = new LayoutParams(mRectBean.width, mRectBean.height);
            params.rightMargin = mRectBean.horizonMargin;
            addView(view, params);
        }
    }
}
