/*
 * Shows the result of one finished knowledge-point test and offers follow-up actions. onCreate
 * binds the views and runs setupViews, which fills the time, the right and wrong counts and one
 * numbered circle per answer from intent extras; loadReport then sends the JSON report on a
 * background thread. When a response arrives, applyReport stores subject and level and posts the
 * UI update to the main-thread handler: the score target for the arc animation, the ranking text,
 * the recommendation rows, and the swap from loading view to content. The click handlers start
 * TestActivity, the error review or the sign-in screen, and onDestroy cancels the shared timer.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.BaseAnswerBean;
import cn.com.dalvotec.xiangpi.bean.BaseTestBean;
import cn.com.dalvotec.xiangpi.bean.RecommendBean;
import cn.com.dalvotec.xiangpi.bean.ReportBean;
import cn.com.dalvotec.xiangpi.bean.ReportResponseBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;
import com.github.lzyzsd.circleprogress.ArcProgress;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class KnowledgeReportActivity extends BaseActivity {
    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.arc_progress)
    ArcProgress mArcProgress;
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
    @Bind(R.id.recommendTitle2)
    TextView mRecommendTitle2;
    @Bind(R.id.tv_minTitle1)
    TextView mTvMinTitle1;
    @Bind(R.id.tv_minTitle2)
    TextView mTvMinTitle2;
    @Bind(R.id.h_layout)
    LinearLayout mHLayout;
    @Bind(R.id.tv_tip)
    TextView mTvTip;
    /**
     * Percentage the arc animation climbs to, set in applyReport; the timer task reads it on each
     * tick.
     */
    private int targetProgress;
    /**
     * Knowledge ids for the two recommendation rows; they stay 0 unless the report carries exactly
     * two recommendations.
     */
    private int recommendId1, recommendId2;
    private String reportJson;
    private int subject, eduLevel;
    @Bind(R.id.contentLayout)
    LinearLayout contentLayout;
    @Bind(R.id.loadingLayout)
    LinearLayout mLoadingLayout;

    private String knowledgeTitle;
    private int knowledgeId;

    @Bind(R.id.recommendLayout)
    LinearLayout mRecommendLayout;
    @Bind(R.id.signLayout)
    LinearLayout mSignLayout;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * on the main thread, where views may be changed.
     */
    private Handler handler = new Handler();
    /**
     * One timer runs the single timerTask; onDestroy cancels it.
     */
    private Timer timer = new Timer();
    private List<BaseAnswerBean> recordList = new ArrayList<BaseAnswerBean>();
    private List<BaseTestBean> errorList = new ArrayList<>();
    /**
     * Stays true only when no answer record is right, including when there are no records; it
     * picks the tip text.
     */
    private boolean noneRight = true;

    private void applyReport(final ReportBean bean) {
        subject = bean.getSubject();
        eduLevel = bean.getEduLevel();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast truncates: a right rate of 0.857 gives 85.
                targetProgress = (int) (bean.getTestRight() * 100.0);
                try {
                    // Starts ticking after 500 ms and then every 10 ms, so a target of 85 takes 85
                    // ticks, about 850 ms after the first tick.
                    timer.schedule(timerTask, 500, 10);
                } catch (IllegalStateException e) {
                    // The timer is cancelled once the activity has been destroyed.
                }
                mTvBest.setText(String.format("击败全国%s人", bean.getPeople()));
                String str1 = CommonUtils.getSchoolStage(eduLevel) + CommonUtils.getSubjectName(subject);
                String str2 = CommonUtils.getSchoolStage(eduLevel) + CommonUtils.getSubjectName(subject);
                mTvMinTitle1.setText(str1);
                mTvMinTitle2.setText(str2);
                List<RecommendBean> recommendBeanList = bean.getRecommendBeanList();
                // Rows are filled only for exactly two recommendations; otherwise the ids stay 0
                // and the titles keep their layout text.
                if (recommendBeanList.size() == 2) {
                    recommendId1 = recommendBeanList.get(0).getId();
                    mRecommendTitle1.setText(recommendBeanList.get(0).getTitle());
                    recommendId2 = recommendBeanList.get(1).getId();
                    mRecommendTitle2.setText(recommendBeanList.get(1).getTitle());
                }
                hideLoading();
                contentLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setupViews() {
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("练题报告");
        contentLayout.setVisibility(View.INVISIBLE);
        // The pendingUpdate flag decides which single footer shows: the recommendation rows when
        // set, the sign-in block otherwise.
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
        reportJson = intent.getStringExtra("json");
        knowledgeId = intent.getIntExtra("knowledgeId", 0);
        knowledgeTitle = intent.getStringExtra("title");
        // The record list drives the answer circles below, and the error list is handed on
        // unchanged to ShowErrorTestActivity.
        recordList = (List<BaseAnswerBean>) intent.getSerializableExtra("record");
        errorList = (List<BaseTestBean>) intent.getSerializableExtra("error");
        mTvTime.setText(time);
        mTvOkNum.setText("做对了:" + okNum + "道题");
        mTvNoNum.setText("做错了:" + noNum + "道题");
        for (BaseAnswerBean bean : recordList) {
            View cookView = LayoutInflater.from(this).inflate(R.layout.test_answer, null);
            TextView tv = (TextView) cookView.findViewById(R.id.tv);
            // Indices start at 0, so the circle shows index + 1; a record with index 0 is labelled
            // 1.
            tv.setText(String.valueOf(bean.getIndex() + 1));
            if (bean.isRight()) {
                noneRight = false;
                tv.setBackgroundResource(R.drawable.bg_circle_green);
            } else {
                tv.setBackgroundResource(R.drawable.bg_circle_red);
            }
            mHLayout.addView(cookView);
        }
        mTvTip.setText(noneRight ? "垫底啦" : "恭喜你");
        loadReport();
    }

    // Advances the arc progress one step per tick until the target is reached
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Timer callbacks run on the timer's own thread, so the progress change is moved to
            // the UI thread; once the target is reached, each tick does nothing.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mArcProgress.getProgress() < targetProgress) {
                        mArcProgress.setProgress(mArcProgress.getProgress() + 1);
                    }
                }
            });
        }
    };

    private void loadReport() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The network call runs on this worker thread; a null response leaves the loading
                // layout visible and the content invisible.
                ReportResponseBean responseBean = ApiClient.getInstance().submitTestReport(reportJson);
                if (responseBean != null) {
                    // applyReport assigns subject and eduLevel here on the worker thread, before
                    // its posted runnable updates the views.
                    applyReport(responseBean.getReportBean());
                }
            }
        }).start();
    }

    public void showLoading() {
        mLoadingLayout.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        mLoadingLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.error_parse)
    void error_parse() {
        Intent i = new Intent(KnowledgeReportActivity.this, ShowErrorTestActivity.class);
        i.putExtra("error", (Serializable) errorList);
        startActivity(i);
    }

    @OnClick(R.id.itvLeft)
    void itvLeft() {
        finish();
    }

    @OnClick(R.id.jxlx)
    void jxlx() {
        // subject and eduLevel come from the report, so they are 0 if it has not arrived yet; the
        // activity finishes after starting the new test.
        Intent intent = new Intent(KnowledgeReportActivity.this, TestActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("knowledgeId", knowledgeId);
        intent.putExtra("subjectId", subject);
        intent.putExtra("eduLevel", eduLevel);
        intent.putExtra("title", knowledgeTitle);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_report);
        ButterKnife.bind(this);
        setupViews();
    }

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

    @Override
    protected void onDestroy() {
        // Cancelling first stops further ticks from touching the arc, and a later schedule call in
        // applyReport then raises the caught IllegalStateException.
        timer.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.recommendLayout1)
    void recommend1() {
        Intent intent = new Intent(KnowledgeReportActivity.this, TestActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("knowledgeId", recommendId1);
        intent.putExtra("subjectId", subject);
        intent.putExtra("eduLevel", eduLevel);
        intent.putExtra("title", mRecommendTitle1.getText().toString());
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.recommendLayout2)
    void recommend2() {
        Intent intent = new Intent(KnowledgeReportActivity.this, TestActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("knowledgeId", recommendId2);
        intent.putExtra("subjectId", subject);
        intent.putExtra("eduLevel", eduLevel);
        intent.putExtra("title", mRecommendTitle2.getText().toString());
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btn_sign_in)
    void sign() {
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so the sign-in
        // screen becomes the only one left.
        startActivity(new Intent(this, SigninActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
