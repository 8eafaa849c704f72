/*
 * Draws a picture code locally and requests the SMS code only after the user types it back.
 * newCode draws the image and stores its text in code. confirm compares the typed text without
 * regard to case and redraws on a mismatch; on a match it subscribes to the repository's code
 * request with a loading dialog. Set mPhoneNum and the button listener before the dialog is shown,
 * since the listener is called with no null check.
 */
package com.jalvivan.libbasecoreui.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.lib_net.observer.ProgressObserver;
import com.jalvivan.libbasecoreui.R;
import com.jalvivan.libbasecoreui.databinding.DialogPicVerifycodeBinding;
import com.jalvivan.libbasecoreui.mvp.interfaces.DialogButtonListener;
import com.wellemex.libdatarepository.manager.RepositoryManager;
import com.wellemex.libdialogfragment.BaseDialogFragment;

import java.util.Random;

/**
 * A picture code guards the SMS code: once the typed code matches the picture, the server is
 * asked to send the SMS code to mPhoneNum and the listener's onConfirm runs.
 */
public class PicVerifyCodeDialog extends BaseDialogFragment<DialogPicVerifycodeBinding> {
    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private final Random random = new Random();
    private String mPhoneNum;
    private String code;
    private DialogButtonListener dialogButtonListener;

    public void setmPhoneNum(String phoneNum) {
        this.mPhoneNum = phoneNum;
    }

    public void setDialogButtonListener(DialogButtonListener listener) {
        this.dialogButtonListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pic_verifycode;
    }

    @Override
    public void initView() {
        newCode();
        mBinding.ivCode.setOnClickListener(v -> newCode());
        mBinding.tvCancel.setOnClickListener(v -> {
            dismiss();
            dialogButtonListener.onCancel();
        });
        mBinding.tvConfirm.setOnClickListener(v -> confirm());
    }

    private void confirm() {
        // Outer spaces are trimmed and case is ignored, so " ab3k" matches "AB3K". A wrong entry
        // replaces the picture, so the same picture can't be guessed again.
        if (!code.equalsIgnoreCase(mBinding.etCode.getText().toString().trim())) {
            ToastUtils.showShort("图形验证码错误");
            newCode();
            return;
        }
        // A failure falls back to ProgressObserver's default toast and leaves the dialog open.
        RepositoryManager.getInstance().getUserRepository().getVCode(this, mPhoneNum)
                .subscribe(new ProgressObserver<Object>(getActivity(), true) {
                    @Override
                    public void _onNext(Object o) {
                        ToastUtils.showShort("验证码已发送");
                        dismiss();
                        dialogButtonListener.onConfirm();
                    }
                });
    }

    /** Draws four random characters on a noisy background. */
    private void newCode() {
        StringBuilder sb = new StringBuilder();
        Bitmap bitmap = Bitmap.createBitmap(240, 88, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(230, 236, 240));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Six lines in random colours, each channel below 200, are drawn as noise before the text,
        // so the characters sit on top of them.
        for (int i = 0; i < 6; i++) {
            paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            canvas.drawLine(random.nextInt(240), random.nextInt(88), random.nextInt(240), random.nextInt(88), paint);
        }
        paint.setTextSize(56);
        paint.setFakeBoldText(true);
        for (int i = 0; i < 4; i++) {
            char c = CHARS.charAt(random.nextInt(CHARS.length()));
            sb.append(c);
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            // Character i starts at x = 20 + 54i, so the fourth starts at 182; the baseline
            // jitters between 64 and 75.
            canvas.drawText(String.valueOf(c), 20 + i * 54, 64 + random.nextInt(12), paint);
        }
        code = sb.toString();
        mBinding.ivCode.setImageBitmap(bitmap);
    }
}
