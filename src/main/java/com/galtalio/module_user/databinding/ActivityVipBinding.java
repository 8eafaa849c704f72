/*
 * Base type for the VipActivity layout binding: it exposes recyclerView, found by its id, and
 * holds the activity as the view variable that receives clicks.
 */
package com.galtalio.module_user.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtalio.module_user.activity.VipActivity;

public abstract class ActivityVipBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * Stays null until setView; while it is null, clicks are ignored.
   */
  @Bindable
  protected VipActivity mView;

  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setView(@Nullable VipActivity view);
}
