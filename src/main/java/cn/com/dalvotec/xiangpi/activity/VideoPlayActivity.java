/*
 * Plays a single video, passed by URL in the intent, in a full-screen window and applies the same
 * preview limit as the list screen. onCreate removes the title bar and sets the fullscreen flags
 * before inflating, then initPlayer reads the intent, wires the callbacks and starts playback. The
 * video path itself is set only when adjustVideoLayout's posted step runs after layout. Every
 * playback start schedules previewCheckTask; reaching the limit, the controller's finish action or
 * cancelling the view each close the activity.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.view.BuyVipDialog;

import com.baidu.mobstat.StatService;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public class VideoPlayActivity extends BaseActivity {
    @Bind(R.id.videoView)
    UniversalVideoView videoView;
    @Bind(R.id.media_controller)
    UniversalMediaController mediaController;
    @Bind(R.id.video_layout)
    FrameLayout videoLayout;

    private String videoUrl;
    /**
     * type comes from the intent, defaulting to 0, and decides whether the play is reported;
     * seekPosition carries the resume position through onPause, saved state and onStart.
     */
    private int type, seekPosition, videoHeight, duration;
    private Handler handler = new Handler();

    private void initPlayer() {
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("videoUrl");
        type = intent.getIntExtra("type", 0);
        String title = intent.getStringExtra("title");

        videoView.setMediaController(mediaController);

        adjustVideoLayout();

        videoView.setVideoViewCallback(new UniversalVideoView.VideoViewCallback() {
            @Override
            public void onPause(MediaPlayer mp) {
                if (mp != null && mp.isPlaying()) {
                    seekPosition = mp.getCurrentPosition();
                    mp.pause();
                }
                // Pausing stops the preview poll; onStart posts it again.
                handler.removeCallbacks(previewCheckTask);
            }

            @Override
            public void onStart(MediaPlayer mp) {
                // Seeks to the position saved by onPause or by restored state, then re-reads the
                // duration the preview limit is computed from.
                if (seekPosition > 0) mp.seekTo(seekPosition);
                mp.start();
                duration = mp.getDuration();
                handler.post(previewCheckTask);
            }

            @Override
            public void onBufferingStart(MediaPlayer mp) {

            }

            @Override
            public void onBufferingEnd(MediaPlayer mp) {

            }

            @Override
            public void onScaleChange(boolean isFullscreen) {

            }
        });

        // Both the controller's finish action and the view's cancel action close the activity.
        mediaController.setOnFinishListener(new UniversalMediaController.OnFinishListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });

        videoView.setOnCancelListener(new UniversalVideoView.OnCancelListener() {
            @Override
            public void onCancel() {
                finish();
            }
        });

        mediaController.setIsSingle(true);
        videoView.setIsSingle(true);
        mediaController.setTitle(title);
        mediaController.show();
        // The path is supplied afterwards, by the runnable that adjustVideoLayout posts.
        videoView.start();

        // Only type 0, the default, reports the play on a background thread, and its result is
        // ignored.
        if (type == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ApiClient.getInstance().reportVideoPlay();
                }
            }).start();
        }
    }

    private void adjustVideoLayout() {
        videoLayout.post(new Runnable() {
            @Override
            public void run() {
                int width = videoLayout.getWidth();
                // keep a 16:9 aspect ratio
                videoHeight = (int) (width * 405.0F / 720.0F);
                ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = videoHeight;
                videoLayout.setLayoutParams(layoutParams);

                // The path is set only here, after the width is known and the height applied; for
                // example, a width of 720 gives a height of 405.
                videoView.setVideoPath(videoUrl);
                videoView.requestFocus();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, so these calls must come
        // before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        initPlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        if (videoView != null && videoView.isPlaying()) {
            seekPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        seekPosition = savedInstanceState.getInt("SEEK_POSITION_KEY");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("SEEK_POSITION_KEY", seekPosition);
    }

    // Ends the preview once 30% of the video (at most 5 minutes) has been played
    Runnable previewCheckTask = new Runnable() {
        @Override
        public void run() {
            int position = (int) (duration * 0.3);
            int maxLength = 300000;
            position = Math.min(position, maxLength);

            // Same limit and skip conditions as in the list screen; for example, a 4-minute video
            // (240000 ms) stops at 72000 ms.
            if (!AppConfig.syncing && position > 0 && position <= videoView.getCurrentPosition()) {
                videoView.stopPlayback();
                videoView.setVideoPath(videoUrl);
                mediaController.reset();
                handler.removeCallbacks(previewCheckTask);
                if (AppConfig.pendingUpdate) {
                    BuyVipDialog dialog = new BuyVipDialog(VideoPlayActivity.this);
                    dialog.show();
                } else Toast.makeText(VideoPlayActivity.this, "试看结束", Toast.LENGTH_LONG).show();
                // Reaching the limit also finishes the activity right after the dialog or toast is
                // shown.
                finish();
            } else {
                // Otherwise the task polls again in 5 s.
                handler.postDelayed(previewCheckTask, 5000L);
            }
        }
    };
}
