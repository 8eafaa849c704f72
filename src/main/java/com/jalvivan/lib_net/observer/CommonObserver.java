package com.jalvivan.lib_net.observer;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An observer whose callbacks do nothing until overridden; errors are only logged.
 */
public class CommonObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Logger.e("request failed: " + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
