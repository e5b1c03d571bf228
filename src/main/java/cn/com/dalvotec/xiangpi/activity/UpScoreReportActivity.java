/*
 * Shows a score report that was computed elsewhere and passed in through the launching Intent.
 * onCreate reads the extras; a missing result ends the screen after a short toast. Otherwise
 * fillReport fills the labels, star-style icons, per-question rows and the accuracy line chart. A
 * delayed countUpTask then animates the accuracy number and hands off to playRevealAnimation,
 * which moves the header and reveals the detail areas. The tab handlers switch between the detail
 * list and a chart-or-sign-in panel. The action buttons launch follow-up screens and close this
 * one.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.bean.MedicalChartBean;
import cn.com.dalvotec.xiangpi.bean.MedicalReportBean;
import cn.com.dalvotec.xiangpi.bean.MedicalResultBean;
import cn.com.dalvotec.xiangpi.bean.TestBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UpScoreReportActivity extends BaseActivity {

    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.iv_out_circle)
    ImageView ivOutCircle;
    @Bind(R.id.loadingLayout)
    FrameLayout loadingLayout;
    @Bind(R.id.centerLayout)
    RelativeLayout centerLayout;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_num1)
    TextView tvNum1;
    @Bind(R.id.infoLayout)
    LinearLayout infoLayout;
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
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_eduLevel)
    TextView tvEduLevel;
    @Bind(R.id.tv_subject)
    TextView tvSubject;
    @Bind(R.id.tv_testCount)
    TextView tvTestCount;
    @Bind(R.id.tv_schoolName)
    TextView tvSchoolName;
    @Bind(R.id.tv_medicalNode)
    TextView tvMedicalNode;
    @Bind(R.id.tv_data_time)
    TextView tvDataTime;
    @Bind(R.id.tv_chart_time)
    TextView tvChartTime;
    @Bind(R.id.chart)
    LineChart chart;
    @Bind(R.id.tv_title1)
    TextView tvTitle1;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.tv_title2)
    TextView tvTitle2;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.dataLayout)
    LinearLayout dataLayout;
    @Bind(R.id.chartLayout)
    LinearLayout chartLayout;
    @Bind(R.id.signLayout)
    LinearLayout signLayout;
    @Bind(R.id.btnLayout1)
    LinearLayout btnLayout1;
    @Bind(R.id.btnLayout2)
    LinearLayout btnLayout2;

    /**
     * The next values come from Intent extras in initData and are reused when the action buttons
     * start the next screen.
     */
    private int subjectId;
    private int scoreId;
    private int eduLevel;
    /**
     * Replaced by the Intent extra in initData; it is passed whole to the question-explanation
     * screen when a row's parse icon is tapped.
     */
    private List<TestBean> parseList = new ArrayList<>();
    private MedicalResultBean resultBean;
    /**
     * Created when the activity is constructed, so posted runnables run on the UI thread where the
     * views can be touched. It drives both the failure-exit delay and every tick of the count-up.
     */
    private Handler handler = new Handler();
    private String subjectCode;
    private String reportTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_report);
        // Binding has to follow setContentView, because the generated binder looks the views up in
        // the inflated layout.
        ButterKnife.bind(this);

        initData();
    }

    /**
     * Reads all extras first, because fillReport and the button handlers depend on them. The
     * missing-report check decides whether the screen ever animates.
     */
    private void initData() {
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的提分报告");
        AppPrefs.getInstance().getAreaName();
        Intent intent = getIntent();
        // The report comes as a Serializable extra. A missing extra leaves it null, which selects
        // the exit branch below.
        resultBean = (MedicalResultBean) intent.getSerializableExtra("resultBean");
        parseList = (List<TestBean>) intent.getSerializableExtra("parseList");
        subjectId = intent.getIntExtra("subject", 0);
        eduLevel = intent.getIntExtra("eduLevel", 0);
        scoreId = intent.getIntExtra("scoreId", 0);
        subjectCode = intent.getStringExtra("subjectCode");
        reportTitle = intent.getStringExtra("title");

        // With no result, the screen waits one second, shows the failure toast and finishes.
        // fillReport is skipped, so none of the report views are filled.
        if (resultBean == null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(UpScoreReportActivity.this, "生成报告失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }, 1000);
        } else {
            // The views are filled synchronously, before the 500 ms pause, so the chart and rows
            // are ready before the count-up and reveal start.
            fillReport();
            // The outer runnable only posts countUpTask after 500 ms; from then on the task
            // reschedules itself.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.post(countUpTask);
                }
            }, 500);
        }
    }

    /**
     * Integer part shown in tvNum. It rises by one per tick from 0, and counting stops when it
     * reaches floor(accuracy).
     */
    private int wholeCount;
    /**
     * Single digit shown in tvNum1 while counting. It cycles 1 to 9 and then wraps to 0, and is
     * replaced by the real fractional digits at the end.
     */
    private int tenthsCount;
    /**
     * One tick per run, rescheduled every 10 ms. Example with accuracy 85.5: after 85 ticks
     * wholeCount is 85, which is at least floor(85.5), so tvNum shows 85 and tvNum1 shows 5. With
     * accuracy 0.5, floor is 0, so the first tick already stops.
     */
    Runnable countUpTask = new Runnable() {
        @Override
        public void run() {
            // count the shown accuracy up step by step, then reveal the report
            if (resultBean.getAccuracy() > 0) {
                // Both counters advance together, so the small digit appears to spin while the
                // whole number climbs.
                wholeCount++;
                tenthsCount++;

                // Keeps tvNum1 to one digit: the tenth tick writes 0 and restarts the cycle.
                if (tenthsCount < 10) {
                    tvNum1.setText(String.valueOf(tenthsCount));
                } else {
                    tenthsCount = 0;
                    tvNum1.setText(String.valueOf(tenthsCount));
                }
                tvNum.setText(String.valueOf(wholeCount));
                // Compares against the floor so that a fractional accuracy never counts past its
                // integer part.
                if (wholeCount >= Math.floor(resultBean.getAccuracy())) {
                    tvNum.setText(String.valueOf((int) Math.floor(resultBean.getAccuracy())));
                    // The final decimal text is taken from the number's string form split at the
                    // dot. Text without exactly one dot falls back to 0.
                    String str = String.valueOf(resultBean.getAccuracy());
                    String[] temp = str.split("\\.");
                    if (temp.length == 2) {
                        tvNum1.setText(temp[1]);
                    } else {
                        tvNum1.setText("0");
                    }
                    // Stops any pending tick before the reveal starts, so the count cannot restart
                    // on top of it.
                    handler.removeCallbacks(countUpTask);
                    playRevealAnimation();
                } else {
                    handler.postDelayed(countUpTask, 10);
                }
            } else {
                // An accuracy of zero or below skips counting entirely and leaves the initial
                // number text. The reveal still plays, so the rest of the report appears.
                handler.removeCallbacks(countUpTask);
                playRevealAnimation();
            }
        }
    };

    /**
     * Runs once, at the end of the count-up. It swaps the circle image, starts the header's view
     * animation, and at the same time runs a 2 s animator that resizes loadingLayout and shows
     * dataLayout as soon as it starts.
     */
    private void playRevealAnimation() {
        ivOutCircle.setImageResource(R.drawable.ic_report);
        // The view animation is loaded from resources and applied to centerLayout. When it ends,
        // the listener below fades infoLayout in.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_translate_left);
        animation.setInterpolator(new LinearInterpolator());
        animation.setZAdjustment(Animation.ZORDER_NORMAL);
        centerLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is made visible first, so the 500 ms alpha animation from 0 to 1 can
                // show it.
                infoLayout.setVisibility(View.VISIBLE);  //设置控件由不可见变成可见
                ObjectAnimator.ofFloat(infoLayout, "alpha", 0, 1).setDuration(500).start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Only the fraction is used. Animating 1 to 100 gives fractions from 0.01 to 1.0 over the
        // 2000 ms set below.
        ValueAnimator anim = ValueAnimator.ofInt(1, 100);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private IntEvaluator evaluator = new IntEvaluator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // move the loading area's height towards 150dp
                float fraction = (int) animation.getAnimatedValue() / 100f;
                // The start value is the height read on each frame, not a fixed one, so each frame
                // covers a share of the remaining distance. Example: height 600 px, target 450 px
                // and fraction 0.5 give 525. At fraction 1.0 the height is exactly the target.
                loadingLayout.getLayoutParams().height = evaluator.evaluate(fraction, loadingLayout.getHeight(), CommonUtils.dpToPx(UpScoreReportActivity.this, 150));
                loadingLayout.requestLayout();
            }
        });
        // Only the start callback does anything: the detail list appears as the header area begins
        // to resize.
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                dataLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Starting the animator after both listeners are attached ensures the start callback
        // fires.
        anim.setDuration(2000).start();
    }

    /**
     * Fills every report view from resultBean and the stored preferences. The caller runs it only
     * when resultBean is non-null.
     */
    private void fillReport() {
        // Only an exact accuracy of 100 shows btnLayout2; every other value, including 99.9, shows
        // btnLayout1.
        if (resultBean.getAccuracy() == 100) {
            btnLayout1.setVisibility(View.GONE);
            btnLayout2.setVisibility(View.VISIBLE);
        } else {
            btnLayout1.setVisibility(View.VISIBLE);
            btnLayout2.setVisibility(View.GONE);
        }

        // Prefers the student name, falls back to the real name, and stays empty if both are
        // empty.
        String name = "";
        if (!TextUtils.isEmpty(AppPrefs.getInstance().getStuName())) {
            name = AppPrefs.getInstance().getStuName();
        } else if (!TextUtils.isEmpty(AppPrefs.getInstance().getRealName())) {
            name = AppPrefs.getInstance().getRealName();
        }
        // When AppConfig.pendingUpdate is false, the name, grade and school show placeholders
        // instead of the stored values.
        tvName.setText(AppConfig.pendingUpdate ? name : "请登录");
        String eduLevel = CommonUtils.getGradeName(AppPrefs.getInstance().getGradeStr());
        tvEduLevel.setText(AppConfig.pendingUpdate ? eduLevel : "***");
        // A subjectCode of 2 or 3 replaces the subject label with a fixed text. An empty or other
        // code uses the name looked up from subjectId.
        if (TextUtils.isEmpty(subjectCode)) {
            tvSubject.setText(CommonUtils.getSubjectName(subjectId));
        } else {
            if (subjectCode.equals("2")) {
                tvSubject.setText("理数");
            } else if (subjectCode.equals("3")) {
                tvSubject.setText("文数");
            } else {
                tvSubject.setText(CommonUtils.getSubjectName(subjectId));
            }
        }

        // The same argument fills both halves of the format, so 5 rows show as 5/5 and a null list
        // as 0/0.
        tvTestCount.setText(String.format("%1$s/%1$s", resultBean.getDataList() == null ? 0 : resultBean.getDataList().size()));
        tvSchoolName.setText(AppConfig.pendingUpdate ? AppPrefs.getInstance().getSchoolName() : "***");
        tvMedicalNode.setText(resultBean.getNodeTitle());
        // The first N of the five icons get glyph E656 in yellow and the rest get E655 in purple.
        // Example: 3 gives three yellow icons and two purple ones. A value outside 1 to 5 makes
        // all five purple.
        int masterDegree = resultBean.getMasterDegree();
        switch (masterDegree) {
            case 1:
                mIvIcon1.setText(R.string.E656);
                mIvIcon1.setTextColor(ContextCompat.getColor(this, R.color.yellow_ffff00));
                mIvIcon2.setText(R.string.E655);
                mIvIcon2.setTextColor(ContextCompat.getColor(this, R.color.purple_7186f1));
                mIvIcon3.setText(R.string.E655);
                mIvIcon3.setTextColor(ContextCompat.getColor(this, R.color.purple_7186f1));
                mIvIcon4.setText(R.string.E655);
                mIvIcon4.setTextColor(ContextCompat.getColor(this, R.color.purple_7186f1));
                mIvIcon5.setText(R.string.E655);
                mIvIcon5.setTextColor(ContextCompat.getColor(this, R.color.purple_7186f1));
                break;
            case 2:
                mIvIcon1.setText(R.string.E656);
                mIvIcon1.setTextColor(ContextCompat.getColor(this, R.color.yellow_ffff00));
                mIvIcon2.setText(R.string.E656);
                mIvIcon2.setTextColor(ContextCompat.getColor(this, R.color.yellow_ffff00));
                mIvIcon3.setText(R.string.E655);
                mIvIcon3.setTextColor(ContextCompat.getColor(this, R.color.purple_7186f1));
                mIvIcon4.setText(R.string.E655);
                mIvIcon4.setTextColor(ContextCompat.getColor(this, R.color.purple_7186f1));
                mIvIcon5.setText(R.string.E655);
                mIvIcon5.setTextColor(ContextCompat.getColor(this, R.color.purple_7186f1));
                break;
            case 3:
                mIvIcon1.setText(R.string.E656);
                mIvIcon1.setTextColor(ContextCompat.getColor(this, R.color.yellow_ffff00));
                mIvIcon2.setText(R.string.E656);
                mIvIcon2.setTextColor(ContextCompat.getColor(this, R.color.yellow_ffff00));
                mIvIcon3.setText(R.string.E656);
                mIvIcon3.setTextColor(ContextCompat.getColor(this, R.color.yellow_ffff00));
                mIvIcon4.setText(R.string.E655);
                mIvIcon4.setTextColor(ContextCompat.getColor(this, R.color.purple_7186f1));
                mIvIcon5.setText(R.string.E655);
                mIvIcon5.setTextColor(ContextCompat.getColor(this, R.color.purple_7186f1));
                break;
            case 4:
                mIvIcon1.setText(R.string.E656);
                mIvIcon1.setTextColor(ContextCompat.getColor(this, R.color.yellow_ffff00));
                mIvIcon2.setText(R.string.E656);
                mIvIcon2.setTextColor(ContextCompat.getColor(this, R.color.yellow_ffff00));
                mIvIcon3.setText(R.string.E656);
                mIvIcon3.setTextColor(ContextCompat.getColor(this, R.color.yellow_ffff00));
                mIvIcon4.setText(R.string.E656);
                mIvIcon4.setTextColor(ContextCompat.getColor(this, R.color.yellow_ffff00));
                mIvIcon5.setText(R.string.E655);
                mIvIcon5.setTextColor(ContextCompat.getColor(this, R.color.purple_7186f1));
                break;
            case 5:
                mIvIcon1.setText(R.string.E656);
                mIvIcon1.setTextColor(ContextCompat.getColor(this, R.color.yellow_ffff00));
                mIvIcon2.setText(R.string.E656);
                mIvIcon2.setTextColor(ContextCompat.getColor(this, R.color.yellow_ffff00));
                mIvIcon3.setText(R.string.E656);
                mIvIcon3.setTextColor(ContextCompat.getColor(this, R.color.yellow_ffff00));
                mIvIcon4.setText(R.string.E656);
                mIvIcon4.setTextColor(ContextCompat.getColor(this, R.color.yellow_ffff00));
                mIvIcon5.setText(R.string.E656);
                mIvIcon5.setTextColor(ContextCompat.getColor(this, R.color.yellow_ffff00));
                break;
            default:
                mIvIcon1.setText(R.string.E655);
                mIvIcon1.setTextColor(ContextCompat.getColor(this, R.color.purple_7186f1));
                mIvIcon2.setText(R.string.E655);
                mIvIcon2.setTextColor(ContextCompat.getColor(this, R.color.purple_7186f1));
                mIvIcon3.setText(R.string.E655);
                mIvIcon3.setTextColor(ContextCompat.getColor(this, R.color.purple_7186f1));
                mIvIcon4.setText(R.string.E655);
                mIvIcon4.setTextColor(ContextCompat.getColor(this, R.color.purple_7186f1));
                mIvIcon5.setText(R.string.E655);
                mIvIcon5.setTextColor(ContextCompat.getColor(this, R.color.purple_7186f1));
                break;
        }
        // Both date labels show the device's current date as year-month-day. They are not dates
        // from the report data.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        tvDataTime.setText(date);
        tvChartTime.setText(date);

        List<MedicalReportBean> reportBeanList = resultBean.getDataList();
        //数据填充
        if (reportBeanList != null) {
            // Adds one row per report entry, in list order, below any views dataLayout already
            // holds.
            for (int i = 0; i < resultBean.getDataList().size(); i++) {
                MedicalReportBean report = reportBeanList.get(i);
                // The row is inflated without a parent, so the root's layout parameters from its
                // XML are not applied before addView.
                View view = LayoutInflater.from(this).inflate(R.layout.item_report_detail, null);
                TextView tvTestNo = (TextView) view.findViewById(R.id.tv_testNo);
                TextView tvNodeName = (TextView) view.findViewById(R.id.tv_nodeName);
                final IconView ivErrorOrRight = (IconView) view.findViewById(R.id.iv_right_or_error);
                IconView ivParse = (IconView) view.findViewById(R.id.iv_parse);

                // Rows are numbered from 1 for display, while the zero-based i is kept for the
                // explanation screen.
                tvTestNo.setText(String.valueOf(i + 1));
                tvNodeName.setText(report.getNodeName());
                if (report.isRight()) {
                    ivErrorOrRight.setText(R.string.E63C);
                    ivErrorOrRight.setTextColor(ContextCompat.getColor(this, R.color.green));
                } else {
                    ivErrorOrRight.setText(R.string.E62C);
                    ivErrorOrRight.setTextColor(ContextCompat.getColor(this, R.color.redF96160));
                }

                final int position = i;
                // Opens the explanation screen with the full parseList and this row's zero-based
                // position as its index, so parseList is read in the same order as dataList.
                ivParse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 直接跳到题目解析界面
                        Intent intent = new Intent(UpScoreReportActivity.this, ShowErrorTestActivity.class);
                        intent.putExtra("error", (Serializable) parseList);
                        intent.putExtra("index", position);
                        intent.putExtra("isMedical", true);
                        startActivity(intent);
                    }
                });
                dataLayout.addView(view);
            }
        }
        // A null chart list leaves the chart untouched. An empty list gets only the no-data text,
        // because the setup below needs at least one point.
        List<MedicalChartBean> chartBeanList = resultBean.getChartList();
        if (chartBeanList != null) {
            chart.setNoDataText("暂无数据");
            final List<MedicalChartBean> chartList = chartBeanList;
            if (chartList != null && chartList.size() > 0) {
                chart.setDescription("");
                chart.setTouchEnabled(false);

                chart.getLegend().setEnabled(false);

                // x
                XAxis xAxis = chart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setTextSize(9f);
                xAxis.setTextColor(ContextCompat.getColor(this, R.color.gray88));
                xAxis.setGridColor(ContextCompat.getColor(this, R.color.grayC9));
                xAxis.setDrawGridLines(true);
                xAxis.setSpaceBetweenLabels(1);

                // y
                YAxis leftAxis = chart.getAxisLeft();
                leftAxis.setDrawLabels(true);
                // Six forced labels on the fixed 0 to 100 range fall at steps of 20: 0, 20, 40,
                // 60, 80 and 100.
                leftAxis.setLabelCount(6, true);
                leftAxis.setTextSize(9f);
                leftAxis.setTextColor(ContextCompat.getColor(this, R.color.gray88));
                leftAxis.setDrawGridLines(true);
                leftAxis.setGridColor(ContextCompat.getColor(this, R.color.grayC9));
                leftAxis.setAxisMinValue(0f);
                leftAxis.setAxisMaxValue(100f);
                // The axis labels drop the fraction by casting to int, so 87.6 would read 87%.
                leftAxis.setValueFormatter(new YAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, YAxis axis) {
                        return (int) value + "%";
                    }
                });
                YAxis rightAxis = chart.getAxisRight();
                rightAxis.setDrawGridLines(false);
                rightAxis.setDrawAxisLine(true);
                rightAxis.setDrawLabels(false);
                rightAxis.setAxisLineColor(ContextCompat.getColor(this, R.color.grayC9));

                // Each chart entry gives one x label (its date) and one point whose x index is its
                // position in the list.
                ArrayList<String> xVals = new ArrayList<>();
                ArrayList<Entry> yVals = new ArrayList<>();
                for (int i = 0; i < chartList.size(); i++) {
                    MedicalChartBean bean = chartList.get(i);
                    xVals.add(bean.getDate());
                    yVals.add(new Entry(bean.getAccuracy(), i));
                }

                // create a data set and give it a type
                LineDataSet set1 = new LineDataSet(yVals, "");
                set1.setColor(ContextCompat.getColor(this, R.color.redFa));
                set1.setDrawCircleHole(true);
                set1.setCircleColorHole(Color.WHITE);
                set1.setCircleColor(ContextCompat.getColor(this, R.color.redFa));
                set1.setLineWidth(1f);
                set1.setCircleRadius(3f);
                set1.setValueTextSize(8f);
                set1.setValueTextColor(ContextCompat.getColor(this, R.color.gray333333));
                set1.setDrawFilled(true);
                set1.setFillColor(ContextCompat.getColor(this, R.color.red));
                // Smoothed curve with a filled area. Point labels use the same int-truncated
                // percent form as the axis.
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set1.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
                        return (int) value + "%";
                    }
                });

                ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1); // add the datasets

                // create a data object with the datasets
                LineData data = new LineData(xVals, dataSets);
                chart.setData(data);

                // The line animates across the x axis over one second after the data is set. Touch
                // is already disabled, so the chart is display only.
                chart.animateX(1000);
            }
        }
    }


    /**
     * The back icon only closes the screen.
     */
    @OnClick(R.id.itvLeft)
    void itvLeft() {
        finish();
    }

    /**
     * Shows the detail list with its underline and highlighted title, and hides both the chart and
     * sign-in panels.
     */
    @OnClick(R.id.tab1)
    void tab1() {
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.INVISIBLE);
        dataLayout.setVisibility(View.VISIBLE);
        chartLayout.setVisibility(View.GONE);
        signLayout.setVisibility(View.GONE);
        tvTitle1.setTextColor(ContextCompat.getColor(this, R.color.purple_635ff3));
        tvTitle2.setTextColor(ContextCompat.getColor(this, R.color.black_7a7a7a));
    }

    /**
     * Shows the second tab, which has two possible bodies.
     */
    @OnClick(R.id.tab2)
    void tab2() {
        line1.setVisibility(View.INVISIBLE);
        line2.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        // Exactly one of the chart and sign-in panels is shown, depending on
        // AppConfig.pendingUpdate.
        chartLayout.setVisibility(AppConfig.pendingUpdate ? View.VISIBLE : View.GONE);
        signLayout.setVisibility(!AppConfig.pendingUpdate ? View.VISIBLE : View.GONE);
        tvTitle1.setTextColor(ContextCompat.getColor(this, R.color.black_7a7a7a));
        tvTitle2.setTextColor(ContextCompat.getColor(this, R.color.purple_635ff3));
    }

    /**
     * Starts TestActivity with type 6, scoreType 1 and the ids from this screen's extras, then
     * finishes so that Back does not return to this report.
     */
    @OnClick(R.id.tf_btn)
    void tfBtn() {
        Intent intent = new Intent(this, TestActivity.class);
        intent.putExtra("type", 6);
        intent.putExtra("scoreId", scoreId);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectCode", subjectCode);
        intent.putExtra("scoreType", 1);
        intent.putExtra("eduLevel", eduLevel);
        intent.putExtra("title", reportTitle);
        startActivity(intent);
        finish();
    }

    /**
     * Sends the same extras to TestActivity as tfBtn and also finishes this screen.
     */
    @OnClick(R.id.gg_btn)
    void ggBtn() {
        Intent intent = new Intent(this, TestActivity.class);
        intent.putExtra("type", 6);
        intent.putExtra("scoreId", scoreId);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectCode", subjectCode);
        intent.putExtra("scoreType", 1);
        intent.putExtra("eduLevel", eduLevel);
        intent.putExtra("title", reportTitle);
        startActivity(intent);
        finish();
    }

    /**
     * Goes to UpScoreListActivity with the grade and subject only; the score id and title are not
     * passed.
     */
    @OnClick(R.id.cx_btn)
    void cxBtn() {
        Intent intent = new Intent(this, UpScoreListActivity.class);
        intent.putExtra("eduLevel", eduLevel);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectCode", subjectCode);
        startActivity(intent);
        finish();
    }

    //去签到
    @OnClick(R.id.btn_sign_in)
    void sign() {
        // Opens SigninActivity and closes the report, so it is not on the back stack afterwards.
        startActivity(new Intent(this, SigninActivity.class));
        finish();
    }
}
