/*
 * Abstract binding for the activity_add_text layout: it exposes the layout's EditText and holds
 * the AddTextActivity variable that click handling calls into. The static inflate and bind methods
 * both hand the layout id and the default DataBindingComponent to the ViewDataBinding helpers,
 * which return the binding for that layout.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.AddTextActivity;

public abstract class ActivityAddTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;

  /**
   * Null until setView is called on the subclass; while it is null, clicks are dropped.
   */
  @Bindable
  protected AddTextActivity mView;

  protected ActivityAddTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
  }

  public abstract void setView(@Nullable AddTextActivity view);

  @NonNull
  public static ActivityAddTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: with true the inflated tree is added to root, and
    // with a null root it is returned unattached.
    return ViewDataBinding.<ActivityAddTextBinding>inflateInternal(inflater, R.layout.activity_add_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddTextBinding bind(@NonNull View view) {
    // The layout id decides which binding is created for view; the cast assumes view is the root
    // of an activity_add_text layout.
    return (ActivityAddTextBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_add_text);
  }
}
