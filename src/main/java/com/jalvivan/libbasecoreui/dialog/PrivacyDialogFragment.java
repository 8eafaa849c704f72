/*
 * Shows the consent text with both policy titles turned into links that open PrivacyWebActivity
 * for the matching protocol type. The user's choice is reported through OnPrivacyListener. Set the
 * listener before the view is built, since both buttons call it with no null check.
 */
package com.jalvivan.libbasecoreui.dialog;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.jalvivan.libbasecoreui.R;
import com.jalvivan.libbasecoreui.databinding.DialogFragmentPrivacyBinding;
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity;
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils;
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils.ProtocolType;
import com.wellemex.libdialogfragment.BaseDialogFragment;

/**
 * The privacy consent asked at first launch. It can't be dismissed without a choice.
 */
public class PrivacyDialogFragment extends BaseDialogFragment<DialogFragmentPrivacyBinding> {
    private OnPrivacyListener listener;

    public interface OnPrivacyListener {
        void onAgree();

        void onDisagree();
    }

    public void setOnPrivacyListener(OnPrivacyListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_privacy;
    }

    @Override
    public void initView() {
        // Back presses and outside taps are turned off, so only the two buttons close the dialog.
        setCancelable(false);
        String text = "感谢您使用" + PrivacyConstantsUtils.appName + "！请您阅读并同意《隐私政策》和《用户协议》，"
                + "了解我们如何收集、使用您的信息。同意后我们才会初始化统计与登录服务。";
        SpannableString span = new SpannableString(text);
        link(span, text, "《隐私政策》", ProtocolType.PRIVACY);
        link(span, text, "《用户协议》", ProtocolType.USER_PROTOCOL);
        mBinding.tvContent.setText(span);
        // Without LinkMovementMethod the TextView doesn't pass taps to the ClickableSpans.
        mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvAgree.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so it is gone whatever the
            // listener does next.
            dismiss();
            listener.onAgree();
        });
        mBinding.tvDisagree.setOnClickListener(v -> {
            dismiss();
            listener.onDisagree();
        });
    }

    private void link(SpannableString span, String text, String name, ProtocolType type) {
        // Links the first occurrence of name. Both titles appear literally in the fixed text, so
        // start is always found here.
        int start = text.indexOf(name);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyWebActivity.start(widget.getContext(), type);
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
