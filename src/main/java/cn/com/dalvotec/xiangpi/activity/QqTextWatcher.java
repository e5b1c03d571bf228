/*
 * Only onTextChanged acts: it recomputes the button state from the whole current text on every
 * edit, so "1234" leaves it disabled and a fifth character enables it. Length counts any
 * characters; the digit check is left to QqCheckThread.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the save button enabled only while the number has at least five characters, the same
 * rule initViews applies to the starting number.
 */
class QqTextWatcher implements TextWatcher {
    private final SetQQActivity activity;

    QqTextWatcher(SetQQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.btnSave.setEnabled(s.length() >= 5);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
