/*
 * Binding for item_list_demo, a layout with no named views and no variables. It only offers
 * inflate, which creates the tree with its binding, and bind, which wraps an existing tree.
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

public abstract class ItemListDemoBinding extends ViewDataBinding {
  protected ItemListDemoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemListDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The type argument fixes the cast. With attachToRoot false the tree stays detached from root.
    return ViewDataBinding.<ItemListDemoBinding>inflateInternal(inflater, R.layout.item_list_demo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemListDemoBinding bind(@NonNull View view) {
    return (ItemListDemoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_list_demo);
  }
}
