/*
 * Abstract binding for the activity_fluorescent_lamp layout; it holds no view fields and no
 * variables. The static inflate method creates the view tree and its binding together, and bind
 * wraps a view already inflated from the same layout; both resolve the layout through the default
 * DataBindingComponent.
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

public abstract class ActivityFluorescentLampBinding extends ViewDataBinding {
  protected ActivityFluorescentLampBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFluorescentLampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and the tree is returned unattached.
    return ViewDataBinding.<ActivityFluorescentLampBinding>inflateInternal(inflater, R.layout.activity_fluorescent_lamp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFluorescentLampBinding bind(@NonNull View view) {
    // The layout id decides which binding is built for view.
    return (ActivityFluorescentLampBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_fluorescent_lamp);
  }
}
