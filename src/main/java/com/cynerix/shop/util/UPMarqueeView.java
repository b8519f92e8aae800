/*
 * A ViewFlipper whose child views are replaced by the given list, after which it starts cycling
 * through them.
 */
package com.cynerix.shop.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Flips through the given views one after another.
 */
public class UPMarqueeView extends ViewFlipper {
    public UPMarqueeView(Context context) {
        super(context);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViews(List<View> views) {
        removeAllViews();
        // A null or empty list leaves no children and returns before flipping starts.
        if (views == null || views.isEmpty()) {
            return;
        }
        for (View view : views) {
            // A view may have only one parent, and addView throws if it already has one, so each
            // view is detached first.
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            addView(view);
        }
        startFlipping();
    }
}
