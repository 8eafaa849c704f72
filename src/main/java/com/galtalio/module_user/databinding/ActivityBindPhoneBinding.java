/*
 * Base binding for the bind-phone layout. It holds the views the page reads directly (both inputs,
 * the title and the send-code text) and the view variable that receives clicks.
 * ActivityBindPhoneBindingImpl fills these fields and implements setView.
 */
package com.galtalio.module_user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_user.activity.BindPhoneActivity;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  public final EditText etInputPhone;

  public final EditText etVerifyCode;

  public final TextView tvTitle;

  public final TextView tvVerifyCode;

  /**
   * The page that clicks are sent to. It may be null, in which case the Impl ignores clicks.
   */
  @Bindable
  protected BindPhoneActivity mView;

  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInputPhone, EditText etVerifyCode, TextView tvTitle, TextView tvVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputPhone = etInputPhone;
    this.etVerifyCode = etVerifyCode;
    this.tvTitle = tvTitle;
    this.tvVerifyCode = tvVerifyCode;
  }

  public abstract void setView(@Nullable BindPhoneActivity view);
}
