/*
 * Collects static helpers for display metrics and unit conversion, version lookup, asset reading,
 * dialogs, the soft keyboard, label tables, HTML-to-text cleanup and network flags. Grade handling
 * forms a chain: getGradeIndex turns a grade code into an index from 0 to 11, getGradeCode turns
 * it back, and getStageFromGrade maps that index to the stage number that getSchoolStage labels.
 * updateNetworkState writes the shared AppConfig flags that checkNetwork later reads, so
 * checkNetwork reflects only the most recent update.
 */
package cn.com.dalvotec.xiangpi.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.AppConfig;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class CommonUtils {
    private static final String TAG = CommonUtils.class.getSimpleName();

    /**
     * Returns the default display's width in pixels, read through the activity's window manager.
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }



    /**
     * Returns 0 when the package manager cannot find this app's own package; the version code and
     * the version name are both logged under the tag XP.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Log.d("XP", "版本号" + packageInfo.versionCode);
            Log.d("XP", "版本名" + packageInfo.versionName);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * The float result is truncated, not rounded: at a density of 1.5, 3 dp gives 4.5 and returns
     * 4.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Stage numbers 1 to 3 are the values getStageFromGrade produces; any other number yields an
     * empty string.
     */
    public static String getSchoolStage(int stage) {
        String s = "";
        switch (stage) {
            case 1:
//                高中
                s = "高中";
                break;

            case 2:
//                初中
                s = "初中";
                break;

            case 3:
//                小学
                s = "小学";
                break;

            default:
//                未知
                break;
        }
        return s;
    }

    /**
     * 读取asset目录下文件。
     *
     * @param context  上下文
     * @param fileName 文件名字
     * @return content
     */
    public static String readAssetFile(Context context, String fileName) {
        // Each line, the last one included, gets CRLF appended, so an asset with lines "a" and "b"
        // returns "a\r\nb\r\n". Any exception stops reading and returns what was collected so far,
        // which is empty when the asset cannot be opened.
        String res = "";
        try {
            InputStreamReader xmlReader = new InputStreamReader(context.getResources().getAssets().open(fileName), "UTF-8");
            BufferedReader reader = new BufferedReader(xmlReader);
            String line;
            while ((line = reader.readLine()) != null) {
                res += String.format("%s\r\n", line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * The context must be an Activity, because both buttons cast it in order to finish it. The
     * dialog cannot be cancelled, so only a button closes it. The positive button starts the
     * intent and finishes the activity only when the intent is non-null. The negative button
     * always finishes the activity.
     */
    public static void showConfirmDialog(final Context context, String title, String message,
                                         String positiveButton, String negativeButton, final Intent intent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setIcon(R.drawable.icon);
        builder.setPositiveButton(positiveButton, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if (intent != null) {
                    context.startActivity(intent);
                    ((Activity) context).finish();
                }
            }
        });
        builder.setNegativeButton(negativeButton, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                ((Activity) context).finish();
            }
        });
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 打开，收起键盘
     *
     * @param target 需要操作输入法的view
     */
    public static void toggleKeyboard(View target) {
        // When the view has focus the keyboard is toggled, so it opens if hidden and closes if
        // shown; without focus it is only hidden for the view's window.
        boolean isFocused = target.hasFocus();
        InputMethodManager imm = (InputMethodManager)
                target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isFocused) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    /**
     * Writes to standard output with a fixed prefix, not to the Android log.
     */
    public static void log(String message) {
        System.out.println("xp ---> " + message);
    }

    /**
     * Codes 1 to 9 map to subject names; any other code returns an empty string.
     */
    public static String getSubjectName(int subject) {
        String s = "";
        switch (subject) {
            case 1:
//                语文
                s = "语文";
                break;

            case 2:
//                数学
                s = "数学";
                break;

            case 3:
//                英语
                s = "英语";
                break;

            case 4:
//                物理
                s = "物理";
                break;

            case 5:
//                化学
                s = "化学";
                break;
            case 6:
//                地理
                s = "地理";
                break;

            case 7:
//                历史
                s = "历史";
                break;

            case 8:
//                政治
                s = "政治";
                break;

            case 9:
//                生物
                s = "生物";
                break;
            default:
//                未知
                break;
        }
        return s;
    }

    /**
     * Accepts the twelve codes G1 to G3, C1 to C3 and X1 to X6; other codes give an empty string,
     * and a null code throws NullPointerException from the string switch.
     */
    public static String getGradeName(String grade) {
        String s = "";
        switch (grade) {
            case "G1":
                s = "高一";
                break;
            case "G2":
                s = "高二";
                break;
            case "G3":
                s = "高三";
                break;
            case "C1":
                s = "七年级";
                break;
            case "C2":
                s = "八年级";
                break;
            case "C3":
                s = "九年级";
                break;
            case "X1":
                s = "一年级";
                break;
            case "X2":
                s = "二年级";
                break;
            case "X3":
                s = "三年级";
                break;
            case "X4":
                s = "四年级";
                break;
            case "X5":
                s = "五年级";
                break;
            case "X6":
                s = "六年级";
                break;
            default:
//                未知
                break;
        }
        return s;
    }

    /**
     * Sets three AppConfig flags from the active network. No network clears all three. Wi-Fi sets
     * uploading and downloading and clears paused. A mobile network sets uploading and paused and
     * clears downloading, but only when it reports extra info. A mobile network without extra
     * info, or any other network type, leaves the flags as they were.
     */
    public static void updateNetworkState(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

        // 没有可用网络的时候，networkInfo为null
        if (networkInfo == null) {
            AppConfig.uploading = false;
            AppConfig.downloading = false;
            AppConfig.paused = false;
        } else {
            int type = networkInfo.getType();
            if (type == ConnectivityManager.TYPE_MOBILE) {
                String extra = networkInfo.getExtraInfo();
                if (!TextUtils.isEmpty(extra)) {
                    AppConfig.uploading = true;
                    AppConfig.downloading = false;
                    AppConfig.paused = true;
                }
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                AppConfig.uploading = true;
                AppConfig.downloading = true;
                AppConfig.paused = false;
            }
        }
    }

    /**
     * Orders grades from highest to lowest: G3 is 0, G2 is 1, G1 is 2, C3 to C1 are 3 to 5, and X6
     * to X1 are 6 to 11. For example, C2 gives 4, getStageFromGrade(4) gives 2, and
     * getSchoolStage(2) gives the junior-high label.
     */
    public static int getGradeIndex(String grade) {
        int i = 0;
        switch (grade) {
            case "G2":
//                高二
                i = 1;
                break;

            case "G1":
//                高一
                i = 2;
                break;

            // G3 and every unknown code share index 0, so an unrecognized grade reads back as G3
            // through getGradeCode; the place of the default label among the cases does not change
            // which case matches.
            case "G3":
            default:
//                高三
                break;

            case "C3":
//                初三
                i = 3;
                break;

            case "C2":
//                初二
                i = 4;
                break;

            case "C1":
//                初一
                i = 5;
                break;

            case "X6":
//                六年级
                i = 6;
                break;

            case "X5":
//                五年级
                i = 7;
                break;

            case "X4":
//                四年级
                i = 8;
                break;

            case "X3":
//                小学三
                i = 9;
                break;

            case "X2":
//                小学二
                i = 10;
                break;

            case "X1":
//                小学一
                i = 11;
                break;
        }
        return i;
    }

    /**
     * Reverses getGradeIndex for indices 0 to 11; any other index gives an empty string.
     */
    public static String getGradeCode(int index) {
        String s = "";
        switch (index) {
            case 1:
//                高二
                s = "G2";
                break;
            case 2:
//                高一
                s = "G1";
                break;
            case 0:
//                高三
                s = "G3";
                break;
            case 3:
//                初三
                s = "C3";
                break;
            case 4:
//                初二
                s = "C2";
                break;
            case 5:
//                初一
                s = "C1";
                break;
            case 6:
//                六年级
                s = "X6";
                break;
            case 7:
//                五年级
                s = "X5";
                break;
            case 8:
//                四年级
                s = "X4";
                break;
            case 9:
//                小学三
                s = "X3";
                break;
            case 10:
//                小学二
                s = "X2";
                break;
            case 11:
//                小学一
                s = "X1";
                break;
        }
        return s;
    }

    /**
     * Reads only the uploading flag, so the answer is only as current as the last
     * updateNetworkState call; a false result also shows a short toast.
     */
    public static boolean checkNetwork(Context context) {
        boolean networkable = false;
        if (AppConfig.uploading)
            networkable = true;
        else {
            Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
        }
        return networkable;
    }

    /**
     * Indices outside 3 to 11, such as 0 to 2, give stage 1.
     */
    public static int getStageFromGrade(int grade) {
        int stage = 1;
        switch (grade) {
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                stage = 3;
                break;

            case 3:
            case 4:
            case 5:
                stage = 2;
                break;

            case 0:
            case 1:
            case 2:
            default:

                break;
        }
        return stage;
    }

    /**
     * Image tags and math scripts become an ellipsis before the remaining tags are stripped. The
     * regular expressions do not match across line breaks, so a script that spans lines loses only
     * its tags and keeps its text. Spaces are collapsed before stripTags runs, so "a <b> c" still
     * ends with two spaces.
     */
    public static String cleanHtml(String text) {
        String res = text.replaceAll("<img.*?>", "...");
        res = res.replaceAll("<script\\stype=\"math/tex\">.*?</script>", "...");
        res = res.replace("&nbsp;", " ");
        // Repeats until no double space is left. For example "a&nbsp;&nbsp; b" becomes "a b". Tabs
        // and newlines are not collapsed.
        while (res.contains("  "))
            res = res.replace("  ", " ");
        return stripTags(res);
    }

    /**
     * Ids other than 2, 16, 11, 10 and 19 keep the default ordinary-user label.
     */
    public static String getUserTypeName(int userTypeId) {
        String s = "普通用户";
        switch (userTypeId) {
            case 2:
//                VIP会员
                s = "VIP会员";
                break;

            case 16:
//                VIP年卡
                s = "VIP年卡";
                break;

            case 11:
//                MINI卡
                s = "MINI卡";
                break;

            case 10:
//                微卡
                s = "微卡";
                break;

            case 19:
//                钻石卡
                s = "钻石卡";
                break;

            default:
//                普通用户
                break;
        }
        return s;
    }


    /**
     * Drops every character from a '<' through the next '>', and also any stray '>'. An unclosed
     * '<' removes the rest of the text: "a<b>c" gives "ac", "x > y" gives "x  y", and "a<b" gives
     * "a". The output is never longer than the input, so a buffer of the input's length is enough.
     */
    public static String stripTags(String content) {
        char[] array = new char[content.length()];
        int arrayIndex = 0;
        boolean inside = false;
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (c == '<') {
                inside = true;
                continue;
            }
            if (c == '>') {
                inside = false;
                continue;
            }
            if (!inside) {
                array[arrayIndex] = c;
                arrayIndex++;
            }
        }
        return new String(array, 0, arrayIndex);
    }
}
