/*
 * Shows the result screen after a practice test. Extras from the starting intent immediately fill
 * the time, the right and wrong counts, a row of numbered coloured circles and a tip line.
 * Meanwhile the report JSON is submitted on a background thread, and the server's reply fills the
 * score arc, the ranking text and the recommendations. onCreate binds the views and calls
 * initViews, which calls loadReport; the worker thread passes the reply to applyReport, which
 * posts its UI work to the main handler and starts progressTask on the timer. onDestroy shares the
 * destroyed flag, the handler and the timer with that path, so it can stop late work.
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
import cn.com.dalvotec.xiangpi.bean.RecommendBean;
import cn.com.dalvotec.xiangpi.bean.ReportBean;
import cn.com.dalvotec.xiangpi.bean.ReportResponseBean;
import cn.com.dalvotec.xiangpi.bean.TestBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;
import com.github.lzyzsd.circleprogress.ArcProgress;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NewTestReportActivity extends BaseActivity {
    /**
     * subject and eduLevel are set from the server report and then passed on by recommend1 and
     * recommend2 when they open a new test.
     */
    private int eduLevel;
    private int subject;
    /**
     * Taken unchanged from the "json" extra and sent as the body of submitTestReport.
     */
    private String reportJson;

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
    @Bind(R.id.contentLayout)
    LinearLayout contentLayout;
    @Bind(R.id.loadingLayout)
    LinearLayout mLoadingLayout;
    @Bind(R.id.errorParseLayout)
    LinearLayout parseLayout;
    @Bind(R.id.recommendLayout)
    LinearLayout mRecommendLayout;
    @Bind(R.id.signLayout)
    LinearLayout mSignLayout;

    /**
     * Each id stays null unless the report carries exactly two recommendations, and the recommend
     * handlers then send a null "newTestId".
     */
    private String recommendId1, recommendId2;

    /**
     * The handler is created while the activity is constructed on the main thread, so runnables
     * posted to it run on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * A single timer thread drives progressTask. A TimerTask can be scheduled only once, so
     * applyReport must not start the animation twice.
     */
    private Timer timer = new Timer();
    private boolean destroyed;
    /**
     * The score as a whole percentage, which is the point where the arc animation stops.
     */
    private int targetProgress;

    /**
     * Both flags start true, and each answer clears one of them. With an empty record list both
     * stay true, so the first tip is shown and the error-parse panel is hidden.
     */
    private List<TestBean> errorTests = new ArrayList<>();
    private boolean noneCorrect = true;
    private boolean allCorrect = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newtest_report);
        ButterKnife.bind(this);

        initViews();
    }

    /**
     * Called on the worker thread. subject and eduLevel are stored at once; all view changes are
     * posted to the main handler, which checks destroyed first.
     */
    private void applyReport(final ReportBean report) {
        subject = report.getSubject();
        eduLevel = report.getEduLevel();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                // The int cast truncates the percentage; for example, testRight 0.756 gives 75.6,
                // which becomes 75.
                targetProgress = ((int) (report.getTestRight() * 100.0));
                // After 500 ms the arc rises by one every 10 ms, so reaching 75 takes about 750 ms
                // more. The task keeps ticking after that but changes nothing.
                timer.schedule(progressTask, 500, 10);
                mTvBest.setText("击败全国" + report.getPeople() + "人");
                String title = CommonUtils.getSchoolStage(eduLevel) + CommonUtils.getSubjectName(subject);
                mTvMinTitle1.setText(title);
                mTvMinTitle2.setText(title);
                List<RecommendBean> recommendList = report.getRecommendBeanList();
                // Any other list size leaves the default recommendation titles and the null ids in
                // place.
                if (recommendList.size() == 2) {
                    recommendId1 = recommendList.get(0).getObjId();
                    mRecommendTitle1.setText(recommendList.get(0).getTitle());
                    recommendId2 = recommendList.get(1).getObjId();
                    mRecommendTitle2.setText(recommendList.get(1).getTitle());
                }
                // The content stays INVISIBLE from initViews until this point, so the user sees
                // the loading panel rather than an empty arc.
                hideLoading();
                contentLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Starts a type 3 test for the first recommended id, then finishes so the report is not left
     * on the back stack.
     */
    @OnClick(R.id.recommendLayout1)
    void recommend1() {
        Intent intent = new Intent(NewTestReportActivity.this, TestActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("newTestId", recommendId1);
        intent.putExtra("subjectId", subject);
        intent.putExtra("eduLevel", eduLevel);
        intent.putExtra("title", "最新试题");
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.recommendLayout2)
    void recommend2() {
        Intent intent = new Intent(NewTestReportActivity.this, TestActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("newTestId", recommendId2);
        intent.putExtra("subjectId", subject);
        intent.putExtra("eduLevel", eduLevel);
        intent.putExtra("title", "最新试题");
        startActivity(intent);
        finish();
    }

    private void initViews() {
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("练题报告");
        contentLayout.setVisibility(View.INVISIBLE);

        // AppConfig.pendingUpdate decides which panel is shown: the recommendations when it is
        // true, the sign-in prompt otherwise.
        if (AppConfig.pendingUpdate) {
            mRecommendLayout.setVisibility(View.VISIBLE);
            mSignLayout.setVisibility(View.GONE);
        } else {
            mRecommendLayout.setVisibility(View.GONE);
            mSignLayout.setVisibility(View.VISIBLE);
        }

        Intent intent = getIntent();
        String resolverTime = intent.getStringExtra("time");
        String okNum = intent.getStringExtra("okNum");
        String noNum = intent.getStringExtra("noNum");
        // The "record" extra must be present, because the loop below iterates over it directly.
        List<BaseAnswerBean> baseAnswerBeans = (List<BaseAnswerBean>) intent.getSerializableExtra("record");
        intent.getStringExtra("title");
        reportJson = intent.getStringExtra("json");

        // This replaces the empty list set at construction, and may be null if the extra is
        // missing; error_parse passes it on unchanged.
        errorTests = (List<TestBean>) intent.getSerializableExtra("error");

        mTvTime.setText(resolverTime);
        mTvOkNum.setText("做对了:" + okNum + "道题");
        mTvNoNum.setText("做错了:" + noNum + "道题");

        for (BaseAnswerBean ansBean : baseAnswerBeans) {
            View view = LayoutInflater.from(this).inflate(R.layout.test_answer, null);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            // Indexes are zero-based, so an answer with index 0 is labelled "1".
            tv.setText(String.valueOf(ansBean.getIndex() + 1));
            if (ansBean.isRight()) {
                noneCorrect = false;
                tv.setBackgroundResource(R.drawable.bg_circle_green);
            } else {
                allCorrect = false;
                tv.setBackgroundResource(R.drawable.bg_circle_red);
            }
            mHLayout.addView(view);
        }

        if (noneCorrect) {
            mTvTip.setText("垫底啦");
        } else {
            mTvTip.setText("恭喜你");
        }

        // The error-parse entry is hidden only when no answer was wrong.
        parseLayout.setVisibility(allCorrect ? View.GONE : View.VISIBLE);

        loadReport();
    }

    /**
     * Shows the loading panel before the network call. If submitTestReport returns null,
     * applyReport is never called, so the loading panel stays visible and the content stays
     * hidden.
     */
    private void loadReport() {
        showLoading();

        new Thread(new Runnable() {
            @Override
            public void run() {
                final ReportResponseBean responseBean = ApiClient.getInstance().submitTestReport(reportJson);
                if(responseBean != null) {
                    applyReport(responseBean.getReportBean());
                }
            }
        }).start();
    }

    // Steps the arc progress up by one on each tick until it reaches targetProgress.
    TimerTask progressTask = new TimerTask() {
        @Override
        public void run() {
            // TimerTask.run executes on the timer thread, so the arc update has to move to the UI
            // thread.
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

    public void showLoading() {
        mLoadingLayout.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        mLoadingLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.error_parse)
    void error_parse() {
        Intent intent = new Intent(this, ShowErrorTestActivity.class);
        intent.putExtra("error", (Serializable) errorTests);
        startActivity(intent);
    }

    /**
     * Paired with onResume so the analytics library can record how long this page was visible.
     */
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // The flag is set first. removeCallbacksAndMessages only clears runnables that are already
        // queued, while a reply that arrives later can still post; the flag makes that late
        // runnable return without touching views or the cancelled timer.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        timer.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.itvLeft)
    void itvLeft() {
        this.finish();
    }

    @OnClick(R.id.btn_sign_in)
    void sign() {
        // The flags start sign-in as the root of a new, cleared task, so the test screens cannot
        // be reached again with Back.
        startActivity(new Intent(this, SigninActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
