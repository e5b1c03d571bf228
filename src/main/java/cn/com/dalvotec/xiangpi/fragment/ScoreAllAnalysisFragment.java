/*
 * Shows a student's overall exam analysis: a profile header, per-subject score rows and four
 * charts, built from a StuTotalScoreBean passed in the fragment arguments. onCreateView inflates
 * and binds the views, then onActivityCreated runs loadData. loadData fills text and rows at once
 * and starts two worker threads, one for the profile and one for group-level and beat-rate data.
 * Those threads post results through a Handler, and each posted block returns early if the views
 * were unbound or the fragment is detached. drawGroupLevelChart records the student's own bar
 * position in fields that its value formatter reads later, while the chart draws.
 */
package cn.com.dalvotec.xiangpi.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.bean.ExamJBLBean;
import cn.com.dalvotec.xiangpi.bean.GroupLevelBean;
import cn.com.dalvotec.xiangpi.bean.ProfileBean;
import cn.com.dalvotec.xiangpi.bean.StuSubjectScoreBean;
import cn.com.dalvotec.xiangpi.bean.StuTotalScoreBean;
import cn.com.dalvotec.xiangpi.bean.UserInfoBean;
import cn.com.dalvotec.xiangpi.util.CommonUtils;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:考试分数总体分析
 */
public class ScoreAllAnalysisFragment extends Fragment {
    @Bind(R.id.civAvatar)
    CircleImageView mCivAvatar;
    @Bind(R.id.tv_user_level)
    TextView mTvUserLevel;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;

    @Bind(R.id.examName)
    TextView examName;
    @Bind(R.id.kszj)
    TextView kszj;
    @Bind(R.id.kldsfLayout)
    LinearLayout kldsfLayout;
    @Bind(R.id.kldsf)
    TextView kldsf;

    @Bind(R.id.chart1)
    BarChart chart1;
    @Bind(R.id.chart2)
    BarChart chart2;
    @Bind(R.id.chart3)
    RadarChart chart3;
    @Bind(R.id.chart4)
    BarChart chart4;
    @Bind(R.id.yourScore)
    TextView yourScore;
    @Bind(R.id.evaluationLayout)
    LinearLayout evaluationLayout;
    @Bind(R.id.totalScoreBeatRate)
    TextView totalScoreBeatRate;
    @Bind(R.id.scoreLevel)
    TextView scoreLevel;
    @Bind(R.id.groupLevelText)
    TextView groupLevelText;
    @Bind(R.id.groupBeatRateText)
    TextView groupBeatRateText;
    @Bind(R.id.evaluationText1)
    TextView evaluationText1;
    @Bind(R.id.evaluationText2)
    TextView evaluationText2;

    /**
     * Bound to the Looper of the thread that constructs the fragment. The worker threads post to
     * it, so that view updates run there and not on the worker.
     */
    private Handler handler = new Handler();
    /**
     * Read from the arguments in loadData. When it is null, loadData skips all score text, rows
     * and charts.
     */
    private StuTotalScoreBean totalScoreBean;
    /**
     * These two fields locate the student's own bar in chart1: the x index of the DList item, and
     * the BList index whose myLevel is 1 (the same as the data set index). The value -1 matches no
     * bar, so no marker shows until drawGroupLevelChart finds one. If several items have myLevel
     * 1, the last one scanned wins.
     */
    private int myDataIndex = -1;
    private int myLevelIndex = -1;
    /**
     * Person count of the student's bar. The formatter also compares each bar's value with it, so
     * the marker appears only when value, set index and x index all match.
     */
    private float myPersonNum;

