/*
 * Gives typed access to the two views of the fragment_home_page layout, an image button and a
 * number text, and declares no bindable variables. inflate creates the view tree and its binding
 * together, while bind wraps a tree that is already inflated. Both go through the default binding
 * component.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.module_home.R;

public abstract class FragmentHomePageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBtn;

  @NonNull
  public final TextView textNumber;

  protected FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBtn, TextView textNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBtn = imageBtn;
    this.textNumber = textNumber;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The type argument fixes the cast target, and the runtime picks the binding class from the
    // layout id.
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomePageBinding bind(@NonNull View view) {
    return (FragmentHomePageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home_page);
  }
}
