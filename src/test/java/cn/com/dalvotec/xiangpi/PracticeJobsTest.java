/*
 * Drives the practice flows end to end against the test server: each test starts MainActivity,
 * goes through a subject, chapter or paper list into TestActivity, answers its pages, then checks
 * the report screen's accuracy arc, counts and charts. Most steps use inherited helpers: start,
 * next and awaitNext follow the screen each tap starts, page fetches a pager fragment, and later
 * and waitUntil move the main looper on. Tests that call logIn first run signed in, and the others
 * run signed out; the report's sign layout and name row reflect which. The boolean given to each
 * answerAfter matches the right and wrong counts the report shows, so 2 true out of 3 gives an arc
 * of 66.
 */
package cn.com.dalvotec.xiangpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;

import java.net.URL;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import cn.com.dalvotec.xiangpi.activity.ChapterListActivity;
import cn.com.dalvotec.xiangpi.activity.ChapterReportActivity;
import cn.com.dalvotec.xiangpi.activity.KnowledgeCardActivity;
import cn.com.dalvotec.xiangpi.activity.KnowledgeListActivity;
import cn.com.dalvotec.xiangpi.activity.KnowledgeReportActivity;
import cn.com.dalvotec.xiangpi.activity.MainActivity;
import cn.com.dalvotec.xiangpi.activity.MedicalListActivity;
import cn.com.dalvotec.xiangpi.activity.MedicalReportActivity;
import cn.com.dalvotec.xiangpi.activity.MedicalVersionActivity;
import cn.com.dalvotec.xiangpi.activity.NewTestActivity;
import cn.com.dalvotec.xiangpi.activity.NewTestReportActivity;
import cn.com.dalvotec.xiangpi.activity.SelectSubjectActivity;
import cn.com.dalvotec.xiangpi.activity.ShowErrorTestActivity;
import cn.com.dalvotec.xiangpi.activity.SpecialReportActivity;
import cn.com.dalvotec.xiangpi.activity.SpecialWebViewActivity;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.activity.UpScoreListActivity;
import cn.com.dalvotec.xiangpi.activity.UpScoreReportActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.bean.VersionBean;
import cn.com.dalvotec.xiangpi.fragment.MedicalListFragment;
import cn.com.dalvotec.xiangpi.fragment.MedicalVersionListFragment;
import cn.com.dalvotec.xiangpi.fragment.SubjectFragment;
import cn.com.dalvotec.xiangpi.fragment.TestAFragment;
import cn.com.dalvotec.xiangpi.fragment.TestBFragment;
import cn.com.dalvotec.xiangpi.fragment.TestCFragment;
import cn.com.dalvotec.xiangpi.fragment.TestDFragment;
import cn.com.dalvotec.xiangpi.fragment.TestNFragment;
import cn.com.dalvotec.xiangpi.view.AwardDialog;
import cn.com.dalvotec.xiangpi.view.BuyVipDialog;

/** Practice jobs: from the home or exam tab through the tests to the reports. */
public class PracticeJobsTest extends AppTestBase {

    @Test
    public void chapterPracticeEndsInTheServersReport() {
        // Signing in first makes the server store these answers under the demo account, so mastery
        // can read them back before the report opens.
        logIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btnZjlx).performClick();
        ChapterListActivity chapters = mathChapters(main);
        tapRow(tree(chapters), "第一章 集合与常用逻辑用语");
        tapRow(tree(chapters), "1.1 集合的概念");
        TestActivity test = next(chapters, TestActivity.class);

        page(test, 0, TestAFragment.class).answerAfter("B", true);
        // The second between answers lets the screen act on the first answer before the next page
        // is fetched.
        later(1000);
        submit(page(test, 1, TestBFragment.class)).answerAfter("A", false);
        // After the wrong answer the test moves the pager itself instead of waiting for the screen
        // to do it.
        pager(test).setCurrentItem(2);
        page(test, 2, TestCFragment.class).answerAfter("1", true);
        // Polls the server until the chapter under parent node 102 has a positive mastery, so the
        // report opened next reads answers that are already stored.
        waitUntil("the answers stored", () -> mastery(102, "1.1 集合的概念") > 0);
        later(1000);

