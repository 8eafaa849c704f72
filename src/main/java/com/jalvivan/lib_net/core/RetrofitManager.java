/*
 * Builds the shared OkHttp client and Retrofit at start. initRetrofit must run before create, and
 * before getSuccessCode, which AndroidObservable compares every reply's code against.
 */
package com.jalvivan.lib_net.core;

import com.jalvivan.lib_net.BuildHeadersListener;
import com.jalvivan.lib_net.observer.AndroidObservable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit of the app. The system property api.base.url, when set, takes the place
 * of the base URL given at start.
 */
public class RetrofitManager {
    private static Retrofit retrofit;
    /**
     * Stays 0 until initRetrofit stores the code.
     */
    private static int successCode;

    public static void initRetrofit(String baseUrl, int code, BuildHeadersListener headersListener) {
        successCode = code;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    for (Map.Entry<String, String> header : headersListener.buildHeaders().entrySet()) {
                        if (header.getValue() != null) {
                            // header() replaces any header of the same name already on the
                            // request; null values are skipped because OkHttp does not accept
                            // them.
                            builder.header(header.getKey(), header.getValue());
                        }
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new AndroidObservable.Factory())
                .build();
    }

    public static int getSuccessCode() {
        return successCode;
    }

    public static <T> T create(Class<T> service) {
        // Throws NullPointerException if initRetrofit has not run.
        return retrofit.create(service);
    }
}
