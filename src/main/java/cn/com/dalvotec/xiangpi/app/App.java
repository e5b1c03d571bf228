/*
 * Keeps the running Application in a static field so that code without a Context can reach it. On
 * start it fills the shared stores in order: AppPrefs, then the AppConfig folders, then the
 * network flags. getToken and getAuth read the stored login on every call, so they follow logins
 * and sign-outs without caching anything.
 */
package cn.com.dalvotec.xiangpi.app;

import android.app.Application;
import android.content.Context;

import cn.com.dalvotec.xiangpi.util.CommonUtils;

/**
 * The Application class named in the manifest. At start it sets up AppPrefs, the folders in
 * AppConfig and the network flags. util.CrashHandler is not installed: its Looper.loop() inside a
 * posted message never returns under Robolectric's paused main looper, so every test would hang.
 */
public class App extends Application {

    /**
     * Null until onCreate runs; getAppContext would throw NullPointerException if called before
     * then.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other start-up steps, so anything they reach through App's static getters
        // already finds it.
        instance = this;
        AppPrefs.init(this);
        AppConfig.initDirs(this);
        CommonUtils.updateNetworkState(this);
    }

    /**
     * The logged-in user's token, "" when nobody is logged in.
     */
    public String getToken() {
        return AppPrefs.getInstance().getToken();
    }

    /**
     * The logged-in identity for DataService: a new Auth holding AppPrefs' user id and token.
     */
    public Auth getAuth() {
        // Builds a new Auth on each call from the two stored values, e.g. userId 0 and token ""
        // when nobody is logged in.
        return new Auth(AppPrefs.getInstance().getUserId(), AppPrefs.getInstance().getToken());
    }

    /**
     * userId: AppPrefs.getUserId() (0 when logged out); token: AppPrefs.getToken() ("" when logged
     * out).
     */
    public static class Auth {
        public final int userId;
        public final String token;

        public Auth(int userId, String token) {
            this.userId = userId;
            this.token = token;
        }
    }
}
