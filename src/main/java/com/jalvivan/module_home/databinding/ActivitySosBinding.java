/*
 * Abstract binding for activity_sos that exposes the tvStart TextView and holds the SOSActivity
 * variable that receives clicks. inflate builds the view tree with its binding, bind wraps an
 * already inflated view of that layout, and setView on the subclass must be called before clicks
 * reach the activity.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.SOSActivity;

public abstract class ActivitySosBinding extends ViewDataBinding {
  /**
   * Exposed to callers and also the second click source in the subclass.
   */
  @NonNull
  public final TextView tvStart;

  /**
   * Null until setView is called.
   */
  @Bindable
  protected SOSActivity mView;

  protected ActivitySosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStart = tvStart;
  }

  public abstract void setView(@Nullable SOSActivity view);

  @NonNull
  public static ActivitySosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivitySosBinding>inflateInternal(inflater, R.layout.activity_sos, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySosBinding bind(@NonNull View view) {
    // The cast assumes view is the root of an activity_sos layout.
    return (ActivitySosBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sos);
  }
}
