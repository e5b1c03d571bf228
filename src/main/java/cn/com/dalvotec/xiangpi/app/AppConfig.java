/*
 * Holds process-wide settings as plain static fields that any code may read or overwrite, plus
 * folder paths that initDirs fills once during App.onCreate. The server values come from JVM
 * system properties when those are set, and from the defaults otherwise. Derived URLs and paths
 * are copied when they are created and do not follow later changes to their sources. Every value
 * returns to its initial one when the process restarts.
 */
package cn.com.dalvotec.xiangpi.app;

import android.content.Context;

import java.io.File;

/**
 * Static state the screens set and read while the app runs. Nothing here is saved; the user's own
 * data lives in AppPrefs.
 */
public class AppConfig {

    /**
     * Base address of the server, ending in "/". ApiClient sends method m to serverUrl + "api/m".
     */
    public static String serverUrl = System.getProperty("xiangpi.server", "http://localhost:8080/");

    /**
     * The server's RSA public key, in RsaEncryptor's XML form, for the student-number lookup; null
     * keeps the key RsaEncryptor holds.
     */
    public static String serverKey = System.getProperty("xiangpi.serverKey");

    /**
     * Web report pages, opened with "?examGroupId=..&token=.." and "?token=..". Made from serverUrl
     * when the class loads; whoever changes serverUrl later sets these again.
     */
    public static String YK_REPORT_URL = serverUrl + "report/exam";
    /**
     * Concatenated once, like YK_REPORT_URL: with a serverUrl of "S/" this becomes
     * "S/report/errorbook".
     */
    public static String ERROR_BOOK_URL = serverUrl + "report/errorbook";

    /**
     * The "logged in" flag: set true on login and registration, false on sign-out and after a
     * password reset.
     */
    public static boolean pendingUpdate = false;

    /**
     * The "is VIP" flag: the login's vipType above 1, or true after a payment.
     */
    public static boolean syncing = false;

    /**
     * The login's canChangeSchool flag, true after registering (no school yet): while false the
     * area cannot be changed.
     */
    public static boolean autoSync = false;

    /**
     * The login type the server returned; SetPhoneActivity picks its request by it (6 or 2).
     */
    public static int retryCount = 0;

    /**
     * Time the last SMS code was sent (ms), and how long its countdown runs (s).
     */
    public static long lastSyncTime = 0;
    /**
     * Counted in seconds, while lastSyncTime is in milliseconds, so convert the units before
     * comparing the two.
     */
    public static int timeoutSeconds = 60;

    /**
     * Network state set by CommonUtils.updateNetworkState: uploading = any network, downloading =
     * Wi-Fi, paused = mobile data. The app counts as online until told otherwise.
     */
    public static boolean uploading = true;
    public static boolean downloading = false;
    public static boolean paused = false;

    /**
     * Comma-separated school stages and subject ids for the tab titles; empty means all.
     */
    public static String defaultIds = "";
    public static String subjectIds = "";

    /**
     * Whether WorkFragment may show the subject page for a chosen subject.
     */
    public static boolean showSubject = true;

    /**
     * Folders under the app's external files dir, set by initDirs at start.
     */
    public static String externalRootDir;
    /**
     * These paths are all null until initDirs runs, so read them only after App.onCreate.
     */
    public static String downloadDir;
    public static String photosDir;
    public static String paperHistoryDir;
    public static String uploadsDir;
    public static String avatarFile;

    /**
     * Package-private, so only code in this package sets the folders. getExternalFilesDir returns
     * null when shared storage is unavailable, and the internal files dir is used instead, so
     * every path gets a root. Example: a root of "/r" gives downloadDir "/r/download" and
     * avatarFile "/r/handimg.jpg".
     */
    static void initDirs(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        externalRootDir = root.getAbsolutePath();
        downloadDir = externalRootDir + "/download";
        photosDir = externalRootDir + "/photos";
        paperHistoryDir = externalRootDir + "/paperHistory";
        uploadsDir = externalRootDir + "/uploads";
        avatarFile = externalRootDir + "/handimg.jpg";
        // mkdirs also creates missing parents and returns false if the folder already exists. Its
        // result is ignored here, so a failed creation only shows up when a file is written.
        // avatarFile is a file, not a folder, so it is not created.
        new File(downloadDir).mkdirs();
        new File(photosDir).mkdirs();
        new File(paperHistoryDir).mkdirs();
        new File(uploadsDir).mkdirs();
    }
}
