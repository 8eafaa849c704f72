/*
 * Declares the item_flashlight_more binding, which has no named views and three bindable
 * variables: a FlashlightBean item, an item position and a presenter that receives clicks. The
 * concrete subclass uses all three when the root is clicked. inflate and bind pass the layout id
 * to the data binding runtime.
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

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.bean.FlashlightBean;
import com.wellemex.librecyclerview.adapter.BaseBindingItemPresenter;

public abstract class ItemFlashlightMoreBinding extends ViewDataBinding {
  @Bindable
  protected FlashlightBean mItemData;

  /**
   * Boxed so it can be null. The subclass treats null as not set and then ignores clicks.
   */
  @Bindable
  protected Integer mItemPosition;

  /**
   * Typed to FlashlightBean, so onItemClick receives the same item type as mItemData.
   */
  @Bindable
  protected BaseBindingItemPresenter<FlashlightBean> mPresenter;

  protected ItemFlashlightMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemData(@Nullable FlashlightBean itemData);

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  public abstract void setPresenter(@Nullable BaseBindingItemPresenter<FlashlightBean> presenter);

  @NonNull
  public static ItemFlashlightMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemFlashlightMoreBinding>inflateInternal(inflater, R.layout.item_flashlight_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFlashlightMoreBinding bind(@NonNull View view) {
    return (ItemFlashlightMoreBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_flashlight_more);
  }
}
