/*
 * Declares the binding for one account row of the item_user_account layout. It holds five view
 * references fixed at construction, plus three bindable slots: the UserInfoActivity presenter, the
 * BindUserBean row data and the row position. Subclasses implement the setters and decide which
 * slots affect the views; the getters only return what was stored. Static inflate and bind
 * factories create instances from the layout resource or from an already inflated view, using the
 * default binding component unless one is given.
 */
package com.galtalio.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_user.R;
import com.galtalio.module_user.activity.UserInfoActivity;
import com.wellemex.libdatarepository.bean.BindUserBean;

public abstract class ItemUserAccountBinding extends ViewDataBinding {
  @Bindable
  protected UserInfoActivity mPresenter;

  @Bindable
  protected BindUserBean mItemData;

  @Bindable
  protected Integer mItemPosition;

  @NonNull
  public final ConstraintLayout clclick;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * views arrive here already located by the subclass.
   */
  protected ItemUserAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clclick, View line, LinearLayout ll1, TextView tvName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clclick = clclick;
    this.line = line;
    this.ll1 = ll1;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  public abstract void setPresenter(@Nullable UserInfoActivity presenter);

  @Nullable
  public UserInfoActivity getPresenter() {
    return mPresenter;
  }

  public abstract void setItemData(@Nullable BindUserBean itemData);

  @Nullable
  public BindUserBean getItemData() {
    return mItemData;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  @NonNull
  public static ItemUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemUserAccountBinding>inflateInternal(inflater, R.layout.item_user_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the row is inflated without a container's layout parameters and
    // is left unattached.
    return ViewDataBinding.<ItemUserAccountBinding>inflateInternal(inflater, R.layout.item_user_account, null, false, component);
  }

  @NonNull
  public static ItemUserAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding tied to this view for item_user_account. The cast assumes the view was
    // inflated from that layout.
    return (ItemUserAccountBinding)bind(component, view, R.layout.item_user_account);
  }
}
