// Stand-in for the payment service (billing can't be had here): every payment answers unpaid. Only a test's
// own call to answerPaid makes it answer paid.
package com.common.flashlight.billing;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class BillingStandIn {
    public interface Callback {
        void onResult(boolean paid);
    }

    private static Consumer<String> provider;

    /** Tests only: answer paid, first giving the order number to notice (the provider's notice to the server); null: unpaid. */
    public static void answerPaid(Consumer<String> notice) {
        provider = notice;
    }

    public static void pay(String orderNo, Callback callback) {
        Consumer<String> notice = provider;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (notice != null) {
                notice.accept(orderNo);
            }
            callback.onResult(notice != null);
        });
    }
}
