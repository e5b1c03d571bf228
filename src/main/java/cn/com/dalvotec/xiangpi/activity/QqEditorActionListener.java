/*
 * Checking isEnabled makes the Done key follow the same five-character rule as the button.
 * Returning true only when a save happened consumes the event; otherwise false lets the keyboard
 * handle Done as usual.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's Done key saves, but only while the save button is enabled.
 */
class QqEditorActionListener implements TextView.OnEditorActionListener {
    private final SetQQActivity activity;

    QqEditorActionListener(SetQQActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (activity.btnSave.isEnabled()) {
                activity.btn_saveClicked();
                return true;
            }
        }
        return false;
    }
}
