/*
 * Gives every screen the stored user id, read again from AppPrefs on each call rather than cached.
 */
package cn.com.dalvotec.xiangpi.app;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The logged-in user's id (AppPrefs), 0 when nobody is logged in.
     */
    public int getUserId() {
        return AppPrefs.getInstance().getUserId();
    }
}
