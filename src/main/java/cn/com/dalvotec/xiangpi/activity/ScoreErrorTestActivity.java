/*
 * Shows a summary of wrong questions: counts of exams, subjects and wrong answers, plus a grid of
 * subjects. onCreate binds the views, and loadData starts LoadScoreRunnable on a new thread.
 * showData hides the loading layout, writes the three counts, and fills the grid through
 * ErrorTestSubjectAdapter. Because showData touches views, it has to run on the main thread, which
 * the handler created with the activity can reach.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.ErrorTestSubjectAdapter;
import cn.com.dalvotec.xiangpi.bean.ScoreErrorTestBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;

/**
 * 错题选择名称页
 */
public class ScoreErrorTestActivity extends Activity {

    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.gv_subject)
    GridView gv_subject;
    @Bind(R.id.examNum)
    TextView examNum;
    @Bind(R.id.subjectNum)
    TextView subjectNum;
    @Bind(R.id.allErrorTest)
    TextView allErrorTest;
    @Bind(R.id.loadingLayout)
    LinearLayout loadingLayout;
    /**
     * Created on the thread that constructs the activity, so Runnables posted to it run on the
     * main thread.
     */
    Handler handler = new Handler();
    @OnClick(R.id.itvLeft)
    void left(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_error_test);
        ButterKnife.bind(this);
        // Binding must finish before loadData, which writes to itvLeft and tvTitle.
        loadData();
    }

    private void loadData(){
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("");
        new Thread(new LoadScoreRunnable(this)).start();
    }

    final void showData(final ScoreErrorTestBean.DBean bean){
        loadingLayout.setVisibility(View.GONE);
        // Each count is converted with String.valueOf, because setText with a bare int would be
        // read as a resource id.
        examNum.setText(String.valueOf(bean.getExamCount()));
        subjectNum.setText(String.valueOf(bean.getSubjectCount()));
        allErrorTest.setText(String.valueOf(bean.getWrongCount()));
        // A null SBean list is replaced by an empty list, so the adapter always gets a list and
        // the grid simply shows nothing.
        gv_subject.setAdapter(new ErrorTestSubjectAdapter(this, bean.getSBean()==null?new ArrayList<ScoreErrorTestBean.DBean.SBean>():bean.getSBean()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with StatService.onResume to report time spent on this screen.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
