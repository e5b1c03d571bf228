/*
 * Wraps one private SharedPreferences file in a lazily created singleton, with a typed getter and
 * setter for each stored key. Every setter writes through apply, so getters see the new value at
 * once while the disk write finishes in the background. String getters never return null: an
 * absent key gives "", 0, -1 or false, as each default shows. getInt2 and putInt2 share a prefixed
 * key space for names the caller chooses.
 */
package cn.com.dalvotec.xiangpi.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's data and a few app flags, kept in SharedPreferences. init is called by
 * App.onCreate; getInstance falls back to App's context when init has not run.
 */
public class AppPrefs {
    private static final String PREFS_NAME = "app_prefs";

    private static AppPrefs instance;

    private SharedPreferences prefs;

    /**
     * Uses the application context, so the singleton never holds on to an Activity that was passed
     * in.
     */
    private AppPrefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Replaces any instance that getInstance created earlier; both open the same file, so no
     * stored value is lost.
     */
    static synchronized void init(Context context) {
        instance = new AppPrefs(context);
    }

    public static synchronized AppPrefs getInstance() {
        if (instance == null) {
            // Depends on App.onCreate having set App's instance; without it, getAppContext throws.
            instance = new AppPrefs(App.getAppContext());
        }
        return instance;
    }

    /**
     * Removes every stored value, e.g. on sign-out.
     */
    public void clearAll() {
        // Also removes the int2_ values and the first flag, so a test's saved progress and the
        // shown tip go too. Because of apply, the clear may not be on disk when this returns, but
        // getters see it at once.
        prefs.edit().clear().apply();
    }

    public int getUserId() {
        // The default 0 is the logged-out value that App.getAuth and BaseActivity pass on.
        return prefs.getInt("userId", 0);
    }

    public void setUserId(int userId) {
        prefs.edit().putInt("userId", userId).apply();
    }

    public String getToken() {
        return prefs.getString("token", "");
    }

    public void setToken(String token) {
        prefs.edit().putString("token", token).apply();
    }

    public int getStuId() {
        return prefs.getInt("stuId", 0);
    }

    public void setStuId(int stuId) {
        prefs.edit().putInt("stuId", stuId).apply();
    }

    public String getAccount() {
        return prefs.getString("account", "");
    }

    public void setAccount(String account) {
        prefs.edit().putString("account", account).apply();
    }

    /**
     * The push client id, cached once the push SDK gave one.
     */
    public String getGeTuiId() {
        return prefs.getString("geTuiId", "");
    }

    public void setGeTuiId(String geTuiId) {
        prefs.edit().putString("geTuiId", geTuiId).apply();
    }

    public void setPhone(String phone) {
        prefs.edit().putString("phone", phone).apply();
    }

    public void setNickName(String nickName) {
        prefs.edit().putString("nickName", nickName).apply();
    }

    public String getRealName() {
        return prefs.getString("realName", "");
    }

    public void setRealName(String realName) {
        prefs.edit().putString("realName", realName).apply();
    }

    public void setGender(int gender) {
        prefs.edit().putInt("gender", gender).apply();
    }

    public int getClassId() {
        return prefs.getInt("classId", 0);
    }

    public void setClassId(int classId) {
        prefs.edit().putInt("classId", classId).apply();
    }

    public String getAvatar() {
        return prefs.getString("avatar", "");
    }

    public void setAvatar(String avatar) {
        prefs.edit().putString("avatar", avatar).apply();
    }

    /**
     * The profile's vipType (2 VIP, 10, 11, 16, 19 card levels, anything else an ordinary user).
     */
    public int getUserLevel() {
        return prefs.getInt("userLevel", 0);
    }

    public void setUserLevel(int userLevel) {
        prefs.edit().putInt("userLevel", userLevel).apply();
    }

    public String getSchoolName() {
        return prefs.getString("schoolName", "");
    }

    public void setSchoolName(String schoolName) {
        prefs.edit().putString("schoolName", schoolName).apply();
    }

    /**
     * -1 when no school stage is known.
     */
    public int getEduLevel() {
        // The default -1 keeps "unknown" apart from a real stage stored as 0.
        return prefs.getInt("eduLevel", -1);
    }

    public void setEduLevel(int eduLevel) {
        prefs.edit().putInt("eduLevel", eduLevel).apply();
    }

    /**
     * The grade code, e.g. "G3"; empty when unknown.
     */
    public String getGradeStr() {
        return prefs.getString("gradeStr", "");
    }

    public void setGradeStr(String gradeStr) {
        prefs.edit().putString("gradeStr", gradeStr).apply();
    }

    public String getStuName() {
        return prefs.getString("stuName", "");
    }

    public void setStuName(String stuName) {
        prefs.edit().putString("stuName", stuName).apply();
    }

    public String getAreaName() {
        return prefs.getString("areaName", "");
    }

    /**
     * Whether the one-time tip inside a test was shown.
     */
    public boolean isFirst() {
        // Reads false on a fresh install and after clearAll.
        return prefs.getBoolean("first", false);
    }

    public void setFirst(boolean first) {
        prefs.edit().putBoolean("first", first).apply();
    }

    /**
     * Free int values under the caller's key (a test's elapsed seconds and page); 0 when unset.
     */
    public int getInt2(String key) {
        // The "int2_" prefix keeps caller keys apart from the fixed ones: a key of "userId" is
        // stored as "int2_userId", so it cannot overwrite the user's id.
        return prefs.getInt("int2_" + key, 0);
    }

    public void putInt2(String key, int value) {
        prefs.edit().putInt("int2_" + key, value).apply();
    }
}
