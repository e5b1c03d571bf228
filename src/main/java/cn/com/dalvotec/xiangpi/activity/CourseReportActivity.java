/*
 * Shows a practice report after a test. It fills the counts and a per-question grid from intent
 * extras, then submits the report JSON on a background thread and reveals the content when the
 * server answers. A successful reply goes through onReportLoaded, which moves to the main thread
 * via handler, sets progressTarget from the right ratio and starts timer. timer's progressTask
 * then raises the arc one point per tick up to the target. destroyed, handler and timer are shared
 * by the worker thread, the timer thread and the UI, and onDestroy shuts them down so late
 * callbacks touch no views.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.BaseAnswerBean;
import cn.com.dalvotec.xiangpi.bean.ReportBean;
import cn.com.dalvotec.xiangpi.bean.ReportResponseBean;
import cn.com.dalvotec.xiangpi.bean.TestBean;
import cn.com.dalvotec.xiangpi.event.EmptyMarkerG;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.WrapHeightGridView;

import com.baidu.mobstat.StatService;
import com.github.lzyzsd.circleprogress.ArcProgress;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 练题报告Activity
 */
public class CourseReportActivity extends BaseActivity {
    /* 标题 */
    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.contentLayout)
    LinearLayout contentLayout;

    /* 进度条 */
    @Bind(R.id.arc_progress)
    ArcProgress mArcProgress;

    /* 提交试卷时间 */
    @Bind(R.id.tv_time)
    TextView mTvTime;

    /* GridView */
    @Bind(R.id.gridView)
    WrapHeightGridView mGridView;

    /* ok no all */
    @Bind(R.id.tv_ok_num)
    TextView mTvOkNum;
    @Bind(R.id.tv_nok_num)
    TextView mTvNokNum;
    @Bind(R.id.tv_all_num)
    TextView mTvAllNum;

    /* LoadingLayout */
    @Bind(R.id.loadingLayout)
    LinearLayout mLoadingLayout;

    @Bind(R.id.errorParseLayout)
    LinearLayout parseLayout;

    /*handler*/
    private Handler handler = new Handler();
    /*timer*/
    private Timer timer = new Timer();
    /**
     * Set in onDestroy and read by the posted report runnable on the main thread. A reply that
     * arrives after the screen closes therefore skips all view work.
     */
    private boolean destroyed;

    /**
     * Holds the raw payload from the "json" extra, which is sent unchanged to submitTestReport.
     */
    private String reportJson;

    /* 作答信息 */
    private List<BaseAnswerBean> answers = new ArrayList<>();
    private List<TestBean> errorTests = new ArrayList<>();
    /**
     * The arc value the progress task climbs toward. It is written on the main thread before the
     * timer starts.
     */
    private int progressTarget;
    private int courseId;

    /**
     * Called from the loader thread. It only posts, so all field and view access happens on the
     * main thread.
     */
    private void onReportLoaded(final ReportBean report) {

        // UI主线程运行
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                // Scales the ratio to a percentage and truncates it: 0.856 gives 85.6, which is
                // stored as 85.
                progressTarget = (int) (report.getTestRight() * 100.0);
                // The first tick comes after 500 ms, then one every 10 ms. With a target of 85,
                // the arc gets there on the 85th tick, about 1.34 s after scheduling. The task
                // keeps firing with no effect until onDestroy cancels the timer. A TimerTask may
                // be scheduled only once.
                timer.schedule(progressTask, 500, 10);
                hideLoading();
                // initViews made the content INVISIBLE, so it stays hidden until a successful
                // report arrives.
                contentLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /* progress增长*/
    TimerTask progressTask = new TimerTask() {
        // Runs on the Timer's own thread, so the view change is handed to runOnUiThread.
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stops at the target instead of overshooting it.
                    if (mArcProgress.getProgress() < progressTarget) {
                        mArcProgress.setProgress(mArcProgress.getProgress() + 1);
                    }
                }
            });
        }
    };

    /* UI初始化*/
    private void initViews() {
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("练题报告");
        contentLayout.setVisibility(View.INVISIBLE);

        // All report data comes from the launching intent: the time, okNum and noNum strings, the
        // record and error lists, and the json payload.
        Intent intent = getIntent();
        String time = intent.getStringExtra("time");
        String ok = intent.getStringExtra("okNum");
        String no = intent.getStringExtra("noNum");
        courseId = intent.getIntExtra("courseId", 0);
        // Unchecked casts: the extras must hold serialized lists of BaseAnswerBean and TestBean.
        // They replace the empty lists created with the activity.
        answers = (List<BaseAnswerBean>) intent.getSerializableExtra("record");
        errorTests = (List<TestBean>) intent.getSerializableExtra("error");
        reportJson = intent.getStringExtra("json");

        mTvTime.setText(time);
        mTvOkNum.setText(ok + "道题");
        mTvNokNum.setText(no + "道题");
        // Shows the parsed sum, so okNum "7" and noNum "3" display 10 followed by the suffix. Both
        // strings must hold whole numbers.
        mTvAllNum.setText((Integer.parseInt(ok) + Integer.parseInt(no)) + "题");

        // gridView
        mGridView.setAdapter(new BaseAdapter() {
            public BaseAnswerBean getAnswer(int position){
                return answers.get(position);
            }

            @Override
            public int getCount() {
                return answers.size();
            }

            @Override
            public Object getItem(int position) {
                return getAnswer(position);
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                AnswerViewHolder holder = null;
                // Standard holder reuse: a row is inflated only when no recycled view is offered,
                // and its holder is kept in the view's tag.
                if (view == null) {
                    view = LayoutInflater.from(CourseReportActivity.this).inflate(R.layout.test_answer, null);
                    holder = new AnswerViewHolder();
                    holder.numberLabel = (TextView) view.findViewById(R.id.tv);
                    holder.answerLayout = (RelativeLayout) view.findViewById(R.id.answerLayout);
                    view.setTag(holder);
                } else {
                    holder = (AnswerViewHolder) view.getTag();
                }
                // Indices are zero-based, so index 0 is labelled 1.
                holder.numberLabel.setText(String.valueOf(answers.get(position).getIndex() + 1));

                // A right answer gets a green circle; anything else gets red.
                if (answers.get(position).isRight()) {
                    holder.numberLabel.setBackgroundResource(R.drawable.bg_circle_green);
                } else {
                    holder.numberLabel.setBackgroundResource(R.drawable.bg_circle_red);
                }

                holder.answerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                return view;
            }
        });

        // With zero wrong answers, parseLayout is removed from the layout.
        if (!TextUtils.isEmpty(no) && Integer.parseInt(no) == 0) {
            parseLayout.setVisibility(View.GONE);
        }

        // loadReport
        loadReport();
    }

    private void loadReport() {
        // The loading layout appears before the request starts. Only the success path hides it.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This is a blocking network call, which is why it runs on a plain worker thread
                // instead of the main thread.
                ReportResponseBean responseBean = ApiClient.getInstance().submitTestReport(reportJson);

                // A null or unsuccessful response is dropped, with no retry and no message, so the
                // loading layout stays visible.
                if (responseBean != null && responseBean.isSuccess()) {
                    onReportLoaded(responseBean.getReportBean());
                    // EmptyMarkerG is posted from the worker thread right after the report is
                    // handed over, without waiting for the UI update.
                    EventBus.getDefault().post(new EmptyMarkerG());
                }

            }
        }).start();
    }

    // show loading page
    public void showLoading() {
        mLoadingLayout.setVisibility(View.VISIBLE);
    }

    // hide loading layout
    public void hideLoading() {
        mLoadingLayout.setVisibility(View.GONE);
    }


    @OnClick(R.id.itvLeft)
    void itvLeft() {
        finish();
    }

    @OnClick(R.id.error_parse)
    void error_parse() {
        Intent intent = new Intent(this, ShowErrorTestActivity.class);
        // Forwards the error list taken from the intent. The cast relies on the list being
        // Serializable, as it was when it arrived as an extra.
        intent.putExtra("error", (Serializable) errorTests);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_report);
        ButterKnife.bind(this);
        initViews();
    }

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
        // The flag is set first, so a runnable posted after the callbacks are removed still
        // returns early. Cancelling the timer stops further progress ticks.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        timer.cancel();
        super.onDestroy();
    }

    /**
     * The adapter caches one holder in each grid cell's tag.
     */
    public class AnswerViewHolder {
        public TextView numberLabel;
        public RelativeLayout answerLayout;
    }
}
