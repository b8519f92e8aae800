// Stand-in for TwinklingRefreshLayout (not served by any registry here): a FrameLayout around its one XML child, with
// only the members this app calls. startRefresh() calls onRefresh and startLoadMore() calls onLoadMore, both on the next
// turn of the main loop. A person gets the same by dragging down at the top of the target (refresh) or up at its
// bottom (load more); there is no elastic pull animation. While a refresh runs, the header view shows over the top
// edge until finishRefreshing(); while a load-more runs, a spinner shows over the bottom edge and no further
// load-more starts until finishLoadmore().
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

public class TwinklingRefreshLayout extends FrameLayout {
    /** How far (dp) a finger must drag at the top or bottom of the target to count as a pull. */
    private static final float PULL_DISTANCE_DP = 60;

    private RefreshListenerAdapter mListener;
    private View mHeaderView;
    private View mFooterView;
    private View mTargetView;
    private int mHeaderHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mDownY;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    /** Shown over the top edge while a refresh runs. */
    public void setHeaderView(View headerView) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = headerView;
        if (headerView != null) {
            headerView.setVisibility(mRefreshing ? VISIBLE : GONE);
            addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));
        }
    }

    public void setHeaderHeight(float dp) {
        mHeaderHeight = DensityUtil.dp2px(getContext(), dp);
        if (mHeaderView != null) {
            ViewGroup.LayoutParams params = mHeaderView.getLayoutParams();
            params.height = mHeaderHeight;
            mHeaderView.setLayoutParams(params);
        }
    }

    /** No-op: the header always floats over the content here. */
    public void setFloatRefresh(boolean floatRefresh) {
    }

    /** No-op: there is no elastic over-scroll here. */
    public void setEnableOverScroll(boolean enableOverScroll) {
    }

    /** No-op: there is no pull animation whose height it could limit. */
    public void setMaxHeadHeight(float dp) {
    }

    /** No-op: there is no footer. */
    public void setBottomHeight(float dp) {
    }

    /** No-op: there is no footer. */
    public void setMaxBottomHeight(float dp) {
    }

    /** The view whose top/bottom decides whether a drag is a pull; null keeps the XML child. */
    public void setTargetView(View targetView) {
        if (targetView != null) {
            mTargetView = targetView;
        }
    }

    /** Only gates the pull-down gesture; startRefresh() always refreshes. */
    public void setEnableRefresh(boolean enableRefresh) {
        mEnableRefresh = enableRefresh;
    }

    /** Gates both the pull-up gesture and startLoadMore(). */
    public void setEnableLoadmore(boolean enableLoadmore) {
        mEnableLoadmore = enableLoadmore;
    }

    public void startRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                mRefreshing = true;
                if (mHeaderView != null) {
                    mHeaderView.setVisibility(VISIBLE);
                }
                if (mListener != null) {
                    mListener.onRefresh(TwinklingRefreshLayout.this);
                }
            }
        });
    }

    /** Does nothing while load-more is disabled or a load-more runs. */
    public void startLoadMore() {
        if (!mEnableLoadmore || mLoadingMore) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (mEnableLoadmore && !mLoadingMore && mListener != null) {
                    mLoadingMore = true;
                    footer().setVisibility(VISIBLE);
                    mListener.onLoadMore(TwinklingRefreshLayout.this);
                }
            }
        });
    }

    public void finishRefreshing() {
        mRefreshing = false;
        if (mHeaderView != null) {
            mHeaderView.setVisibility(GONE);
        }
    }

    public void finishLoadmore() {
        mLoadingMore = false;
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
    }

    /** The spinner over the bottom edge, added at the first load-more. */
    private View footer() {
        if (mFooterView == null) {
            mFooterView = new ProgressBar(getContext());
            addView(mFooterView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        return mFooterView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - mDownY;
            float pull = DensityUtil.dp2px(getContext(), PULL_DISTANCE_DP);
            View target = scrollTarget();
            if (target != null && dy > pull && mEnableRefresh && !target.canScrollVertically(-1)) {
                startRefresh();
            } else if (target != null && dy < -pull && !target.canScrollVertically(1)) {
                startLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The target view, or the XML child; inside a plain container, its first scrolling descendant. */
    private View scrollTarget() {
        View view = mTargetView;
        if (view == null && getChildCount() > 0 && getChildAt(0) != mHeaderView) {
            view = getChildAt(0);
        }
        View scrolling = findScrolling(view);
        return scrolling != null ? scrolling : view;
    }

    private static View findScrolling(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrolling(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
