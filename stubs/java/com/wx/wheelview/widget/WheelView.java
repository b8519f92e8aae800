// Stand-in for WheelView (not served by any registry here): a plain vertical ListView, no wheel snapping or 3D skin.
// The current row is the one last given to setSelection or tapped (0 until then, kept inside the data); with a style
// set, every TextView in the current row gets selectedTextColor and the others textColor.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public class WheelView<T> extends ListView {
    private BaseWheelAdapter<T> mWheelAdapter;
    private List<T> mList;
    private int mCurrentPosition;
    private WheelViewStyle mStyle;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mWheelAdapter = adapter;
        if (mList != null) {
            adapter.setData(mList);
        }
        setAdapter(adapter);
    }

    public void setWheelData(List<T> list) {
        mList = list;
        if (mWheelAdapter != null) {
            mWheelAdapter.setData(list);
        }
    }

    /** Makes position the current row and scrolls it into view. */
    @Override
    public void setSelection(int position) {
        mCurrentPosition = position;
        super.setSelection(position);
        invalidateViews();
    }

    /** The current row, kept inside 0..count-1 (-1 when there are no rows). */
    public int getCurrentPosition() {
        int count = getCount();
        if (count == 0) {
            return -1;
        }
        return Math.max(0, Math.min(mCurrentPosition, count - 1));
    }

    /** No-op: the list shows as many rows as its layout height allows. */
    public void setWheelSize(int wheelSize) {
    }

    /** No-op: there is one plain look. */
    public void setSkin(Skin skin) {
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        setBackgroundColor(style.backgroundColor);
        invalidateViews();
    }

    /** A tap on a row makes it the current row. */
    @Override
    public boolean performItemClick(View view, int position, long id) {
        mCurrentPosition = position;
        invalidateViews();
        return super.performItemClick(view, position, id);
    }

    /** ListView reports every layout and scroll here: recolour the rows on screen. */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mStyle == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            boolean current = getFirstVisiblePosition() + i == getCurrentPosition();
            colorText(getChildAt(i), current ? mStyle.selectedTextColor : mStyle.textColor);
        }
    }

    private static void colorText(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                colorText(group.getChildAt(i), color);
            }
        }
    }

    public enum Skin {
        Holo
    }

    public static class WheelViewStyle {
        public int backgroundColor = Color.TRANSPARENT;
        public int textColor = Color.BLACK;
        public int selectedTextColor = Color.BLACK;
        /** Accepted but not drawn: there is no Holo border here. */
        public int holoBorderColor = Color.TRANSPARENT;
    }
}
