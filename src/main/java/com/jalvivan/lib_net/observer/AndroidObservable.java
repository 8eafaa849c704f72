package com.jalvivan.lib_net.observer;

import com.google.gson.reflect.TypeToken;
import com.jalvivan.lib_net.core.RetrofitManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * What a service method returns: the request as an Observable of the reply's data. The server
 * wraps every reply as {code, msg, data}; a code other than the success code ends in an
 * ApiException carrying that msg and code.
 */
public class AndroidObservable<T> extends Observable<T> {
    private final Observable<T> source;

    AndroidObservable(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    static class BaseResponse<T> {
        int code;
        String msg;
        T data;
    }

    public static class ApiException extends RuntimeException {
        public final int code;

        public ApiException(String msg, int code) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * Retrofit call adapter for AndroidObservable return types. Requests run on the io scheduler.
     */
    public static class Factory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != AndroidObservable.class) {
                return null;
            }
            Type dataType = getParameterUpperBound(0, (ParameterizedType) returnType);
            Type responseType = TypeToken.getParameterized(BaseResponse.class, dataType).getType();
            return new CallAdapter<BaseResponse<Object>, AndroidObservable<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public AndroidObservable<Object> adapt(Call<BaseResponse<Object>> call) {
                    return new AndroidObservable<>(Observable.fromCallable(() -> unwrap(call.clone().execute()))
                            .subscribeOn(Schedulers.io()));
                }
            };
        }
    }

    /**
     * A reply without data (such as a sent code) gives its msg instead, because a stream can't
     * carry null.
     */
    static Object unwrap(Response<BaseResponse<Object>> response) {
        BaseResponse<Object> body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new ApiException("网络请求失败(" + response.code() + ")", response.code());
        }
        if (body.code != RetrofitManager.getSuccessCode()) {
            throw new ApiException(body.msg, body.code);
        }
        return body.data != null ? body.data : (body.msg == null ? "" : body.msg);
    }
}
