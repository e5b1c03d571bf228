/*
 * Drives the school-exam score screens under Robolectric: scoreHome logs in, starts the score home
 * and waits for its scores, then each test taps into the screens it opens and checks the figures
 * they show against fixed values. Loads finish asynchronously, so most checks poll a condition
 * through waitFor instead of reading a view right after a tap. The helpers at the bottom find the
 * score-line dot, the fragments a screen hosts, the all and wrong question tabs, a subject's
 * analysis page and a chart by id. The two exam-name constants are shared because the home, the
 * list rows, the error book and the report all show them.
 */
package cn.com.dalvotec.xiangpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import cn.com.dalvotec.xiangpi.activity.ErrorTestParseDetailActivity;
import cn.com.dalvotec.xiangpi.activity.ScoreAnalysisActivity;
import cn.com.dalvotec.xiangpi.activity.ScoreErrorTestActivity;
import cn.com.dalvotec.xiangpi.activity.ScoreErrorTestListActivity;
import cn.com.dalvotec.xiangpi.activity.ScoreMainActivity;
import cn.com.dalvotec.xiangpi.activity.ScoreQueryActivity;
import cn.com.dalvotec.xiangpi.activity.ScoreQueryDetailActivity;
import cn.com.dalvotec.xiangpi.activity.ShowParseTestActivity;
import cn.com.dalvotec.xiangpi.activity.TestParseDetailActivity;
import cn.com.dalvotec.xiangpi.activity.WebActivity;
import cn.com.dalvotec.xiangpi.activity.YKSectionContentActivity;
import cn.com.dalvotec.xiangpi.app.App;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.bean.StuSubjectScoreBean;
import cn.com.dalvotec.xiangpi.fragment.ScoreAllAnalysisFragment;
import cn.com.dalvotec.xiangpi.fragment.ScoreSubjectAnalysisFragment;
import cn.com.dalvotec.xiangpi.fragment.TestParseDetailFragment;
import cn.com.dalvotec.xiangpi.fragment.TestParseListFragment;
import cn.com.dalvotec.xiangpi.view.ChooseSubjectDialog;

/**
 * The school-exam score screens, which nothing in the app opens: the score home
 * started as the host starts it, and the screens it and its lists open, against the demo
 * student's two exams in the server's seed.
 */
public class ScoreScreensTest extends AppTestBase {

    /**
     * The home shows FINAL_EXAM first; MID_EXAM only appears after tapping the dot at index 1 in
     * the first test.
     */
    private static final String FINAL_EXAM = "2023-2024学年第一学期期末考试";
    private static final String MID_EXAM = "2023-2024学年第一学期期中考试";

    /**
     * The total, level and beat rates are read straight after scoreHome, so they must arrive with
     * contentLayout becoming visible.
     */
    @Test
    public void scoreHomeShowsTheLatestExamAndATappedDotShowsThatExam() {
        ScoreMainActivity home = scoreHome();
        assertEquals(FINAL_EXAM, text(home, R.id.examName));
        assertEquals("总分: 31.0", text(home, R.id.totalScore));
        assertEquals("B", text(home, R.id.scoreLevel));
        assertEquals("100.0%", text(home, R.id.classBeatRate));
        assertEquals("66.7%", text(home, R.id.gradeBeatRate));
        // The nickname is filled later than the scores, so it is polled rather than asserted.
        waitFor("the student's name", () -> "王小明".equals(text(home, R.id.tv_nick_name)));

        // The rate is the exam's total over its full score: 27 / 40 = 0.675. tapDot uses it to
        // place the touch at that exam's dot height.
        tapDot(home, 1, 27f / 40);
        assertEquals(MID_EXAM, text(home, R.id.examName));
        assertEquals("总分: 27.0", text(home, R.id.totalScore));
    }

