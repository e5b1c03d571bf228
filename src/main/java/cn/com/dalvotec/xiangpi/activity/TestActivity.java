/*
 * Runs one practice, homework or review session. It reads the launch extras, fetches a question
 * list for the chosen testType on a worker thread, and shows one question per ViewPager page
 * through TestAdapter. Results come back to the main thread through handler: showTestData rebuilds
 * earlier answers for types 3 and 4, preferring the server copy over the local AnswerCache, and
 * installs the adapter. onAnswered, the public entry for each answer, records it in the shared
 * userAnswer sheet, the counters and wrongList. Answering the last page submits and opens the
 * type's report, and tvRight lets types 4, 6 and 8 submit early. A one-second timerTask counts
 * elapsedSeconds once showContent runs, and onPause saves time and page for types 3 and 4 so they
 * can resume.
 */
package cn.com.dalvotec.xiangpi.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dalvotec.xiangpi.R;
import cn.com.dalvotec.xiangpi.adapter.TestAdapter;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.app.BaseActivity;
import cn.com.dalvotec.xiangpi.bean.AnswerABean;
import cn.com.dalvotec.xiangpi.bean.AnswerDBean;
import cn.com.dalvotec.xiangpi.bean.AnswerXBean;
import cn.com.dalvotec.xiangpi.bean.BaseAnswerBean;
import cn.com.dalvotec.xiangpi.bean.BaseBean;
import cn.com.dalvotec.xiangpi.bean.BaseChildAnswerBean;
import cn.com.dalvotec.xiangpi.bean.BaseTestBean;
import cn.com.dalvotec.xiangpi.bean.ChildAnswerABean;
import cn.com.dalvotec.xiangpi.bean.ChildAnswerDBean;
import cn.com.dalvotec.xiangpi.bean.MedicalResultBean;
import cn.com.dalvotec.xiangpi.bean.NewTestInfoBean;
import cn.com.dalvotec.xiangpi.bean.ReportRequestBean;
import cn.com.dalvotec.xiangpi.bean.UserAnswerBean;
import cn.com.dalvotec.xiangpi.cache.AnswerCache;
import cn.com.dalvotec.xiangpi.view.IconView;
import cn.com.dalvotec.xiangpi.view.LoadingDialog;
import cn.com.dalvotec.xiangpi.view.SubmitErrorDialog;
import cn.com.dalvotec.xiangpi.view.TestSubmitDialog;
import cn.com.dalvotec.xiangpi.view.TipDialog;
import cn.com.dalvotec.xiangpi.view.WorkSubmitDialog;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.baidu.mobstat.StatService;
import com.igexin.sdk.PushManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 测试试题页面
 */
