/*
 * A BaseDialog on dialog_exit, centred at 80% of the display width (the same as the base
 * defaults), whose queding and quxiao views report clicks to the OnDialogClickListener.
 */
package com.cynerix.shop.dialog;

import android.content.Context;
import android.view.Gravity;

import com.cynerix.shop.R;

public class ExitDialog<D extends ExitDialog> extends BaseDialog<D> {
    public ExitDialog(Context context) {
        super(context);
        setScaleWidth(0.8f);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.queding, R.id.quxiao);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_exit;
    }
}
