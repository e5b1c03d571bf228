/*
 * The check runs on the worker thread and its result is posted to the main thread, where the field
 * error, setResult and finish are applied.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Checks the entered QQ number off the UI thread and reports on the activity's handler: a number
 * of digits not starting with 0 is handed back to the caller as the "qq" result and the screen
 * closes; anything else gets an error on the field. No server call stores the number.
 */
class QqCheckThread implements Runnable {
    private final SetQQActivity activity;
    private final String qq;

    QqCheckThread(SetQQActivity activity, String qq) {
        this.activity = activity;
        this.qq = qq;
    }

    @Override
    public void run() {
        // Five or more digits with a non-zero first digit: "12345" passes, "1234" is too short,
        // "01234" starts with 0, and "12a45" has a letter.
        final boolean valid = qq.matches("[1-9][0-9]{4,}");
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("qq", qq));
                    activity.finish();
                } else {
                    activity.etQq.setError("QQ号格式不正确");
                }
            }
        });
    }
}
