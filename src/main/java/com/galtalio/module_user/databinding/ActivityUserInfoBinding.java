/*
 * Base type for the UserInfoActivity layout binding: it exposes cardBind and recyclerView and
 * holds the activity as the view variable that clicks call into.
 */
package com.galtalio.module_user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtalio.module_user.activity.UserInfoActivity;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  public final LinearLayout cardBind;

  public final RecyclerView recyclerView;

  /**
   * Null until setView; the subclass reads it on each click, so while it is null, clicks do
   * nothing.
   */
  @Bindable
  protected UserInfoActivity mView;

  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cardBind, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBind = cardBind;
    this.recyclerView = recyclerView;
  }

  public abstract void setView(@Nullable UserInfoActivity view);
}
