/*
 * Abstract holder for the setting-lamp layout: seven final view fields, filled once by the
 * constructor, plus the bound SettingLampActivity in mView. All static factories resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_setting_lamp, the two-argument
 * and four-argument inflate calls differing only in whether a parent and attach flag are given.
 * ActivitySettingLampBindingImpl, in the same package, implements setView and wires clicks on
 * three of these fields plus one image it keeps privately.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivan.libbasecoreui.widget.RoundImageView;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.SettingLampActivity;

public abstract class ActivitySettingLampBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView backGroundColor;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final RoundImageView imageTextColor;

  @NonNull
  public final RecyclerView ledRecycleView;

  @NonNull
  public final RecyclerView recyclerViewBg;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvSize;

  @Bindable
  protected SettingLampActivity mView;

  protected ActivitySettingLampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView backGroundColor, ImageView imageReturn, RoundImageView imageTextColor,
      RecyclerView ledRecycleView, RecyclerView recyclerViewBg, AppCompatSeekBar seekBar,
      TextView tvSize) {
    // The Impl passes 0 for _localFieldCount since it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backGroundColor = backGroundColor;
    this.imageReturn = imageReturn;
    this.imageTextColor = imageTextColor;
    this.ledRecycleView = ledRecycleView;
    this.recyclerViewBg = recyclerViewBg;
    this.seekBar = seekBar;
    this.tvSize = tvSize;
  }

  public abstract void setView(@Nullable SettingLampActivity view);

  @Nullable
  public SettingLampActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivitySettingLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Keeping the layout id here is what ties this type to activity_setting_lamp; the
    // four-argument form lets a caller supply a non-default component.
    return ViewDataBinding.<ActivitySettingLampBinding>inflateInternal(inflater, R.layout.activity_setting_lamp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingLampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent form always passes root null and attachToRoot false.
    return ViewDataBinding.<ActivitySettingLampBinding>inflateInternal(inflater, R.layout.activity_setting_lamp, null, false, component);
  }

  public static ActivitySettingLampBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingLampBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_setting_lamp for the cast to this type to hold.
    return (ActivitySettingLampBinding)bind(component, view, R.layout.activity_setting_lamp);
  }
}