    @Test
    public void withoutScoresTheHomeSaysSoAndClosesAndTheListShowsItsEmptyHint() {
        // The home is started without logIn, so it has no scores: it toasts and finishes itself
        // instead of showing contentLayout.
        ScoreMainActivity home = start(ScoreMainActivity.class);
        awaitToast("暂无数据");
        assertTrue(home.isFinishing());
        ScoreQueryActivity query = start(ScoreQueryActivity.class);
        // With no data the query list shows emptyLayout and an adapter of zero rows, not an error.
        waitFor("the empty hint", () -> query.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        assertEquals(0, ((AdapterView<?>) query.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void subjectChooserOpensTheExamsQuestionsWithMarksAndTheirAnalysis() {
        ScoreMainActivity home = scoreHome();
        tap(home.findViewById(R.id.testParseLayout));
        // Tapping the analysis entry opens a ChooseSubjectDialog, not a new activity, so it is
        // fetched from ShadowDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChooseSubjectDialog);
        tapItem((AdapterView<?>) dialog.findViewById(R.id.gv_subject), "数学", R.id.bg_layout);
        ShowParseTestActivity questions = next(home, ShowParseTestActivity.class);
        // The chosen subject's exam reaches the questions screen as the examId extra; 0 is only
        // the default for a missing extra.
        assertEquals(21, questions.getIntent().getIntExtra("examId", 0));

        AdapterView<?> all = questionList(questions, 0);
        AdapterView<?> wrong = questionList(questions, 1);
        // Both tabs load on their own, so the test waits for both counts together: three questions
        // in all, one wrong.
        waitFor("both lists", () -> all.getAdapter().getCount() == 3 && wrong.getAdapter().getCount() == 1);
        // The wrong tab's single row is found by its score text.
        tapItem(wrong, "9.0分/共10.0分", R.id.layout);

        TestParseDetailActivity detail = next(questions, TestParseDetailActivity.class);
        // totalNum is zero-padded to two digits, so one question shows as "01".
        assertEquals("01", text(detail, R.id.totalNum));
        assertEquals("数学", text(detail, R.id.tvTitle1));
        // The detail screen holds exactly one page fragment with a view once it is ready.
        View page = fragments(detail, TestParseDetailFragment.class, 1).get(0).getView();
        assertEquals("第3题", text(page, R.id.testNo));
        assertEquals("正确答案:见解析", text(page, R.id.rightAnswer));
        // The best answer is fetched only after showOtherAnswer is tapped, so its name is polled.
        tap(page.findViewById(R.id.showOtherAnswer));
        waitFor("the best answer", () -> "王小明".equals(text(page, R.id.goodName)));

        // The earlier home is still live, so the analysis screen opens from it too; subjectPage
        // throws if no maths page is present.
        tap(home.findViewById(R.id.scoreLayout));
        subjectPage(next(home, ScoreAnalysisActivity.class), "数学");
    }

    @Test
    public void errorBookCountsWrongQuestionsPerSubjectAndPagesThroughThem() {
        ScoreMainActivity home = scoreHome();
        tap(home.findViewById(R.id.errorTestLayout));
        ScoreErrorTestActivity book = next(home, ScoreErrorTestActivity.class);
        // The counts are read only after loadingLayout is GONE, because they are filled in by the
        // same load.
        waitFor("the counts", () -> book.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
        assertEquals("2", text(book, R.id.examNum));
        assertEquals("2", text(book, R.id.subjectNum));
        assertEquals("6", text(book, R.id.allErrorTest));
        AdapterView<?> subjects = (AdapterView<?>) book.findViewById(R.id.gv_subject);
        // getView with a null convertView builds a fresh row. subList(1, 3) skips the row's first
        // text and keeps the subject name and its wrong-question count.
        assertEquals(Arrays.asList("数学", "3道错题"), texts(subjects.getAdapter().getView(0, null, subjects)).subList(1, 3));
        tapItem(subjects, "数学", R.id.layout);

        ScoreErrorTestListActivity maths = next(book, ScoreErrorTestListActivity.class);
        assertEquals("数学错题本", text(maths, R.id.tvTitle));
        AdapterView<?> list = (AdapterView<?>) maths.findViewById(R.id.listView);
        // Five rows for the three maths wrong questions counted above, across both exams; row 0's
        // first text is the final exam's name.
        waitFor("both exams' wrong questions", () -> list.getAdapter().getCount() == 2 + 3);
        assertEquals(FINAL_EXAM, texts(list.getAdapter().getView(0, null, list)).get(0));
        tapItem(list, "第2题", R.id.layout);

        ErrorTestParseDetailActivity detail = next(maths, ErrorTestParseDetailActivity.class);
        waitFor("the question", () -> detail.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
        assertEquals("第2题", text(detail, R.id.testNo));
        // The score text combines marks gained and the question's full marks.
        assertEquals("0.0分/共5.0分", text(detail, R.id.score));
        assertEquals("我的答案:A", text(detail, R.id.myAnswer));
        assertEquals("正确答案:C", text(detail, R.id.rightAnswer));
        // This detail pages through two questions: "第2题" is first and "第3题" is second, shown as
        // currentIndex "02".
        assertEquals("02", text(detail, R.id.totalNum));
        tap(detail.findViewById(R.id.previousLayout));
        // Going back from the first question only toasts; it stays on "第2题".
        assertEquals("已经是第一题啦！", latestToast());
        tap(detail.findViewById(R.id.nextLayout));
        waitFor("the next wrong question", () -> "第3题".equals(text(detail, R.id.testNo)));
        assertEquals("02", text(detail, R.id.currentIndex));
        tap(detail.findViewById(R.id.nextLayout));
        // Going past the last question only toasts as well, so the screen stays on "第3题".
        assertEquals("已经是最后一题啦！", latestToast());
    }

    @Test
    public void scoreListOpensTheTappedSubjectsAnalysisAndTheReport() throws Exception {
        ScoreMainActivity home = scoreHome();
        tap(home.findViewById(R.id.viewScoreLayout));
        ScoreQueryActivity query = next(home, ScoreQueryActivity.class);
        AdapterView<?> list = (AdapterView<?>) query.findViewById(R.id.listView);
        // Two rows, one per exam in the seed, newest first.
        waitFor("the exams", () -> list.getAdapter().getCount() == 2);
        // A row built detached from the list still carries working click handlers for its grid,
        // report button and section layout.
        View latest = list.getAdapter().getView(0, null, (ViewGroup) list);
        assertTrue(texts(latest).containsAll(Arrays.asList(FINAL_EXAM, "总分: 31.0", "等级: B")));
        // Tapping the English cell opens the detail screen on that subject's page, item 2 of its
        // pager.
        tapItem((AdapterView<?>) latest.findViewById(R.id.gridView), "英语: 12.0", 0);

        ScoreQueryDetailActivity detail = next(query, ScoreQueryDetailActivity.class);
        assertEquals(FINAL_EXAM, text(detail, R.id.tvTitle));
        assertEquals(2, pager(detail).getCurrentItem());

        tap(latest.findViewById(R.id.btn_report));
        WebActivity report = next(query, WebActivity.class);
        assertEquals("学情报告", text(report, R.id.tvTitle));
        String url = shadowOf((WebView) report.findViewById(R.id.content)).getLastLoadedUrl();
        // The report URL is YK_REPORT_URL plus the exam group id and the current token as query
        // parameters.
        assertEquals(AppConfig.YK_REPORT_URL + "?examGroupId=2&token=" + App.getInstance().getToken(), url);
        // Robolectric's WebView fetches nothing: read the page as it would
        String page = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains(FINAL_EXAM) && page.contains("总分 31.0"));

        tap(latest.findViewById(R.id.sectionLayout));
        YKSectionContentActivity group = next(query, YKSectionContentActivity.class);
        assertEquals(FINAL_EXAM, text(group, R.id.tvTitle));
        // The section screen hosts a single overall-analysis fragment, the same one the analysis
        // screen shows.
        View all = fragments(group, ScoreAllAnalysisFragment.class, 1).get(0).getView();
        waitFor("the exam's score bands", () -> text(all, R.id.groupLevelText).length() > 0);
        assertEquals("你的总分在第4档（共5档）", text(all, R.id.groupLevelText));
    }

    @Test
    public void analysisShowsTheOverallAndSubjectFiguresAndOpensTheQuestions() {
        ScoreMainActivity home = scoreHome();
        tap(home.findViewById(R.id.scoreLayout));
        ScoreAnalysisActivity analysis = next(home, ScoreAnalysisActivity.class);

        View all = fragments(analysis, ScoreAllAnalysisFragment.class, 1).get(0).getView();
        waitFor("the score bands", () -> text(all, R.id.groupLevelText).length() > 0);
        assertEquals("你的总分在第4档（共5档）", text(all, R.id.groupLevelText));
        // kldsfLayout gains one child view per row it shows; three here.
        assertEquals(3, ((ViewGroup) all.findViewById(R.id.kldsfLayout)).getChildCount());
        assertEquals(View.GONE, all.findViewById(R.id.evaluationLayout).getVisibility());
        // The beat-rate chart is filled by a separate load, so its data is polled before reading
        // the subject labels.
        waitFor("the beat rates", () -> chart(all, R.id.chart2).getData() != null);
        assertEquals(Arrays.asList("数学", "英语"), chart(all, R.id.chart2).getData().getXVals());
        // chart1 is checked only for how many data sets it holds: five.
        assertEquals(5, chart(all, R.id.chart1).getData().getDataSets().size());

        View maths = subjectPage(analysis, "数学");
        // The subject page is ready once its total reads "20.0"; the other figures come from the
        // same load.
        waitFor("the subject analyses", () -> text(maths, R.id.allTotalScore).equals("20.0"));
        assertEquals("1.0", text(maths, R.id.allLossScore));
        assertEquals("100.0", text(maths, R.id.tv_simple));
        assertEquals("90.0", text(maths, R.id.tv_difficult));
        assertEquals(3, chart(maths, R.id.barChart).getData().getXVals().size());
        waitFor("the rank line", () -> chart(maths, R.id.lineChart).getData() != null);
        // The rank line has one x value per exam, two here.
        assertEquals(2, chart(maths, R.id.lineChart).getData().getXVals().size());
        DataSet<?> rates = chart(maths, R.id.lineChart).getData().getDataSets().get(0);
        // Entry 1's value is formatted as a percentage by the data set's formatter.
        assertEquals("95%", rates.getFormattedValue((Entry) rates.getEntries().get(1), 0, null));
        tap(maths.findViewById(R.id.showParseLayout));
        // This path passes the same examId as the subject chooser on the home, 21.
        assertEquals(21, next(analysis, ShowParseTestActivity.class).getIntent().getIntExtra("examId", 0));
    }

    /** The score home of the logged-in demo student, once its scores are shown. */
    private ScoreMainActivity scoreHome() {
        // Without logIn the home closes itself, as the empty-data test shows.
        logIn();
        ScoreMainActivity home = start(ScoreMainActivity.class);
        // contentLayout becomes visible only when scores have arrived.
        waitFor("the scores", () -> home.findViewById(R.id.contentLayout).getVisibility() == View.VISIBLE);
        return home;
    }

    /** Draws the score line and touches the dot of exam `index` (its full-score rate `rate`). */
    private static void tapDot(ScoreMainActivity home, int index, float rate) {
        View line = home.findViewById(R.id.scoreline);
        // Before layout the width is 0, which would make every coordinate below 0.
        waitFor("the line laid out", () -> line.getWidth() > 0);
        // Drawing into a throwaway bitmap of the view's size runs the view's own drawing once
        // without a screen.
        line.draw(new Canvas(Bitmap.createBitmap(line.getWidth(), line.getHeight(), Bitmap.Config.ARGB_8888)));
        Bitmap dot = BitmapFactory.decodeResource(home.getResources(), R.drawable.white_dot);
        // 30dp converted to pixels and rounded: at density 1.5 that is 45.5, truncated to 45.
        int top = (int) (30 * home.getResources().getDisplayMetrics().density + 0.5f);
        float height = line.getHeight() - top;
        // Integer division first: for a width of 480 the step is 96, so index 1 gives x = 192.
        float x = line.getWidth() / 5 * (index + 1);
        // With a height of 300 and rate 0.675 this is 300 - 202.5 = 97.5, minus half the dot's
        // height, plus 60.
        float y = height - rate * height - dot.getHeight() / 2f + 60;
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is dispatched; no ACTION_UP follows.
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    /** The fragments of this class the screen shows, once there are `count`. */
    private static <T extends Fragment> List<T> fragments(FragmentActivity screen, Class<T> type, int count) {
        // One list is reused across polls and cleared on every attempt, so fragments counted
        // earlier are not counted twice.
        List<T> found = new ArrayList<>();
        waitFor(type.getSimpleName(), () -> {
            found.clear();
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Fragments without a view are skipped, because their layout cannot be read yet.
                if (type.isInstance(f) && f.getView() != null) {
                    found.add(type.cast(f));
                }
            }
            // Polling continues until exactly count match, so too many fragments fail just as too
            // few do.
            return found.size() == count;
        });
        return found;
    }

    private static AdapterView<?> questionList(ShowParseTestActivity screen, int isWrong) {
        for (TestParseListFragment tab : fragments(screen, TestParseListFragment.class, 2)) {
            // The isWrong argument separates the tabs: 0 for all questions, 1 for the wrong ones.
            if (tab.getArguments().getInt("isWrong") == isWrong) {
                return (AdapterView<?>) tab.getView().findViewById(R.id.listView);
            }
        }
        // Reached only if neither of the two tabs carries the requested value.
        throw new AssertionError("no tab " + isWrong);
    }

    private static View subjectPage(ScoreAnalysisActivity screen, String subject) {
        for (ScoreSubjectAnalysisFragment page : fragments(screen, ScoreSubjectAnalysisFragment.class, 2)) {
            // Each page gets its subject through a StuSubjectScoreBean argument, and the page is
            // picked by that bean's subject name.
            if (subject.equals(((StuSubjectScoreBean) page.getArguments().get("stuSubjectScoreBean")).getSubjectName())) {
                return page.getView();
            }
        }
        throw new AssertionError("no page " + subject);
    }

    private static Chart<?> chart(View root, int id) {
        return (Chart<?>) root.findViewById(id);
    }
}
