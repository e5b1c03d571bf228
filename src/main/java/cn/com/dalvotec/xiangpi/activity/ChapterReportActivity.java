/*
 * Shows the result screen after a chapter practice session. onCreate binds the views and calls
 * initView, which reads the session's time, counts, per-question records, wrong questions and JSON
 * payload from the launching Intent and draws one numbered circle per answer. It then calls
 * loadReport, which submits the payload on a worker thread and passes any non-null response to
 * showReport. showReport posts to the main-thread Handler to fill in the level and recommendation
 * icons, start the Timer-driven arc animation and swap the loading layout for the content. The
 * click handlers launch follow-up screens using ids stored along the way, and onDestroy raises the
 * destroyed flag, clears pending posts and cancels the Timer.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.BaseAnswerBean;
import cn.com.dalvotec.xiangpi.bean.RecommendBean;
import cn.com.dalvotec.xiangpi.bean.ReportBean;
import cn.com.dalvotec.xiangpi.bean.ReportResponseBean;
import cn.com.dalvotec.xiangpi.bean.TestBean;
import cn.com.dalvotec.xiangpi.view.AwardDialog;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;
import com.github.lzyzsd.circleprogress.ArcProgress;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ChapterReportActivity extends BaseActivity {

    /**
     * These bound fields are assigned by the generated ViewBinder during ButterKnife.bind. They
     * stay package-visible because the binder writes them directly, and they are null before bind
     * runs.
     */
    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.arc_progress)
    ArcProgress mArcProgress;
    @Bind(R.id.icon_xp1)
    IconView mIconXp1;
    @Bind(R.id.icon_xp2)
    IconView mIconXp2;
    @Bind(R.id.icon_xp3)
    IconView mIconXp3;
    @Bind(R.id.icon_xp4)
    IconView mIconXp4;
    @Bind(R.id.icon_xp5)
    IconView mIconXp5;
    @Bind(R.id.tv_chapter_name)
    TextView mTvChapterName;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_ok_num)
    TextView mTvOkNum;
    @Bind(R.id.tv_no_num)
    TextView mTvNoNum;
    @Bind(R.id.tv_best)
    TextView mTvBest;
    @Bind(R.id.recommendTitle1)
    TextView mRecommendTitle1;
    @Bind(R.id.iv_icon1)
    IconView mIvIcon1;
    @Bind(R.id.iv_icon2)
    IconView mIvIcon2;
    @Bind(R.id.iv_icon3)
    IconView mIvIcon3;
    @Bind(R.id.iv_icon4)
    IconView mIvIcon4;
    @Bind(R.id.iv_icon5)
    IconView mIvIcon5;
    @Bind(R.id.recommendTitle2)
    TextView mRecommendTitle2;
    @Bind(R.id.iv_icon6)
    IconView mIvIcon6;
    @Bind(R.id.iv_icon7)
    IconView mIvIcon7;
    @Bind(R.id.iv_icon8)
    IconView mIvIcon8;
    @Bind(R.id.iv_icon9)
    IconView mIvIcon9;
    @Bind(R.id.iv_icon10)
    IconView mIvIcon10;
    @Bind(R.id.h_layout)
    LinearLayout mHLayout;
    @Bind(R.id.tv_tip)
    TextView mTvTip;
    @Bind(R.id.contentLayout)
    LinearLayout contentLayout;
    @Bind(R.id.loadingLayout)
    LinearLayout mLoadingLayout;
    @Bind(R.id.recommendLayout)
    LinearLayout mRecommendLayout;
    @Bind(R.id.signLayout)
    LinearLayout mSignLayout;

    /**
     * Read from the "chapterId" extra with 0 as the default. jxlx sends it on so the same chapter
     * can be practised again.
     */
    private int chapterId;
    private String chapterName;
    /**
     * The "json" extra is passed to submitTestReport as it is, and its reply is the report that
     * gets shown.
     */
    private String json;
    /**
     * subjectId and eduLevel are only set when a report arrives. Until then they are 0, and a
     * click handler run before that forwards 0.
     */
    private int subjectId;
    private int eduLevel;
    /**
     * This is a percentage that the arc animation climbs toward. It is the report's testRight
     * multiplied by 100 and truncated, so 0.756 gives 75.
     */
    private int targetProgress;
    /**
     * These two ids are assigned only when exactly two recommendations come back. Otherwise they
     * stay 0, and recommend1 and recommend2 forward that 0.
     */
    private int recommendChapterId1;
    private int recommendChapterId2;
    private String chapterTitle;
    /**
     * The Handler is created with the activity, so it is tied to the main thread's Looper. That
     * lets the network thread hand UI work back through post.
     */
    private Handler handler = new Handler();
    /**
     * A single Timer thread drives progressTask. It is cancelled in onDestroy so ticks do not keep
     * firing against a destroyed screen.
     */
    private Timer timer = new Timer();
    private boolean destroyed;
    /**
     * initView replaces this list with the "error" extra, and error_parse forwards it to the error
     * review screen.
     */
    private List<TestBean> errorTests = new ArrayList<>();
    /**
     * Starts true and is cleared by the first right answer in initView's loop. With no records at
     * all it stays true and picks the allWrong tip text.
     */
    private boolean allWrong = true;

    /**
     * Called on the loader thread. The two ids are stored immediately, and all view work goes
     * inside the posted Runnable because views may only be changed on the main thread.
     */
    private void showReport(final ReportBean report) {
        this.subjectId = report.getSubject();
        this.eduLevel = report.getEduLevel();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A response can arrive after onDestroy has already cleared the Handler's queue,
                // and its post would then still run. This flag check catches that case before any
                // view is touched.
                if (destroyed) {
                    return;
                }
                // The award dialog needs both the global pendingUpdate flag and a level-up in this
                // report. pendingUpdate also chooses between the recommendation and sign-in panels
                // in initView.
                if (AppConfig.pendingUpdate && report.isLevelUp()) {
                    AwardDialog dialog = new AwardDialog(ChapterReportActivity.this, (int) report.getLevel());
                    dialog.show();
                }
                mTvChapterName.setText(chapterName);
                // The level is cast to int to choose how many of the five icons, from the left,
                // get E63B in redF96160; the rest get E654 in gray99. For example, level 3 colours
                // icons 1 to 3 and greys 4 and 5. A level of 2.7 truncates to 2, and values
                // outside 0 to 5 match no case, leaving the icons as the layout defined them.
                switch ((int) report.getLevel()) {
                    case 0:
                        mIconXp1.setText(R.string.E654);
                        mIconXp1.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                        mIconXp2.setText(R.string.E654);
                        mIconXp2.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                        mIconXp3.setText(R.string.E654);
                        mIconXp3.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                        mIconXp4.setText(R.string.E654);
                        mIconXp4.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                        mIconXp5.setText(R.string.E654);
                        mIconXp5.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                        break;
                    case 1:
                        mIconXp1.setText(R.string.E63B);
                        mIconXp1.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                        mIconXp2.setText(R.string.E654);
                        mIconXp2.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                        mIconXp3.setText(R.string.E654);
                        mIconXp3.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                        mIconXp4.setText(R.string.E654);
                        mIconXp4.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                        mIconXp5.setText(R.string.E654);
                        mIconXp5.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                        break;
                    case 2:
                        mIconXp1.setText(R.string.E63B);
                        mIconXp1.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                        mIconXp2.setText(R.string.E63B);
                        mIconXp2.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                        mIconXp3.setText(R.string.E654);
                        mIconXp3.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                        mIconXp4.setText(R.string.E654);
                        mIconXp4.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                        mIconXp5.setText(R.string.E654);
                        mIconXp5.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                        break;
                    case 3:
                        mIconXp1.setText(R.string.E63B);
                        mIconXp1.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                        mIconXp2.setText(R.string.E63B);
                        mIconXp2.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                        mIconXp3.setText(R.string.E63B);
                        mIconXp3.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                        mIconXp4.setText(R.string.E654);
                        mIconXp4.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                        mIconXp5.setText(R.string.E654);
                        mIconXp5.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                        break;
                    case 4:
                        mIconXp1.setText(R.string.E63B);
                        mIconXp1.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                        mIconXp2.setText(R.string.E63B);
                        mIconXp2.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                        mIconXp3.setText(R.string.E63B);
                        mIconXp3.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                        mIconXp4.setText(R.string.E63B);
                        mIconXp4.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                        mIconXp5.setText(R.string.E654);
                        mIconXp5.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                        break;
                    case 5:
                        mIconXp1.setText(R.string.E63B);
                        mIconXp1.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                        mIconXp2.setText(R.string.E63B);
                        mIconXp2.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                        mIconXp3.setText(R.string.E63B);
                        mIconXp3.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                        mIconXp4.setText(R.string.E63B);
                        mIconXp4.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                        mIconXp5.setText(R.string.E63B);
                        mIconXp5.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                        break;
                }
                // The target is set before the Timer starts, so the first tick already compares
                // against the real value.
                targetProgress = (int) (report.getTestRight() * 100.0);
                // The first tick comes after 500 ms, then one tick every 10 ms. Each tick adds one
                // point, so reaching 75 takes about 750 ms after the delay.
                timer.schedule(progressTask,500,10);
                mTvBest.setText(String.format("击败全国%s人", report.getPeople()));

                // Both recommendation rows are filled only when exactly two entries come back.
                // With any other count, the titles, icons and ids keep their defaults.
                List<RecommendBean> recommendBeanList = report.getRecommendBeanList();
                if (recommendBeanList.size() == 2) {
                    recommendChapterId1 = recommendBeanList.get(0).getId();
                    mRecommendTitle1.setText(recommendBeanList.get(0).getTitle());
                    // This uses the same count-to-icons mapping as the level row above, driven by
                    // the first recommendation's master value and applied to icons 1 to 5.
                    switch ((int) recommendBeanList.get(0).getMaster()) {
                        case 0:
                            mIvIcon1.setText(R.string.E654);
                            mIvIcon1.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            mIvIcon2.setText(R.string.E654);
                            mIvIcon2.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            mIvIcon3.setText(R.string.E654);
                            mIvIcon3.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            mIvIcon4.setText(R.string.E654);
                            mIvIcon4.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            mIvIcon5.setText(R.string.E654);
                            mIvIcon5.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            break;
                        case 1:
                            mIvIcon1.setText(R.string.E63B);
                            mIvIcon1.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon2.setText(R.string.E654);
                            mIvIcon2.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            mIvIcon3.setText(R.string.E654);
                            mIvIcon3.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            mIvIcon4.setText(R.string.E654);
                            mIvIcon4.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            mIvIcon5.setText(R.string.E654);
                            mIvIcon5.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            break;
                        case 2:
                            mIvIcon1.setText(R.string.E63B);
                            mIvIcon1.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon2.setText(R.string.E63B);
                            mIvIcon2.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon3.setText(R.string.E654);
                            mIvIcon3.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            mIvIcon4.setText(R.string.E654);
                            mIvIcon4.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            mIvIcon5.setText(R.string.E654);
                            mIvIcon5.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            break;
                        case 3:
                            mIvIcon1.setText(R.string.E63B);
                            mIvIcon1.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon2.setText(R.string.E63B);
                            mIvIcon2.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon3.setText(R.string.E63B);
                            mIvIcon3.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon4.setText(R.string.E654);
                            mIvIcon4.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            mIvIcon5.setText(R.string.E654);
                            mIvIcon5.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            break;
                        case 4:
                            mIvIcon1.setText(R.string.E63B);
                            mIvIcon1.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon2.setText(R.string.E63B);
                            mIvIcon2.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon3.setText(R.string.E63B);
                            mIvIcon3.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon4.setText(R.string.E63B);
                            mIvIcon4.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon5.setText(R.string.E654);
                            mIvIcon5.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            break;
                        case 5:
                            mIvIcon1.setText(R.string.E63B);
                            mIvIcon1.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon2.setText(R.string.E63B);
                            mIvIcon2.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon3.setText(R.string.E63B);
                            mIvIcon3.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon4.setText(R.string.E63B);
                            mIvIcon4.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon5.setText(R.string.E63B);
                            mIvIcon5.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            break;
                    }
                    recommendChapterId2 = recommendBeanList.get(1).getId();
                    mRecommendTitle2.setText(recommendBeanList.get(1).getTitle());
                    // The second recommendation's master value drives icons 6 to 10 with the same
                    // mapping.
                    switch ((int) recommendBeanList.get(1).getMaster()) {
                        case 0:
                            mIvIcon6.setText(R.string.E654);
                            mIvIcon6.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            mIvIcon7.setText(R.string.E654);
                            mIvIcon7.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            mIvIcon8.setText(R.string.E654);
                            mIvIcon8.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            mIvIcon9.setText(R.string.E654);
                            mIvIcon9.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            mIvIcon10.setText(R.string.E654);
                            mIvIcon10.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            break;
                        case 1:
                            mIvIcon6.setText(R.string.E63B);
                            mIvIcon6.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon7.setText(R.string.E654);
                            mIvIcon7.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            mIvIcon8.setText(R.string.E654);
                            mIvIcon8.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            mIvIcon9.setText(R.string.E654);
                            mIvIcon9.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            mIvIcon10.setText(R.string.E654);
                            mIvIcon10.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            break;
                        case 2:
                            mIvIcon6.setText(R.string.E63B);
                            mIvIcon6.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon7.setText(R.string.E63B);
                            mIvIcon7.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon8.setText(R.string.E654);
                            mIvIcon8.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            mIvIcon9.setText(R.string.E654);
                            mIvIcon9.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            mIvIcon10.setText(R.string.E654);
                            mIvIcon10.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            break;
                        case 3:
                            mIvIcon6.setText(R.string.E63B);
                            mIvIcon6.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon7.setText(R.string.E63B);
                            mIvIcon7.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon8.setText(R.string.E63B);
                            mIvIcon8.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon9.setText(R.string.E654);
                            mIvIcon9.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            mIvIcon10.setText(R.string.E654);
                            mIvIcon10.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            break;
                        case 4:
                            mIvIcon6.setText(R.string.E63B);
                            mIvIcon6.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon7.setText(R.string.E63B);
                            mIvIcon7.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon8.setText(R.string.E63B);
                            mIvIcon8.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon9.setText(R.string.E63B);
                            mIvIcon9.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon10.setText(R.string.E654);
                            mIvIcon10.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.gray99));
                            break;
                        case 5:
                            mIvIcon6.setText(R.string.E63B);
                            mIvIcon6.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon7.setText(R.string.E63B);
                            mIvIcon7.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon8.setText(R.string.E63B);
                            mIvIcon8.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon9.setText(R.string.E63B);
                            mIvIcon9.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            mIvIcon10.setText(R.string.E63B);
                            mIvIcon10.setTextColor(ContextCompat.getColor(ChapterReportActivity.this,R.color.redF96160));
                            break;
                    }
                }
                // The content was hidden while loading. It is revealed only here, after every
                // field above has been filled, so the user never sees half-populated views.
                hideLoading();
                contentLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fills the parts that need no network from the Intent, then calls loadReport last so the
     * request starts only after the loading and answer views are set up.
     */
    private void initView() {
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("练题报告");
        // chapterName and chapterTitle both come from the "title" extra. The first is shown in
        // showReport, and the second is forwarded by jxlx.
        chapterName = getIntent().getStringExtra("title");
        // INVISIBLE rather than GONE, so the content keeps its layout space while the loading
        // layout is shown.
        contentLayout.setVisibility(View.INVISIBLE);

        if (AppConfig.pendingUpdate) {
            mRecommendLayout.setVisibility(View.VISIBLE);
            mSignLayout.setVisibility(View.GONE);
        } else {
            mRecommendLayout.setVisibility(View.GONE);
            mSignLayout.setVisibility(View.VISIBLE);
        }
        Intent intent = getIntent();
        String time = intent.getStringExtra("time");
        String okNum = intent.getStringExtra("okNum");
        String noNum = intent.getStringExtra("noNum");
        json = intent.getStringExtra("json");
        chapterId = intent.getIntExtra("chapterId", 0);
        chapterTitle = intent.getStringExtra("title");
        // Unchecked cast: the sender must put a serializable List of TestBean under "error", or
        // the cast fails when an element is used.
        errorTests = (List<TestBean>) intent.getSerializableExtra("error");

        // The "record" extra must be present, because the loop below iterates it directly.
        List<BaseAnswerBean> records = (List<BaseAnswerBean>) intent.getSerializableExtra("record");

        mTvTime.setText(time);
        // The counts arrive as strings and are inserted with %s. A missing extra therefore prints
        // as "null" instead of failing.
        mTvOkNum.setText(String.format("做对了:%s道题", okNum));
        mTvNoNum.setText(String.format("做错了:%s道题", noNum));

        for (BaseAnswerBean record : records) {
            // Each record inflates its own view with no parent and appends it to mHLayout, so the
            // circles appear in record order.
            View view = LayoutInflater.from(ChapterReportActivity.this).inflate(R.layout.test_answer, null);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            // Record indexes start at 0 but are displayed from 1, so index 0 shows "1".
            tv.setText(String.valueOf(record.getIndex() + 1));
            if (record.isRight()) {
                allWrong = false;
                tv.setBackgroundResource(R.drawable.bg_circle_green);
            } else
                tv.setBackgroundResource(R.drawable.bg_circle_red);
            mHLayout.addView(view);
        }

        mTvTip.setText(allWrong ? "垫底啦" : "恭喜你");
        loadReport();
    }

    // Advances the arc progress one step per tick until it reaches targetProgress
    TimerTask progressTask = new TimerTask() {
        @Override
        public void run() {
            // TimerTask runs on the Timer's own thread, so the progress change is passed to the
            // main thread before touching the view.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Progress only moves upward. Once it reaches the target, later ticks do
                    // nothing until onDestroy cancels the Timer.
                    if (mArcProgress.getProgress() < targetProgress)
                        mArcProgress.setProgress(mArcProgress.getProgress() + 1);
                }
            });
        }
    };

    /**
     * The loading layout is shown on the main thread first, and the blocking submit runs on a new
     * thread. If the result is null, showReport is never called, so the loading layout stays up
     * and the content stays hidden.
     */
    private void loadReport() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ReportResponseBean result = ApiClient.getInstance().submitTestReport(json);
                if (result != null)
                    showReport(result.getReportBean());
            }
        }).start();
    }

    /**
     * Both loading helpers only toggle visibility. They must be called on the main thread, which
     * showReport guarantees through its posted Runnable.
     */
    public void showLoading() {
        mLoadingLayout.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        mLoadingLayout.setVisibility(View.GONE);
    }

    /**
     * Order matters: setContentView creates the views, bind fills the fields from them, and
     * initView uses those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_report);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Passes the wrong-question list on for review. The cast to Serializable is needed because the
     * List interface is not Serializable, so it relies on the list's concrete class being
     * serializable.
     */
    @OnClick(R.id.error_parse)
    void error_parse() {
        Intent intent = new Intent(this, ShowErrorTestActivity.class);
        intent.putExtra("error", (Serializable)errorTests);
        startActivity(intent);
    }

    @OnClick(R.id.itvLeft)
    void itvLeft() {
        finish();
    }

    /**
     * Restarts practice with type 1 on the current chapter, carrying the subject and level from
     * the report. finish removes this report from the back stack.
     */
    @OnClick(R.id.jxlx)
    void jxlx() {
        Intent intent = new Intent(this, TestActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("eduLevel", eduLevel);
        intent.putExtra("title", chapterTitle);
        startActivity(intent);
        finish();
    }

    /**
     * StatService gets one call in onResume and a matching call in onPause, so each visible period
     * of this screen is reported as a pair.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * The flag is raised first, so a post that slips in afterwards is ignored. Then the queued
     * posts are dropped and the Timer is stopped before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        timer.cancel();
        super.onDestroy();
    }

    /**
     * The title comes from the TextView that showReport filled, and this launch uses a fade
     * transition. recommend2 is otherwise the same but does not set a transition.
     */
    @OnClick(R.id.recommendLayout1)
    void recommend1() {
        Intent intent = new Intent(this, TestActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("chapterId", recommendChapterId1);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("eduLevel", eduLevel);
        intent.putExtra("title", mRecommendTitle1.getText().toString());
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @OnClick(R.id.recommendLayout2)
    void recommend2() {
        Intent intent = new Intent(this, TestActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("chapterId", recommendChapterId2);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("eduLevel", eduLevel);
        intent.putExtra("title", mRecommendTitle2.getText().toString());
        startActivity(intent);
        finish();
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the current task, so the sign-in screen starts as
     * the only activity, and finish closes this one.
     */
    @OnClick(R.id.btn_sign_in)
    void sign() {
        Intent intent = new Intent(ChapterReportActivity.this, SigninActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

}
