/*
 * Abstract binding for fragment_flashlight_page that exposes the RecyclerView and holds the
 * FlashlightFragment variable that receives clicks. inflate builds the view tree with its binding,
 * bind wraps an existing view of that layout, and setView on the subclass must be called before
 * clicks reach the fragment.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivan.module_home.R;
import com.jalvivan.module_home.fragment.FlashlightFragment;

public abstract class FragmentFlashlightPageBinding extends ViewDataBinding {
  /**
   * No expression in this binding sets an adapter or layout manager on it; it is only exposed.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setView is called; clicks are ignored meanwhile.
   */
  @Bindable
  protected FlashlightFragment mView;

  protected FragmentFlashlightPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setView(@Nullable FlashlightFragment view);

  @NonNull
  public static FragmentFlashlightPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root, attachToRoot is ignored and the tree is returned unattached.
    return ViewDataBinding.<FragmentFlashlightPageBinding>inflateInternal(inflater, R.layout.fragment_flashlight_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFlashlightPageBinding bind(@NonNull View view) {
    // The cast assumes view is the root of a fragment_flashlight_page layout.
    return (FragmentFlashlightPageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_flashlight_page);
  }
}
