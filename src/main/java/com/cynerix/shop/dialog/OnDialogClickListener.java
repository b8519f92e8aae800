/*
 * Receives the dialog and the resource id of the clicked view; @IdRes lets lint check the ids
 * passed.
 */
package com.cynerix.shop.dialog;

import android.app.Dialog;
import android.support.annotation.IdRes;

public interface OnDialogClickListener {
    void onDialogClick(Dialog dialog, @IdRes int id);
}
