// Stand-in for UniversalVideoView's media controller (com.universalvideoview, a modified fork),
// which no registry serves. A plain view holding what the app sets on it (title, single-video
// flag, loading state) and passing on the end of playback to the fork's finish listener.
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
    private String title;
    private boolean single;
    private boolean loading;

    public UniversalMediaController(Context context) {
        super(context);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIsSingle(boolean single) {
        this.single = single;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void reset() {
        loading = false;
    }

    public void showLoading() {
        loading = true;
    }

    public void hideLoading() {
        loading = false;
    }

    void finished() {
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }
}
