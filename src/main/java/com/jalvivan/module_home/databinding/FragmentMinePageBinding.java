/*
 * Declares the fragment_mine_page binding: three named views and one bindable MinePageView whose
 * handler methods the concrete subclass calls on clicks. Instances come from inflate or bind,
 * which pass the layout id to the data binding runtime. The concrete subclass supplies setView and
 * the click routing.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.view.MinePageView;

public abstract class FragmentMinePageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass reads this at click time. While it is null, clicks do nothing.
   */
  @Bindable
  protected MinePageView mView;

  protected FragmentMinePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVip, TextView tvLevel, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVip = ivVip;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  /**
   * The shown subclass stores the value, marks it dirty and requests a rebind. null is accepted.
   */
  public abstract void setView(@Nullable MinePageView view);

  @NonNull
  public static FragmentMinePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMinePageBinding>inflateInternal(inflater, R.layout.fragment_mine_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMinePageBinding bind(@NonNull View view) {
    return (FragmentMinePageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mine_page);
  }
}
