/*
 * Abstract binding for activity_lights that gives direct access to the flash switch and the count,
 * time and title TextViews, plus the LightsActivity variable that receives button clicks. Callers
 * get an instance from inflate or bind, then call setView so clicks reach the activity; until then
 * clicks are ignored.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.LightsActivity;

public abstract class ActivityLightsBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat flashSwitch;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setView is called.
   */
  @Bindable
  protected LightsActivity mView;

  protected ActivityLightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat flashSwitch, TextView tvCount, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flashSwitch = flashSwitch;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable LightsActivity view);

  @NonNull
  public static ActivityLightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root, attachToRoot is ignored and the tree is returned unattached.
    return ViewDataBinding.<ActivityLightsBinding>inflateInternal(inflater, R.layout.activity_lights, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLightsBinding bind(@NonNull View view) {
    // The cast assumes view is the root of an activity_lights layout.
    return (ActivityLightsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_lights);
  }
}
