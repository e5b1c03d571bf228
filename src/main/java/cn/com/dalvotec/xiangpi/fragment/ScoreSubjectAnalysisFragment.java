/*
 * Shows one student's results for one subject. The data comes from a StuSubjectScoreBean passed in
 * the fragment arguments. onCreateView inflates the layout and binds the view fields.
 * onActivityCreated then runs initData, which fills the header, score and rank texts and starts
 * two background tasks. The other show methods draw a horizontal bar chart of per-question scores,
 * a table of score by question type with totals, and a line chart of values across exams. A
 * flag-guarded slide animation hides or shows the bar that opens the question analysis screen, and
 * a click on that bar starts ShowParseTestActivity with the exam and subject.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.activity.ShowParseTestActivity;
import cn.com.dalvotec.xiangpi.bean.ExamDSFBean;
import cn.com.dalvotec.xiangpi.bean.ExamJZLBean;
import cn.com.dalvotec.xiangpi.bean.ExamSFBean;
import cn.com.dalvotec.xiangpi.bean.StuSubjectScoreBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;
import cn.com.dalvotec.xiangpi.view.MyScrollView;

import com.baidu.mobstat.StatService;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：成绩分析之单科成绩分析
 */
public class ScoreSubjectAnalysisFragment extends Fragment {

