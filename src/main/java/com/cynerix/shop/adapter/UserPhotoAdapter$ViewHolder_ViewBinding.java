/*
 * Butter Knife binding that puts the row's img_user_avatar ImageView into the holder's
 * mImgUserAvatar on construction and clears it on unbind.
 */
package com.cynerix.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerix.shop.R;

public class UserPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserPhotoAdapter.ViewHolder target;

  @UiThread
  public UserPhotoAdapter$ViewHolder_ViewBinding(UserPhotoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'mImgUserAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPhotoAdapter.ViewHolder target = this.target;
    // Nulling target before clearing the field is what makes a repeat unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgUserAvatar = null;
  }
}
