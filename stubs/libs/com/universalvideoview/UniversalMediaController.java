// Stand-in for UniversalVideoView's media controller (com.universalvideoview, a modified fork),
// which no registry serves. A plain view that draws no controls, so the title, single-video and
// loading calls change nothing; it passes on the end of playback to the fork's finish listener.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UniversalMediaController extends FrameLayout {

    /** Told when the video has played to its end. */
    public interface OnFinishListener {
        void onFinish();
    }

    private OnFinishListener finishListener;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
    }

    public void setIsSingle(boolean single) {
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
    }

    public void show() {
        // Only makes the view visible; the library's show also hides the controls again after a
        // timeout.
        setVisibility(VISIBLE);
    }

    public void reset() {
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    void finished() {
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }
}
