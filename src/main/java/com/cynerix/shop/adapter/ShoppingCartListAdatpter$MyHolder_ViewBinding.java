/*
 * Butter Knife view binding for the shopping-cart row holder. The constructor fills each holder
 * field with the child view found by id, and unbind nulls them again. target holds the holder
 * between the two calls, so unbind must follow construction and can run only once.
 */
package com.cynerix.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerix.shop.R;

public class ShoppingCartListAdatpter$MyHolder_ViewBinding implements Unbinder {
  private ShoppingCartListAdatpter.MyHolder target;

  @UiThread
  public ShoppingCartListAdatpter$MyHolder_ViewBinding(ShoppingCartListAdatpter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted name only labels that error.
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.ivChoose, "field 'ivChoose'", ImageView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    target.tvGoodtitle = Utils.findRequiredViewAsType(source, R.id.tvGoodtitle, "field 'tvGoodtitle'", TextView.class);
    target.guige = Utils.findRequiredViewAsType(source, R.id.guige, "field 'guige'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // The field names differ from the layout ids here: text_number is update_num, btn_subtract is
    // cut_num and btn_add is add_num.
    target.text_number = Utils.findRequiredViewAsType(source, R.id.update_num, "field 'text_number'", TextView.class);
    target.btn_subtract = Utils.findRequiredViewAsType(source, R.id.cut_num, "field 'btn_subtract'", TextView.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.add_num, "field 'btn_add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartListAdatpter.MyHolder target = this.target;
    // Clearing target below makes any repeat call land here and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChoose = null;
    target.ivGoods = null;
    target.tvGoodtitle = null;
    target.guige = null;
    target.tvPrice = null;
    target.text_number = null;
    target.btn_subtract = null;
    target.btn_add = null;
  }
}
