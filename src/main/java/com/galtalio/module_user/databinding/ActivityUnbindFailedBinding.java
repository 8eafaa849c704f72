/*
 * Base type for a binding that exposes tvContent and holds an UnbindFailedActivity as its view
 * variable; ActivityUnbindFailedBindingImpl supplies setView and the click wiring.
 */
package com.galtalio.module_user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_user.activity.UnbindFailedActivity;

public abstract class ActivityUnbindFailedBinding extends ViewDataBinding {
  public final TextView tvContent;

  /**
   * Read by the subclass at click time; while it is null, clicks do nothing.
   */
  @Bindable
  protected UnbindFailedActivity mView;

  protected ActivityUnbindFailedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  public abstract void setView(@Nullable UnbindFailedActivity view);
}
