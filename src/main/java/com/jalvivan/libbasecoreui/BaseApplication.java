/*
 * Application base class that starts the app's libraries in two phases when the process starts.
 * onCreate installs an RxJava error handler and publishes the instance through getApplication. It
 * then runs initNormalSdk for routing, logging, key-value storage, the database, the HTTP client,
 * statistics pre-init and UI helpers. initThirdSdk, which finishes the statistics setup and
 * prepares the X5 web kernel, runs at startup only if a stored flag shows the privacy policy was
 * already accepted; otherwise it waits for a later call. Subclasses supply the debug switch and
 * the channel name.
 */
package com.jalvivan.libbasecoreui;

import android.app.Application;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.Utils;
import com.jalvivan.lib_data.database.DaoUtils;
import com.jalvivan.lib_net.BuildHeadersListener;
import com.jalvivan.lib_net.core.RetrofitManager;
import com.jalvivan.lib_statistics.UmEventUtils;
import com.jalvivan.libbasecoreui.constants.ConfigConstants;
import com.jalvivan.libbasecoreui.constants.SwitchConfig;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.wellemex.libdatarepository.manager.RepositoryManager;
import com.wellemex.librecyclerview.RecyclerViewLayoutConfig;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseApplication extends Application {
    /**
     * Assigned in onCreate before any initialization runs, so getApplication returns null if it is
     * called before then.
     */
    private static BaseApplication application;

    public static BaseApplication getApplication() {
        return application;
    }

    public abstract boolean appIsDebug();

    public abstract String getChannel();

    /**
     * 需要主动初始化的sdk
     */
    protected void initNormalSdk() {
        // Router logging and debug mode are turned on only when the subclass reports a debug
        // build, and they are set before ARouter.init further down.
        if (appIsDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        initLogger();//打印工具
        // Keeps the subclass channel in shared config for other code to read; the same channel is
        // passed to the statistics pre-init on the next line.
        SwitchConfig.currentChannel = getChannel();
        //Um预初始化
        UMConfigure.preInit(application, getUmAppKey(), getChannel());

        // MMKV has to be ready before anything reads MmkvUtils; onCreate reads the privacy flag
        // only after initNormalSdk has returned.
        MMKV.initialize(this);//MMKV 初始化

        ARouter.init(this);//路由

        DaoUtils.init(this);//数据库

        // The token is read inside buildHeaders rather than captured here, so each call to the
        // listener sees whatever token UserInfoUtils holds at that moment.
        RetrofitManager.initRetrofit("https://api.example/api/", 1, new BuildHeadersListener() {
            @Override
            public Map<String, String> buildHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", UserInfoUtils.getInstance().getToken());
                return headers;
            }
        });
        RepositoryManager.getInstance().init();//网络请求

        UmEventUtils.init(this);//umeng数据统计

        RecyclerViewLayoutConfig.initRefreshLayout(getApplicationContext());//刷新

        BGASwipeBackHelper.init(this, null);//滑动返回

        Utils.init(this);//utils库
    }

    /**
     * Reads the UMENG_APPKEY meta-data entry from the app manifest; a subclass can override this
     * to supply the key in another way.
     */
    public String getUmAppKey() {
        return MetaDataUtils.getMetaDataInApp("UMENG_APPKEY");
    }

    /**
     * um、x5需要隐私政策确认才能初始化
     */
    public void initThirdSdk() {
        initUm();
    }

    private void initUm() {
        // Statistics logging follows the debug flag, and init completes the setup started by
        // preInit in initNormalSdk, which must already have run.
        UMConfigure.setLogEnabled(appIsDebug());
        //Um的SDK初始化
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");

        //允许非wifi环境下载x5内核
        QbSdk.setDownloadWithoutWifi(true);
        //腾讯X5内核初始化
        QbSdk.initX5Environment(getApplication(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean b) {
                //x5內核初始化完成的回调
            }
        });
        // Passed to QbSdk.initTbsSettings to turn on the speedy class loader and the dex loader
        // service for the X5 kernel.
        Map<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Without a handler, RxJava sends errors it cannot deliver to the thread's
        // uncaught-exception handler, which crashes the app; this empty handler drops them without
        // logging.
        RxJavaPlugins.setErrorHandler(e -> {
        });
        // Must be set before initNormalSdk, because preInit reads this static field and the X5
        // setup uses getApplication().
        application = this;
        initNormalSdk();
        //如果privacyDialogIsShow为true，表示之前确认过隐私政策，不必重新确认，直接初始化三方sdk
        if (MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), false)) {
            // The flag defaults to false, so on a fresh install these SDKs stay uninitialized
            // until initThirdSdk is called after consent.
            initThirdSdk();
        }
    }

    private void initLogger() {
        PrettyFormatStrategy format = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)
                .methodCount(5)
                .tag("applog")
                .build();
        // isLoggable always returns true, so Logger output is printed in release builds as well,
        // not only when appIsDebug is true.
        Logger.addLogAdapter(new AndroidLogAdapter(format) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return true;
            }
        });
    }

}
