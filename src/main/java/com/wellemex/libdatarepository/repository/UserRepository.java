/*
 * Wraps each API call of the user service with the same delivery rules. Results are observed on
 * the main thread. When an owner is given, the stream ends at the owner's ON_DESTROY event. All
 * public methods pass their api call straight through bind.
 */
package com.wellemex.libdatarepository.repository;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.wellemex.libdatarepository.api.UserApiService;
import com.wellemex.libdatarepository.bean.GoodsBean;
import com.wellemex.libdatarepository.bean.OrderBean;
import com.wellemex.libdatarepository.bean.ResExtBean;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * User requests. Results arrive on the main thread and stop when the owner is destroyed; a null
 * owner (the application) keeps them to the end.
 */
public class UserRepository {
    private final UserApiService api;

    public UserRepository(UserApiService api) {
        this.api = api;
    }

    /**
     * The returned stream is the request moved to the main thread. With a non-null owner, a
     * takeUntil also listens to the owner's lifecycle.
     */
    private static <T> Observable<T> bind(LifecycleOwner owner, Observable<T> request) {
        Observable<T> onMain = request.observeOn(AndroidSchedulers.mainThread());
        if (owner == null) {
            return onMain;
        }
        // When the inner source emits, takeUntil disposes the request and completes downstream
        // without an error, so callers see onComplete rather than a result.
        return onMain.takeUntil(Observable.create(emitter -> {
            Lifecycle lifecycle = owner.getLifecycle();
            LifecycleEventObserver observer = (source, event) -> {
                // Other lifecycle events are ignored, so a paused or stopped owner still gets its
                // results.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            lifecycle.addObserver(observer);
            // This runs when takeUntil disposes the inner source, either after the request
            // finishes or on disposal. It removes the observer so the lifecycle stops holding it.
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        }));
    }

    public Observable<List<GoodsBean>> memberLevel(LifecycleOwner owner) {
        return bind(owner, api.memberLevel());
    }

    public Observable<OrderBean> addPayOrder(LifecycleOwner owner, Map<String, Object> map) {
        return bind(owner, api.addPayOrder(map));
    }

    public Observable<UserInfoBean> getUserInfo(LifecycleOwner owner) {
        return bind(owner, api.getUserInfo());
    }

    /**
     * The login calls return their reply as a plain String.
     */
    public Observable<String> getUserLogin(LifecycleOwner owner, Map<String, Object> map) {
        return bind(owner, api.getUserLogin(map));
    }

    public Observable<String> getPhoneLogin(LifecycleOwner owner, Map<String, Object> map) {
        return bind(owner, api.getPhoneLogin(map));
    }

    /**
     * Unlike the other calls, this one takes the phone number directly instead of a parameter map.
     */
    public Observable<Object> getVCode(LifecycleOwner owner, String phone) {
        return bind(owner, api.getVCode(phone));
    }

    public Observable<Object> cancelUserBinding(LifecycleOwner owner, Map<String, Object> map) {
        return bind(owner, api.cancelUserBinding(map));
    }

    public Observable<Object> bindPhone(LifecycleOwner owner, Map<String, Object> map) {
        return bind(owner, api.bindPhone(map));
    }

    public Observable<Object> logoff(LifecycleOwner owner, Map<String, Object> map) {
        return bind(owner, api.logoff(map));
    }

    public Observable<Object> addUserBind(LifecycleOwner owner, Map<String, Object> map) {
        return bind(owner, api.addUserBind(map));
    }

    public Observable<List<ResExtBean>> getResExtList(LifecycleOwner owner, Map<String, Object> map) {
        return bind(owner, api.getResExtList(map));
    }

    public Observable<Object> getFeedback(LifecycleOwner owner, Map<String, Object> map) {
        return bind(owner, api.getFeedback(map));
    }

    public Observable<Object> onWxLogout(LifecycleOwner owner, Map<String, Object> map) {
        // Calls typed as Object have replies whose content this class never looks at.
        return bind(owner, api.onWxLogout(map));
    }
}
