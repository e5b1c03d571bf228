/*
 * Returning true marks every long press as handled, so the view's own long-press behaviour never
 * runs.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.view.View;

/**
 * Consumes long presses on ErrorTestFragment's web view, so no text selection or copy menu opens
 * over the question.
 */
class LongClickListener implements View.OnLongClickListener {
    LongClickListener(ErrorTestFragment fragment) {
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
