/*
 * Declares the item_font_choice binding: its RoundLinearLayout root and a bindable ResourceBean
 * item, whose resource id the concrete subclass shows as an image. inflate and bind go through the
 * default binding component with the item_font_choice layout id.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.libbasecoreui.round.RoundLinearLayout;
import com.jalvivan.module_home.R;
import com.wellemex.libdatarepository.bean.ResourceBean;

public abstract class ItemFontChoiceBinding extends ViewDataBinding {
  /**
   * The subclass maps this from slot 0, so it is the layout's root view.
   */
  @NonNull
  public final RoundLinearLayout root;

  /**
   * Null until setItemData is called. While it is null, the subclass leaves the image unchanged.
   */
  @Bindable
  protected ResourceBean mItemData;

  protected ItemFontChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundLinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setItemData(@Nullable ResourceBean itemData);

  @NonNull
  public static ItemFontChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemFontChoiceBinding>inflateInternal(inflater, R.layout.item_font_choice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFontChoiceBinding bind(@NonNull View view) {
    return (ItemFontChoiceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_font_choice);
  }
}
