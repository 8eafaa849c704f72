/*
 * Abstract binding for the activity_call_flash layout, which exposes no views and declares no
 * variables. inflate builds the layout and its binding in one step, while bind attaches a binding
 * to a view already inflated from that layout; both go through the default DataBindingComponent.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.R;

public abstract class ActivityCallFlashBinding extends ViewDataBinding {
  protected ActivityCallFlashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCallFlashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root, attachToRoot has nothing to attach to and the new tree is returned on its
    // own.
    return ViewDataBinding.<ActivityCallFlashBinding>inflateInternal(inflater, R.layout.activity_call_flash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCallFlashBinding bind(@NonNull View view) {
    // The layout id picks which binding is created for the given view.
    return (ActivityCallFlashBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_call_flash);
  }
}
