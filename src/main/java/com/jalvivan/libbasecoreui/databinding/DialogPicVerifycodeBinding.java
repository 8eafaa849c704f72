/*
 * Base binding for the picture-code dialog. It holds final fields for the code input, the code
 * image and the cancel and confirm buttons. The implementation class finds them by id and assigns
 * them once through the constructor.
 */
package com.jalvivan.libbasecoreui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPicVerifycodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  protected DialogPicVerifycodeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCode, ImageView ivCode, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.ivCode = ivCode;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }
}
