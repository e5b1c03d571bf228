/*
 * Shows the result of a completed check-up: a score that counts up, a star-style mastery rating,
 * per-question right/wrong rows and a bar chart of accuracy per node. onCreate binds the views,
 * then readIntentExtras reads the result and other values from the launching Intent; with a result
 * it fills every view through populateViews and, half a second later, starts countUpTask on the
 * main-thread handler. countUpTask reposts itself every 10 ms until the score is reached, then
 * calls playRevealAnimation, which shrinks the loading area and reveals the info and data
 * sections. The two tabs switch between the row list and the chart, and the bottom button starts a
 * new test with the values that came in.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MedicalReportActivity extends BaseActivity {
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
    BarChart chart;
    @Bind(R.id.tv_title1)
    TextView tvTitle1;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.tf_btn)
    Button submit;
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

    /**
     * Stays null when the Intent has no "resultBean" extra; readIntentExtras then takes the
     * failure path and no other method that reads it is reached.
     */
    private MedicalResultBean resultBean;
    /**
     * The empty list is replaced in readIntentExtras by the Intent extra, which is null when the
     * caller sent none.
     */
    private List<TestBean> parseList = new ArrayList<>();
    /**
     * Whole-number part shown while counting up; it starts at 0 and is never reset, so the count
     * runs once per activity instance.
     */
    private int accuracyWhole;
    /**
     * Cycling digit in the tenths place during the count; it wraps from 9 back to 0 and is
     * replaced by the real fraction when counting ends.
     */
    private int accuracyTenth;
    /**
     * Created during field initialisation on the main thread, so every Runnable posted to it runs
     * on the UI thread and may touch views.
     */
    private Handler uiHandler = new Handler();

    /**
     * These values come from the launching Intent and are forwarded unchanged to the next test in
     * tfBtn.
     */
    private int subjectId;
    private int flag;
    private int tjType;
    private int eduLevel;
    private String subjectCode;
    private int nodeId;
    private String medicalIds;

    /**
     * Must run after ButterKnife.bind, since it writes to bound views before reading the extras;
     * everything else on the screen is started from here.
     */
    private void readIntentExtras() {
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的体检报告");
        AppPrefs.getInstance().getAreaName();
        Intent intent = getIntent();
        resultBean = (MedicalResultBean) intent.getSerializableExtra("resultBean");
        parseList = (List<TestBean>) intent.getSerializableExtra("parseList");
        // The subject id arrives under the key "subject" but tfBtn sends it on as "subjectId".
        subjectId = intent.getIntExtra("subject", 0);
        eduLevel= intent.getIntExtra("eduLevel", 0);
        flag = intent.getIntExtra("flag", 0);
        tjType = intent.getIntExtra("tjType", 0);
        nodeId = intent.getIntExtra("nodeId", 0);
        medicalIds = intent.getStringExtra("medicalIds");
        subjectCode=intent.getStringExtra("subjectCode");

        // A missing result shows a toast and closes the screen after one second, so no view is
        // filled and countUpTask is never posted.
        if (resultBean == null) {
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MedicalReportActivity.this, "生成报告失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }, 1000);
        } else {
            // Views are filled first so the count-up, which starts 500 ms later, runs over an
            // already populated layout.
            populateViews();
            //数字跳动
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    uiHandler.post(countUpTask);
                }
            }, 500);
        }
    }

    /**
     * Fills every static part of the report from resultBean, AppPrefs and the extras; the score
     * digits are left to countUpTask.
     */
    private void populateViews() {
        // Only an exact 100 changes the tip and the button label; any lower score keeps the
        // layout's own texts.
        if (resultBean.getAccuracy() == 100) {
            tvTip.setText("恭喜您，本次体检的题目全部正确！");
            submit.setText("继续体检");

        }
        // The student name is preferred, the real name is the fallback, and with neither set the
        // name stays empty.
        String name = "";
        if (!TextUtils.isEmpty(AppPrefs.getInstance().getStuName())) {
            name = AppPrefs.getInstance().getStuName();
        } else if (!TextUtils.isEmpty(AppPrefs.getInstance().getRealName())) {
            name = AppPrefs.getInstance().getRealName();
        }
        // Name, grade and school are shown only when AppConfig.pendingUpdate is true; otherwise a
        // login prompt or "***" is shown in their place.
        tvName.setText((AppConfig.pendingUpdate) ? name : "请登录");

        String eduLevelText=CommonUtils.getGradeName(AppPrefs.getInstance().getGradeStr());
        tvEduLevel.setText((AppConfig.pendingUpdate) ? eduLevelText : "***");
        // subjectCode "2" and "3" override the subject label; an empty or any other code falls
        // back to the name derived from subjectId.
        if(TextUtils.isEmpty(subjectCode)){
            tvSubject.setText(CommonUtils.getSubjectName(subjectId));
        }else {
            if(subjectCode.equals("2")){
                tvSubject.setText("理数");
            }else if(subjectCode.equals("3")){
                tvSubject.setText("文数");
            }else {
                tvSubject.setText(CommonUtils.getSubjectName(subjectId));
            }
        }


        // The same argument fills both sides, so 8 report items show as "8/8".
        tvTestCount.setText(String.format("%1$s/%1$s", resultBean.getDataList().size()));
        tvSchoolName.setText((AppConfig.pendingUpdate) ? AppPrefs.getInstance().getSchoolName() : "***");
        tvMedicalNode.setText(resultBean.getNodeTitle());

        // The mastery degree lights the first N of the five icons with E656 in yellow and leaves
        // the rest as E655 in purple; for example 3 gives icons 1 to 3 yellow and 4 to 5 purple,
        // and any value outside 1 to 5 leaves all five purple.
        switch (resultBean.getMasterDegree()) {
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


        // The date is the device's current day in the default locale, not a date from the result,
        // and the same text is shown above both tabs.
        String dateText = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(new Date());
        tvDataTime.setText(dateText);
        tvChartTime.setText(dateText);


        // One row is inflated per report item and appended to dataLayout in list order; a null
        // list adds no rows.
        List<MedicalReportBean> dataList = resultBean.getDataList();
        if (dataList != null) {
            for (int i = 0; i < resultBean.getDataList().size(); i++) {
                // The loop index is copied into a final local so the click listener created in
                // this pass keeps its own row position.
                final int position = i;
                MedicalReportBean bean = dataList.get(position);
                // Inflating with a null parent means the row root's layout_ attributes are not
                // applied; addView then gives it dataLayout's default layout params.
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_report_detail, null);
                TextView noText = (TextView) itemView.findViewById(R.id.tv_testNo);
                TextView nodeNameText = (TextView) itemView.findViewById(R.id.tv_nodeName);
                IconView resultIcon = (IconView) itemView.findViewById(R.id.iv_right_or_error);
                IconView parseIcon = (IconView) itemView.findViewById(R.id.iv_parse);

                // Rows are numbered from 1 while position stays 0-based for the click handler.
                noText.setText(String.valueOf(position + 1));
                nodeNameText.setText(bean.getNodeName());
                // A correct answer shows E63C in green, a wrong one E62C in red.
                if (bean.isRight()) {
                    resultIcon.setText(R.string.E63C);
                    resultIcon.setTextColor(ContextCompat.getColor(this, R.color.green));
                } else {
                    resultIcon.setText(R.string.E62C);
                    resultIcon.setTextColor(ContextCompat.getColor(this, R.color.redF96160));
                }

                // Opens ShowErrorTestActivity with the whole parseList and this row's position as
                // the index, so the row order of dataList and parseList are read by the same
                // position.
                parseIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MedicalReportActivity.this, ShowErrorTestActivity.class);
                        intent.putExtra("error", (Serializable) parseList);
                        intent.putExtra("index", position);
                        intent.putExtra("isMedical", true);
                        startActivity(intent);
                    }
                });
                dataLayout.addView(itemView);
            }
        }

        // The chart is configured and given data only when a chart list exists; with a null list
        // it keeps its default state.
        List<MedicalChartBean> chartList = resultBean.getChartList();
        if (chartList != null) {
            chart.setDescription("");
            // 是否禁止点击
            chart.setTouchEnabled(false);
            chart.getLegend().setEnabled(false);
            chart.setNoDataText("暂无数据");
            /***X轴***/
            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(10f);
            xAxis.setTextColor(ContextCompat.getColor(this, R.color.gray88));
            xAxis.setGridColor(ContextCompat.getColor(this, R.color.grayC9));
            xAxis.setDrawGridLines(true);
            xAxis.setSpaceBetweenLabels(1);

            /***左侧Y轴***/
            com.github.mikephil.charting.components.YAxis axisLeft = chart.getAxisLeft();
            axisLeft.setDrawLabels(true);
            // Forcing 6 labels over the fixed 0 to 100 range places them at 0, 20, 40, 60, 80 and
            // 100.
            axisLeft.setLabelCount(6, true);
            axisLeft.setTextSize(10f);
            axisLeft.setTextColor(ContextCompat.getColor(this, R.color.gray88));
            axisLeft.setDrawGridLines(true);
            axisLeft.setGridColor(ContextCompat.getColor(this, R.color.grayC9));
            axisLeft.setAxisMinValue(0f);
            axisLeft.setAxisMaxValue(100f);
            axisLeft.setAxisLineColor(ContextCompat.getColor(this, R.color.grayC9));
            // Value formatter  用来格式化值
            axisLeft.setValueFormatter(new YAxisValueFormatter() {
                @Override
                public String getFormattedValue(float v, com.github.mikephil.charting.components.YAxis yAxis) {
                    // Labels are cast to int and suffixed, so 40.0 becomes "40%".
                    return (int) v + "%";
                }
            });
            com.github.mikephil.charting.components.YAxis axisRight = chart.getAxisRight();
            // Only the left axis is drawn; the right one would repeat the same scale.
            axisRight.setEnabled(false);


            ArrayList<String> xValues = new ArrayList<>();
            ArrayList<BarEntry> yValues = new ArrayList<>();
            // Each chart item gives one x label, its node name, and one bar at the same index i,
            // so labels and bars line up by position.
            for (int i = 0; i < chartList.size(); i++) {
                MedicalChartBean bean = chartList.get(i);
                xValues.add(bean.getNodeName());
                yValues.add(new BarEntry(bean.getAccuracy(), i));
            }
            com.github.mikephil.charting.data.BarDataSet barDataSet = new com.github.mikephil.charting.data.BarDataSet(yValues, "");
            barDataSet.setColor(ContextCompat.getColor(this, R.color.orange_fecf97));
            barDataSet.setValueTextSize(9f);
            // Bar values are truncated, not rounded, so an accuracy of 87.9 is labelled "87%".
            barDataSet.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int i, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
                    return (int) value + "%";
                }
            });
            ArrayList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> barDataSets = new ArrayList<>();
            barDataSets.add(barDataSet);
            com.github.mikephil.charting.data.BarData barData = new com.github.mikephil.charting.data.BarData(xValues, barDataSets);

            chart.setData(barData);
            // The bars grow vertically over one second when the chart is first shown.
            chart.animateY(1000);
        }
    }

    /**
     * Runs on uiHandler and reposts itself every 10 ms, raising the whole part by one per tick, so
     * a score of 87 takes 87 ticks, at least 870 ms, before the reveal starts.
     */
    Runnable countUpTask = new Runnable() {
        @Override
        public void run() {
            // A score of 0 or less skips counting and goes straight to the reveal with the digits
            // left as laid out.
            if (resultBean.getAccuracy() > 0) {
                accuracyWhole++;
                accuracyTenth++;
                // The tenths digit cycles 1 to 9 then 0 on each tick, purely as motion; its shown
                // value is overwritten once the count stops.
                if (accuracyTenth < 10) {
                    tvNum1.setText(String.valueOf(accuracyTenth));
                } else {
                    accuracyTenth = 0;
                    tvNum1.setText(String.valueOf(accuracyTenth));
                }
                tvNum.setText(String.valueOf(accuracyWhole));
                // Compares the int counter with the double from Math.floor; the loop ends once
                // the counter reaches or passes the whole part.
                if (accuracyWhole >= Math.floor(resultBean.getAccuracy())) {
                    tvNum.setText(String.valueOf((int) Math.floor(resultBean.getAccuracy())));
                    // The fraction comes from the score's string form: a value printing as 87.5
                    // splits into "87" and "5", showing 87 and 5, while a string without a point
                    // shows "0". A score of 0.5 stops on the first tick, since 1 is at least floor
                    // 0.5, and shows 0 and 5.
                    String[] ss = String.valueOf(resultBean.getAccuracy()).split("\\.");
                    if (ss.length == 2) {
                        tvNum1.setText(ss[1]);
                    } else {
                        tvNum1.setText("0");
                    }
                    // Clears any other pending post of this task before the reveal so the counter
                    // cannot tick again.
                    uiHandler.removeCallbacks(countUpTask);
                    playRevealAnimation();
                } else {
                    uiHandler.postDelayed(countUpTask, 10);
                }
            } else {
                uiHandler.removeCallbacks(countUpTask);
                playRevealAnimation();
            }
        }
    };

    /**
     * Plays the end-of-count sequence: the centre block runs a scale-and-move animation and then
     * fades in the info panel, while the loading area's height is animated to 150 dp over two
     * seconds and the row list becomes visible as that starts.
     */
    private void playRevealAnimation() {
        ivOutCircle.setImageResource(R.drawable.ic_report);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_translate_left);
        animation.setInterpolator(new LinearInterpolator());
        animation.setZAdjustment(0);
        centerLayout.startAnimation(animation);
        // The listener is attached after startAnimation, which only schedules the animation for
        // the next draw, so it is in place before the animation starts.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // infoLayout is made visible before its alpha animation starts at 0, so it fades
                // in from transparent instead of appearing at once.
                infoLayout.setVisibility(View.VISIBLE);
                ObjectAnimator
                        .ofFloat(infoLayout, "alpha", 0f, 1f)
                        .setDuration(500)
                        .start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The values 1 to 100 are only used as a 0.01 to 1 fraction for the height interpolation
        // below.
        ValueAnimator mAnimator = ValueAnimator.ofInt(1, 100);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private IntEvaluator mEvaluator = new IntEvaluator();

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int currentValue = (int) animator.getAnimatedValue();
                float fraction = currentValue / 100f;
                // Each frame moves the height from its current laid-out value toward 150 dp by the
                // fraction; for example from 400 px toward 300 px at fraction 0.5 it sets 350 px,
                // and the last value 100 gives fraction 1, landing on 150 dp.
                loadingLayout.getLayoutParams().height = mEvaluator.evaluate(fraction, loadingLayout.getHeight(),
                        CommonUtils.dpToPx(MedicalReportActivity.this, 150));
                loadingLayout.requestLayout();
            }
        });
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The per-question list is shown when the height animation begins, so it appears
                // as the loading area shrinks.
                dataLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        mAnimator.setDuration(2000)
                .start();
    }

    /**
     * The left title icon closes the report and returns to the previous screen.
     */
    @OnClick(R.id.itvLeft)
    void itvLeft() {
        finish();
    }

    /**
     * The order matters: the layout must be set before ButterKnife.bind finds the views, and the
     * views must be bound before readIntentExtras writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_report);
        ButterKnife.bind(this);
        readIntentExtras();
    }

    /**
     * Shows the question list and hides the chart; the unselected underline is made INVISIBLE
     * rather than GONE so it keeps its space and the tab titles do not shift.
     */
    @OnClick(R.id.tab1)
    void tab1() {
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.INVISIBLE);
        dataLayout.setVisibility(View.VISIBLE);
        chartLayout.setVisibility(View.GONE);
        tvTitle1.setTextColor(ContextCompat.getColor(this, R.color.purple_635ff3));
        tvTitle2.setTextColor(ContextCompat.getColor(this, R.color.black_7a7a7a));

    }

    /**
     * Mirror of tab1: shows the chart, hides the list and moves the underline and highlight colour
     * to the second tab.
     */
    @OnClick(R.id.tab2)
    void tab2() {
        line1.setVisibility(View.INVISIBLE);
        line2.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        chartLayout.setVisibility(View.VISIBLE);
        tvTitle1.setTextColor(ContextCompat.getColor(this, R.color.black_7a7a7a));
        tvTitle2.setTextColor(ContextCompat.getColor(this, R.color.purple_635ff3));
    }

    /**
     * Starts a new test with type 8, passing on the values read in readIntentExtras; subjectCode
     * is not passed on.
     */
    @OnClick(R.id.tf_btn)
    void tfBtn() {
        Intent intent = new Intent(this, TestActivity.class);
        intent.putExtra("type", 8);
        intent.putExtra("flag", flag);
        // tjType goes out as received (1 normal check, 2 VIP deep check): it is already one higher.
        intent.putExtra("tjType", tjType);
        intent.putExtra("medicalIds", medicalIds);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("eduLevel", eduLevel);
        intent.putExtra("title", "体检");
        intent.putExtra("nodeId", nodeId);
        startActivity(intent);

        // The report is finished after starting the test, so going back from the test does not
        // return to this report.
        this.finish();

    }

}
