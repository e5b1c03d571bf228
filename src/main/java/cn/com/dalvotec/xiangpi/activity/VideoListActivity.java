/*
 * Shows a group of videos for one object id: a player whose height follows its width, an
 * expandable description, a list of the group's videos and a collect toggle for the video being
 * played. initViews reads the intent, sets up the player callbacks and starts a background load.
 * The result comes back through showVideoGroup on the UI handler, which plays the first video and
 * fills the list, while playVideo switches to another one. Every playback start schedules
 * previewCheckTask, which polls every five seconds and cuts playback off at the preview limit.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.VideoPlayAdapter;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.bean.VideoGroupBean;
import cn.com.dalvotec.xiangpi.bean.VideoInfoBean;
import cn.com.dalvotec.xiangpi.bean.VideoListBean;
import cn.com.dalvotec.xiangpi.view.BuyVipDialog;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import java.util.List;

public class VideoListActivity extends BaseActivity {
    @Bind(R.id.titleLayout)
    LinearLayout titleLayout;
    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.itvRight)
    IconView mItvRight;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.videoView)
    UniversalVideoView videoView;
    @Bind(R.id.media_controller)
    UniversalMediaController mediaController;
    @Bind(R.id.video_layout)
    View videoLayout;
    @Bind(R.id.expand_text_view)
    ExpandableTextView expText;

    /**
     * Created on the UI thread together with the activity, so runnables posted to it from the
     * worker threads below run on the UI thread, where view updates are allowed.
     */
    private Handler handler = new Handler();
    /**
     * Video currently loaded in the player; it stays null until a group with at least one video
     * arrives, and the collect button does nothing while it is null.
     */
    private VideoInfoBean currentVideo;
    /**
     * groupId comes from the loaded group and is sent with collect and cancel requests; objId
     * comes from the intent and selects what is loaded and what plays are recorded against.
     */
    private String groupId, objId;
    /**
     * Mirrors the player's fullscreen state as reported by onScaleChange; read by back handling
     * and by the preview check.
     */
    private boolean fullscreen;
    /**
     * seekPosition is the position in ms to resume from; videoHeight is the non-fullscreen height
     * computed in adjustVideoLayout; duration is read from the player at each start and feeds the
     * preview limit.
     */
    private int seekPosition, videoHeight, duration;

    private void initViews() {
        itvLeft.setVisibility(View.VISIBLE);
        // The right icon is only made visible here when AppConfig.pendingUpdate is set.
        if (AppConfig.pendingUpdate) {
            mItvRight.setText(R.string.E655);
            mItvRight.setVisibility(View.VISIBLE);
        }

        Intent intent = getIntent();
        objId = intent.getStringExtra("objId");
        // type 0, which is also the default when the extra is absent, selects the title built from
        // subjectName; any other value selects the fixed alternative title.
        int type = intent.getIntExtra("type", 0);
        boolean isCollection = intent.getBooleanExtra("isCollection", false);
        String _title = intent.getStringExtra("subjectName");
        String freeCourseTitle = "开学第一课 · " + _title;
        // When opened for a collection the title is fixed and the icon starts in the collected
        // state, before any video is loaded.
        if (isCollection) {
            tvTitle.setText("视频收藏");
            setCollectionIcon(true);
        } else tvTitle.setText(type == 0 ? freeCourseTitle : "状元指路");

        videoView.setMediaController(mediaController);

        // onScaleChange later reuses the videoHeight computed here to restore the normal size;
        // until the posted step runs, videoHeight is still 0.
        adjustVideoLayout();

        videoView.setVideoViewCallback(new UniversalVideoView.VideoViewCallback() {
            @Override
            public void onPause(MediaPlayer mp) {
                // The position is saved only while actually playing, so pausing a stopped player
                // does not overwrite seekPosition; the preview poll stops here and resumes from
                // onStart.
                if (mp != null && mp.isPlaying()) {
                    seekPosition = mp.getCurrentPosition();
                    mp.pause();
                }
                handler.removeCallbacks(previewCheckTask);
            }

            @Override
            public void onStart(MediaPlayer mp) {
                // Resumes from the saved position; playVideo resets it to 0, so a newly picked
                // video starts from the beginning.
                if (seekPosition > 0) mp.seekTo(seekPosition);
                mp.start();
                // duration is re-read on each start so the limit follows the current video; if the
                // player reports no duration (such as -1), the limit computes to 0 and the check
                // never stops playback.
                duration = mp.getDuration();
                // Starts the preview poll at once; the task then reschedules itself every 5 s.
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
                fullscreen = isFullscreen;
                // Fullscreen gives the video area the whole window and hides the description, list
                // and title bar; leaving it restores videoHeight and shows them again.
                if (isFullscreen) {
                    ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    videoLayout.setLayoutParams(layoutParams);
                    expText.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    titleLayout.setVisibility(View.GONE);
                } else {
                    ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = videoHeight;
                    videoLayout.setLayoutParams(layoutParams);
                    expText.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
                    titleLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        loadVideoList();
    }

    /**
     * Called from a worker thread, so all work, including storing groupId and currentVideo, is
     * posted to the UI handler. The description is parsed as HTML and reduced to plain text. With
     * an empty or missing video list only the description is shown: nothing is played, no adapter
     * is set, and currentVideo keeps its previous value.
     */
    private void showVideoGroup(final VideoGroupBean group) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                groupId = group.getGroupId();
                String text = group.getDesc().trim();
                expText.setText(Html.fromHtml(text).toString().trim());

                List<VideoInfoBean> list = group.getVideoInfoList();
                if (list != null && list.size() > 0) {
                    // The first video of the group is played automatically, and its collect flag
                    // drives the icon.
                    currentVideo = list.get(0);
                    videoView.setVideoPath(currentVideo.getVideoUrl());
                    videoView.requestFocus();
                    videoView.start();

                    setCollectionIcon(currentVideo.isCollection());
                    mediaController.setTitle(currentVideo.getTitle());

                    VideoPlayAdapter adapter = new VideoPlayAdapter(VideoListActivity.this, group.getVideoInfoList());
                    listView.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * The network call runs off the UI thread; a null result or an unsuccessful response leaves
     * the screen without videos and tells the user nothing.
     */
    private void loadVideoList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                VideoListBean result = ApiClient.getInstance().getVideoList(objId);
                if (result != null) {
                    if (result.isSuccess()) {
                        showVideoGroup(result.getVideoGroup());
                    }
                }
            }
        }).start();
    }

    /**
     * Posted to the view so that the width is read after layout, when it is no longer 0. Example:
     * a width of 1080 px gives 1080 * 405 / 720 = 607.5, truncated to a height of 607.
     */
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
            }
        });
    }

    /**
     * Always posts, even when called on the UI thread, so worker threads and callbacks can call it
     * directly; the flag picks one of two string resources for the icon.
     */
    public void setCollectionIcon(final boolean isCollection) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mItvRight.setText(isCollection ? R.string.E656 : R.string.E655);
            }
        });
    }

    /**
     * Switches playback to the given video. The play is recorded on a background thread with its
     * result ignored, current playback is stopped, and seekPosition is reset so onStart does not
     * seek into the new video. The loading indicator is hidden one second later whether or not
     * playback has begun. Always returns true.
     */
    public boolean playVideo(final VideoInfoBean videoInfoBean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiClient.getInstance().recordVideoPlay(objId, videoInfoBean.getVideoId());
            }
        }).start();

        mediaController.showLoading();
        // stopPlayback is only called while something is playing; setVideoPath then replaces the
        // source either way.
        if (videoView.isPlaying()) {
            videoView.stopPlayback();
        }
        currentVideo = videoInfoBean;
        seekPosition = 0;
        videoView.setVideoPath(videoInfoBean.getVideoUrl());

        setCollectionIcon(videoInfoBean.isCollection());
        mediaController.setTitle(videoInfoBean.getTitle());
        videoView.start();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mediaController.hideLoading();
            }
        }, 1000);
        return true;
    }

    @OnClick(R.id.itvLeft)
    void itvLeft() {
        finish();
    }

    /**
     * Toggles collection on a background thread; it reads currentVideo there, so it does nothing
     * until a video has been loaded.
     */
    @OnClick(R.id.itvRight)
    void itvRight() {
        if (currentVideo == null) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The request is chosen from the flag before the call; the flag and icon change
                // only after a successful response, and an unsuccessful one re-applies the
                // previous icon state.
                if (currentVideo.isCollection()) {
                    final BaseBean result = ApiClient.getInstance().cancelCollectVideo(groupId, currentVideo.getVideoId());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null result means the request itself got no response: the busy
                            // toast is shown and the icon is left unchanged.
                            if (result != null) {
                                if (result.isSuccess()) {
                                    setCollectionIcon(false);
                                    currentVideo.setCollection(false);
                                    Toast.makeText(VideoListActivity.this, "取消收藏视频", Toast.LENGTH_SHORT).show();
                                } else {
                                    setCollectionIcon(true);
                                }
                            } else
                                Toast.makeText(VideoListActivity.this, "服务器繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    final BaseBean result = ApiClient.getInstance().collectVideo(groupId, currentVideo.getVideoId());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (result != null) {
                                if (result.isSuccess()) {
                                    setCollectionIcon(true);
                                    currentVideo.setCollection(true);
                                    Toast.makeText(VideoListActivity.this, "收藏视频成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    setCollectionIcon(false);
                                }
                            } else
                                Toast.makeText(VideoListActivity.this, "服务器繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, back first returns to the normal layout instead of leaving the activity.
        if (fullscreen) {
            videoView.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife binds views from it, and initViews needs
        // the bound fields.
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        // Stores the position before pausing so the next onStart seeks back to it;
        // onSaveInstanceState keeps it across recreation.
        if (videoView != null && videoView.isPlaying()) {
            seekPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the value written by onSaveInstanceState; the player's onStart callback uses it to
        // seek.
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

    // Stops playback once the preview limit (30% of the video, at most 5 minutes) is reached
    Runnable previewCheckTask = new Runnable() {
        @Override
        public void run() {
            // Example: a 10-minute video (600000 ms) gives 180000 ms, under the cap; a 20-minute
            // video gives 360000 ms, which is capped to 300000 ms.
            int position = (int) (duration * 0.3);
            int maxLength = 300000;
            position = Math.min(position, maxLength);

            // The check is skipped while AppConfig.syncing is set and when the limit is 0 (unknown
            // duration); in both cases it just keeps polling.
            if (!AppConfig.syncing && position > 0 && position <= videoView.getCurrentPosition()) {
                videoView.stopPlayback();
                // Setting the same path again after stopping leaves the video loaded and reset;
                // fullscreen is exited below before the dialog or toast appears.
                videoView.setVideoPath(currentVideo.getVideoUrl());
                mediaController.reset();
                // Clears any other queued run of this task, such as one posted by a repeated
                // onStart, so polling ends here.
                handler.removeCallbacks(previewCheckTask);
                if (fullscreen) videoView.setFullscreen(false);
                if (AppConfig.pendingUpdate) {
                    BuyVipDialog dialog = new BuyVipDialog(VideoListActivity.this);
                    dialog.show();
                } else Toast.makeText(VideoListActivity.this, "试看结束", Toast.LENGTH_LONG).show();
            } else {
                // Below the limit the task polls again in 5 s, until it stops playback or onPause
                // removes it.
                handler.postDelayed(previewCheckTask, 5000L);
            }
        }
    };
}