public class TestActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields from activity_test. Every id here must exist
     * in that layout, or binding fails before initTest runs.
     */
    @Bind(R.id.itvLeft)
    IconView mItvLeft;
    @Bind(R.id.itvRight)
    IconView mItvRight;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.pager)
    ViewPager mPager;
    @Bind(R.id.yesLayout)
    RelativeLayout mYesLayout;      //正确标识
    @Bind(R.id.noLayout)
    RelativeLayout mNoLayout;       //错误标识
    @Bind(R.id.contentLayout)
    LinearLayout contentLayout;

    @Bind(R.id.answer)
    TextView mAnswer;               //正确答案
    @Bind(R.id.img_no)
    ImageView mNo;                  //No图片
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.count)
    TextView mCount;
    @Bind(R.id.index)
    TextView mIndex;
    @Bind(R.id.tv_timeName)
    TextView mTvTimeName;
    @Bind(R.id.tv_finish)
    TextView mTvFinish;

    /**
     * This is created in initTest. showLoading calls setMessage on it directly, so initTest must
     * run before any showLoading call.
     */
    private LoadingDialog loadingDialog;

    /**
     * These come from the launching Intent and default to 0 when an extra is absent. testType
     * picks the fetch call, the chapter id sent with answers, the resume and cache behaviour and
     * the report screen. The switches handle 1 to 6 and 8 to 10.
     */
    private int testType, eduLevel, subjectId, chapterId, knowledgeId, courseId, scoreId, scoreType,
            flag, tjType, pointId, kdId, nodeId;
    /**
     * Read from the float extra "master". Type 1 sends it as (int)(masterScore * 10), so 0.75
     * becomes 7.
     */
    private float masterScore;
    /**
     * The strings come from extras and are null when absent, except upScoreCode and medicalCode.
     * Those two are filled from key "b" of the type 6 and type 8 responses and sent back with the
     * submission.
     */
    private String newTestId, objectId, title, medicalIds, medicalCode, subjectCode, upScoreCode, testObjId;
    /**
     * The loader thread replaces this list. A null value means the load failed, and showTestData
     * then closes the screen.
     */
    private List<BaseTestBean> testList = new ArrayList<>();
    /**
     * Object ids known to be favourites. For type 3 it holds newTestId for the whole paper, and
     * other types look up the current page's object id.
     */
    private List<String> favoriteIds = new ArrayList<>();
    /**
     * Questions answered wrong, with no repeated tid because addWrong checks for duplicates. It
     * goes to the report screens as the "error" extra.
     */
    private List<BaseTestBean> wrongList = new ArrayList<>();

    private TestAdapter pagerAdapter;

    /**
     * This answer sheet is serialized with Gson for every upload. recordAnswer keeps at most one
     * entry per intId, so its size counts distinct answered questions.
     */
    private UserAnswerBean userAnswer = new UserAnswerBean();
    /**
     * loaded makes showContent act only once. reported is set when the type 3 report opens, so
     * onPause does not write back the time and page that were just cleared. finished marks
     * browsing of a completed paper, which hides the timer.
     */
    private boolean loaded, reported, finished;
    /**
     * okCount and errorCount go up on every recordAnswer call. elapsedSeconds may start from a
     * saved value. listType holds key "e" of the type 10 response.
     */
    private int okCount, errorCount, elapsedSeconds = 0, listType;
    /**
     * A shared rocking animation for mNo, built in initTest and started by showRightAnswer and
     * hideNoLayout.
     */
    private ObjectAnimator rotateAnimator;
    /**
     * The activity is created on the main thread, so this Handler posts there. Worker threads use
     * it to touch views.
     */
    private Handler handler = new Handler();

    /**
     * 计时器
     */
    Runnable timerTask = new Runnable() {

        @Override
        public void run() {
            // Each tick adds one second, redraws the clock and schedules itself again one second
            // later. The chain stops only when onDestroy removes timerTask.
            elapsedSeconds++;

            // Hours wrap at 24. For example, 3725 s gives 1 h, 2 min, 5 s and shows "01:02:05",
            // while 90000 s shows hour "01".
            int hours = elapsedSeconds / (60 * 60) % 24;
            int minutes = elapsedSeconds / 60 % 60;
            int seconds = elapsedSeconds % 60;

            // Each part is zero-padded to two digits: 7 becomes "07" and 12 stays "12".
            String hourStr = hours < 10 ? ("0" + hours) : (hours + "");
            String minuteStr = minutes < 10 ? ("0" + minutes) : (minutes + "");
            String secondStr = seconds < 10 ? ("0" + seconds) : (seconds + "");

            mTvTime.setText(String.format("%s:%s:%s", hourStr, minuteStr, secondStr));
            handler.postDelayed(timerTask, 1000);
        }
    };

    /**
     * Stamps the sheet's eduLevel on the answer and counts it as right or wrong. It then either
     * replaces the entry with the same intId, which moves it to the end, or appends it. For
     * example, recording id 5 again into [5, 7] gives [7, 5].
     */
    private void recordAnswer(BaseAnswerBean bean) {
        List<BaseAnswerBean> answerList = userAnswer.getAnswerList();
        bean.setEl(eduLevel);
        // These counters count calls, not distinct questions, so answering the same question twice
        // counts it twice.
        if (bean.isRight()) okCount++;      //回答正确数
        else errorCount++;                  //回答错误数
        // The loop appends only when it reaches the last entry without a match. An empty list
        // would skip the loop, so it gets its own branch.
        if (answerList.size() > 0) {
            for (int i = 0; i < answerList.size(); i++) {
                BaseAnswerBean temp = answerList.get(i);
                if (temp.getIntId() == bean.getIntId()) {
                    // Changing the list inside the loop is allowed only because the break follows
                    // straight away.
                    answerList.remove(temp);
                    answerList.add(bean);
                    break;
                } else if (i == answerList.size() - 1) {
                    answerList.add(bean);
                    break;
                }
            }
        } else {
            answerList.add(bean);
        }
    }

    /**
     * Must run after views are bound. It reads the extras, sets up the header and timer display,
     * restores saved time, builds the animator and page listener, and finally shows the loading
     * dialog and starts the fetch.
     */
    private void initTest() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setSpinnerStyle(0);

        Intent intent = getIntent();
        testType = intent.getIntExtra("type", 0);
        knowledgeId = intent.getIntExtra("knowledgeId", 0);
        chapterId = intent.getIntExtra("chapterId", 0);
        subjectId = intent.getIntExtra("subjectId", 0);
        eduLevel = intent.getIntExtra("eduLevel", 0);
        courseId = intent.getIntExtra("courseId", 0);
        scoreId = intent.getIntExtra("scoreId", 0);
        scoreType = intent.getIntExtra("scoreType", 0);
        flag = intent.getIntExtra("flag", 0);
        tjType = intent.getIntExtra("tjType", 0);
        pointId = intent.getIntExtra("pointId", 0);
        kdId = intent.getIntExtra("kdId", 0);
        nodeId = intent.getIntExtra("nodeId", 0);
        masterScore = intent.getFloatExtra("master", 0);
        newTestId = intent.getStringExtra("newTestId");
        objectId = intent.getStringExtra("objectId");
        title = intent.getStringExtra("title");
        medicalIds = intent.getStringExtra("medicalIds");
        subjectCode = intent.getStringExtra("subjectCode");
        testObjId = intent.getStringExtra("testObjId");
        finished = intent.getBooleanExtra("isFinish", false);

        mItvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);

        // The favourite toggle appears only for type 3 and only when AppConfig.pendingUpdate is
        // true.
        if (AppConfig.pendingUpdate && testType == 3) {
            mItvRight.setText(R.string.E655);
            mItvRight.setVisibility(View.VISIBLE);
        }

        // The submit text button appears for types 4, 6 and 8. tvRight() decides what it does for
        // each.
        if (testType == 4 || testType == 8 || testType == 6) {
            tvRight.setText("提交");
            tvRight.setVisibility(View.VISIBLE);
        }

        // Content stays hidden until showContent fades it in.
        contentLayout.setVisibility(View.INVISIBLE);
        if (testType == 4) {
            // onPause saves the elapsed seconds under objectId for type 4 and under newTestId for
            // type 3. A cleared entry is stored as -1, so the > 0 test leaves the timer at 0.
            int oldTime = AppPrefs.getInstance().getInt2(objectId);
            if (oldTime > 0) {
                elapsedSeconds = oldTime;
            }
        }
        if (testType == 3) {
            int oldTime = AppPrefs.getInstance().getInt2(newTestId);
            if (oldTime > 0) {
                elapsedSeconds = oldTime;
            }
        }
        //试卷浏览的时候，不需要计时
        if (finished) {
            mTvTimeName.setVisibility(View.GONE);
            mTvTime.setVisibility(View.GONE);
            mTvFinish.setVisibility(View.VISIBLE);
        } else {
            mTvTimeName.setVisibility(View.VISIBLE);
            mTvTime.setVisibility(View.VISIBLE);
            mTvFinish.setVisibility(View.GONE);
        }
        // Rotates 0 to 30 to 0 degrees over one second and repeats without limit once started.
        rotateAnimator = ObjectAnimator.ofFloat(mNo, "rotation", new float[]{0, 30, 0});
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // On every page change, both answer markers are hidden, the page number is updated and the
        // favourite icon is refreshed for the new page.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mNoLayout.setVisibility(View.INVISIBLE);
                mYesLayout.setVisibility(View.INVISIBLE);

                // The page number is 1-based and zero-padded: item 0 shows "01" and item 9 shows
                // "10".
                mIndex.setText((mPager.getCurrentItem() + 1) < 10 ? ("0" + (mPager.getCurrentItem() + 1)) : ("" + (mPager.getCurrentItem() + 1)));
                // Type 3 favourites the whole paper, so the icon depends only on newTestId. Other
                // types check the object id of the current page.
                if (testType == 3) {
                    if (favoriteIds.contains(newTestId)) {
                        setFavoriteIcon(true);
                    } else {
                        setFavoriteIcon(false);
                    }
                } else {
                    if(favoriteIds.contains(pagerAdapter.getObjIdAt(mPager.getCurrentItem()))){
                        setFavoriteIcon(true);
                    }else{
                        setFavoriteIcon(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The dialog is shown before the thread starts, so it is visible while the fetch runs.
        showLoading();
        loadTestData();
    }

    /**
     * Sets the push client id and the type's chapter id on the sheet, empties its answer list,
     * then fetches on a worker thread. showTestData follows on the main thread.
     */
    private void loadTestData() {
        // The push client id is cached in AppPrefs. When empty, it is fetched from PushManager and
        // stored.
        String clientId = AppPrefs.getInstance().getGeTuiId();
        if (TextUtils.isEmpty(clientId)) {
            clientId = PushManager.getInstance().getClientid(this);
            AppPrefs.getInstance().setGeTuiId(clientId);
        }
        userAnswer.setClientId(clientId);
        // The sheet's chapterId field holds a different id per type: scoreId for 6, chapterId for
        // 1, kdId for 9, nodeId for 8, and 0 for any other type.
        if (testType == 6) {
            userAnswer.setChapterId(scoreId);
        } else {
            if (testType == 1) {
                userAnswer.setChapterId(chapterId);
            } else if (testType == 9) {
                userAnswer.setChapterId(kdId);
            } else if (testType == 8) {
                userAnswer.setChapterId(nodeId);
            } else {
                userAnswer.setChapterId(0);
            }
        }
        //清空上次答案
        userAnswer.setAnswerList(new ArrayList<BaseAnswerBean>());
        // Only homework (type 4) carries its object id on the sheet.
        if (testType == 4) {
            userAnswer.setHwId(objectId);
        }
        // All network calls run here, off the main thread. A testType with no case leaves testList
        // as the empty list it was created with. showTestData runs after the switch whatever the
        // outcome.
        new Thread(new Runnable() {
            @Override
            public void run() {
                switch (testType) {
                    case 1://章节练习
                        userAnswer.setType(1);
                        // 5 is a fixed argument passed unchanged. masterScore is scaled and
                        // truncated, as described at its field.
                        testList = ApiClient.getInstance().getChapterTests(chapterId, 5, eduLevel, subjectId, (int) (masterScore * 10));
                        break;
                    case 2://知识点练习
                        userAnswer.setType(2);
                        testList = ApiClient.getInstance().getKnowledgeTests(knowledgeId, 5, subjectId, eduLevel);
                        break;
                    case 3://新练习
                        // For type 3 the server also reports whether the paper is a favourite and
                        // gives the subjectId, which overrides the launch value. A null result
                        // sets testList to null so the screen closes.
                        NewTestInfoBean<BaseTestBean> testInfo = ApiClient.getInstance().getNewTestInfo(newTestId);
                        if (testInfo != null) {
                            setFavoriteIcon(testInfo.isCollection());
                            if (testInfo.isCollection()) {
                                favoriteIds.add(newTestId);
                            }
                            subjectId = testInfo.getSubjectId();
                            testList = testInfo.getTestList();
                        } else {
                            testList = null;
                        }
                        break;
                    case 4://作业
                        // Types 4 and 5 do not set the sheet's type.
                        testList = ApiClient.getInstance().getWorkTests(objectId);
                        break;
                    case 5://课程练习
                        testList = ApiClient.getInstance().getCourseTests(courseId, eduLevel, subjectId);
                        break;
                    case 6:
                        userAnswer.setType(3);
                        // Types 6, 8 and 10 return a JSON string. Key "c" holds the question
                        // array, which is re-serialized and parsed by parseTestList. Any exception
                        // while parsing sets testList to null.
                        String jsonStr = ApiClient.getInstance().getUpScoreTests(scoreId, 5, eduLevel, subjectId, scoreType);
                        try {
                            JSONObject jsonData = new JSONObject(jsonStr);
                            // Keep "b" for submitUpScore, which sends it back with the sheet.
                            upScoreCode = jsonData.getString("b");
                            testList = ApiClient.getInstance().parseTestList(jsonData.getJSONArray("c").toString());
                        } catch (Exception e) {
                            testList = null;
                            e.printStackTrace();
                        }
                        break;
                    case 8:
                        // flag 2 sets sheet type 5, and any other flag sets type 4. flag is also
                        // sent to getMedicalTests and on to the report.
                        if (flag == 2) {
                            userAnswer.setType(5);
                        } else {
                            userAnswer.setType(4);
                        }
                        jsonStr = ApiClient.getInstance().getMedicalTests(eduLevel, subjectId, medicalIds, flag);
                        try {
                            JSONObject jsonData = new JSONObject(jsonStr);
                            // Keep "b" for submitMedical.
                            medicalCode = jsonData.getString("b");
                            testList = ApiClient.getInstance().parseTestList(jsonData.getJSONArray("c").toString());
                        } catch (Exception e) {
                            testList = null;
                            e.printStackTrace();
                        }
                        break;
                    case 9:
                        userAnswer.setType(3);
                        testList = ApiClient.getInstance().getPointTests(pointId);
                        break;
                    case 10:
                        jsonStr = ApiClient.getInstance().getTestObjTests(testObjId);
                        try {
                            JSONObject jsonData = new JSONObject(jsonStr);
                            // Key "e" sets the sheet type: 1 becomes 3, 2 becomes 1, 3 becomes 2,
                            // and any other value leaves it unset.
                            listType = jsonData.getInt("e");
                            switch (listType) {
                                case 1:
                                    userAnswer.setType(3);
                                    break;
                                case 2:
                                    userAnswer.setType(1);
                                    break;
                                case 3:
                                    userAnswer.setType(2);
                                    break;
                            }
                            testList = ApiClient.getInstance().parseTestList(jsonData.getJSONArray("c").toString());
                        } catch (Exception e) {
                            testList = null;
                            e.printStackTrace();
                        }
                        break;
                }
                // This only posts to the main thread, so it is safe to call from this worker.
                showTestData();
            }
        }).start();
    }

    @OnClick(R.id.itvLeft)
    void itvBackClicked() {
        // onPause still runs as the activity finishes, so types 3 and 4 keep their time and page.
        finish();
    }

    @OnClick(R.id.itvRight)
    void itvRight() {
        // Flips the paper's favourite state on a worker thread, choosing remove or add from
        // favoriteIds. The icon and favoriteIds change only after the server reports success. A
        // failed result puts the icon back, and a null result shows a busy toast.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (favoriteIds.contains(newTestId)) {
                    final BaseBean resultBean = ApiClient.getInstance().removeCollection(newTestId, 2);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (resultBean != null) {
                                if (resultBean.isSuccess()) {
                                    setFavoriteIcon(false);
                                    favoriteIds.remove(newTestId);
                                    Toast.makeText(TestActivity.this, "取消收藏试卷", Toast.LENGTH_SHORT).show();
                                } else {
                                    setFavoriteIcon(true);
                                }
                            } else {
                                Toast.makeText(TestActivity.this, "服务器繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    final BaseBean resultBean = ApiClient.getInstance().addCollection(newTestId, 2);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (resultBean != null) {
                                if (resultBean.isSuccess()) {
                                    setFavoriteIcon(true);
                                    favoriteIds.add(newTestId);
                                    Toast.makeText(TestActivity.this, "收藏试卷成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    setFavoriteIcon(false);
                                }
                            } else {
                                Toast.makeText(TestActivity.this, "服务器繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    @OnClick(R.id.tvRight)
    void tvRight() {
        // Type 4 must answer every question before submitting. Types 6 and 8 may submit partial
        // work after a dialog. Any other type does nothing.
        if (testType == 4) {
            checkWorkSubmit();
        } else if (testType == 6 || testType == 8) {
            submitTest();
        }
    }

    /**
     * Runs on the main thread. A null testList shows a toast and closes the screen. For types 3
     * and 4, earlier answers are replayed through recordAnswer and addWrong, so the counters,
     * sheet and wrongList match past progress before the adapter is installed.
     */
    private void showTestData() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (testList == null) {
                    Toast.makeText(TestActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                // Types 4 and 3 keep a local answer cache, keyed by the homework objectId or the
                // paper newTestId.
                if (testType == 4 || testType == 3) {
                    String cacheId;
                    if (testType == 4) {
                        cacheId = objectId;
                    } else {
                        cacheId = newTestId;
                    }
                    for (int i = 0; i < testList.size(); i++) {
                        BaseTestBean bean = testList.get(i);
                        // The cache is looked up by cacheId and the question's tid. It is used
                        // only when the server copy has no user answer.
                        String answerCache = AnswerCache.getInstance(cacheId).getAnswer(cacheId, bean.getTid());
                        //优先级：服务器 > 本地
                        if (!TextUtils.isEmpty(bean.getUserAnswer())) {
                            //从服务器数据中做答案转化
                            String type = bean.getInternalType();
                            try {
                                BaseAnswerBean answerBean;
                                // An empty internal type is handled like the single-letter A/B/C/E
                                // case. The raw user answer is turned into an AnswerA and checked
                                // against the right answer with an exact string match.
                                if (TextUtils.isEmpty(type)) {
                                    answerBean = new AnswerABean();
                                    answerBean.setIntId(bean.getTid());
                                    answerBean.setTid(bean.getObjId());
                                    answerBean.setType(bean.getInternalType());
                                    cn.com.dalvotec.xiangpi.bean.AnswerA realAws = ((AnswerABean) answerBean).getAnswerA(bean.getUserAnswer());
                                    ((AnswerABean) answerBean).setAws(realAws);
                                    answerBean.setIndex(i);
                                    // equals is case- and whitespace-sensitive, so "A " does not
                                    // match "A".
                                    answerBean.setRight(bean.getUserAnswer().equals(bean.getRightAnswer()));
                                    recordAnswer(answerBean);
                                    if (!answerBean.isRight()) {
                                        addWrong(bean);
                                    }
                                } else if (type.length() == 1) {
                                    // A single letter outside A to E matches no case, so nothing
                                    // is recorded for that question.
                                    switch (type) {
                                        case "A":
                                        case "B":
                                        case "C":
                                        case "E":
                                            answerBean = new AnswerABean();
                                            answerBean.setIntId(bean.getTid());
                                            answerBean.setTid(bean.getObjId());
                                            answerBean.setType(bean.getInternalType());
                                            cn.com.dalvotec.xiangpi.bean.AnswerA realAws = ((AnswerABean) answerBean).getAnswerA(bean.getUserAnswer());
                                            ((AnswerABean) answerBean).setAws(realAws);
                                            answerBean.setIndex(i);
                                            answerBean.setRight(bean.getUserAnswer().equals(bean.getRightAnswer()));
                                            recordAnswer(answerBean);
                                            if (!answerBean.isRight()) {
                                                addWrong(bean);
                                            }
                                            break;
                                        case "D":
                                            // Here the user answer is JSON with an "aw" array of
                                            // objects, each with its own "aw" text. These are
                                            // joined with "; ", so two parts "x" and "y" give "x;
                                            // y", which is then compared with the right answer.
                                            String aw = "";
                                            try {
                                                JSONObject expand = new JSONObject(bean.getUserAnswer());
                                                JSONArray awl = expand.getJSONArray("aw");
                                                for (int index = 0; index < awl.length(); index++) {
                                                    JSONObject awObj = awl.getJSONObject(index);

                                                    // No separator follows the last part. If parsing
                                                    // fails partway, aw keeps what was built and is
                                                    // still recorded.
                                                    if (index == awl.length() - 1) {
                                                        aw += awObj.getString("aw");
                                                    } else {
                                                        aw = aw + awObj.getString("aw") + "; ";
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            answerBean = new AnswerDBean();
                                            answerBean.setIntId(bean.getTid());
                                            answerBean.setTid(bean.getObjId());
                                            answerBean.setType(bean.getInternalType());
                                            AnswerDBean.AnswerD realAwsD = ((AnswerDBean) answerBean).getAnswerD(aw);
                                            ((AnswerDBean) answerBean).setAws(realAwsD);
                                            answerBean.setIndex(i);
                                            answerBean.setRight(aw.equals(bean.getRightAnswer()));
                                            recordAnswer(answerBean);
                                            if (!answerBean.isRight()) {
                                                addWrong(bean);
                                            }
                                            break;
                                    }
                                } else {
                                    //复合题型
                                    try {
                                        // A composite question stores its own el, index, intId,
                                        // isRight, type and tid. The k-th "aws" element is parsed
                                        // as the child class named by the k-th letter of the
                                        // internal type. A letter outside A to E adds no child,
                                        // but k still advances.
                                        answerBean = new AnswerXBean();
                                        JSONObject expand = new JSONObject(bean.getUserAnswer());
                                        ((AnswerXBean) answerBean).setEl(expand.getInt("el"));
                                        // index comes from the stored JSON, not from the loop
                                        // position i, which goApp uses to find unanswered pages.
                                        answerBean.setIndex(expand.getInt("index"));
                                        answerBean.setIntId(expand.getInt("intId"));
                                        answerBean.setRight(expand.getBoolean("isRight"));
                                        answerBean.setType(expand.getString("type"));
                                        answerBean.setTid(expand.getString("tid"));
                                        JSONArray answerJson = expand.getJSONArray("aws");
                                        List<BaseChildAnswerBean> answerList = new ArrayList<>();

                                        char[] innerType = bean.getInternalType().toCharArray();
                                        for (int k = 0; k < innerType.length; k++) {
                                            switch (String.valueOf(innerType[k])) {
                                                case "A":
                                                case "B":
                                                case "C":
                                                case "E":
                                                    ChildAnswerABean answerABean = new Gson().fromJson(answerJson.get(k).toString(), ChildAnswerABean.class);

                                                    answerList.add(answerABean);
                                                    break;
                                                case "D":
                                                    ChildAnswerDBean answerDBean = new Gson().fromJson(answerJson.get(k).toString(), ChildAnswerDBean.class);
                                                    answerList.add(answerDBean);
                                                    break;
                                            }
                                        }

                                        ((AnswerXBean) answerBean).setAws(answerList);

                                        recordAnswer(answerBean);
                                        if (!answerBean.isRight()) {
                                            addWrong(bean);
                                        }
                                    } catch (Exception e) {
                                        // Any failure here skips the question before recordAnswer,
                                        // so it counts as unanswered.
                                        e.printStackTrace();
                                    }
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        } else {
                            //只能读取本地答案,服务器将不会有答案信息
                            //从本地题库中取出答案
                            if (!TextUtils.isEmpty(answerCache)) {
                                BaseAnswerBean answerBean = null;

                                String type = bean.getInternalType();
                                try {
                                    if (TextUtils.isEmpty(type)) {
                                        answerBean = new Gson().fromJson(answerCache, AnswerABean.class);
                                    } else if (type.length() == 1) {
                                        switch (type) {
                                            case "A":
                                            case "B":
                                            case "C":
                                            case "E":
                                                answerBean = new Gson().fromJson(answerCache, AnswerABean.class);
                                                break;
                                            case "D":
                                                answerBean = new Gson().fromJson(answerCache, AnswerDBean.class);
                                                break;
                                        }
                                    } else {
                                        try {
                                            answerBean = new AnswerXBean();
                                            JSONObject expand = new JSONObject(answerCache);
                                            ((AnswerXBean) answerBean).setEl(expand.getInt("el"));
                                            answerBean.setIndex(expand.getInt("index"));
                                            answerBean.setIntId(expand.getInt("intId"));
                                            answerBean.setRight(expand.getBoolean("isRight"));
                                            answerBean.setType(expand.getString("type"));
                                            answerBean.setTid(expand.getString("tid"));
                                            JSONArray answerJson = expand.getJSONArray("aws");
                                            List<BaseChildAnswerBean> answerList = new ArrayList<>();

                                            char[] innerType = bean.getInternalType().toCharArray();
                                            for (int k = 0; k < innerType.length; k++) {
                                                switch (String.valueOf(innerType[k])) {
                                                    case "A":
                                                    case "B":
                                                    case "C":
                                                    case "E":
                                                        ChildAnswerABean answerABean = new Gson().fromJson(answerJson.get(k).toString(), ChildAnswerABean.class);
                                                        answerList.add(answerABean);
                                                        break;
                                                    case "D":
                                                        ChildAnswerDBean answerDBean = new Gson().fromJson(answerJson.get(k).toString(), ChildAnswerDBean.class);
                                                        answerList.add(answerDBean);
                                                        break;
                                                }
                                            }
                                            ((AnswerXBean) answerBean).setAws(answerList);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // Setting null here keeps a half-filled composite from
                                            // being recorded.
                                            answerBean = null;
                                        }
                                    }
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                                // answerBean is null when the letter matched no case or parsing
                                // failed. That question then stays unanswered.
                                if (answerBean != null) {
                                    recordAnswer(answerBean);
                                    if (!answerBean.isRight()) {
                                        TestActivity.this.addWrong(bean);
                                    }
                                }
                            }
                        }
                    }
                }
                // The question total is zero-padded like the page number: 7 shows "07".
                mCount.setText(testList.size() < 10 ? ("0" + testList.size()) : ("" + testList.size()));
                pagerAdapter = new TestAdapter(getSupportFragmentManager(), testList);
                mPager.setAdapter(pagerAdapter);

                // The page saved by onPause is restored only when it is above 0. Cleared entries
                // are -1, and page 0 is already the default.
                if (testType == 4) {
                    int oldIndex = AppPrefs.getInstance().getInt2(objectId + "_index");
                    if (oldIndex > 0) {
                        mPager.setCurrentItem(oldIndex);
                    }
                }
                if (testType == 3) {
                    int oldIndex = AppPrefs.getInstance().getInt2(newTestId + "_index");
                    if (oldIndex > 0) {
                        mPager.setCurrentItem(oldIndex);
                    }
                }
            }
        });
    }

    /**
     * Compares distinct answered questions with the question count. If any are missing, it shows
     * how many and jumps to the first gap. Otherwise it opens WorkSubmitDialog.
     */
    private void checkWorkSubmit() {
        List<BaseAnswerBean> answerList = userAnswer.getAnswerList();
        if (answerList.size() != testList.size()) {
            Toast.makeText(TestActivity.this, "少侠，你还有" + (testList.size() - answerList.size()) + "道题未作答，请返回继续作答!", Toast.LENGTH_LONG).show();
            goToUnanswered();
        } else {
            new WorkSubmitDialog(TestActivity.this).show();
        }
    }

    /**
     * With no answers, it asks for at least one. With some left, it opens TestSubmitDialog with
     * the number left and the type code 6 or 8. For example, 7 of 10 answered gives 3. When all
     * are answered, it submits directly.
     */
    private void submitTest() {
        List<BaseAnswerBean> answerList = userAnswer.getAnswerList();
        if (answerList.size() == 0) {                                  //未做题
            Toast.makeText(TestActivity.this, "请至少作答一道题!", Toast.LENGTH_SHORT).show();
        } else {
            if (answerList.size() != testList.size()) {                //未做完题
                int leftCount = testList.size() - answerList.size();
                new TestSubmitDialog(TestActivity.this, leftCount, testType == 6 ? 6 : 8).show();
            } else {                                                    //做完题
                if (testType == 6) {
                    submitUpScore();
                } else if (testType == 8) {
                    submitMedical();
                }
            }
        }
    }

    /**
     * loaded is set before the posted work runs, so a second call in the meantime does nothing.
     * The timer starts only here, and never when browsing a finished paper.
     */
    public void showContent() {
        if (!loaded) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    contentLayout.setVisibility(View.VISIBLE);
                    contentLayout.startAnimation(AnimationUtils.loadAnimation(TestActivity.this, R.anim.fade_in));
                    if (!finished) {
                        handler.post(timerTask);
                    }
                }
            });
            loaded = true;
        }
    }

    /**
     * Records the answer. For types 3 and 4 it also caches the Gson JSON under the answer's intId,
     * which showTestData reads back on the next visit. It then either ends the run from the last
     * page or moves to the next page.
     */
    public void onAnswered(final BaseAnswerBean answerBean, final boolean isRight) {
        recordAnswer(answerBean);
        if (testType == 3) {                //本地化缓存答案
            AnswerCache.getInstance(newTestId).setAnswer(newTestId, answerBean.getIntId(), new Gson().toJson(answerBean));
        }
        if (testType == 4) {                //本地化缓存答案
            AnswerCache.getInstance(objectId).setAnswer(objectId, answerBean.getIntId(), new Gson().toJson(answerBean));
        }
        //最后一道题
        if (mPager.getCurrentItem() == testList.size() - 1) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Types 1, 2, 3 and 5 upload the sheet on their own thread. The other types
                    // submit through their own calls in the delayed step below.
                    switch (testType) {
                        case 1:
                        case 2:
                        case 3:
                        case 5:
                            //上传答案至服务器
                            ApiClient.getInstance().submitAnswers(new Gson().toJson(userAnswer));
                            break;
                    }
                }

            }).start();
            //跳转到报告页面
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    switch (testType) {
                        case 1:
                            ReportRequestBean bean = new ReportRequestBean(eduLevel, subjectId, chapterId, userAnswer.getAnswerList().size(), okCount, 1);
                            Intent reportIntent = new Intent(TestActivity.this, ChapterReportActivity.class);
                            reportIntent.putExtra("time", mTvTime.getText().toString());
                            reportIntent.putExtra("okNum", String.valueOf(okCount));
                            reportIntent.putExtra("noNum", String.valueOf(errorCount));
                            reportIntent.putExtra("json", new Gson().toJson(bean));
                            reportIntent.putExtra("chapterId", chapterId);
                            reportIntent.putExtra("title", title);
                            reportIntent.putExtra("record", (Serializable) userAnswer.getAnswerList());
                            reportIntent.putExtra("error", (Serializable) wrongList);
                            startActivity(reportIntent);
                            finish();
                            break;
                        case 2:
                            bean = new ReportRequestBean(eduLevel, subjectId, knowledgeId, userAnswer.getAnswerList().size(), okCount, 2);
                            Intent reportIntent2 = new Intent(TestActivity.this, KnowledgeReportActivity.class);
                            reportIntent2.putExtra("time", mTvTime.getText().toString());
                            reportIntent2.putExtra("okNum", String.valueOf(okCount));
                            reportIntent2.putExtra("noNum", String.valueOf(errorCount));
                            reportIntent2.putExtra("json", new Gson().toJson(bean));
                            reportIntent2.putExtra("knowledgeId", knowledgeId);
                            reportIntent2.putExtra("title", title);
                            reportIntent2.putExtra("record", (Serializable) userAnswer.getAnswerList());
                            reportIntent2.putExtra("error", (Serializable) wrongList);
                            startActivity(reportIntent2);
                            finish();
                            break;
                        case 3:
                            // reported must be set before finish, because onPause runs as the
                            // activity closes and would otherwise store the time and page again
                            // after they are cleared to -1.
                            reported = true;
                            AnswerCache.getInstance(newTestId).removeAnswers(newTestId);
                            AppPrefs.getInstance().putInt2(newTestId, -1);
                            AppPrefs.getInstance().putInt2(newTestId + "_index", -1);

                            bean = new ReportRequestBean(eduLevel, subjectId, 0, userAnswer.getAnswerList().size(), okCount, 3);
                            Intent reportIntent3 = new Intent(TestActivity.this, NewTestReportActivity.class);
                            reportIntent3.putExtra("time", mTvTime.getText().toString());
                            reportIntent3.putExtra("okNum", String.valueOf(okCount));
                            reportIntent3.putExtra("noNum", String.valueOf(errorCount));
                            reportIntent3.putExtra("json", new Gson().toJson(bean));

                            reportIntent3.putExtra("newTestId", newTestId);
                            reportIntent3.putExtra("title", title);
                            reportIntent3.putExtra("record", (Serializable) userAnswer.getAnswerList());
                            reportIntent3.putExtra("error", (Serializable) wrongList);
                            startActivity(reportIntent3);
                            finish();
                            break;
                        case 4://检查作业是否完全做完
                            // Homework does not open a report here. It goes through the
                            // completeness check and WorkSubmitDialog.
                            checkWorkSubmit();
                            break;
                        case 5:
                            bean = new ReportRequestBean(eduLevel, subjectId, courseId, userAnswer.getAnswerList().size(), okCount, 5);
                            Intent reportIntent5 = new Intent(TestActivity.this, CourseReportActivity.class);
                            reportIntent5.putExtra("time", mTvTime.getText().toString());
                            reportIntent5.putExtra("okNum", String.valueOf(okCount));
                            reportIntent5.putExtra("noNum", String.valueOf(errorCount));
                            reportIntent5.putExtra("json", new Gson().toJson(bean));
                            reportIntent5.putExtra("courseId", courseId);
                            reportIntent5.putExtra("title", title);
                            reportIntent5.putExtra("record", (Serializable) userAnswer.getAnswerList());
                            reportIntent5.putExtra("error", (Serializable) wrongList);
                            startActivity(reportIntent5);
                            finish();
                            break;

                        case 6:
                        case 8:
                            // Types 6 and 8 go through submitTest, so a paper with blanks still
                            // shows the remaining-count dialog.
                            submitTest();
                            break;
                        case 9:
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Type 9 posts the sheet with a null code. The special report
                                    // opens only on a successful result, and failure leaves the
                                    // screen as it is.
                                    final MedicalResultBean result = ApiClient.getInstance().submitPracticeResult(null, 2, new Gson().toJson(userAnswer));
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (result != null && result.isSuccess()) {
                                                Intent intent = new Intent(TestActivity.this, SpecialReportActivity.class);
                                                Bundle bundle = new Bundle();
                                                intent.putExtra("resultBean", result);
                                                intent.putExtra("parseList", (Serializable) testList);
                                                intent.putExtra("subject", subjectId);
                                                intent.putExtra("pointId", pointId);
                                                intent.putExtra("kdId", kdId);
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    });
                                }
                            }).start();
                            break;
                    }
                }
            }, 1000);
        } else {
            // On pages other than the last, other types reset the icon to its not-favourite state,
            // while type 3 keeps its paper-wide state.
            if (testType != 3) {
                setFavoriteIcon(false);
            }
            // A right answer, or any answer in homework, moves to the next page after one second.
            // A wrong answer in other types stays put so the correct answer can be read.
            if (isRight || testType == 4) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    }
                }, 1000);
            }
        }
    }


    /**
     * Appends the question unless wrongList already holds its tid. Only a new entry is also sent
     * to addWrongTest on a worker thread, and only when AppConfig.pendingUpdate is true.
     */
    public void addWrong(final BaseTestBean testBean) {
        boolean needAdd = false;
        if (wrongList.size() > 0) {
            for (int i = 0; i < wrongList.size(); i++) {
                BaseTestBean temp = wrongList.get(i);
                if (temp.getTid() == testBean.getTid()) {
                    break;
                } else if (i == wrongList.size() - 1) {
                    wrongList.add(testBean);
                    needAdd = true;
                    break;
                }
            }
        } else {
            wrongList.add(testBean);
            needAdd = true;
        }

        if (needAdd) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (AppConfig.pendingUpdate) {
                        ApiClient.getInstance().addWrongTest(testBean.getTid());
                    }
                }
            }).start();
        }
    }

    /**
     * Posts to the main thread, so any thread can call it. It shows the answer text, slides the
     * wrong-answer layout from one height below to one height above over 500 ms, starts the
     * rocking animation, and calls hideNoLayout after one second.
     */
    public void showRightAnswer(final String answer) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mAnswer.setText(String.format("正确答案:%s", answer));
                mNoLayout.setVisibility(View.VISIBLE);

                ObjectAnimator animator = ObjectAnimator.ofFloat(mNoLayout, "translationY", new float[]{mNoLayout.getHeight(), -mNoLayout.getHeight()});
                animator.setDuration(500);
                animator.start();

                // The pivot sits at the bottom centre, so the image rocks on its base. For
                // example, a width of 80 gives pivotX 40.
                mNo.setPivotX(mNo.getWidth() / 2);
                mNo.setPivotY(mNo.getHeight());
                rotateAnimator.start();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideNoLayout();
                    }
                }, 1000);
            }
        });
    }

    public void showErrorDialog(final String title, final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                new SubmitErrorDialog(TestActivity.this, title, url).show();
            }
        });
    }

    /**
     * Posts to the main thread, which is why loadTestData's worker thread can call it directly.
     */
    public void setFavoriteIcon(final boolean isFavorite) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mItvRight.setText(isFavorite ? R.string.E656 : R.string.E655);
            }
        });
    }

    /**
     * Uses the same slide as the wrong-answer layout, from one layout height below to one height
     * above over 500 ms, with the current measured height.
     */
    public void showYesLayout() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mYesLayout.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(mYesLayout, "translationY", new float[]{mYesLayout.getHeight(), -mYesLayout.getHeight()});
                animator.setDuration(500);
                animator.start();
            }
        });
    }

    public void hideYesLayout() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // GONE here, while onPageSelected uses INVISIBLE, which keeps the layout's space.
                mYesLayout.setVisibility(View.GONE);
            }
        });
    }

    public void hideNoLayout() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Reverses the entry slide, from one height above back to one height below.
                // Visibility is not changed, so onPageSelected is what hides the layout.
                ObjectAnimator animator = ObjectAnimator.ofFloat(mNoLayout, "translationY", new float[]{-mNoLayout.getHeight(), mNoLayout.getHeight()});
                animator.setDuration(500);
                animator.start();

                mNo.setPivotX(mNo.getWidth() / 2);
                mNo.setPivotY(mNo.getHeight());

                rotateAnimator.start();
            }
        });
    }

    /**
     * On a worker thread, it posts the sheet as homework, empties the answer list, clears the
     * cache and sets the saved time and page to -1 so the next visit starts fresh. It then opens
     * the homework report with the clock text.
     */
    public void finishWork() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiClient.getInstance().submitWork(new Gson().toJson(userAnswer));
                userAnswer.getAnswerList().clear();
                AnswerCache.getInstance(objectId).removeAnswers(objectId);
                AppPrefs.getInstance().putInt2(objectId, -1);
                AppPrefs.getInstance().putInt2(objectId + "_index", -1);

                Intent reportIntent = new Intent(TestActivity.this, WorkReportActivity.class);
                reportIntent.putExtra("objectId", objectId);
                reportIntent.putExtra("time", mTvTime.getText().toString());
                startActivity(reportIntent);
                finish();
            }
        }).start();

    }

    /**
     * Sends the sheet with the medicalCode kept from loading and tjType from the launch. Only a
     * successful result opens the report, which gets the question list and the launch context for
     * the medical flow.
     */
    public void submitMedical() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final MedicalResultBean result = ApiClient.getInstance().submitMedicalResult(medicalCode, tjType, new Gson().toJson(userAnswer));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null && result.isSuccess()) {
                            Intent intent = new Intent(TestActivity.this, MedicalReportActivity.class);
                            Bundle bundle = new Bundle();
                            intent.putExtra("resultBean", result);
                            intent.putExtra("parseList", (Serializable) testList);
                            intent.putExtra("subject", subjectId);
                            intent.putExtra("subjectCode", subjectCode);
                            intent.putExtra("eduLevel", eduLevel);
                            intent.putExtra("flag", flag);
                            intent.putExtra("tjType", tjType);
                            intent.putExtra("nodeId", nodeId);
                            intent.putExtra("medicalIds", medicalIds);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Sends the sheet with the upScoreCode kept from loading and scoreType. Only a successful
     * result opens the report.
     */
    public void submitUpScore() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final MedicalResultBean result = ApiClient.getInstance().submitPracticeResult(upScoreCode, scoreType, new Gson().toJson(userAnswer));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null && result.isSuccess()) {
                            Intent intent = new Intent(TestActivity.this, UpScoreReportActivity.class);
                            Bundle bundle = new Bundle();
                            intent.putExtra("resultBean", result);
                            intent.putExtra("parseList", (Serializable) testList);
                            intent.putExtra("subject", subjectId);
                            intent.putExtra("subjectCode", subjectCode);
                            intent.putExtra("eduLevel", eduLevel);
                            intent.putExtra("scoreId", scoreId);
                            intent.putExtra("title", title);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Finds the first question index that no recorded answer's index matches, and moves the pager
     * there. For example, answers at indexes 0, 1 and 3 of five questions jump to page 2. With no
     * answers the inner loop never runs, so the pager does not move.
     */
    public void goToUnanswered() {
        List<BaseAnswerBean> answerList = userAnswer.getAnswerList();
        for (int i = 0; i < testList.size(); i++) {
            for (int k = 0; k < answerList.size(); k++) {
                BaseAnswerBean answerBean = answerList.get(k);
                if (answerBean.getIndex() == i) {
                    break;
                } else if (k == answerList.size() - 1) {
                    mPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    /**
     * Type 4 gets its own message, and all other types keep the first one. The dialog is shown
     * only if it is not already showing.
     */
    public void showLoading() {
        loadingDialog.setMessage("智能出题中...");
        if(testType == 4){
            loadingDialog.setMessage("正在加载...");
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showTip() {
        new TipDialog(this).show();
    }

    /**
     * These return the values initTest read from the launch extras.
     */
    public int getTestType() {
        return testType;
    }

    public String getNewTestId() {
        return newTestId;
    }

    public String getObjectId() {
        return objectId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before bind, and initTest uses the bound views.
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        initTest();
    }

    @Override
    protected void onDestroy() {
        // Removing timerTask ends its self-posting chain, so no tick touches views after destroy.
        handler.removeCallbacks(timerTask);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        //保存当前答题时间
        if (testType == 4) {
            AppPrefs.getInstance().putInt2(objectId, elapsedSeconds);
        }
        if (testType == 3 && !reported) {
            AppPrefs.getInstance().putInt2(newTestId, elapsedSeconds);
        }
        //保存当前答题位置
        if (testType == 4) {
            AppPrefs.getInstance().putInt2(objectId + "_index", mPager.getCurrentItem());
        }
        if (testType == 3 && !reported) {
            AppPrefs.getInstance().putInt2(newTestId + "_index", mPager.getCurrentItem());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This pairs with the StatService.onPause call so the analytics session covers this
        // screen.
        StatService.onResume(this);
    }
}