        ChapterReportActivity report = next(test, ChapterReportActivity.class);
        ArcProgress arc = (ArcProgress) report.findViewById(R.id.arc_progress);
        // Two right out of three is 66.67, and the arc holds 66, so the value is cut down rather
        // than rounded.
        waitUntil("the accuracy arc", () -> arc.getProgress() == 66);
        assertEquals("做错了:1道题", text(report, R.id.tv_no_num));
        // the server graded the answers it stored: 2 of the chapter's 3 questions right, 3 stars
        assertEquals(report.getString(R.string.E63B), text(report, R.id.icon_xp3));
        assertEquals(report.getString(R.string.E654), text(report, R.id.icon_xp4));
        // Once the report has loaded, the latest dialog is the award dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AwardDialog);
        assertEquals("1.2 集合间的基本关系与运算", text(report, R.id.recommendTitle1));
        // With a user signed in the sign layout is gone; the signed-out tests below find it
        // visible.
        assertEquals(View.GONE, report.findViewById(R.id.signLayout).getVisibility());
    }

    @Test
    public void knowledgePracticeEndsInTheServersReport() {
        // No logIn here, so the whole flow runs signed out.
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btnZsdlx).performClick();
        SelectSubjectActivity select = next(main, SelectSubjectActivity.class);
        tapSubject(select, "物理");
        KnowledgeListActivity points = next(select, KnowledgeListActivity.class);
        tapRow(tree(points), "运动学");
        tapRow(tree(points), "速度");
        TestActivity test = next(points, TestActivity.class);
        // Page 0 is answered wrong, and page 1 is reached by moving the pager.
        page(test, 0, TestAFragment.class).answerAfter("A", false);
        pager(test).setCurrentItem(1);
        page(test, 1, TestCFragment.class).answerAfter("1", true);
        later(1000);

        KnowledgeReportActivity report = next(test, KnowledgeReportActivity.class);
        ArcProgress arc = (ArcProgress) report.findViewById(R.id.arc_progress);
        // One right out of two gives 50.
        waitUntil("the accuracy arc", () -> arc.getProgress() == 50);
        assertEquals("做错了:1道题", text(report, R.id.tv_no_num));
        assertEquals("高中物理", text(report, R.id.tv_minTitle1));
        assertEquals(View.VISIBLE, report.findViewById(R.id.signLayout).getVisibility());
        // This report hides its recommendation block, unlike the chapter report, which fills
        // recommendTitle1.
        assertEquals(View.GONE, report.findViewById(R.id.recommendLayout).getVisibility());
    }

    @Test
    public void latestPaperIsResumedCollectedAndReported() {
        logIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btnXct).performClick();
        NewTestActivity papers = next(main, NewTestActivity.class);
        String paper = "2024届高三物理 直线运动专项";
        tapItem((AdapterView<?>) papers.findViewById(R.id.listView), paper, R.id.new_test_layout);
        // The controller is kept so that the first attempt can be taken through pause, stop and
        // destroy once itvLeft leaves it.
        ActivityController<TestActivity> first = nextController(papers, TestActivity.class);
        page(first.get(), 0, TestAFragment.class).answerAfter("C", true);
        // Three seconds on the paper's clock, which the resumed attempt's timer must already
        // exceed.
        later(3000);
        first.get().findViewById(R.id.itvLeft).performClick();
        first.pause().stop().destroy();

        tapItem((AdapterView<?>) papers.findViewById(R.id.listView), paper, R.id.new_test_layout);
        TestActivity test = next(papers, TestActivity.class);
        // The reopened paper starts at page 1, shown as "02", because page 0 was answered before
        // leaving.
        TestAFragment second = page(test, 1, TestAFragment.class);
        assertEquals("02", text(test, R.id.index));
        // The times are zero-padded HH:MM:SS strings, so comparing them as strings orders them as
        // times.
        assertTrue(text(test, R.id.tv_time).compareTo("00:00:03") > 0);
        // itvRight collects the paper, and its icon text changes once the server confirms.
        test.findViewById(R.id.itvRight).performClick();
        awaitToast("收藏试卷成功");
        assertEquals(test.getString(R.string.E656), text(test, R.id.itvRight));
        second.answerAfter("A", false);
        pager(test).setCurrentItem(2);
        TestNFragment selfGraded = page(test, 2, TestNFragment.class);
        // The self-graded page first reveals its answer. later(0) runs the posted work so btn_yes
        // exists, and that tap counts the question right.
        selfGraded.showAnswerLayout();
        later(0);
        selfGraded.getView().findViewById(R.id.btn_yes).performClick();
        later(1000);
        page(test, 3, TestCFragment.class).answerAfter("1", true);
        later(1000);

        NewTestReportActivity report = next(test, NewTestReportActivity.class);
        ArcProgress arc = (ArcProgress) report.findViewById(R.id.arc_progress);
        // Three right out of four gives 75, and h_layout holds one child per question.
        waitUntil("the accuracy arc", () -> arc.getProgress() == 75);
        assertEquals(4, ((ViewGroup) report.findViewById(R.id.h_layout)).getChildCount());
        assertEquals("做对了:3道题", text(report, R.id.tv_ok_num));
        assertEquals("做错了:1道题", text(report, R.id.tv_no_num));
    }

    @Test
    public void examPointPracticeIsForVipsAndEndsInAChartReport() throws InterruptedException {
        logIn();
        MainActivity main = start(MainActivity.class);
        // The chapter-practice entry on the exam tab leads to the same flow as the home button in
        // the later test.
        examTab(main, R.id.kdlxLayout).performClick();
        SelectSubjectActivity select = next(main, SelectSubjectActivity.class);
        tapSubject(select, "数学");
        UpScoreListActivity list = next(select, UpScoreListActivity.class);
        ExpandableListView points = (ExpandableListView) list.findViewById(R.id.expandList);
        tapRow(points, "集合与常用逻辑用语");
        // The adapter builds the first child row of group 0 directly, so its two buttons can be
        // clicked without a layout pass.
        View row = points.getExpandableListAdapter().getChildView(0, 0, true, null, points);
        // tv_btn2 is behind the paywall for this non-VIP user, and tv_btn1 opens the card freely.
        tapIntoPaywall(row.findViewById(R.id.tv_btn2));
        row.findViewById(R.id.tv_btn1).performClick();
        KnowledgeCardActivity card = next(list, KnowledgeCardActivity.class);
        // The loading layout disappears once the card's reply has been applied.
        waitUntil("the knowledge card", () -> card.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
        assertTrue(texts(card.findViewById(R.id.tv_expand1)).get(0).contains("集合是高考必考内容"));
        // Back is pressed on the card, whose text holds an image, before its reply comes: the
        // late reply is dropped.
        ActivityController<KnowledgeCardActivity> closed =
                Robolectric.buildActivity(KnowledgeCardActivity.class, card.getIntent()).create().start().resume();
        closed.get().onBackPressed();
        // The workers are joined before destroy, so the reply is already posted when the main
        // looper is idled after the screen has gone.
        joinWorkers();
        closed.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        GridView cards = (GridView) card.findViewById(R.id.gridView);
        // The first grid cell's view is built from the adapter and its layout tapped; like the
        // button below, it is paid content.
        tapIntoPaywall(cards.getAdapter().getView(0, null, cards).findViewById(R.id.layout));
        tapIntoPaywall(card.findViewById(R.id.btn_up_score));

        // The demo user is raised to VIP type 2 on the server, and signing in again makes the app
        // fetch it, which sets AppConfig.syncing.
        server.setVipType(server.userId(DEMO_PHONE), 2);
        logIn();
        assertTrue(AppConfig.syncing);
        card.findViewById(R.id.btn_up_score).performClick();
        TestActivity test = next(card, TestActivity.class);
        page(test, 0, TestAFragment.class).answerAfter("B", true);
        later(1000);
        page(test, 1, TestAFragment.class).answerAfter("A", false);
        // tvRight submits early with pages still unanswered, so the app asks for confirmation
        // first.
        test.findViewById(R.id.tvRight).performClick();
        later(0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The paper has five questions and two were answered, which leaves three unanswered in the
        // title.
        assertTrue(texts(confirm.findViewById(R.id.tv_title)).get(0).startsWith("您有3道题未作答"));
        confirm.findViewById(R.id.btn_submit).performClick();

        // awaitNext is used because the report only opens after the server replies.
        UpScoreReportActivity report = awaitNext(test, UpScoreReportActivity.class);
        later(2000);
        // One right out of five gives 20, and all five questions count as done.
        assertEquals("20", text(report, R.id.tv_num));
        assertEquals("5/5", text(report, R.id.tv_testCount));
        assertEquals("集合与常用逻辑用语", text(report, R.id.tv_medicalNode));
        ViewGroup rows = (ViewGroup) report.findViewById(R.id.dataLayout);
        // The data layout holds one header row plus one row per question, and rows 1 and 2 carry
        // different icons for the right and wrong answers.
        assertEquals(1 + 5, rows.getChildCount());
        assertEquals(report.getString(R.string.E63C), text(rows.getChildAt(1), R.id.iv_right_or_error));
        assertEquals(report.getString(R.string.E62C), text(rows.getChildAt(2), R.id.iv_right_or_error));
        List<?> history = ((LineChart) report.findViewById(R.id.chart)).getData().getDataSets().get(0).getEntries();
        // This is the user's first attempt at this point, so the history chart holds a single
        // entry, 20.
        assertEquals(1, history.size());
        assertEquals(20f, ((Entry) history.get(0)).getVal(), 0.01f);
    }

    @Test
    public void healthCheckForAllDeepCheckForVipsWithAChartReport() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btnTdzj).performClick();
        SelectSubjectActivity select = next(main, SelectSubjectActivity.class);
        // The subject is picked from the grid in the select screen's tab 1, which leads to
        // textbook editions rather than straight to a check.
        tapItem((AdapterView<?>) tab(select, 1, SubjectFragment.class).getView().findViewById(R.id.gv_subject), "数学", R.id.layout);
        MedicalVersionActivity editions = next(select, MedicalVersionActivity.class);
        ExpandableListView books = textbooks(editions, 2);
        tapRow(books, "人教A版");
        tapItem(books, "必修第一册", R.id.layout);
        MedicalListActivity book = next(editions, MedicalListActivity.class);
        // The editions screen finishes itself once the book's check list opens.
        assertTrue(editions.isFinishing());
        tapRow((ExpandableListView) medicalTab(book, 0).findViewById(R.id.expandList), "第一章 集合与常用逻辑用语");

        // Back on the select screen, tapSubject opens the check list directly.
        tapSubject(select, "数学");
        MedicalListActivity checks = next(select, MedicalListActivity.class);

        View deep = medicalTab(checks, 1);
        ExpandableListView deepNodes = (ExpandableListView) deep.findViewById(R.id.expandList);
        tapRow(deepNodes, "集合");
        tapRow(deepNodes, "集合的运算");
        // The deep check, tab 1, is for VIPs, and this signed-out user meets the paywall.
        tapIntoPaywall(deep.findViewById(R.id.submitBtn));

        View normal = medicalTab(checks, 0);
        tapRow((ExpandableListView) normal.findViewById(R.id.expandList), "集合");
        normal.findViewById(R.id.submitBtn).performClick();
        TestActivity test = next(checks, TestActivity.class);
        page(test, 0, TestAFragment.class).answerAfter("B", true);
        later(1000);
        submit(page(test, 1, TestBFragment.class)).answerAfter("AC", true);
        later(1000);
        page(test, 2, TestAFragment.class).answerAfter("A", false);
        pager(test).setCurrentItem(3);
        submit(page(test, 3, TestDFragment.class)).answerAfter("{1,2,3,4}|{2}", true);
        later(1000);

        MedicalReportActivity report = awaitNext(test, MedicalReportActivity.class);
        later(2000);
        // Three right out of four gives 75. The node row joins the two chosen node names with 、,
        // and tv_name shows the signed-out prompt.
        assertEquals("75", text(report, R.id.tv_num));
        assertEquals("4/4", text(report, R.id.tv_testCount));
        assertEquals("集合的概念、集合的运算", text(report, R.id.tv_medicalNode));
        assertEquals("请登录", text(report, R.id.tv_name));
        ViewGroup rows = (ViewGroup) report.findViewById(R.id.dataLayout);
        // With the header row first, the second-to-last row is the third question, the one
        // answered wrong.
        assertEquals(report.getString(R.string.E62C), text(rows.getChildAt(rows.getChildCount() - 2), R.id.iv_right_or_error));
        List<?> bars = ((BarChart) report.findViewById(R.id.chart)).getData().getDataSets().get(0).getEntries();
        assertEquals(75f, ((Entry) bars.get(0)).getVal(), 0.01f);
        report.findViewById(R.id.tf_btn).performClick();
        // tf_btn opens a screen with tjType 1, the deep check.
        assertEquals(1, shadowOf(report).getNextStartedActivity().getIntExtra("tjType", 0));
    }

    @Test
    public void specialTopicFromTheHomeBannerEndsInAChartReport() throws Exception {
        logIn();
        MainActivity main = start(MainActivity.class);
        ViewPager banners = (ViewPager) main.findViewById(R.id.topPager);
        waitUntil("the banners", () -> {
            // Each poll runs 20 ms of scheduled work, so the banners keep loading while the test
            // waits.
            later(20);
            return banners.getChildCount() > 0;
        });
        banners.getChildAt(0).performClick();
        SpecialWebViewActivity topic = next(main, SpecialWebViewActivity.class);
        assertEquals("高考数学专题：集合与函数", text(topic, R.id.tvTitle));
        String url = shadowOf((WebView) topic.findViewById(R.id.content)).getLastLoadedUrl();
        // Reads the page the WebView was told to load and checks that it calls the JavaScript
        // bridge with these arguments. The test then calls the bridge method itself, because
        // Robolectric's WebView runs no script.
        String page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains("Android.getTestByPoint(801,1002,2)"));
        topic.getTestByPoint(801, 1002, 2);
        later(0);

        TestActivity test = next(topic, TestActivity.class);
        page(test, 0, TestAFragment.class).answerAfter("B", true);
        later(1000);
        submit(page(test, 1, TestDFragment.class)).answerAfter("{1,2}|{2}", false);
        pager(test).setCurrentItem(2);
        page(test, 2, TestAFragment.class).answerAfter("B", false);
        pager(test).setCurrentItem(3);
        submit(page(test, 3, TestBFragment.class)).answerAfter("BCD", true);
        later(1000);

        SpecialReportActivity report = awaitNext(test, SpecialReportActivity.class);
        later(2000);
        // Two right out of four gives 50.
        assertEquals("50", text(report, R.id.tv_num));
        assertEquals("4/4", text(report, R.id.tv_testCount));
        assertEquals("专题一 集合的运算", text(report, R.id.tv_medicalNode));
        // The second tab shows the chart, whose first history entry is this attempt's 50.
        report.findViewById(R.id.tab2).performClick();
        assertEquals(View.VISIBLE, report.findViewById(R.id.chartLayout).getVisibility());
        List<?> history = ((LineChart) report.findViewById(R.id.chart)).getData().getDataSets().get(0).getEntries();
        assertEquals(50f, ((Entry) history.get(0)).getVal(), 0.01f);
    }

    @Test
    public void wrongAnswersOfAReportAreExplained() {
        MainActivity main = start(MainActivity.class);
        examTab(main, R.id.zjlxLayout).performClick();
        ChapterListActivity chapters = mathChapters(main);
        tapRow(tree(chapters), "第三章 指数函数");
        TestActivity test = next(chapters, TestActivity.class);
        // The chapter's only question is answered wrong, so the report shows its lowest tip.
        submit(page(test, 0, TestDFragment.class)).answerAfter("4|4", false);
        later(1000);

        ChapterReportActivity report = next(test, ChapterReportActivity.class);
        assertEquals("垫底啦", text(report, R.id.tv_tip));
        assertEquals(View.VISIBLE, report.findViewById(R.id.signLayout).getVisibility());
        report.findViewById(R.id.error_parse).performClick();
        ShowErrorTestActivity errors = next(report, ShowErrorTestActivity.class);
        // The error screen lists just the one wrong question, as 01 of 01.
        assertEquals("01/01", text(errors, R.id.tvRight));
        WebView web = web(page(errors, 0, TestNFragment.class));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("1/4"));
        // Once the page data is loaded, the fragment calls SetShowHidePostError(false) as its
        // latest URL.
        assertEquals("javascript:SetShowHidePostError(false)", shadowOf(web).getLastLoadedUrl());
    }

    /** The view of a health-check tab (0 normal, 1 VIP deep check). */
    private static View medicalTab(MedicalListActivity checks, int tjType) {
        // Each tab fragment is told apart by the tjType in its arguments. If none matches, the
        // AssertionError names the missing tab.
        for (Fragment f : checks.getSupportFragmentManager().getFragments()) {
            if (f instanceof MedicalListFragment && f.getArguments().getInt("tjType") == tjType) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + tjType);
    }

    /** The textbook tree of a subject's tab on the health check's 高中同步 screen. */
    private static ExpandableListView textbooks(MedicalVersionActivity screen, int subject) {
        // A one-element array lets the lambda pass its find out. A fragment only counts once its
        // view exists.
        ExpandableListView[] found = new ExpandableListView[1];
        waitUntil("the textbooks of subject " + subject, () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof MedicalVersionListFragment && f.getView() != null && f.getArguments().getInt("subject") == subject) {
                    found[0] = (ExpandableListView) f.getView().findViewById(R.id.expandList);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Tapping the view puts up the paywall and starts no screen. */
    private static void tapIntoPaywall(View view) {
        Activity screen = (Activity) view.getContext();
        // Started intents are cleared first, so the null check at the end sees only what this
        // click started.
        forgetStarted(screen);
        view.performClick();
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest instanceof BuyVipDialog && latest.isShowing());
        latest.dismiss();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** The user's mastery of a chapter, as the server computes it from the answers it stored. */
    private static float mastery(int parentId, String chapter) {
        // Calls the API on the test thread and looks up the chapter by name among the node's
        // children. An AssertionError follows if the name is absent.
        for (VersionBean node : ApiClient.getInstance().getChapterChildList(parentId).getNodeBeans()) {
            if (chapter.equals(node.getNodeName())) {
                return node.getMaster();
            }
        }
        throw new AssertionError("no chapter " + chapter);
    }

    /** The exam tab's entry with this id, once the tab shows it. */
    private static View examTab(MainActivity main, int id) {
        // Selects tab 1 and then waits, because its entries only appear after the tab's view is
        // built.
        main.selectTab(1);
        waitUntil("the exam tab", () -> main.findViewById(id) != null);
        return main.findViewById(id);
    }
}
