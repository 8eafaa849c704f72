/*
 * Declares typed handles to the views of the fragment_home_page2 layout and one bindable variable,
 * a HomePageV2Fragment, that the layout's expressions can read. Callers get an instance through
 * inflate or bind. Both pass the layout id and the default binding component to the data binding
 * runtime, which creates the concrete binding and fills the final view fields through the
 * protected constructor. setView is abstract, so the concrete subclass decides how a new value is
 * stored and when the views refresh.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.libbasecoreui.widget.SpeedRuleView2;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.fragment.HomePageV2Fragment;

public abstract class FragmentHomePage2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerFlash;

  @NonNull
  public final LinearLayout containerSgd;

  @NonNull
  public final ImageView ivSdt;

  @NonNull
  public final ImageView ivSgd;

  @NonNull
  public final ImageView ivSos;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivSy;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final SpeedRuleView2 ruleView;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected HomePageV2Fragment mView;

  protected FragmentHomePage2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerFlash, LinearLayout containerSgd, ImageView ivSdt, ImageView ivSgd,
      ImageView ivSos, ImageView ivSwitch, ImageView ivSy, ImageView ivVip, SpeedRuleView2 ruleView,
      TextView tvTitle) {
    // The local field count passed on sizes the runtime's table of observed observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFlash = containerFlash;
    this.containerSgd = containerSgd;
    this.ivSdt = ivSdt;
    this.ivSgd = ivSgd;
    this.ivSos = ivSos;
    this.ivSwitch = ivSwitch;
    this.ivSy = ivSy;
    this.ivVip = ivVip;
    this.ruleView = ruleView;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable HomePageV2Fragment view);

  @NonNull
  public static FragmentHomePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentHomePage2Binding>inflateInternal(inflater, R.layout.fragment_home_page2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomePage2Binding bind(@NonNull View view) {
    // The cast relies on the runtime returning a binding for the fragment_home_page2 layout id, so
    // the view must be the root of that layout.
    return (FragmentHomePage2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home_page2);
  }
}
