/*
 * Shows one exam's total score at a time from the list totalScores, with the position held in
 * currentIndex. init starts two background threads to load the total scores and the user info, and
 * registers a click listener on the trend chart's dots. showScore fills the header and report text
 * views and the level image for one index, then swaps the loading layout for the content layout.
 * The arrow clicks step currentIndex through the list. The subject dialog and the analysis screen
 * both read totalScores.get(currentIndex), so they depend on the scores having loaded.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.bean.StuSubjectScoreBean;
import cn.com.dalvotec.xiangpi.bean.StuTotalScoreBean;
import cn.com.dalvotec.xiangpi.view.ChooseSubjectDialog;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.ScoreLineView;

import com.baidu.mobstat.StatService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 成绩主画面Activity
 */
public class ScoreMainActivity extends Activity {

    /**
     * Created with the looper of the thread that builds the activity.
     */
    Handler handler = new Handler();                          //消息循环
    List<StuTotalScoreBean> totalScores;                      //学生成绩列表
    /**
     * Stays 0 until showScore stores the index it was given.
     */
    private int currentIndex;                                 //当前显示的考试成绩序号
    @Bind(R.id.itvLeft) IconView itvLeft;                     //返回图标
    @Bind(R.id.tvTitle) TextView tvTitle;                     //标题
    @Bind(R.id.scoreline) ScoreLineView scoreline;            //走势图
    @Bind(R.id.loadingLayout) LinearLayout loadingLayout;     //加载图标画面
    @Bind(R.id.contentLayout) LinearLayout contentLayout;     //内容画面

    @Bind(R.id.examName) TextView examName;                   //考试名称
    @Bind(R.id.scoreLevel) TextView scoreLevel;               //成绩水平
    @Bind(R.id.totalScore) TextView totalScore;               //总分

    @Bind(R.id.examNameReport) TextView examNameReport;       //考试名称
    @Bind(R.id.myScore) TextView myScore;                     //我的分数
    @Bind(R.id.classAvgScore) TextView classAvgScore;         //班平均分
    @Bind(R.id.classMaxScore) TextView classMaxScore;         //班最高分
    @Bind(R.id.classBeatRate) TextView classBeatRate;         //班超过率
    @Bind(R.id.gradeAvgScore) TextView gradeAvgScore;         //校平均分
    @Bind(R.id.gradeMaxScore) TextView gradeMaxScore;         //校最高分
    @Bind(R.id.gradeBeatRate) TextView gradeBeatRate;         //校超过率

    @Bind(R.id.left_arrow) IconView leftArrow;                //左箭头
    @Bind(R.id.right_arrow) IconView rightArrow;              //右箭头

    @Bind(R.id.civAvatar) CircleImageView mCivAvatar;         //成绩主页-头像
    @Bind(R.id.tv_user_level) TextView mTvUserLevel;          //成绩主页-用户级别
    @Bind(R.id.tv_nick_name) TextView mTvNickName;            //成绩主页-用户昵称
    @Bind(R.id.iv_score_level) ImageView mScoreLevel;         //成绩主页-成绩级别

    private void init() {
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("云阅卷-查分");

        // The two loaders run on separate threads started one after the other. Nothing here fixes
        // which one finishes first.
        new Thread(new LoadTotalScoreRunnable(this)).start();

        new Thread(new LoadUserInfoRunnable(this)).start();

        //图表点击事件
        scoreline.setDotOnClickListener(new ScoreDotClickListener(this));

    }

