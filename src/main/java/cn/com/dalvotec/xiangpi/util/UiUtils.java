/*
 * Static view helpers: one raises the soft keyboard, and the other forwards a message to
 * CommonUtils.log.
 */
package cn.com.dalvotec.xiangpi.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Keyboard and log helpers of the views.
 */
public class UiUtils {

    /**
     * Focuses the view and opens the soft keyboard for it.
     */
    public static void showSoftInput(View view) {
        // The input method serves the focused view, so focus is requested first. SHOW_IMPLICIT
        // marks the request as not made explicitly by the user.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void log(String message) {
        CommonUtils.log(message);
    }
}
