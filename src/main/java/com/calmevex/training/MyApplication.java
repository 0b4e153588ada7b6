package com.calmevex.training;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The application: sets up the utility library, and starts the analytics, crash and push SDKs once
 * the user has accepted the consent dialog (SP_IS_FIRST_ENTER_APP is "old").
 */
public class MyApplication extends Application {
    /**
     * Set when the server said the session is gone (MyCallBack, code 1).
     */
    public static boolean noLogin;
    private static MyApplication app;

    public static MyApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because BaseApiRequest reads getApp() for the cache folder and server_url.
        app = this;
        Utils.init(this);
        // Must run before any ARouter navigation, so it runs here at process start.
        ARouter.init(this);
        // Runs only at process start. Consent given during this run starts the SDKs at the next
        // launch.
        if ("old".equals(SPUtils.getInstance().getString("SP_IS_FIRST_ENTER_APP"))) {
            initUmeng();
            initBugly();
            initPush();
        }
    }

    /**
     * The analytics and share SDK needs nothing set up: only logs.
     */
    public void initUmeng() {
        Log.i("MyApplication", "analytics started");
    }

    /**
     * No crash-report SDK is shipped: nothing to start.
     */
    public void initBugly() {
        Log.i("MyApplication", "crash report started");
    }

    /**
     * The push SDK needs nothing registered: only logs.
     */
    public void initPush() {
        Log.i("MyApplication", "push started");
    }
}
