/*
 * Abstract binding for the activity_list_demo layout, with no view fields and no variables.
 * inflate creates the view tree with its binding, and bind attaches a binding to a view already
 * inflated from that layout; both use the default DataBindingComponent.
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

public abstract class ActivityListDemoBinding extends ViewDataBinding {
  protected ActivityListDemoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityListDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root, attachToRoot is ignored and the tree is returned unattached.
    return ViewDataBinding.<ActivityListDemoBinding>inflateInternal(inflater, R.layout.activity_list_demo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityListDemoBinding bind(@NonNull View view) {
    // The layout id decides which binding is built for the given view.
    return (ActivityListDemoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_list_demo);
  }
}
