/*
 * Shows a topic assessment report for one practice result passed in through the launching Intent.
 * onCreate binds the views and calls readIntent. With no result, readIntent shows a toast and
 * closes the screen; otherwise it fills the report and, half a second later, starts scoreCounter
 * on the shared Handler. scoreCounter counts the displayed score up in 10 ms steps and, once it
 * reaches the accuracy, hands over to playRevealAnimation, which moves the score area and reveals
 * the details. The tab and button handlers then switch between the question list and the trend
 * chart, or leave for practice, sign-in or the previous screen.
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
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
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

/**
 * 专题评估报告
 */
public class SpecialReportActivity extends BaseActivity {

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
     * The result carried in by the Intent. scoreCounter and fillReport read it without a null
     * check, so they are started only from the non-null branch of readIntent.
     */
    private MedicalResultBean resultBean;
    /**
     * Explanations for the questions, passed as a whole to ShowErrorTestActivity. readIntent
     * replaces this empty list with whatever the Intent carried, which may be null.
     */
    private List<TestBean> parseList = new ArrayList<>();//解析列表
    /**
     * Created with the activity on the main thread. It carries the delayed toast, the start delay
     * and every tick of scoreCounter, so removeCallbacks on it stops pending ticks.
     */
    private Handler handler = new Handler();
    /**
     * The whole part shown while counting; it starts at 0 and rises by one per tick.
     */
    private int wholeCount;
    /**
     * The digit shown in the decimal place while counting. It cycles 1 to 9 and then 0, so the
     * fraction appears to spin.
     */
    private int tenthCount;
    /**
     * subjectId, pointId and kdId come from the Intent, default to 0 when absent, and are
     * forwarded unchanged to TestActivity by the practice buttons.
     */
    private int subjectId;
    private int pointId;
    private int kdId;

