/*
 * A two-button confirmation for deleting the account. Cancel only dismisses. Confirm dismisses and
 * then runs the registered callback, if one was set before the tap.
 */
package com.jalvivan.libbasecoreui.dialog;

import com.jalvivan.libbasecoreui.R;
import com.jalvivan.libbasecoreui.databinding.DialogFragmentCloseAccountBinding;
import com.wellemex.libdialogfragment.BaseDialogFragment;

/**
 * Asks before deleting the account; confirm calls back, cancel only closes.
 */
public class CloseAccountDialogFragment extends BaseDialogFragment<DialogFragmentCloseAccountBinding> {
    /**
     * Optional. With none set, confirm just closes the dialog.
     */
    private onCallBack callBack;

    public interface onCallBack {
        void callBack();
    }

    public void setOnCallBack(onCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_close_account;
    }

    @Override
    public void initView() {
        mBinding.tvCancel.setOnClickListener(v -> dismiss());
        mBinding.tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.callBack();
            }
        });
    }
}
