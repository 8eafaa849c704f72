/*
 * Shows dialog_sure_change_bind and binds itself as that layout's view, so the buttons call
 * onChangeBind and onUnBind. Each choice is handed on to the listener set by setmListener.
 */
package com.galtalio.module_user.dialogfragment;

import com.galtalio.module_user.R;
import com.galtalio.module_user.databinding.DialogSureChangeBindBinding;
import com.wellemex.libdialogfragment.BaseDialogFragment;

/**
 * For a bound WeChat account: bind another WeChat account, or remove the binding.
 */
public class BindOrChangeWxDialogFragment extends BaseDialogFragment<DialogSureChangeBindBinding> {
    /**
     * Holds a single listener; each setmListener call replaces the previous one.
     */
    private WxBindOrChangeBindListener mListener;

    public interface WxBindOrChangeBindListener {
        void onWxChangeBind();

        void onWxUnBind();
    }

    public void setmListener(WxBindOrChangeBindListener listener) {
        mListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sure_change_bind;
    }

    @Override
    public void initView() {
        mBinding.setView(this);
    }

    /**
     * Needs setmListener to have been called first, because mListener is used here without a null
     * check.
     */
    public void onChangeBind() {
        mListener.onWxChangeBind();
    }

    public void onUnBind() {
        mListener.onWxUnBind();
    }
}
