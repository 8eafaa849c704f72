/*
 * Base binding for the phone-login layout. It holds the phone and code inputs and the send-code
 * text, plus the view variable that receives clicks. ActivityPhoneLoginBindingImpl fills these
 * fields and implements setView.
 */
package com.galtalio.module_user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_user.activity.PhoneLoginActivity;

public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
  public final EditText etInputPhone;

  public final EditText etVerifyCode;

  public final TextView tvVerifyCode;

  /**
   * The page that clicks are sent to. It may be null, in which case the Impl ignores clicks.
   */
  @Bindable
  protected PhoneLoginActivity mView;

  protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInputPhone, EditText etVerifyCode, TextView tvVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputPhone = etInputPhone;
    this.etVerifyCode = etVerifyCode;
    this.tvVerifyCode = tvVerifyCode;
  }

  public abstract void setView(@Nullable PhoneLoginActivity view);
}
