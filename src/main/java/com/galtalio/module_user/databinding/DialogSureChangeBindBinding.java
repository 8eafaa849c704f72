/*
 * Base type for a dialog binding whose view variable is a BindOrChangeWxDialogFragment; it exposes
 * no views as fields, only the variable that clicks call into.
 */
package com.galtalio.module_user.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_user.dialogfragment.BindOrChangeWxDialogFragment;

public abstract class DialogSureChangeBindBinding extends ViewDataBinding {
  @Bindable
  protected BindOrChangeWxDialogFragment mView;

  protected DialogSureChangeBindBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setView(@Nullable BindOrChangeWxDialogFragment view);
}
