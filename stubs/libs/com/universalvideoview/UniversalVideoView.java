// Stand-in for UniversalVideoView (com.universalvideoview, a modified fork of which the app
// used), which no registry serves. It is android.widget.VideoView: playback, position, duration
// and seeking are VideoView's own; this class adds the callback interface the app listens to,
// the fork's cancel listener, and the full-screen switch (the single-video flag changes nothing).
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {

    /** Playback events, given the player they concern. */
    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    /** Told when the video cannot be played and the player gives up. */
    public interface OnCancelListener {
        void onCancel();
    }

    private VideoViewCallback callback;
    private OnCancelListener cancelListener;
    private UniversalMediaController controller;
    private MediaPlayer mediaPlayer;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
            }
        });
        setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (callback != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    callback.onBufferingStart(mp);
                } else if (callback != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    callback.onBufferingEnd(mp);
                }
                return false;
            }
        });
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (controller != null) {
                    controller.finished();
                }
            }
        });
        setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                    return true;
                }
                // With no cancel listener, returning false lets VideoView show its own error
                // dialog, whose button reports completion and so reaches controller.finished();
                // the library shows the error in its controller instead.
                return false;
            }
        });
    }

    public void setMediaController(UniversalMediaController controller) {
        this.controller = controller;
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public void setIsSingle(boolean single) {
    }

    public void setFullscreen(boolean fullscreen) {
        // Only tells the callback, while the library also changes the screen orientation and the
        // view's layout.
        if (callback != null) {
            callback.onScaleChange(fullscreen);
        }
    }

    @Override
    public void start() {
        super.start();
        // VideoView calls start() itself once a requested start can happen after preparing.
        if (callback != null && mediaPlayer != null) {
            callback.onStart(mediaPlayer);
        }
    }

    @Override
    public void pause() {
        super.pause();
        // Fires even when nothing was playing, whereas the library reports onPause only after
        // pausing a playing video.
        if (callback != null && mediaPlayer != null) {
            callback.onPause(mediaPlayer);
        }
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();
        mediaPlayer = null;
    }
}
