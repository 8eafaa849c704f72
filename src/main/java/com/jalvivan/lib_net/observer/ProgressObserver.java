/*
 * Shows a loading dialog from subscription until the stream ends and passes each value to the
 * subclass's _onNext. Any failure becomes a message and a code for _onError. The dialog is created
 * only in onSubscribe. onNext never closes it; only onError and onComplete do, through dismiss.
 */
package com.jalvivan.lib_net.observer;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * Shows a loading dialog while the request runs (when asked), hands data to _onNext and failures
 * to _onError(msg, code), which shows msg by default.
 */
public abstract class ProgressObserver<T> extends CommonObserver<T> {
    private final FragmentActivity activity;
    private final boolean showLoading;
    private ProgressDialog dialog;

    public ProgressObserver(FragmentActivity activity, boolean showLoading) {
        this.activity = activity;
        this.showLoading = showLoading;
    }

    public abstract void _onNext(T t);

    public void _onError(String msg, int code) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // No dialog is created when loading wasn't asked for, or when the activity is missing or
        // already finishing, so nothing is attached to a window that is closing.
        if (showLoading && activity != null && !activity.isFinishing()) {
            dialog = ProgressDialog.show(activity, null, "加载中...");
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        // An ApiException keeps its own message and code. Every other throwable becomes the fixed
        // network-failure message with code -1.
        if (e instanceof AndroidObservable.ApiException) {
            _onError(e.getMessage(), ((AndroidObservable.ApiException) e).code);
        } else {
            _onError("网络连接失败，请稍后重试", -1);
        }
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
