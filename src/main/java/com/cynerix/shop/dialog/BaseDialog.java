/*
 * Base for the app's dialogs: the constructor drops the title, makes the window background
 * transparent, inflates the subclass layout as content and then calls onCreateData so the subclass
 * can wire its views. Views registered through setOnCilckListener report clicks to this dialog,
 * which passes itself and the view id on to the OnDialogClickListener if one is set. Width and
 * gravity are only stored by their setters and applied in onAttachedToWindow, width as a fraction
 * of the display. Every setter returns the subtype D, so calls chain.
 */
package com.cynerix.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/** a dialog whose view is built in the constructor, so its views can be used before show() */
public abstract class BaseDialog<D extends BaseDialog> extends Dialog implements View.OnClickListener {
    /**
     * Null until setOnDialogClickListener is called; clicks are dropped while it is null.
     */
    protected OnDialogClickListener onDialogClickListener;
    protected View rootView;
    /**
     * Fraction of the display width the window takes; 0.8 on a 720 px wide display gives 576 px.
     */
    private float scaleWidth = 0.8f;
    private int gravity = Gravity.CENTER;

    public BaseDialog(Context context) {
        super(context);
        // Must come before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Transparent, so only the inflated layout's own background is visible instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflated with no parent, so the root's layout_ attributes in the XML are ignored; the
        // width is set on the window later instead.
        rootView = LayoutInflater.from(context).inflate(getLayoutRes(), null);
        setContentView(rootView);
        // Runs inside the superclass constructor, before any subclass field initializer or
        // constructor body, so subclass fields set here survive only if they have no initializer,
        // and constructor arguments of the subclass are not yet stored.
        onCreateData();
    }

    /**
     * Called from the constructor before the subclass is fully built, so it must not depend on
     * subclass fields.
     */
    public abstract int getLayoutRes();

    public abstract void onCreateData();

    /** hands a click of a view registered with setOnCilckListener to the OnDialogClickListener */
    public void onClick(View v, int id) {
        // Passes the dialog rather than the view, so one listener can serve several dialogs and
        // still tell them apart.
        if (onDialogClickListener != null) {
            onDialogClickListener.onDialogClick(this, id);
        }
    }

    @Override
    public void onClick(View v) {
        // Bridges the View.OnClickListener callback to the two-argument form, which a subclass can
        // override to handle clicks itself.
        onClick(v, v.getId());
    }

    @Override
    public void onAttachedToWindow() {
        // Sizing happens here, when the window attaches on show(), so values set through
        // setScaleWidth or setGravity after construction still take effect.
        super.onAttachedToWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Display width times scaleWidth, truncated by the int cast: 720 * 0.8 gives 576; a scale
        // of 1 fills the width.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * scaleWidth);
        params.gravity = gravity;
        // Writes the changed params back; editing the object alone does not reach the window.
        getWindow().setAttributes(params);
    }

    /**
     * Unchecked cast to D, so D must be the concrete dialog's own type or the caller's chained
     * call fails with ClassCastException.
     */
    public D setScaleWidth(float scaleWidth) {
        this.scaleWidth = scaleWidth;
        return (D) this;
    }

    /**
     * Takes a Gravity constant; like scaleWidth it is only read when the window attaches.
     */
    public D setGravity(int gravity) {
        this.gravity = gravity;
        return (D) this;
    }

    /**
     * Makes this dialog the click listener of each id; ids not found in the layout are skipped
     * silently and an empty call does nothing.
     */
    public D setOnCilckListener(int... ids) {
        for (int id : ids) {
            View view = findView(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
        return (D) this;
    }

    public D setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
        return (D) this;
    }

    /**
     * Unchecked cast to whatever T the caller expects: a wrong type fails with ClassCastException
     * at the call site, and an id missing from the layout returns null.
     */
    public <T extends View> T findView(int id) {
        return (T) rootView.findViewById(id);
    }

    /**
     * Sets text only when the view is a TextView, which includes buttons and edit texts; a missing
     * or other view is ignored.
     */
    public D setText(int viewId, String text) {
        View view = findView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return (D) this;
    }
}