    /**
     * 云阅卷-显示考试成绩
     *
     * 成绩只有一条时，左箭头和右箭头不显示
     *
     */
    final void showScore(int index) {
        // Both a null list and an empty list end the screen after a short toast.
        if (totalScores == null || totalScores.size() <= 0) {
            Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // With exactly one score there is nowhere to step, so both arrows are hidden. Nothing
            // in this class makes them visible again.
            if (totalScores.size() <= 1) {
                leftArrow.setVisibility(View.GONE);
                rightArrow.setVisibility(View.GONE);
            }

            scoreline.setScores(totalScores, index);
            currentIndex = index;

            // Only the row equal to currentIndex is written. An index outside 0..size-1 matches no
            // row, so the text views keep what they last showed.
            for (int i = 0; i < totalScores.size(); i++) {
                if (i == currentIndex) {
                    StuTotalScoreBean stuTotalScoreBean = totalScores.get(i);
                    examName.setText(stuTotalScoreBean.getExamGroupName());
                    scoreLevel.setText(stuTotalScoreBean.getScoreDegree());
                    // A score of 560 renders as "总分: 560".
                    totalScore.setText(String.format("总分: %s", stuTotalScoreBean.getScore()));

                    examNameReport.setText(stuTotalScoreBean.getExamGroupName());
                    myScore.setText(String.valueOf(stuTotalScoreBean.getScore()));
                    classAvgScore.setText(String.valueOf(stuTotalScoreBean.getClassAvgScore()));
                    classMaxScore.setText(String.valueOf(stuTotalScoreBean.getClassMaxScore()));
                    // A beat rate of 85 becomes "85%". The grade rate below is built the same way.
                    classBeatRate.setText(stuTotalScoreBean.getClassBeatRate() + "%");
                    gradeAvgScore.setText(String.valueOf(stuTotalScoreBean.getGradeAvgScore()));
                    gradeMaxScore.setText(String.valueOf(stuTotalScoreBean.getGradeMaxScore()));
                    gradeBeatRate.setText(stuTotalScoreBean.getGradeBeatRate() + "%");

                    // Only the degrees A to E change the image. Any other degree leaves the
                    // previous image in place.
                    switch (stuTotalScoreBean.getScoreDegree()){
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
            }

            // The content becomes visible only after the fields above are filled.
            loadingLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a comma-separated title for the analysis screen that always starts with "全部,". For
     * example, the subjects 语文 and 数学 give "全部,语文,数学". A null bean or an empty subject list
     * returns just "全部," with its trailing comma. index must be a valid position in totalScores.
     */
    private String getSubjectTitle(int index) {
        StringBuffer subjectNames = new StringBuffer("全部,");
        StuTotalScoreBean stuTotalScoreBean = totalScores.get(index);
        if(stuTotalScoreBean == null) {
            return subjectNames.toString();
        } else {
            List<StuSubjectScoreBean> subjectScoreBeans = stuTotalScoreBean.getSubjectScoreList();
            if (subjectScoreBeans == null || subjectScoreBeans.size() <= 0) {
                return subjectNames.toString();
            } else {
                StuSubjectScoreBean subjectScoreBean;
                for(int i = 0; i < subjectScoreBeans.size(); i++) {
                    subjectScoreBean = subjectScoreBeans.get(i);
                    // The last name gets no trailing comma, so the separators fall only between
                    // names.
                    if(i == subjectScoreBeans.size() - 1) {
                        subjectNames.append(subjectScoreBean.getSubjectName());
                    } else {
                        subjectNames.append(subjectScoreBean.getSubjectName())
                                .append(",");
                    }
                }
                return subjectNames.toString();
            }
        }
    }

    //查看成绩
    @OnClick(R.id.viewScoreLayout)
    void viewScore() {
        Intent intent = new Intent(this, ScoreQueryActivity.class);
        startActivity(intent);
    }

    //进入错题本
    @OnClick(R.id.errorTestLayout)
    void errorTest() {
        Intent intent = new Intent(this, ScoreErrorTestActivity.class);
        startActivity(intent);
    }

    //选择科目
    @OnClick(R.id.testParseLayout)
    void testParse() {
        List<StuSubjectScoreBean> subjectScoreList = totalScores.get(currentIndex).getSubjectScoreList();
        // The dialog receives a new ArrayList: a copy of the subject list, or an empty one when
        // the bean has none.
        ChooseSubjectDialog dialog = new ChooseSubjectDialog(this, subjectScoreList == null ? new ArrayList<StuSubjectScoreBean>() : new ArrayList<>(subjectScoreList));
        dialog.show();
    }

    //成绩整体分析
    @OnClick(R.id.scoreLayout)
    void scoreLayout() {
        Intent intent = new Intent(this, ScoreAnalysisActivity.class);
        // Passes the current exam's bean along with the subject title built from the same index.
        // Index 0 selects the all-subjects entry, which matches "全部" at the head of that title.
        intent.putExtra("stuTotalScoreBean", totalScores.get(currentIndex));
        intent.putExtra("index", 0); //默认跳到全部考试科目统计
        intent.putExtra("title", getSubjectTitle(currentIndex));
        startActivity(intent);
    }

    @OnClick(R.id.itvLeft)
    void left() {
        finish();
    }

    //成绩主页-左箭头
    @OnClick(R.id.left_arrow)
    void leftArrow() {
        // At index 0 the click does nothing. Otherwise currentIndex is decremented, for example 2
        // to 1, and showScore stores the same value again.
        if (currentIndex > 0) {
            showScore(--currentIndex);
        }
    }

    //成绩主页-右箭头
    @OnClick(R.id.right_arrow)
    void right_arrow() {
        // With 3 scores, index 2 is the last one, so the click does nothing. From 1 it moves to 2.
        if (currentIndex < totalScores.size() - 1) {
            showScore(++currentIndex);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_main);
        // The layout must be set before bind, and bind must run before init, because init reads
        // the bound views.
        ButterKnife.bind(this);
        init();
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
}
