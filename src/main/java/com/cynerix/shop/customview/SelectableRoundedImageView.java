/*
 * Subclasses ImageView without adding behaviour: each of the three constructors passes its
 * arguments to the matching ImageView constructor, so layouts can name this class and get a plain
 * ImageView.
 */
package com.cynerix.shop.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Silences the lint warning about extending ImageView instead of its AppCompat counterpart.
 */
@SuppressLint("AppCompatCustomView")
public class SelectableRoundedImageView extends ImageView {
    public SelectableRoundedImageView(Context context) {
        super(context);
    }

    /**
     * The constructor layout inflation calls when this class appears in XML.
     */
    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
