/*
 * Shows a message with confirm and cancel buttons. The setters only store the text and the
 * listener, and initView applies them once, so call them before the view is created. Each button
 * dismisses first, then calls the listener if one is set.
 */
package com.jalvivan.libbasecoreui.dialog;

import com.jalvivan.libbasecoreui.R;
import com.jalvivan.libbasecoreui.databinding.TipsFragmentMessageBinding;
import com.wellemex.libdialogfragment.BaseDialogFragment;

/**
 * A message with a confirm and a cancel button; either closes the dialog after telling the
 * listener.
 */
public class TipsDialogFragment extends BaseDialogFragment<TipsFragmentMessageBinding> {
    /**
     * A null message shows as empty text.
     */
    private String message;
    private String cancelText;
    private OnMessageDialogListener listener;

    public interface OnMessageDialogListener {
        void setPositiveButton();

        void setNegativeButton();
    }

    public void setSaveOrCancel(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setData(String message) {
        this.message = message;
    }

    public void setOnMessageDialogListener(OnMessageDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tips_fragment_message;
    }

    @Override
    public void initView() {
        mBinding.tvMessage.setText(message);
        // A null cancelText keeps the label from the layout.
        if (cancelText != null) {
            mBinding.tvCancel.setText(cancelText);
        }
        mBinding.tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.setPositiveButton();
            }
        });
        mBinding.tvCancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.setNegativeButton();
            }
        });
    }
}
