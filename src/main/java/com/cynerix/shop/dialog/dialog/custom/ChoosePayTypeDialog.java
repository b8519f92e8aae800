/*
 * A full-width dialog at the bottom of the screen on dialog_choose_pay_type; the weixin and
 * zhifubao views and their _tv labels, close_dialog and lijifukuan all report clicks to the
 * OnDialogClickListener, and the dialog keeps no record of which pay type was picked.
 */
package com.cynerix.shop.dialog.dialog.custom;

import android.content.Context;
import android.view.Gravity;

import com.cynerix.shop.R;
import com.cynerix.shop.dialog.BaseDialog;

/** WeChat or Alipay, then 立即付款 */
public class ChoosePayTypeDialog<D extends ChoosePayTypeDialog> extends BaseDialog<D> {
    public ChoosePayTypeDialog(Context context) {
        super(context);
        setScaleWidth(1);
        setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.weixin, R.id.weixin_tv, R.id.zhifubao, R.id.zhifubao_tv, R.id.close_dialog, R.id.lijifukuan);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_choose_pay_type;
    }
}
