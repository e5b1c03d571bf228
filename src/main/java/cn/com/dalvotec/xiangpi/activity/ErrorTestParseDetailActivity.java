/*
 * Shows one wrong question at a time and lets the user step through the list. initData reads
 * position, count and ids from the intent, fills the header counters, shows the loading layout,
 * and starts LoadTestRunnable on a new thread. previous and next move currentPosition within 0 to
 * wrongCount-1, but only while ready is true. Each step clears ready, shows the loading layout,
 * and starts a load thread, so further taps are ignored until ready is set again. updateViews
 * posts UpdateViewsRunnable to the handler so that view changes leave the background threads.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.bean.ExamTestBean;
import cn.com.dalvotec.xiangpi.view.IconView;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题详情
 */
public class ErrorTestParseDetailActivity extends BaseScanActivity {

    @Bind(R.id.itvLeft)
    IconView itvLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.currentIndex)
    TextView currentIndex;
    @Bind(R.id.totalNum)
    TextView totalNum;

    @Bind(R.id.layout)
    LinearLayout layout;
    @Bind(R.id.myAnswer)
    TextView myAnswer;
    @Bind(R.id.rightAnswer)
    TextView rightAnswer;
    @Bind(R.id.score)
    TextView score;
    @Bind(R.id.testNo)
    TextView testNo;

    @Bind(R.id.testImg)
    ImageView testImg;
    @Bind(R.id.myAnswerImg)
    ImageView myAnswerImg;
    @Bind(R.id.otherAnswerImg)
    ImageView otherAnswerImg;

    @Bind(R.id.noTestImg)
    RelativeLayout noTestImg;
    @Bind(R.id.noMyAnswerImg)
    RelativeLayout noMyAnswerImg;
    @Bind(R.id.goodName)
    TextView goodName;

    @Bind(R.id.showOtherAnswer)
    Button showOtherAnswer;

    @Bind(R.id.otherAnswerLayout)
    LinearLayout otherAnswerLayout;

    @Bind(R.id.loadingLayout)
    LinearLayout loadLayout;
    @Bind(R.id.answerLayout)
    RelativeLayout answerLayout;
    @Bind(R.id.answerLine)
    View answerLine;
    @Bind(R.id.tv_myAnswer)
    TextView tvMyAnswer;
    @Bind(R.id.myAnswerLayout)
    RelativeLayout myAnswerLayout;
    //题目位置
    int currentPosition;
    //错题总数
    private int wrongCount;
    //考试Id
    int examId;
    //题目id
    int questionId;
    //科目名称
    String subjectName;
    ExamTestBean examBean;
    //题目状态
    boolean ready;

    List<String> myAnswers=new ArrayList<String>();
    List<String> otherAnswers=new ArrayList<String>();
    /**
     * This Handler is tied to the thread that constructs the activity, which is the main thread;
     * updateViews posts through it.
     */
    Handler handler=new Handler();

    @OnClick(R.id.itvLeft)
    void left(){
        finish();
    }

    @OnClick(R.id.showOtherAnswer)
    void showOtherAnswer(){
        showOtherAnswer.setVisibility(View.GONE);
        otherAnswerLayout.setVisibility(View.VISIBLE);
        // Other answers are loaded on a separate thread. Any view updates from that thread must go
        // through the handler.
        new Thread(new OtherAnswerLoadRunnable(this)).start();
    }

    @OnClick(R.id.switchAnswer)
    void switchAnswer(){
        // Has the same effect as tapping the showOtherAnswer button: it hides the button and
        // starts the load again.
        showOtherAnswer();
    }

    @OnClick(R.id.previousLayout)
    void previous(){
        if (ready) {
            // Position 0 is the first question, so stepping below it only shows a toast.
            if (currentPosition-1<0) {
                Toast.makeText(this, "已经是第一题啦！", Toast.LENGTH_SHORT).show();
            }else {
                ready=false;
                currentPosition--;
                // Shows the 1-based index, zero-padded below 10: position 4 shows "05", and
                // position 11 shows "12".
                currentIndex.setText(currentPosition+1<10?"0"+(currentPosition+1):""+(currentPosition+1));
                loadLayout.setVisibility(View.VISIBLE);
                new Thread(new PreviousLoadRunnable(this)).start();
            }
        }
    }
    @OnClick(R.id.nextLayout)
    void next(){
        if (ready) {
            // The last valid index is wrongCount-1; with wrongCount 5, next stops at position 4.
            // With wrongCount 0, every tap shows the toast.
            if (currentPosition+1>=wrongCount) {
                Toast.makeText(this, "已经是最后一题啦！", Toast.LENGTH_SHORT).show();
            }else {
                ready=false;
                currentPosition++;
                currentIndex.setText(currentPosition+1<10?"0"+(currentPosition+1):""+(currentPosition+1));
                loadLayout.setVisibility(View.VISIBLE);
                new Thread(new NextLoadRunnable(this)).start();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_test_detail);
        ButterKnife.bind(this);
        initData();
    }

    private void initData(){
        Intent intent=getIntent();
        // Any missing int extra reads as 0.
        currentPosition=intent.getIntExtra("position", 0);
        wrongCount=intent.getIntExtra("wrongCount", 0);
        examId=intent.getIntExtra("examId", 0);
        questionId=intent.getIntExtra("questionId", 0);
        subjectName=intent.getStringExtra("subjectName");
        itvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(String.format("", subjectName));
        // Padded the same way as the index: a total of 7 shows "07", and 15 shows "15".
        totalNum.setText(wrongCount<10?"0"+wrongCount:""+wrongCount);
        currentIndex.setText(currentPosition+1<10?"0"+(currentPosition+1):""+(currentPosition+1));
        loadLayout.setVisibility(View.VISIBLE);
        new Thread(new LoadTestRunnable(this)).start();
    }

    final void updateViews(){
        // Posting runs UpdateViewsRunnable on the handler's thread, so callers on loader threads
        // never touch views directly.
        handler.post(new UpdateViewsRunnable(this));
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
}
