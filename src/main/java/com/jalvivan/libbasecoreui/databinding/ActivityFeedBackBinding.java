/*
 * Base binding for the feedback layout. It exposes the two edit texts and the back and submit text
 * views as final fields, set once from the constructor, so the screen reaches its views without
 * looking them up.
 */
package com.jalvivan.libbasecoreui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSubmit;

  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContact, EditText etContent, TextView tvBack, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContact = etContact;
    this.etContent = etContent;
    this.tvBack = tvBack;
    this.tvSubmit = tvSubmit;
  }
}
