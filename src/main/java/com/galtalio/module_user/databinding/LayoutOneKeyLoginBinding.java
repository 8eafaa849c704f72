/*
 * Base type of LayoutOneKeyLoginBindingImpl; it adds no view fields or variables to
 * ViewDataBinding.
 */
package com.galtalio.module_user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutOneKeyLoginBinding extends ViewDataBinding {
  protected LayoutOneKeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