    /**
     * Needs the views bound and the fragment attached, because it writes to bound fields and
     * inflates rows through getActivity. Score text, rows, the radar chart and the subject chart
     * are filled synchronously. Only the network requests run on new threads.
     */
    private void loadData() {
        // A missing key yields null here, which leaves totalScoreBean null and skips the whole
        // block below. getArguments itself must return a bundle.
        totalScoreBean = (StuTotalScoreBean) getArguments().get("stuTotalScoreBean");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs the profile request off the main thread. A null profile or a missing
                // UserInfoBean leaves the header as inflated.
                ProfileBean profileBean = ApiClient.getInstance().getProfile();
                if (profileBean != null && profileBean.getUserInfoBean() != null) {
                    final UserInfoBean userInfoBean = profileBean.getUserInfoBean();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The request can finish after the view is destroyed: unbind has then
                            // nulled mCivAvatar, or the fragment is detached and getActivity,
                            // which Glide.with needs, returns null.
                            if (mCivAvatar == null || getActivity() == null) {
                                return;
                            }
                            // Gender 1 picks the male placeholder. Any other value, including 0,
                            // picks the female one.
                            int imgId = userInfoBean.getGender() == 1 ? R.drawable.avatar_male : R.drawable.avatar_female;
                            // Disk and memory caching are both off, so the avatar is fetched fresh
                            // on every load instead of coming from cache. crossFade(0) shows it
                            // without a fade.
                            Glide.with(getActivity()).load("http://www.host.example" + AppPrefs.getInstance().getAvatar())
                                    .placeholder(imgId)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .centerCrop()
                                    .crossFade(0)
                                    .into(mCivAvatar);
                            mTvNickName.setText(TextUtils.isEmpty(userInfoBean.getStuName()) ? "" : userInfoBean.getStuName());
                            mTvUserLevel.setText(CommonUtils.getUserTypeName(userInfoBean.getVipType()));
                        }
                    });
                }
            }
        }).start();
        if (totalScoreBean != null) {
            examName.setText(totalScoreBean.getExamGroupName());
            scoreLevel.setText(totalScoreBean.getScoreDegree());
            // Html.fromHtml lets the server-supplied texts carry markup. Null or empty texts are
            // turned into "" before parsing.
            kszj.setText(Html.fromHtml(TextUtils.isEmpty(totalScoreBean.getExamSummaryText()) ? "" : totalScoreBean.getExamSummaryText()));
            kldsf.setText(Html.fromHtml(TextUtils.isEmpty(totalScoreBean.getExamScoreText()) ? "" : totalScoreBean.getExamScoreText()));
            evaluationText1.setText(Html.fromHtml(TextUtils.isEmpty(totalScoreBean.getJblText()) ? "" : totalScoreBean.getJblText()));
            evaluationText2.setText(Html.fromHtml(TextUtils.isEmpty(totalScoreBean.getPjfText()) ? "" : totalScoreBean.getPjfText()));

            // The total row is added first, then one row per subject in list order. Every row is
            // appended to kldsfLayout.
            addScoreRow(LayoutInflater.from(getActivity()).inflate(R.layout.item_score_df, null), "总分", String.valueOf(totalScoreBean.getScore()), totalScoreBean.getClassAvgScore(), totalScoreBean.getClassRanking(), totalScoreBean.getGradeAvgScore(), totalScoreBean.getGradeRanking());
            for (StuSubjectScoreBean subjectScoreBean : totalScoreBean.getSubjectScoreList()) {
                addScoreRow(LayoutInflater.from(getActivity()).inflate(R.layout.item_score_df, null), subjectScoreBean.getSubjectName(), String.valueOf(subjectScoreBean.getScore()), subjectScoreBean.getClassAvgScore(), subjectScoreBean.getClassRanking(), subjectScoreBean.getGradeAvgScore(), subjectScoreBean.getGradeRanking());
            }

            // Both requests run one after the other on one worker, and their results arrive in a
            // single post, so both charts update in the same pass. The group-level query uses the
            // exam group id, while the beat-rate query uses only the stored student id.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final GroupLevelBean groupLevelBean = ApiClient.getInstance().getExamGroupLevel(totalScoreBean.getExamGroupId());
                    final ExamJBLBean examJBLBean = ApiClient.getInstance().getExamGroupBeatRate(AppPrefs.getInstance().getStuId());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Guarded the same way as the profile callback. Each chart is drawn
                            // only when its response reports success and has at least one item;
                            // otherwise that chart keeps its empty state.
                            if (groupLevelText == null || getActivity() == null) {
                                return;
                            }
                            if (groupLevelBean != null && groupLevelBean.isSuccess() && groupLevelBean.getDList() != null && groupLevelBean.getDList().size() > 0) {
                                groupLevelText.setText(Html.fromHtml(TextUtils.isEmpty(groupLevelBean.getDescText()) ? "" : groupLevelBean.getDescText()));
                                drawGroupLevelChart(groupLevelBean.getDList());
                            }
                            if (examJBLBean != null && examJBLBean.isSuccess() && examJBLBean.getdList() != null && examJBLBean.getdList().size() > 0) {
                                groupBeatRateText.setText(Html.fromHtml(TextUtils.isEmpty(examJBLBean.getDescText()) ? "" : examJBLBean.getDescText()));
                                drawGroupBeatRateChart(examJBLBean.getdList());
                            }
                        }
                    });
                }
            }).start();

            // The same subject list feeds both the radar chart and the subject bar chart.
            List<StuSubjectScoreBean> radarChartData = totalScoreBean.getSubjectScoreList();
            // A radar chart needs at least three axes to enclose an area, so with fewer subjects
            // the whole evaluation section is hidden. For example, 2 subjects hide it and 3 show
            // it.
            if (radarChartData.size() < 3) {
                evaluationLayout.setVisibility(View.GONE);
            } else {
                evaluationLayout.setVisibility(View.VISIBLE);
                drawRadarChart(radarChartData);
            }
            // Drawn for any list size, including lists of fewer than three subjects.
            drawSubjectScoreChart(radarChartData);
        }
    }

    /**
     * Fills one item_score_df row and appends it to kldsfLayout. The row was inflated without a
     * parent, so the container gives it default layout params when it is added. Numbers print
     * through %s, so a classAvgScore of 86.5 gives "班级平均分 86.5", and a whole float 90f gives
     * "90.0".
     */
    private void addScoreRow(View view, String subjectName, String score, float classAvgScore, int classRanking, float gradeAvgScore, int gradeRanking) {
        TextView subject = (TextView) view.findViewById(R.id.subject);
        TextView scoreText = (TextView) view.findViewById(R.id.score);
        TextView classAvgScoreText = (TextView) view.findViewById(R.id.classAvgScore);
        TextView classRankingText = (TextView) view.findViewById(R.id.classRanking);
        TextView gradeAvgScoreText = (TextView) view.findViewById(R.id.gradeAvgScore);
        TextView gradeRankingText = (TextView) view.findViewById(R.id.gradeRanking);

        subject.setText(subjectName);
        scoreText.setText(score);
        classAvgScoreText.setText(String.format("班级平均分 %s", classAvgScore));
        classRankingText.setText(String.format("班级排名 %s", classRanking));
        gradeAvgScoreText.setText(String.format("年级平均分 %s", gradeAvgScore));
        gradeRankingText.setText(String.format("年级排名 %s", gradeRanking));

        kldsfLayout.addView(view);
    }

    /**
     * Draws one group per score level with five bars each, where bar height is a person count, and
     * marks the student's own bar with ▼. Touch and legend are disabled, so the chart is display
     * only. Nothing is drawn if data or totalScoreBean is null.
     */
    private void drawGroupLevelChart(List<GroupLevelBean.DBean> data) {
        if (data != null && totalScoreBean != null) {
            yourScore.setText(String.format("你的成绩:%s", totalScoreBean.getScore()));
            chart1.setDescription("");
            chart1.setTouchEnabled(false);
            chart1.getLegend().setEnabled(false);

            XAxis xAxis = chart1.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(9f);
            xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.gray88));
            xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.grayC9));
            xAxis.setDrawGridLines(true);
            xAxis.setSpaceBetweenLabels(1);

            YAxis axisLeft = chart1.getAxisLeft();
            axisLeft.setDrawLabels(true);
            // Forces six evenly spaced labels from 0 up to the computed maximum. Labels are cast
            // to int, which truncates, so 12.6 shows as "12人".
            axisLeft.setLabelCount(6, true);
            axisLeft.setTextSize(9f);
            axisLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.gray88));
            axisLeft.setDrawGridLines(true);
            axisLeft.setGridColor(ContextCompat.getColor(getContext(), R.color.grayC9));
            axisLeft.setAxisMinValue(0f);
            axisLeft.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.grayC9));
            axisLeft.setValueFormatter(new YAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, YAxis yAxis) {
                    return ((int) value) + "人";
                }
            });

            chart1.getAxisRight().setEnabled(false);

            List<String> xVals = new ArrayList<>();
            List<BarEntry> entries1 = new ArrayList<>();
            List<BarEntry> entries2 = new ArrayList<>();
            List<BarEntry> entries3 = new ArrayList<>();
            List<BarEntry> entries4 = new ArrayList<>();
            List<BarEntry> entries5 = new ArrayList<>();
            // The x index i ties each group and its label to data item i.
            for (int i = 0; i < data.size(); i++) {
                GroupLevelBean.DBean dBean = data.get(i);
                xVals.add(dBean.getScoreLevel() + "分");

                List<GroupLevelBean.DBean.BBean> bBeans = dBean.getBList();
                // Scans every BList item for myLevel 1 whatever the list size. The position is
                // therefore recorded even for a group that gets no bars below, and in that case no
                // marker appears.
                for (int k = 0; k < bBeans.size(); k++) {
                    if (bBeans.get(k).getMyLevel() == 1) {
                        myPersonNum = bBeans.get(k).getPersonNum();
                        myDataIndex = i;
                        myLevelIndex = k;
                    }
                }

                // Only groups with exactly five BList items get bars; other groups keep their
                // label but show no bars. BList index k goes into data set k, which is why the
                // formatter can compare dataSetIndex with myLevelIndex.
                if (dBean.getBList().size() == 5) {
                    entries1.add(new BarEntry((float) data.get(i).getBList().get(0).getPersonNum(), i));
                    entries2.add(new BarEntry((float) data.get(i).getBList().get(1).getPersonNum(), i));
                    entries3.add(new BarEntry((float) data.get(i).getBList().get(2).getPersonNum(), i));
                    entries4.add(new BarEntry((float) data.get(i).getBList().get(3).getPersonNum(), i));
                    entries5.add(new BarEntry((float) data.get(i).getBList().get(4).getPersonNum(), i));
                }
            }

            BarDataSet[] barDataSet = {
                    new BarDataSet(entries1, ""),
                    new BarDataSet(entries2, ""),
                    new BarDataSet(entries3, ""),
                    new BarDataSet(entries4, ""),
                    new BarDataSet(entries5, ""),
            };

            List<IBarDataSet> dataSets = new ArrayList<>();
            // All five sets share one colour, so the bars within a group differ only by position.
            for (BarDataSet bar : barDataSet) {
                bar.setColor(ContextCompat.getColor(getContext(), R.color.orange103));
                bar.setValueTextSize(10f);
                bar.setValueTextColor(ContextCompat.getColor(getContext(), R.color.blue29));
                // Prints ▼ only above the student's bar. For example, with myDataIndex 2,
                // myLevelIndex 3 and myPersonNum 12, the fourth bar of the third group gets the
                // marker if its value is 12. Every other bar prints nothing. The fields are read
                // at draw time, not when the formatter is created.
                bar.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        if (value == myPersonNum && dataSetIndex == myLevelIndex && entry.getXIndex() == myDataIndex) {
                            return "▼";
                        } else {
                            return "";
                        }
                    }
                });
                dataSets.add(bar);
            }

            BarData barData = new BarData(xVals, dataSets);
            chart1.setData(barData);
            chart1.animateY(1000);
        }
    }

    /**
     * Draws two bars per subject, getLast in the first set and getNext in the second, on a fixed
     * percent axis. It is called only with a non-empty list.
     */
    private void drawGroupBeatRateChart(List<ExamJBLBean.DBean> data) {
        chart2.setDescription("");
        chart2.setTouchEnabled(false);
        chart2.getLegend().setEnabled(false);
        chart2.setNoDataText("暂无数据");

        XAxis xAxis = chart2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(9f);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.gray88));
        xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.grayC9));
        xAxis.setDrawGridLines(true);
        xAxis.setSpaceBetweenLabels(1);

        YAxis axisLeft = chart2.getAxisLeft();
        axisLeft.setDrawLabels(true);
        axisLeft.setLabelCount(6, true);
        axisLeft.setTextSize(9f);
        axisLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.gray88));
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(ContextCompat.getColor(getContext(), R.color.grayC9));
        axisLeft.setAxisMinValue(0f);
        // A fixed maximum of 100 with six forced labels gives ticks at 0, 20, 40, 60, 80 and 100.
        axisLeft.setAxisMaxValue(100f);
        axisLeft.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.grayC9));
        axisLeft.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                return ((int) value) + "%";
            }
        });

        chart2.getAxisRight().setEnabled(false);

        List<String> xVals = new ArrayList<>();
        List<BarEntry> entries1 = new ArrayList<>();
        List<BarEntry> entries2 = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ExamJBLBean.DBean dBean = data.get(i);
            xVals.add(dBean.getSubject());
            entries1.add(new BarEntry(dBean.getLast(), i));
            entries2.add(new BarEntry(dBean.getNext(), i));
        }
        BarDataSet barDataSet1 = new BarDataSet(entries1, "");
        BarDataSet barDataSet2 = new BarDataSet(entries2, "");
        barDataSet1.setColor(ContextCompat.getColor(getContext(), R.color.blue29));
        barDataSet1.setValueTextSize(8f);
        // Values are truncated before the percent sign is added, so 66.7 shows as "66%".
        barDataSet1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return ((int) value) + "%";
            }
        });
        barDataSet2.setColor(ContextCompat.getColor(getContext(), R.color.orange103));
        barDataSet2.setValueTextSize(8f);
        barDataSet2.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return ((int) value) + "%";
            }
        });

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);
        dataSets.add(barDataSet2);

        BarData barData = new BarData(xVals, dataSets);
        chart2.setData(barData);
        chart2.animateY(1000);
    }

    /**
     * On a 0 to 100 scale, plots the total grade beat rate at every subject axis against each
     * subject's own grade beat rate. The first set repeats the total at every axis, so it forms a
     * regular polygon. loadData calls this only when there are three or more subjects.
     */
    private void drawRadarChart(List<StuSubjectScoreBean> data) {
        String str = "总成绩击败率: " + totalScoreBean.getGradeBeatRate()+"%";
        totalScoreBeatRate.setText(str);

        chart3.setDescription("");
        chart3.setWebLineWidth(1f);
        chart3.setWebLineWidthInner(0.5f);
        chart3.setTouchEnabled(false);
        chart3.getLegend().setEnabled(false);
        chart3.setNoDataText("暂无数据");

        XAxis xAxis = chart3.getXAxis();
        xAxis.setTextSize(9f);
        xAxis.setSpaceBetweenLabels(6);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.gray88));
        xAxis.setDrawLabels(true);
        YAxis yAxis = chart3.getYAxis();
        yAxis.setDrawLabels(false);
        yAxis.setAxisMaxValue(100f);
        yAxis.setAxisMinValue(0f);

        List<String> xVals = new ArrayList<>();
        List<Entry> entries1 = new ArrayList<>();
        List<Entry> entries2 = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            StuSubjectScoreBean stuSubjectScoreBean = data.get(i);
            xVals.add(stuSubjectScoreBean.getSubjectName());
            entries1.add(new Entry(totalScoreBean.getGradeBeatRate(), i));
            entries2.add(new Entry(stuSubjectScoreBean.getGradeBeatRate(), i));
        }
        RadarDataSet radarDataSet = new RadarDataSet(entries1, "");
        radarDataSet.setColor(ContextCompat.getColor(getContext(), R.color.blue29));
        radarDataSet.setFillColor(ContextCompat.getColor(getContext(), R.color.blue29));
        radarDataSet.setDrawFilled(true);
        radarDataSet.setLineWidth(1f);
        // Hides the labels on the total ring, so only the subject rates are labelled.
        radarDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "";
            }
        });

        RadarDataSet radarDataSet2 = new RadarDataSet(entries2, "");
        radarDataSet2.setColor(ContextCompat.getColor(getContext(), R.color.orange103));
        radarDataSet2.setFillColor(ContextCompat.getColor(getContext(), R.color.orange103));
        radarDataSet2.setDrawFilled(true);
        radarDataSet2.setLineWidth(1f);
        // Appends % to the float as Java prints it, so a value of 72 shows as "72.0%".
        radarDataSet2.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return value + "%";
            }
        });

        List<IRadarDataSet> dataSets = new ArrayList<>();
        dataSets.add(radarDataSet);
        dataSets.add(radarDataSet2);

        RadarData radarData = new RadarData(xVals, dataSets);
        radarData.setValueTextSize(9f);
        radarData.setDrawValues(true);
        chart3.setData(radarData);
    }

    /**
     * For each subject, compares the grade average (first set) with the student's score (second
     * set) on an axis fixed from 0 to 100 with six forced labels. Unlike the other bar charts, no
     * custom value formatter is set on these data sets.
     */
    private void drawSubjectScoreChart(List<StuSubjectScoreBean> data) {
        chart4.setDescription("");
        chart4.setTouchEnabled(false);
        chart4.getLegend().setEnabled(false);
        chart4.setNoDataText("暂无数据");

        XAxis xAxis = chart4.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(9f);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.gray88));
        xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.grayC9));
        xAxis.setDrawGridLines(true);
        xAxis.setSpaceBetweenLabels(1);

        YAxis axisLeft = chart4.getAxisLeft();
        axisLeft.setDrawLabels(true);
        axisLeft.setLabelCount(6, true);
        axisLeft.setTextSize(9f);
        axisLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.gray88));
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(ContextCompat.getColor(getContext(), R.color.grayC9));
        axisLeft.setAxisMinValue(0f);
        axisLeft.setAxisMaxValue(100f);
        axisLeft.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.grayC9));
        axisLeft.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                return ((int) value) + "%";
            }
        });

        chart4.getAxisRight().setEnabled(false);

        List<String> xVals = new ArrayList<>();
        List<BarEntry> entries1 = new ArrayList<>();
        List<BarEntry> entries2 = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            StuSubjectScoreBean stuSubjectScoreBean = data.get(i);
            xVals.add(stuSubjectScoreBean.getSubjectName());
            entries1.add(new BarEntry(stuSubjectScoreBean.getGradeAvgScore(), i));
            entries2.add(new BarEntry(stuSubjectScoreBean.getScore(), i));
        }
        BarDataSet barDataSet1 = new BarDataSet(entries1, "");
        BarDataSet barDataSet2 = new BarDataSet(entries2, "");
        barDataSet1.setColor(ContextCompat.getColor(getContext(), R.color.blue29));
        barDataSet1.setValueTextSize(8f);
        barDataSet2.setColor(ContextCompat.getColor(getContext(), R.color.orange103));
        barDataSet2.setValueTextSize(8f);

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);
        dataSets.add(barDataSet2);

        BarData barData = new BarData(xVals, dataSets);
        chart4.setData(barData);
        chart4.animateY(1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_all_analysis, container, false);
        // Runs the generated ViewBinder.bind, so every annotated id must exist in
        // fragment_all_analysis or binding fails.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. The posted callbacks test for this before they touch any view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics are reported in matching pairs: onResume opens and onPause closes this
        // fragment's visit.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