    /**
     * Writes to bound views straight away, so it must run after ButterKnife.bind.
     */
    private void readIntent() {
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的提分报告");
        AppPrefs.getInstance().getAreaName();
        Intent intent = getIntent();
        resultBean = (MedicalResultBean) intent.getSerializableExtra("resultBean");
        parseList = (List<TestBean>) intent.getSerializableExtra("parseList");
        subjectId = intent.getIntExtra("subject", 0);
        pointId = intent.getIntExtra("pointId", 0);
        kdId = intent.getIntExtra("kdId", 0);
        // Without a result, nothing of the report is filled. The failure toast is posted one
        // second later and the activity then finishes.
        if (resultBean == null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SpecialReportActivity.this, "生成报告失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }, 1000);
        } else {
            // The report is filled first, so the button rows, the question rows and the chart
            // already exist when counting and the reveal start.
            fillReport();
            //稍后开始分数滚动
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    handler.post(scoreCounter);
                }
            }, 500);

        }
    }

    Runnable scoreCounter = new Runnable() {

        @Override
        public void run() {
            // An accuracy of zero or below skips counting. The number fields stay as the layout
            // sets them, and the reveal starts at once.
            if (resultBean.getAccuracy() > 0) {
                wholeCount++;
                tenthCount++;
                // tenthCount goes 1, 2, …, 9 and resets to 0 on every tenth tick, so the decimal
                // digit spins while the whole part climbs.
                if(tenthCount<10){
                    tvNum1.setText(String.valueOf(tenthCount));
                }else {
                    tenthCount =0;
                    tvNum1.setText(String.valueOf(tenthCount));
                }

                tvNum.setText(String.valueOf(wholeCount));
                // Worked example with accuracy 87.5: floor is 87, so on the 87th tick the whole
                // part is fixed at 87. The decimal is taken from the text "87.5" split at the dot,
                // giving 5. A value between 0 and 1, such as 0.5, stops on the first tick, because
                // wholeCount 1 already reaches floor 0; it then shows 0 and 5.
                if (wholeCount >= Math.floor(resultBean.getAccuracy())) {
                    tvNum.setText(String.valueOf((int) Math.floor(resultBean.getAccuracy())));
                    String[] split = String.valueOf(resultBean.getAccuracy()).split("\\.");
                    // If the accuracy's text form has no dot, the split gives one part and the
                    // decimal place shows 0.
                    if (split.length == 2) {
                        tvNum1.setText(split[1]);
                    }else {
                        tvNum1.setText("0");
                    }
                    // Clears any tick still queued, then starts the reveal exactly once. The else
                    // branch below is the only place that reposts the runnable.
                    handler.removeCallbacks(scoreCounter);
                    playRevealAnimation();
                } else {
                    // Reposts itself every 10 ms until the target is reached, so 87 steps take a
                    // little under a second.
                    handler.postDelayed(scoreCounter, 10);
                }
            } else {
                handler.removeCallbacks(scoreCounter);
                playRevealAnimation();
            }
        }
    };


    /**
     * Fills everything that does not animate. It reads resultBean directly, so it is only called
     * once resultBean is known to be non-null.
     */
    private void fillReport() {
        //正确率
        if (resultBean.getAccuracy() == 100) {
            btnLayout1.setVisibility(View.GONE);
            btnLayout2.setVisibility(View.VISIBLE);
        } else {
            btnLayout1.setVisibility(View.VISIBLE);
            btnLayout2.setVisibility(View.GONE);
        }

        //名字
        String name = "";
        // The stored student name wins; the real name is the fallback. The name stays empty when
        // both are empty.
        if (!TextUtils.isEmpty(AppPrefs.getInstance().getStuName())) {
            name = AppPrefs.getInstance().getStuName();
        } else if (!TextUtils.isEmpty(AppPrefs.getInstance().getRealName())) {
            name = AppPrefs.getInstance().getRealName();
        }
        // When AppConfig.pendingUpdate is false, the name shows a login prompt and the grade and
        // school are masked with asterisks. Subject, question count and topic are shown either
        // way.
        tvName.setText(AppConfig.pendingUpdate ? name : "请登录");
        String gradeName = CommonUtils.getGradeName(AppPrefs.getInstance().getGradeStr());
        tvEduLevel.setText(AppConfig.pendingUpdate? gradeName:"***");
        tvSubject.setText(CommonUtils.getSubjectName(subjectId));
        // The same argument fills both sides of the pattern, so a result with 8 questions shows
        // "8/8".
        tvTestCount.setText(String.format("%1$s/%1$s", resultBean.getDataList().size()));
        tvSchoolName.setText(AppConfig.pendingUpdate ? AppPrefs.getInstance().getSchoolName() : "***");
        tvMedicalNode.setText(resultBean.getNodeTitle());
        // A mastery degree from 1 to 5 gives that many leading icons the E656 glyph in yellow and
        // the rest the E655 glyph in purple. Degree 3, for example, colours icons 1 to 3 yellow
        // and 4 to 5 purple. Any other value, including 0, shows all five as E655 in purple.
        switch (resultBean.getMasterDegree()) {
            case 1: {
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

            }
            break;
            case 2: {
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

            }
            break;
            case 3: {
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
            }
            break;

            case 4: {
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
            }
            break;
            case 5: {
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
            }
            break;
            default: {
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

            }
            break;
        }
        // Both date fields show today's date on the device, formatted as yyyy-MM-dd, not a date
        // taken from the result.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        tvDataTime.setText(format);
        tvChartTime.setText(format);
        List<MedicalReportBean> dataList = resultBean.getDataList();
        // Adds one inflated row per question to dataLayout, in dataList order; a null list adds no
        // rows.
        if (dataList != null)
            for (int i = 0; i < resultBean.getDataList().size(); i++) {
                MedicalReportBean reportBean = dataList.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.item_report_detail, null);
                TextView tv_testNo = (TextView) view.findViewById(R.id.tv_testNo);
                TextView tv_nodeName = (TextView) view.findViewById(R.id.tv_nodeName);
                IconView iv_right_or_error = (IconView) view.findViewById(R.id.iv_right_or_error);
                IconView iv_parse = (IconView) view.findViewById(R.id.iv_parse);
                // Rows are numbered from 1, while finalI keeps the 0-based position.
                tv_testNo.setText(String.valueOf(i + 1));
                tv_nodeName.setText(reportBean.getNodeName());
                // A correct answer gets the E63C glyph in green; a wrong one gets E62C in red.
                if (reportBean.isRight()) {
                    iv_right_or_error.setText(R.string.E63C);
                    iv_right_or_error.setTextColor(ContextCompat.getColor(this, R.color.green));
                } else {
                    iv_right_or_error.setText(R.string.E62C);
                    iv_right_or_error.setTextColor(ContextCompat.getColor(this, R.color.redF96160));
                }
                // The anonymous listener needs an effectively final copy of i; it becomes the
                // "index" extra.
                final int finalI = i;
                iv_parse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SpecialReportActivity.this, ShowErrorTestActivity.class);
                        // The row's position in dataList is sent as the index into the whole
                        // parseList, so the two lists are paired by position.
                        intent.putExtra("error", (Serializable) parseList);
                        intent.putExtra("index", finalI);
                        intent.putExtra("isMedical", true);
                        startActivity(intent);
                    }
                });
                dataLayout.addView(view);
            }
        // A null chartList leaves the chart untouched. A non-null empty list only sets the no-data
        // text. Axes and data are built only when there is at least one point.
        List<MedicalChartBean> chartList = resultBean.getChartList();
        if (chartList != null) {
            chart.setNoDataText("暂无数据");
            if (chartList.size() > 0) {
                chart.setDescription("");
                // Touch is turned off and the legend hidden, so the chart is a static picture.
                chart.setTouchEnabled(false);
                chart.getLegend().setEnabled(false);
                XAxis xAxis = chart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setTextSize(9f);
                xAxis.setTextColor(ContextCompat.getColor(this, R.color.gray88));
                xAxis.setGridColor(ContextCompat.getColor(this, R.color.grayC9));
                xAxis.setDrawGridLines(true);
                xAxis.setSpaceBetweenLabels(1);
                YAxis axisLeft = chart.getAxisLeft();
                axisLeft.setDrawLabels(true);
                // Six forced labels over the fixed 0 to 100 range give evenly spaced ticks at 0,
                // 20, 40, 60, 80 and 100. Each is drawn as an integer followed by a percent sign.
                axisLeft.setLabelCount(6, true);
                axisLeft.setTextSize(9f);
                axisLeft.setTextColor(ContextCompat.getColor(this, R.color.gray88));
                axisLeft.setDrawGridLines(true);
                axisLeft.setGridColor(ContextCompat.getColor(this, R.color.grayC9));
                axisLeft.setAxisMinValue(0f);
                axisLeft.setAxisMaxValue(100f);
                axisLeft.setValueFormatter(new YAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, YAxis axis) {
                        return (int) value + "%";
                    }
                });
                // The right axis draws only its line, in the grid colour, which closes the plot
                // area on that side without a second label column.
                YAxis axisRight = chart.getAxisRight();
                axisRight.setDrawGridLines(false);
                axisRight.setDrawAxisLine(true);
                axisRight.setDrawLabels(false);
                axisRight.setAxisLineColor(ContextCompat.getColor(this, R.color.grayC9));
                ArrayList<String> xValue = new ArrayList<>();
                ArrayList<Entry> yValue = new ArrayList<Entry>();
                // Each point takes its x index from its position in chartList and its label from
                // getDate, so list order is left-to-right order.
                for (int i = 0; i < chartList.size(); i++) {
                    MedicalChartBean chartBean = chartList.get(i);
                    xValue.add(chartBean.getDate());
                    yValue.add(new Entry(chartBean.getAccuracy(), i));

                }
                LineDataSet lineDataSet = new LineDataSet(yValue, "");
                lineDataSet.setColor(ContextCompat.getColor(this, R.color.redFa));
                lineDataSet.setDrawCircleHole(true);
                lineDataSet.setCircleColorHole(Color.WHITE);
                lineDataSet.setCircleColor(ContextCompat.getColor(this, R.color.redFa));
                lineDataSet.setLineWidth(1f);
                lineDataSet.setCircleRadius(3f);
                lineDataSet.setValueTextSize(8f);
                lineDataSet.setValueTextColor(ContextCompat.getColor(this, R.color.gray333333));
                lineDataSet.setDrawFilled(true);
                lineDataSet.setFillColor(ContextCompat.getColor(this, R.color.red));
                lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                // Point values are truncated, not rounded, to an integer: 72.9 is labelled 72%.
                lineDataSet.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
                        return (int) value + "%";
                    }
                });
                ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(lineDataSet);
                LineData lineData = new LineData(xValue, dataSets);
                chart.setData(lineData);
                // Draws the line in from left to right over one second.
                chart.animateX(1000);
            }
        }
    }

    /**
     * Starts two animations together: a view animation that moves the score circle, and a value
     * animation that grows the loading area.
     */
    private void playRevealAnimation() {
        ivOutCircle.setImageResource(R.drawable.ic_report);
        // When scale_translate_left ends on centerLayout, infoLayout is made visible and faded
        // from alpha 0 to 1 over 500 ms.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.scale_translate_left);
        myAnim.setInterpolator(new LinearInterpolator());
        myAnim.setZAdjustment(0);
        centerLayout.startAnimation(myAnim);
        myAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                infoLayout.setVisibility(View.VISIBLE);
                ObjectAnimator
                        .ofFloat(infoLayout, "alpha", 0f, 1f)
                        .setDuration(500)
                        .start();
            }
        });
        // Runs at the same time over 2 seconds. Each update sets loadingLayout's height part of
        // the way from its current height toward 150 dp.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private IntEvaluator evaluator = new IntEvaluator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Example: at fraction 0.5, with a current height of 300 px and a target of 450 px
                // (150 dp at density 3), the new height is 300 + 0.5 × 150 = 375. The start value
                // is re-read on each frame, so the height closes in on the target and reaches it
                // exactly at fraction 1.
                float fraction = (Integer) animation.getAnimatedValue() / 100f;
                loadingLayout.getLayoutParams().height = evaluator.evaluate(fraction,
                        loadingLayout.getHeight(), CommonUtils.dpToPx(SpecialReportActivity.this, 150));
                // Changing the layout params does not redraw by itself; requestLayout makes the
                // new height take effect.
                loadingLayout.requestLayout();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The question list becomes visible as soon as the growth starts, so the first
                // tab's content shows without a tap.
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
        valueAnimator.setDuration(2000)
                .start();
    }

    @OnClick(R.id.itvLeft)
    void itvLeft() {
        finish();
    }

    /**
     * Selects the first tab: underline 1 and a purple title, with the question list shown and both
     * the chart and the sign-in panel hidden.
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
     * Selects the second tab. When pendingUpdate is true the chart is shown; when it is false, the
     * sign-in panel is shown in its place.
     */
    @OnClick(R.id.tab2)
    void tab2() {
        line1.setVisibility(View.INVISIBLE);
        line2.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        chartLayout.setVisibility(AppConfig.pendingUpdate ? View.VISIBLE : View.GONE);
        signLayout.setVisibility(AppConfig.pendingUpdate ? View.GONE : View.VISIBLE);
        tvTitle1.setTextColor(ContextCompat.getColor(this, R.color.black_7a7a7a));
        tvTitle2.setTextColor(ContextCompat.getColor(this, R.color.purple_635ff3));
    }

    /**
     * Opens TestActivity in type 9 with the same subject, point and kd ids, then finishes, so
     * going back does not return to this report.
     */
    @OnClick(R.id.tf_btn)
    void tfBtn() {
        Intent intent = new Intent(this, TestActivity.class);
        intent.putExtra("title", "专题练习");
        intent.putExtra("type", 9);
        intent.putExtra("pointId", pointId);
        intent.putExtra("kdId", kdId);
        intent.putExtra("subjectId", subjectId);
        startActivity(intent);
        finish();
    }

    /**
     * Sends exactly the same extras as tfBtn.
     */
    @OnClick(R.id.gg_btn)
    void ggBtn() {
        Intent intent = new Intent(this, TestActivity.class);
        intent.putExtra("title", "专题练习");
        intent.putExtra("type", 9);
        intent.putExtra("pointId", pointId);
        intent.putExtra("kdId", kdId);
        intent.putExtra("subjectId", subjectId);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.cx_btn)
    void cxBtn() {
        finish();
    }

    /**
     * Opens SigninActivity and finishes this report.
     */
    @OnClick(R.id.btn_sign_in)
    void sign() {
        startActivity(new Intent(this, SigninActivity.class));
        finish();
    }


    /**
     * The layout must be set before bind, and bind must come before readIntent, because readIntent
     * and fillReport write to the bound views immediately.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_report);
        ButterKnife.bind(this);
        readIntent();
    }

}