    /**
     * Line chart of one value per exam, filled by showJzlChart.
     */
    @Bind(R.id.lineChart)
    LineChart lineChart;
    /**
     * Horizontal bar chart comparing my score and the grade score per question, filled by
     * showSfAnalysis.
     */
    @Bind(R.id.barChart)
    HorizontalBarChart barChart;
    @Bind(R.id.civAvatar)
    CircleImageView mCivAvatar;
    @Bind(R.id.tv_user_level)
    TextView mTvUserLevel;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.examName)
    TextView examName;
    @Bind(R.id.myScore)
    TextView myScore;
    @Bind(R.id.classAvgScore)
    TextView classAvgScore;
    @Bind(R.id.classMaxScore)
    TextView classMaxScore;
    @Bind(R.id.classBeatRate)
    TextView classBeatRate;
    @Bind(R.id.gradeAvgScore)
    TextView gradeAvgScore;
    @Bind(R.id.gradeMaxScore)
    TextView gradeMaxScore;
    @Bind(R.id.gradeBeatRate)
    TextView gradeBeatRate;
    /**
     * Container to which showDsfList appends one inflated row per question type.
     */
    @Bind(R.id.dsfLayout)
    LinearLayout dsfLayout;
    @Bind(R.id.allTotalScore)
    TextView allTotalScore;
    @Bind(R.id.allLossScore)
    TextView allLossScore;
    @Bind(R.id.allGainScore)
    TextView allGainScore;
    @Bind(R.id.tv_simple)
    TextView tvSimple;
    @Bind(R.id.tv_medium)
    TextView tvMedium;
    @Bind(R.id.tv_difficult)
    TextView tvDifficult;
    @Bind(R.id.iv_score_level)
    ImageView mScoreLevel;
    @Bind(R.id.scoreLevel)
    TextView scoreLevel;
    @Bind(R.id.scrollView)
    MyScrollView scrollView;

    /**
     * Bar that opens the analysis screen. It is slid out of view and back by hideParseLayout and
     * showParseLayout.
     */
    @Bind(R.id.showParseLayout)
    RelativeLayout parseLayout;

    @Bind(R.id.subjectTextDesc)
    TextView subjectTextDesc;//科目分析概述
    @Bind(R.id.jzlText)
    TextView jzlText;
    @Bind(R.id.sffxText)
    TextView sffxText;

    /**
     * True while parseLayout sits in its resting position. It starts true because the bar is
     * visible when the layout first appears.
     */
    private boolean parseLayoutShown = true;

    /**
     * Set from the fragment arguments in initData. It stays null if the argument is absent, in
     * which case the header texts stay empty and showParse does nothing.
     */
    private StuSubjectScoreBean subjectScoreBean;
    /**
     * Copied from subjectScoreBean in initData; they are left at null and 0 when the bean is
     * absent.
     */
    String subjectName;
    int examId;
    /**
     * Created on the thread that constructs the fragment, normally the main thread, so posts to it
     * run there.
     */
    Handler handler = new Handler();

    /**
     * Writes the easy, medium and hard counts as plain text, then builds the two-set bar chart.
     * When the list is null or empty, the counts are still shown, but only the no-data text is set
     * on the chart.
     */
    void showSfAnalysis(ExamSFBean sfBean) {

        tvSimple.setText(String.valueOf(sfBean.getSimple()));
        tvMedium.setText(String.valueOf(sfBean.getMedium()));
        tvDifficult.setText(String.valueOf(sfBean.getDifficult()));
        //显示试VS分析
        List<ExamSFBean.DBean> list = sfBean.getSfInfo();
        barChart.setNoDataText("暂无数据");
        if (list != null && list.size() > 0) {
            // Each question gets 30dp of chart height. For example, 4 questions give dpToPx(120).
            // The height is written into the existing layout params object rather than new ones.
            int height = CommonUtils.dpToPx(getContext(), list.size() * 30);
            ViewGroup.LayoutParams params = barChart.getLayoutParams();
            params.height = height;
            barChart.setDescription("");
            // The left axis is fixed to 0 to 100, so a value outside that range falls beyond the
            // drawn axis.
            barChart.setTouchEnabled(false);
            barChart.getLegend().setEnabled(false);
            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(10f);
            xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.gray88));
            xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.grayC9));
            xAxis.setDrawGridLines(true);
            YAxis axisLeft = barChart.getAxisLeft();
            axisLeft.setDrawLabels(true);
            axisLeft.setTextSize(10f);
            axisLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.gray88));
            axisLeft.setDrawGridLines(true);
            axisLeft.setGridColor(ContextCompat.getColor(getContext(), R.color.grayC9));
            axisLeft.setAxisMinValue(0f);
            axisLeft.setAxisMaxValue(100f);
            axisLeft.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.grayC9));
            axisLeft.setValueFormatter(new BarAxisValueFormatter(this));
            YAxis axisRight = barChart.getAxisRight();
            axisRight.setEnabled(false);

            ArrayList<String> xVals = new ArrayList<String>();

            ArrayList<BarEntry> yValBar1 = new ArrayList<>();
            ArrayList<BarEntry> yValBar2 = new ArrayList<>();

            // 倒序填充，使第一题显示在最上方
            ExamSFBean.DBean sfBean1;
            // Worked indices for 3 questions: i=2 gives x index 0, and i=0 (the first question)
            // gives x index 2. The label and both bar entries for a question always share one
            // index.
            for (int i = list.size() - 1; i >= 0; i--) {
                sfBean1 = list.get(i);
                xVals.add(sfBean1.getTestNum());
                // The second BarEntry argument is the x index, so my score and the grade score for
                // a question form a pair in the same slot.
                yValBar1.add(new BarEntry(sfBean1.getMyScore(), list.size() - 1 - i));
                yValBar2.add(new BarEntry(sfBean1.getGradeScore(), list.size() - 1 - i));
            }
            /**
             * 创建一个数据集,并给它一个类型
             */
            BarDataSet set1 = new BarDataSet(yValBar1, "");
            BarDataSet set2 = new BarDataSet(yValBar2, "");
            // set1 (my score) and set2 (grade score) are added in this order, which is the order
            // of the two bars in each group.
            set1.setColor(ContextCompat.getColor(getContext(), R.color.orange103));
            set1.setValueTextSize(8f);
            set1.setValueFormatter(new BarMyScoreValueFormatter(this));
            set2.setColor(ContextCompat.getColor(getContext(), R.color.blue29));
            set2.setValueTextSize(8f);
            set2.setValueFormatter(new BarGradeScoreValueFormatter(this));
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            dataSets.add(set2);
            BarData data = new BarData(xVals, dataSets);
            barChart.setData(data);
            barChart.animateY(1000);
        }
    }

    /**
     * Adds one row per question type with its total, lost and gained score, and sums the three
     * columns into the total texts. Rows are appended to whatever dsfLayout already holds. A null
     * or empty list adds nothing and leaves the totals untouched.
     */
    void showDsfList(List<ExamDSFBean.DBean> list) {
        if (list != null && list.size() > 0) {
            float totalScore1 = 0;
            float lossScore1 = 0;
            float gainScore1 = 0;
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            for (ExamDSFBean.DBean dsf : list) {
                // A null parent means the item layout's own root layout params are not applied
                // until addView gives it default ones.
                View view = inflater.inflate(R.layout.item_score_dsf, null);
                TextView tvType = (TextView) view.findViewById(R.id.testType);
                TextView tvTotal = (TextView) view.findViewById(R.id.totalScore);
                TextView tvLoss = (TextView) view.findViewById(R.id.lossScore);
                TextView tvGain = (TextView) view.findViewById(R.id.gainScore);
                totalScore1 += dsf.getTotalScore();
                // Lost score is derived as total minus gained. For example, a total of 10 and a
                // gain of 7 give 3, so each row's loss plus its gain always equals its total.
                lossScore1 += (dsf.getTotalScore() - dsf.getGainScore());
                gainScore1 += dsf.getGainScore();
                tvType.setText(dsf.getTestType());
                tvTotal.setText(String.valueOf(dsf.getTotalScore()));
                tvLoss.setText(String.valueOf(dsf.getTotalScore() - dsf.getGainScore()));
                tvGain.setText(String.valueOf(dsf.getGainScore()));
                dsfLayout.addView(view);
            }
            // The sums are floats, so String.valueOf prints them with a decimal point, such as
            // 25.0.
            allTotalScore.setText(String.valueOf(totalScore1));
            allLossScore.setText(String.valueOf(lossScore1));
            allGainScore.setText(String.valueOf(gainScore1));
        }
    }

    /**
     * Plots one point per exam, labelled by exam time and placed at its list position. A null or
     * empty list leaves only the no-data text.
     */
    final void showJzlChart(List<ExamJZLBean.DBean> list) {
        lineChart.setNoDataText("暂无数据");
        if (list != null && list.size() > 0) {
            lineChart.setDescription("");
            lineChart.setTouchEnabled(false);
            lineChart.getLegend().setEnabled(false);
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(9f);
            xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.gray88));
            xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.grayC9));
            xAxis.setDrawGridLines(true);
            YAxis axisLeft = lineChart.getAxisLeft();
            axisLeft.setDrawLabels(true);
            // Forcing 6 labels on a fixed 0 to 100 range spaces them evenly at 0, 20, 40, 60, 80
            // and 100.
            axisLeft.setLabelCount(6, true);
            axisLeft.setTextSize(9f);
            axisLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.gray88));
            axisLeft.setDrawGridLines(true);
            axisLeft.setGridColor(ContextCompat.getColor(getContext(), R.color.grayC9));
            axisLeft.setAxisMinValue(0f);
            axisLeft.setAxisMaxValue(100f);
            axisLeft.setValueFormatter(new LineAxisValueFormatter(this));
            YAxis axisRight = lineChart.getAxisRight();
            // The right axis only draws its line, which closes the plot area on the right without
            // labels or grid.
            axisRight.setDrawGridLines(false);
            axisRight.setDrawAxisLine(true);
            axisRight.setDrawLabels(false);
            axisRight.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.grayC9));
            ArrayList<String> xVals = new ArrayList<String>();
            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
            // The x index is the list position, so points are drawn in list order and not sorted
            // by exam time.
            for (int i = 0; i < list.size(); i++) {
                ExamJZLBean.DBean jzl = list.get(i);
                xVals.add(jzl.getExamTime());
                yVals1.add(new Entry(jzl.getValue(), i));
            }
            LineDataSet set1 = new LineDataSet(yVals1, "");
            set1.setColor(ContextCompat.getColor(getContext(), R.color.redFa));
            set1.setDrawCircleHole(true);
            set1.setCircleColorHole(Color.WHITE);
            set1.setCircleColor(ContextCompat.getColor(getContext(), R.color.redFa));
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setValueTextSize(8f);
            set1.setValueTextColor(ContextCompat.getColor(getContext(), R.color.gray333333));
            set1.setDrawFilled(true);
            set1.setFillColor(ContextCompat.getColor(getContext(), R.color.red));
            // Cubic Bezier mode smooths the line between points, so between exams the curve can go
            // slightly past the actual values.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setValueFormatter(new LineValueFormatter(this));
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets
            // create a data object with the datasets
            LineData data = new LineData(xVals, dataSets);
            // set data
            lineChart.setData(data);
            lineChart.animateX(1000);
        }
    }

    /**
     * Relies on the views being bound, which onCreateView does before onActivityCreated calls
     * this. It reads the bean from the arguments, starts one task before filling the texts and
     * another after.
     */
    private void initData() {
        scrollView.setScrollListener(new ScrollChangeListener(this));
        //得到单科成绩数据
        Bundle bundle = getArguments();
        // The key must match the one used when the arguments were built. A missing key leaves the
        // bean null.
        subjectScoreBean = (StuSubjectScoreBean) bundle.get("stuSubjectScoreBean");
        // The task gets this fragment. It runs on a new thread, so any view update it makes has to
        // go back to the main thread, for example through handler.
        new Thread(new InitDataTask(this)).start();

        if (subjectScoreBean != null) {
            //科目成绩概述
            String subjectTextDescHtml = TextUtils.isEmpty(subjectScoreBean.getSubjectTextDesc()) ? "" : subjectScoreBean.getSubjectTextDesc();
            // An empty or null description is replaced by an empty string before being parsed as
            // HTML.
            subjectTextDesc.setText(Html.fromHtml(subjectTextDescHtml));

            examId = subjectScoreBean.getExamId();
            subjectName = subjectScoreBean.getSubjectName();

            scoreLevel.setText(subjectScoreBean.getScoreDegree());
            examName.setText(subjectScoreBean.getExamName());
            myScore.setText(String.valueOf(subjectScoreBean.getScore()));
            classAvgScore.setText(String.valueOf(subjectScoreBean.getClassAvgScore()));
            classMaxScore.setText(String.valueOf(subjectScoreBean.getClassMaxScore()));
            // The beat rates are joined with a percent sign, so a rate of 85 shows as 85%.
            classBeatRate.setText(subjectScoreBean.getClassBeatRate() + "%");
            gradeAvgScore.setText(String.valueOf(subjectScoreBean.getGradeAvgScore()));
            gradeMaxScore.setText(String.valueOf(subjectScoreBean.getGradeMaxScore()));
            gradeBeatRate.setText(subjectScoreBean.getGradeBeatRate() + "%");

            // String.valueOf turns a null degree into "null", which matches no case, so the switch
            // cannot throw. Any degree other than A to E leaves the layout's default image.
            switch (String.valueOf(subjectScoreBean.getScoreDegree())) {
                case "A":
                    mScoreLevel.setImageResource(R.drawable.icon_level_a);
                    break;
                case "B":
                    mScoreLevel.setImageResource(R.drawable.icon_level_b);
                    break;
                case "C":
                    mScoreLevel.setImageResource(R.drawable.icon_level_c);
                    break;
                case "D":
                    mScoreLevel.setImageResource(R.drawable.icon_level_d);
                    break;
                case "E":
                    mScoreLevel.setImageResource(R.drawable.icon_level_e);
                    break;
            }
        }
        // Started only after the fields above are filled, whether or not the bean was found.
        new Thread(new LoadExtraDataTask(this)).start();
    }

    /**
     * 转化为显示解析隐藏小图标的执行方法
     */
    public void hideParseLayout() {
        // The flag makes repeated calls do nothing while the bar is already hidden. It is flipped
        // as soon as the animation starts, not when it ends.
        if (parseLayoutShown) {
            // Slides the bar down by exactly its own measured height. A height of 0 before layout
            // would make the move invisible.
            ObjectAnimator animator = ObjectAnimator.ofFloat(parseLayout, "translationY", 0, parseLayout.getHeight());
            animator.setDuration(500);
            animator.start();
            parseLayoutShown = false;
        }
    }

    /**
     * 转化为显示解析小图标，
     */
    public void showParseLayout() {
        // Mirror of hideParseLayout: it animates from the hidden offset back to 0 and runs only
        // when the bar is hidden.
        if (!parseLayoutShown) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(parseLayout, "translationY", parseLayout.getHeight(), 0);
            animator.setDuration(500);
            animator.start();
            parseLayoutShown = true;
        }
    }

    /**
     * initData runs here, after onCreateView, so the bound view fields are already set.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subject_analysis, container, false);
        // Fills every @Bind field from the inflated view and attaches the click handler to
        // showParseLayout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null. Code that runs after this, such as a background task,
        // finds null views.
        ButterKnife.unbind(this);
    }

    /**
     * Bound by the binder's click listener on showParseLayout.
     */
    @OnClick(R.id.showParseLayout)
    void showParse() {
        // Without a bean there is no exam to show, so the click is ignored.
        if (this.subjectScoreBean == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), ShowParseTestActivity.class);
        // The extras use the keys examId, examName and subject; the receiving activity has to read
        // the same keys.
        intent.putExtra("examId", this.subjectScoreBean.getExamId());
        intent.putExtra("examName", this.subjectScoreBean.getExamName());
        intent.putExtra("subject", this.subjectScoreBean.getSubjectName());
        getActivity().startActivity(intent);
    }

    @Override
    public void onPause() {
        // Each statistics call is paired with the fragment's own pause and resume, so time on this
        // page is measured per visit.
        super.onPause();
        /**百度移动统计*/
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        /**百度移动统计*/
        StatService.onResume(this);
    }
}
