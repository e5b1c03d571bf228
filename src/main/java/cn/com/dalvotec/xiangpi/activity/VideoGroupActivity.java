/*
 * Plays the first entry of a video group passed in the launching intent and lists every entry
 * below the player. It also lets the user switch entries, toggle the current entry's collection
 * state on a server, and switch fullscreen. initView parses the dataJson extra and hands the list
 * to showVideoGroups, which starts playback. The player callback then starts trialCheckTask, which
 * polls every 5 seconds and stops playback once the preview limit is reached. savedPosition is
 * shared by the player callback, onPause and instance-state saving, so a resumed or recreated
 * screen seeks back to where playback stopped.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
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
import cn.com.dalvotec.xiangpi.adapter.VideoGroupAdapter;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.bean.VideoGroupInfoBean;
import cn.com.dalvotec.xiangpi.event.EmptyMarkerE;
import cn.com.dalvotec.xiangpi.view.BuyVipDialog;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.baidu.mobstat.StatService;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import java.lang.reflect.Type;
import java.util.List;

public class VideoGroupActivity extends BaseActivity {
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
     * Mirrors the last value reported by onScaleChange; the back press and the preview stop use it
     * to leave fullscreen first.
     */
    private boolean isFullscreen;
    /**
     * Position in milliseconds that onStart seeks to when it is greater than 0; playEpisode resets
     * it to 0 for a new entry.
     */
    private int savedPosition;
    private String videoDesc;
    private VideoGroupInfoBean currentVideo;
    private String parentId;
    private Handler handler = new Handler();
    /**
     * Duration in milliseconds, set by onStart; while it is 0 the computed limit is 0 and
     * trialCheckTask never stops playback.
     */
    private int videoDuration;
    /**
     * Non-fullscreen height of the video area, computed in setupVideoLayout and restored when
     * leaving fullscreen.
     */
    private int videoHeight;
    // Ends the preview once 30% of the video (at most 5 minutes) has been played
    Runnable trialCheckTask = new Runnable() {
        @Override
        public void run() {
            // Worked numbers: a 10-minute video (600000 ms) gives 180000 ms, while a 30-minute
            // video gives 540000 ms, which is capped to 300000.
            int duration = Math.min((int)(videoDuration * 0.3),300000);

            // While AppConfig.syncing is set, or the limit is not yet reached, control falls to
            // the else branch and the check is retried.
            if(!AppConfig.syncing && 0 < duration && duration <= videoView.getCurrentPosition() ) {

                videoView.stopPlayback();

                // Sets the same URL again so the player stays loaded with the current entry after
                // stopPlayback, and the controller is reset alongside it.
                videoView.setVideoPath(currentVideo.getUrl());
                mediaController.reset();
                // Clears any other queued copy, because onStart posts this task each time playback
                // starts; this branch does not reschedule it.
                handler.removeCallbacks(trialCheckTask);

                if (isFullscreen){
                    videoView.setFullscreen(false);
                }

                if(AppConfig.pendingUpdate){
                    new BuyVipDialog(VideoGroupActivity.this).show();
                }else{
                    Toast.makeText(VideoGroupActivity.this,"试看结束", Toast.LENGTH_LONG).show();
                }


            }else{
                // Self-rescheduling poll that runs every 5 seconds until the stop branch runs or
                // onPause removes it.
                handler.postDelayed(trialCheckTask,5 * 1000);
            }

        }
    };

    private void initView(){
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("精选推荐");

        // The right icon is shown only when AppConfig.pendingUpdate is set; setCollectionState
        // later switches its text.
        if(AppConfig.pendingUpdate){
            mItvRight.setText(R.string.E655);
            mItvRight.setVisibility(View.VISIBLE);
        }

        Intent intent = getIntent();
        videoDesc = intent.getStringExtra("videoDesc");
        parentId = intent.getStringExtra("parentId");
        String dataJson = intent.getStringExtra("dataJson");

        videoView.setMediaController(mediaController);
        setupVideoLayout();
        videoView.setVideoViewCallback(new UniversalVideoView.VideoViewCallback() {
            @Override
            public void onPause(MediaPlayer mp) {
                // Saves the position only while actually playing, so a pause while stopped keeps
                // the earlier savedPosition.
                if (mp != null && mp.isPlaying()) {
                    savedPosition = mp.getCurrentPosition();
                    mp.pause();
                }

                // Stops trial polling while paused; onStart posts the task again.
                handler.removeCallbacks(trialCheckTask);
            }

            @Override
            public void onStart(MediaPlayer mp) {
                // Resumes from savedPosition, which may come from onPause or from restored
                // instance state.
                if (savedPosition > 0) {
                    mp.seekTo(savedPosition);
                }
                mp.start();

                // The duration is read once the player holds the media, because trialCheckTask
                // needs it to compute the limit.
                videoDuration = mp.getDuration();
                handler.post(trialCheckTask);
            }

            @Override
            public void onBufferingStart(MediaPlayer mp) {

            }

            @Override
            public void onBufferingEnd(MediaPlayer mp) {

            }

            @Override
            public void onScaleChange(boolean b) {
                // Fullscreen stretches the container to fill its parent and hides the description,
                // list and title bar; leaving fullscreen restores videoHeight.
                isFullscreen = b;
                if (b) {
                    ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    videoLayout.setLayoutParams(params);

                    expText.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    titleLayout.setVisibility(View.GONE);
                } else {
                    ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = videoHeight;
                    videoLayout.setLayoutParams(params);

                    expText.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
                    titleLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // The extra is expected to use single quotes, which are turned into double quotes so Gson
        // can parse it as a JSON array.
        dataJson = dataJson.replace("'", "\"");
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // build VideoGroupInfoBean items rather than maps.
        Type type = new TypeToken<List<VideoGroupInfoBean>>() {
        }.getType();
        List<VideoGroupInfoBean> videoGroupInfoBeanList = new Gson()
                .fromJson(dataJson, type);


        showVideoGroups(videoGroupInfoBeanList);

    }

    private void showVideoGroups(List<VideoGroupInfoBean> videoGroupInfoBeanList) {
        if (!TextUtils.isEmpty(videoDesc)) {
            // Html.fromHtml strips markup so plain text is shown, and trimming on both sides drops
            // the surrounding whitespace.
            expText.setText(Html.fromHtml(videoDesc.trim()).toString().trim());
        }

        // Only the first entry starts playing; with a null or empty list nothing plays, no adapter
        // is set and currentVideo stays null.
        if (videoGroupInfoBeanList != null && videoGroupInfoBeanList.size() > 0) {
            currentVideo = videoGroupInfoBeanList.get(0);
            videoView.setVideoPath(currentVideo.getUrl());
            videoView.requestFocus();
            videoView.start();
            setCollectionState(currentVideo.isCollection());
            mediaController.setTitle(currentVideo.getTitle());
            listView.setAdapter(new VideoGroupAdapter(this, videoGroupInfoBeanList));
        }
    }

    private void setupVideoLayout() {
        // Posted so the width is read after the view has been laid out; read directly during
        // onCreate it would still be 0.
        videoLayout.post(new Runnable() {
            @Override
            public void run() {
                int width = videoLayout.getWidth();
                // Keeps a 720:405 (16:9) ratio; for example, a width of 1080 gives 607.5, which is
                // truncated to 607 pixels.
                videoHeight = (int) (width * 405f / 720f);
                ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = videoHeight;
                videoLayout.setLayoutParams(params);
            }
        });
    }

    public void setCollectionState(final boolean isCollection){
        // Posted through the main-thread handler so the icon can be updated from any thread; E656
        // is shown for a collected entry and E655 otherwise.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mItvRight.setText(isCollection ? R.string.E656 : R.string.E655);
            }
        });
    }

    /**
     * Stops the current entry if it is playing and makes the given entry current. It clears
     * savedPosition so onStart does not seek into the new video, and shows the loading indicator
     * for one second. It always returns true.
     */
    public boolean playEpisode(VideoGroupInfoBean videoGroup) {
        mediaController.showLoading();
        if (videoView.isPlaying()) {
            videoView.stopPlayback();
        }

        currentVideo = videoGroup;
        savedPosition = 0;
        videoView.setVideoPath(videoGroup.getUrl());
        setCollectionState(videoGroup.isCollection());
        videoView.start();
        mediaController.setTitle(videoGroup.getTitle());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mediaController.hideLoading();
            }
        }, 1000);
        return true;
    }


    //点击左边的按钮
    @OnClick(R.id.itvLeft)
    void itvLeft() {
        // EmptyMarkerE is posted before finish; onBackPressed posts the same event when it closes
        // the screen.
        de.greenrobot.event.EventBus.getDefault().post(new EmptyMarkerE());
        finish();
    }

    //点击右边你的按钮
    @OnClick(R.id.itvRight)
    void itvRight(){

        // The request runs on a new thread to keep network work off the main thread, and each
        // result is posted back through the handler before any view or toast is touched.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The request follows the entry's flag: a collected entry is removed and any other
                // entry is added, both keyed by parentId and the entry id.
                if(currentVideo.isCollection()){
                    final BaseBean response = ApiClient.getInstance().removeVideoCollection(parentId,currentVideo.getId());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null response shows a retry toast without changing state, while a
                            // failed response re-applies the unchanged icon state; the add branch
                            // below mirrors this.
                            if(response != null){
                                if(response.isSuccess()){
                                    setCollectionState(false);
                                    currentVideo.setCollection(false);
                                    Toast.makeText(VideoGroupActivity.this,"取消收藏视频", Toast.LENGTH_SHORT).show();
                                }else{
                                    setCollectionState(true);
                                }
                            }else{
                                Toast.makeText(VideoGroupActivity.this,"服务器繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });

                }else{
                    final BaseBean response = ApiClient.getInstance().addVideoCollection(parentId,currentVideo.getId());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(response != null){
                                if(response.isSuccess()){
                                    setCollectionState(true);
                                    currentVideo.setCollection(true);
                                    Toast.makeText(VideoGroupActivity.this,"收藏视频成功", Toast.LENGTH_SHORT).show();
                                }else{
                                    setCollectionState(false);
                                }
                            }else{
                                Toast.makeText(VideoGroupActivity.this,"服务器繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });

                }
            }
        }).start();

    }

    @Override
    public void onBackPressed() {
        // Back leaves fullscreen first; only a back press outside fullscreen posts EmptyMarkerE
        // and closes the screen.
        if (this.isFullscreen) {
            videoView.setFullscreen(false);
        } else {
            de.greenrobot.event.EventBus.getDefault().post(new EmptyMarkerE());
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        // Views must be bound before initView, which reads the bound fields.
        ButterKnife.bind(this);
        this.initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        if (videoView != null && videoView.isPlaying()) {
            // The saved position lets onStart, or a recreated screen through onSaveInstanceState,
            // bring playback back to this point.
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back the position stored by onSaveInstanceState under the same key, so onStart can
        // seek to it.
        savedPosition = savedInstanceState.getInt("SEEK_POSITION_KEY");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("SEEK_POSITION_KEY", savedPosition);
    }
}
