/*
 * Reads the current user from the AppPrefs singleton on every call and holds no state of its own.
 * AuthInfo and User are empty shells whose getters fetch fresh values, so
 * getAuthInfo().getUser().getUserName() reflects the account saved at that moment.
 */
package cn.com.dalvotec.xiangpi.util;

import cn.com.dalvotec.xiangpi.app.AppPrefs;

/**
 * The logged-in user as the score-query calls name it, read from AppPrefs.
 */
public class AuthUtil {

    /** The user's level (the vipType stored at login). */
    public static int getUserType() {
        return AppPrefs.getInstance().getUserLevel();
    }

    public static AuthInfo getAuthInfo() {
        return new AuthInfo();
    }

    public static class AuthInfo {
        public User getUser() {
            return new User();
        }
    }

    public static class User {
        /** The account the user logged in with. */
        public String getUserName() {
            return AppPrefs.getInstance().getAccount();
        }
    }
}
