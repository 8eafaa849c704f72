/*
 * Declares the item_choice_bg binding for one item: a FrameLayout root and a bindable ResExtBean.
 * The concrete subclass reads the item to load an image and to show or hide a text, while inflate
 * and bind pass the layout id to the data binding runtime.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.R;
import com.wellemex.libdatarepository.bean.ResExtBean;

public abstract class ItemChoiceBgBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0 of its bindings array, which is the layout's own root. It
   * is not the parent passed to inflate.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * Null until setItemData is called. While it is null, the subclass skips all view updates.
   */
  @Bindable
  protected ResExtBean mItemData;

  protected ItemChoiceBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setItemData(@Nullable ResExtBean itemData);

  @NonNull
  public static ItemChoiceBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemChoiceBgBinding>inflateInternal(inflater, R.layout.item_choice_bg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChoiceBgBinding bind(@NonNull View view) {
    return (ItemChoiceBgBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_choice_bg);
  }
}
