/*
 * Abstract holder for the horse-race-lamp layout, exposing eight final view fields such as the
 * EditText edit and the ScrollTextView textContent, plus the bound HorseRaceLampActivity in mView.
 * The constructor stores each view once; after that only mView changes, through the subclass's
 * setView. Static inflate and bind methods all end in ViewDataBinding calls keyed by
 * R.layout.activity_horse_race_lamp, and ActivityHorseRaceLampBindingImpl supplies setView and
 * click routing.
 */
package com.jalvivan.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivan.libbasecoreui.round.RoundLinearLayout;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.HorseRaceLampActivity;
import com.jalvivan.module_home.utils.ScrollTextView;

public abstract class ActivityHorseRaceLampBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final ImageView ivBackGround;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RoundLinearLayout rlBottom;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ScrollTextView textContent;

  /**
   * Written by ActivityHorseRaceLampBindingImpl.setView and read by getView and by every click
   * handler there.
   */
  @Bindable
  protected HorseRaceLampActivity mView;

  protected ActivityHorseRaceLampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edit, ImageView imageReturn, ImageView ivBackGround, ImageView ivDelete,
      RelativeLayout rlBack, RoundLinearLayout rlBottom, FrameLayout root,
      ScrollTextView textContent) {
    // _localFieldCount is 0 when called from the Impl, which tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.imageReturn = imageReturn;
    this.ivBackGround = ivBackGround;
    this.ivDelete = ivDelete;
    this.rlBack = rlBack;
    this.rlBottom = rlBottom;
    this.root = root;
    this.textContent = textContent;
  }

  public abstract void setView(@Nullable HorseRaceLampActivity view);

  @Nullable
  public HorseRaceLampActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityHorseRaceLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so ordinary callers avoid the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHorseRaceLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHorseRaceLampBinding>inflateInternal(inflater, R.layout.activity_horse_race_lamp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHorseRaceLampBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHorseRaceLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives an unattached view whose layout params are not
    // resolved against any container.
    return ViewDataBinding.<ActivityHorseRaceLampBinding>inflateInternal(inflater, R.layout.activity_horse_race_lamp, null, false, component);
  }

  public static ActivityHorseRaceLampBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHorseRaceLampBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that was inflated from activity_horse_race_lamp.
    return (ActivityHorseRaceLampBinding)bind(component, view, R.layout.activity_horse_race_lamp);
  }
}
