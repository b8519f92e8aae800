// Stand-in for ViewPagerHelper's BannerViewPager (not served by any registry here): a support ViewPager with one page
// per datum (no endless wrap). With a PageBean whose isAutoLoop is set it moves to the next page every loopTime ms
// while attached to a window; an added RectIndicator follows the current page.
package com.zhengsr.viewpagerlib.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.RectIndicator;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager extends ViewPager {
    private View mIndicator;
    private PageBean mPageBean;
    private int mCurrentPosition;

    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count);
            }
            postDelayed(this, mPageBean.loopTime);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                updateIndicator();
            }
        });
    }

    public BannerViewPager addIndicator(View indicator) {
        mIndicator = indicator;
        updateIndicator();
        return this;
    }

    public BannerViewPager addPageBean(PageBean pageBean) {
        mPageBean = pageBean;
        restartLoop();
        return this;
    }

    public BannerViewPager setCurrentPosition(int position) {
        mCurrentPosition = position;
        if (getAdapter() != null && position < getAdapter().getCount()) {
            setCurrentItem(position);
        }
        updateIndicator();
        return this;
    }

    /** One page per datum, inflated from layoutId and bound by listener; a tap calls listener.onItemClick. */
    public <T> void setPageListener(final int layoutId, List<T> datas, final PageHelperListener<T> listener) {
        final List<T> pageDatas = new ArrayList<>(datas);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                listener.bindView(view, pageDatas.get(position), position);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, pageDatas.get(position), position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (mCurrentPosition >= pageDatas.size()) {
            mCurrentPosition = 0;
        }
        setCurrentItem(mCurrentPosition, false);
        updateIndicator();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mLoop);
        super.onDetachedFromWindow();
    }

    private void restartLoop() {
        removeCallbacks(mLoop);
        if (mPageBean != null && mPageBean.isAutoLoop && mPageBean.loopTime > 0 && ViewCompat.isAttachedToWindow(this)) {
            postDelayed(mLoop, mPageBean.loopTime);
        }
    }

    private void updateIndicator() {
        if (mIndicator instanceof RectIndicator) {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            ((RectIndicator) mIndicator).setPages(count, mCurrentPosition);
        }
    }
}
