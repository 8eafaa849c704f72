// Stand-in for FlyVerify's auth page (sign-in service, not served): hosts the app's LoginAdapter on plain views.
// One-key login is not available here: its button answers failure and closes the page.
package cn.fly.verify;

import android.app.Activity;
import android.os.Bundle;

import cn.fly.verify.ui.component.LoginAdapter;

public class OAuthPageActivity extends Activity {
    private LoginAdapter adapter;
    private VerifyCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            adapter = FlyVerify.adapterClass != null
                    ? FlyVerify.adapterClass.getDeclaredConstructor().newInstance() : new LoginAdapter() { };
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + FlyVerify.adapterClass, e);
        }
        callback = FlyVerify.verifyCallback;
        setContentView(adapter.createViews(this));
        // VerifyCallback.onComplete is never called on this page, so no VerifyResult token ever
        // reaches the app; FlyVerify's own page delivers one after a successful one-key login.
        adapter.getLoginBtn().setOnClickListener(v -> {
            if (callback != null) callback.onFailure(FlyVerify.unavailable());
            finish();
        });
        adapter.getSwitchAccText().setOnClickListener(v -> {
            if (callback != null) callback.onOtherLogin();
            finish();
        });
        adapter.getLeftCloseImage().setOnClickListener(v -> {
            if (callback != null) callback.onUserCanceled();
            finish();
        });
        FlyVerify.page = this;
        adapter.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.onResume();
    }

    @Override
    protected void onDestroy() {
        if (FlyVerify.page == this) FlyVerify.page = null;
        adapter.onDestroy();
        super.onDestroy();
    }
}
