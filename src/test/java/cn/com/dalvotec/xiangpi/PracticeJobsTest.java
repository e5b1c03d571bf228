package cn.com.dalvotec.xiangpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URL;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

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
import cn.com.dalvotec.xiangpi.activity.NewTestActivity;
import cn.com.dalvotec.xiangpi.activity.NewTestReportActivity;
import cn.com.dalvotec.xiangpi.activity.SelectSubjectActivity;
import cn.com.dalvotec.xiangpi.activity.ShowErrorTestActivity;
import cn.com.dalvotec.xiangpi.activity.SpecialReportActivity;
import cn.com.dalvotec.xiangpi.activity.SpecialWebViewActivity;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.activity.UpScoreListActivity;
import cn.com.dalvotec.xiangpi.activity.UpScoreReportActivity;
import cn.com.dalvotec.xiangpi.activity.VersionListActivity;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.fragment.MedicalListFragment;
import cn.com.dalvotec.xiangpi.fragment.TestAFragment;
import cn.com.dalvotec.xiangpi.fragment.TestBFragment;
import cn.com.dalvotec.xiangpi.fragment.TestCFragment;
import cn.com.dalvotec.xiangpi.fragment.TestDFragment;
import cn.com.dalvotec.xiangpi.fragment.TestNFragment;
import cn.com.dalvotec.xiangpi.view.AwardDialog;
import cn.com.dalvotec.xiangpi.view.BuyVipDialog;

/** Practice jobs J17-J23: from the home or exam tab through the tests to the reports. */
public class PracticeJobsTest extends AppTestBase {

    @Test
    public void chapterPracticeEndsInTheServersReport() {
        logIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btnZjlx).performClick();
        SelectSubjectActivity select = next(main, SelectSubjectActivity.class);
        tapSubject(select, "数学");
        VersionListActivity versions = next(select, VersionListActivity.class);
        ExpandableListView editions = (ExpandableListView) versions.findViewById(R.id.expanList);
        tapRow(editions, "人教A版");
        tapRow(editions, "必修第一册");
        ChapterListActivity chapters = next(versions, ChapterListActivity.class);
        ExpandableListView tree = (ExpandableListView) chapters.findViewById(R.id.expanList);
        tapRow(tree, "第一章 集合与常用逻辑用语");
        tapRow(tree, "1.1 集合的概念");
        TestActivity test = next(chapters, TestActivity.class);

        page(test, 0, TestAFragment.class).answerAfter("B", true);
        later(1000);
        page(test, 1, TestBFragment.class).answerAfter("A", false);
        ((ViewPager) test.findViewById(R.id.pager)).setCurrentItem(2);
        page(test, 2, TestCFragment.class).answerAfter("1", true);
        later(1000);

        final ChapterReportActivity report = next(test, ChapterReportActivity.class);
        final ArcProgress arc = (ArcProgress) report.findViewById(R.id.arc_progress);
        waitUntil("the accuracy arc", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return arc.getProgress() == 66;
            }
        });
        assertEquals("做错了:1道题", text(report, R.id.tv_no_num));
        // the server graded the answers it stored: 2 of the chapter's 3 questions right, 3 stars
        assertEquals(report.getString(R.string.E63B), text(report, R.id.icon_xp3));
        assertEquals(report.getString(R.string.E654), text(report, R.id.icon_xp4));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AwardDialog);
        assertEquals("1.2 集合间的基本关系与运算", text(report, R.id.recommendTitle1));
        assertEquals(View.GONE, report.findViewById(R.id.signLayout).getVisibility());
    }

    @Test
    public void knowledgePracticeEndsInTheServersReport() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btnZsdlx).performClick();
        SelectSubjectActivity select = next(main, SelectSubjectActivity.class);
        tapSubject(select, "物理");
        KnowledgeListActivity points = next(select, KnowledgeListActivity.class);
        ExpandableListView tree = (ExpandableListView) points.findViewById(R.id.expanList);
        tapRow(tree, "运动学");
        tapRow(tree, "速度");
        TestActivity test = next(points, TestActivity.class);
        page(test, 0, TestAFragment.class).answerAfter("A", false);
        ((ViewPager) test.findViewById(R.id.pager)).setCurrentItem(1);
        page(test, 1, TestCFragment.class).answerAfter("1", true);
        later(1000);

        final KnowledgeReportActivity report = next(test, KnowledgeReportActivity.class);
        final ArcProgress arc = (ArcProgress) report.findViewById(R.id.arc_progress);
        waitUntil("the accuracy arc", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return arc.getProgress() == 50;
            }
        });
        assertEquals("做错了:1道题", text(report, R.id.tv_no_num));
        assertEquals("高中物理", text(report, R.id.tv_minTitle1));
        assertEquals(View.VISIBLE, report.findViewById(R.id.signLayout).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.recommendLayout).getVisibility());
    }

    @Test
    public void latestPaperIsResumedCollectedAndReported() {
        logIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btnXct).performClick();
        NewTestActivity papers = next(main, NewTestActivity.class);
        String paper = "2024届高三物理 直线运动专项";
        tapPaper(papers, paper);
        ActivityController<TestActivity> first = nextController(papers, TestActivity.class);
        page(first.get(), 0, TestAFragment.class).answerAfter("C", true);
        later(3000);
        first.get().findViewById(R.id.itvLeft).performClick();
        first.pause().stop().destroy();

        tapPaper(papers, paper);
        final TestActivity test = next(papers, TestActivity.class);
        TestAFragment second = page(test, 1, TestAFragment.class);
        assertEquals("02", text(test, R.id.index));
        assertTrue(text(test, R.id.tv_time).compareTo("00:00:03") > 0);
        test.findViewById(R.id.itvRight).performClick();
        waitUntil("collected", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "收藏试卷成功".equals(latestToast());
            }
        });
        assertEquals(test.getString(R.string.E656), text(test, R.id.itvRight));
        second.answerAfter("A", false);
        ((ViewPager) test.findViewById(R.id.pager)).setCurrentItem(2);
        TestNFragment selfGraded = page(test, 2, TestNFragment.class);
        selfGraded.showAnswerLayout();
        later(0);
        selfGraded.getView().findViewById(R.id.btn_yes).performClick();
        later(1000);
        page(test, 3, TestCFragment.class).answerAfter("1", true);
        later(1000);

        final NewTestReportActivity report = next(test, NewTestReportActivity.class);
        final ArcProgress arc = (ArcProgress) report.findViewById(R.id.arc_progress);
        waitUntil("the accuracy arc", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return arc.getProgress() == 75;
            }
        });
        assertEquals(4, ((ViewGroup) report.findViewById(R.id.h_layout)).getChildCount());
        assertEquals("做对了:3道题", text(report, R.id.tv_ok_num));
        assertEquals("做错了:1道题", text(report, R.id.tv_no_num));
    }

    @Test
    public void examPointPracticeIsForVipsAndEndsInAChartReport() {
        logIn();
        final MainActivity main = start(MainActivity.class);
        main.selectTab(1);
        waitUntil("the exam tab", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.kdlxLayout) != null;
            }
        });
        main.findViewById(R.id.kdlxLayout).performClick();
        SelectSubjectActivity select = next(main, SelectSubjectActivity.class);
        tapSubject(select, "数学");
        UpScoreListActivity list = next(select, UpScoreListActivity.class);
        ExpandableListView points = (ExpandableListView) list.findViewById(R.id.expandList);
        tapRow(points, "集合与常用逻辑用语");
        View row = points.getExpandableListAdapter().getChildView(0, 0, true, null, points);
        tapIntoPaywall(row.findViewById(R.id.tv_btn2));
        row.findViewById(R.id.tv_btn1).performClick();
        final KnowledgeCardActivity card = next(list, KnowledgeCardActivity.class);
        waitUntil("the knowledge card", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return card.findViewById(R.id.loadingLayout).getVisibility() == View.GONE;
            }
        });
        assertTrue(texts(card.findViewById(R.id.tv_expand1)).get(0).contains("集合是高考必考内容"));
        GridView cards = (GridView) card.findViewById(R.id.gridView);
        tapIntoPaywall(cards.getAdapter().getView(0, null, cards).findViewById(R.id.layout));
        tapIntoPaywall(card.findViewById(R.id.btn_up_score));

        server.setVipType(server.userId(DEMO_PHONE), 2);
        logIn();
        waitUntil("the VIP level from the sign-in", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppConfig.syncing;
            }
        });
        forgetStarted(card);
        card.findViewById(R.id.btn_up_score).performClick();
        TestActivity test = next(card, TestActivity.class);
        page(test, 0, TestAFragment.class).answerAfter("B", true);
        later(1000);
        page(test, 1, TestAFragment.class).answerAfter("A", false);
        test.findViewById(R.id.tvRight).performClick();
        later(0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.findViewById(R.id.tv_title)).get(0).startsWith("您有3道题未作答"));
        confirm.findViewById(R.id.btn_submit).performClick();

        final UpScoreReportActivity report = awaitNext(test, UpScoreReportActivity.class);
        later(2000);
        assertEquals("20", text(report, R.id.tv_num));
        assertEquals("5/5", text(report, R.id.tv_testCount));
        assertEquals("集合与常用逻辑用语", text(report, R.id.tv_medicalNode));
        ViewGroup rows = (ViewGroup) report.findViewById(R.id.dataLayout);
        assertEquals(1 + 5, rows.getChildCount());
        assertEquals(report.getString(R.string.E63C), text(rows.getChildAt(1), R.id.iv_right_or_error));
        assertEquals(report.getString(R.string.E62C), text(rows.getChildAt(2), R.id.iv_right_or_error));
        List<?> history = ((LineChart) report.findViewById(R.id.chart)).getData().getDataSets().get(0).getEntries();
        assertEquals(1, history.size());
        assertEquals(20f, ((Entry) history.get(0)).getVal(), 0.01f);
    }

    @Test
    public void healthCheckForAllDeepCheckForVipsWithAChartReport() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btnTdzj).performClick();
        SelectSubjectActivity select = next(main, SelectSubjectActivity.class);
        tapSubject(select, "数学");
        MedicalListActivity checks = next(select, MedicalListActivity.class);

        View deep = medicalTab(checks, 1);
        ExpandableListView deepNodes = (ExpandableListView) deep.findViewById(R.id.expandList);
        tapRow(deepNodes, "集合");
        tapRow(deepNodes, "集合的运算");
        tapIntoPaywall(deep.findViewById(R.id.submitBtn));

        View normal = medicalTab(checks, 0);
        tapRow((ExpandableListView) normal.findViewById(R.id.expandList), "集合");
        normal.findViewById(R.id.submitBtn).performClick();
        TestActivity test = next(checks, TestActivity.class);
        page(test, 0, TestAFragment.class).answerAfter("B", true);
        later(1000);
        page(test, 1, TestBFragment.class).answerAfter("AC", true);
        later(1000);
        page(test, 2, TestAFragment.class).answerAfter("A", false);
        ((ViewPager) test.findViewById(R.id.pager)).setCurrentItem(3);
        forgetStarted(test);
        page(test, 3, TestDFragment.class).answerAfter("{1,2,3,4}|{2}", true);
        later(1000);

        MedicalReportActivity report = awaitNext(test, MedicalReportActivity.class);
        later(2000);
        assertEquals("75", text(report, R.id.tv_num));
        assertEquals("4/4", text(report, R.id.tv_testCount));
        assertEquals("集合的概念、集合的运算", text(report, R.id.tv_medicalNode));
        assertEquals("请登录", text(report, R.id.tv_name));
        ViewGroup rows = (ViewGroup) report.findViewById(R.id.dataLayout);
        assertEquals(report.getString(R.string.E62C), text(rows.getChildAt(rows.getChildCount() - 2), R.id.iv_right_or_error));
        List<?> bars = ((BarChart) report.findViewById(R.id.chart)).getData().getDataSets().get(0).getEntries();
        assertEquals(75f, ((Entry) bars.get(0)).getVal(), 0.01f);
        report.findViewById(R.id.tf_btn).performClick();
        assertEquals(1, shadowOf(report).getNextStartedActivity().getIntExtra("tjType", 0));
    }

    @Test
    public void specialTopicFromTheHomeBannerEndsInAChartReport() throws Exception {
        logIn();
        MainActivity main = start(MainActivity.class);
        final ViewPager banners = (ViewPager) main.findViewById(R.id.topPager);
        waitUntil("the banners", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                later(20);
                return banners.getChildCount() > 0;
            }
        });
        banners.getChildAt(0).performClick();
        SpecialWebViewActivity topic = next(main, SpecialWebViewActivity.class);
        assertEquals("高考数学专题：集合与函数", text(topic, R.id.tvTitle));
        String url = shadowOf((WebView) topic.findViewById(R.id.content)).getLastLoadedUrl();
        String page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains("Android.getTestByPoint(801,1002,2)"));
        topic.getTestByPoint(801, 1002, 2);
        later(0);

        TestActivity test = next(topic, TestActivity.class);
        page(test, 0, TestAFragment.class).answerAfter("B", true);
        later(1000);
        page(test, 1, TestDFragment.class).answerAfter("{1,2}|{2}", false);
        ((ViewPager) test.findViewById(R.id.pager)).setCurrentItem(2);
        page(test, 2, TestAFragment.class).answerAfter("B", false);
        ((ViewPager) test.findViewById(R.id.pager)).setCurrentItem(3);
        forgetStarted(test);
        page(test, 3, TestBFragment.class).answerAfter("BCD", true);
        later(1000);

        SpecialReportActivity report = awaitNext(test, SpecialReportActivity.class);
        later(2000);
        assertEquals("50", text(report, R.id.tv_num));
        assertEquals("4/4", text(report, R.id.tv_testCount));
        assertEquals("专题一 集合的运算", text(report, R.id.tv_medicalNode));
        report.findViewById(R.id.tab2).performClick();
        assertEquals(View.VISIBLE, report.findViewById(R.id.chartLayout).getVisibility());
        List<?> history = ((LineChart) report.findViewById(R.id.chart)).getData().getDataSets().get(0).getEntries();
        assertEquals(50f, ((Entry) history.get(0)).getVal(), 0.01f);
    }

    @Test
    public void wrongAnswersOfAReportAreExplained() {
        final MainActivity main = start(MainActivity.class);
        main.selectTab(1);
        waitUntil("the exam tab", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.zjlxLayout) != null;
            }
        });
        main.findViewById(R.id.zjlxLayout).performClick();
        SelectSubjectActivity select = next(main, SelectSubjectActivity.class);
        tapSubject(select, "数学");
        VersionListActivity versions = next(select, VersionListActivity.class);
        ExpandableListView editions = (ExpandableListView) versions.findViewById(R.id.expanList);
        tapRow(editions, "人教A版");
        tapRow(editions, "必修第一册");
        ChapterListActivity chapters = next(versions, ChapterListActivity.class);
        tapRow((ExpandableListView) chapters.findViewById(R.id.expanList), "第三章 指数函数");
        TestActivity test = next(chapters, TestActivity.class);
        page(test, 0, TestDFragment.class).answerAfter("4|4", false);
        later(1000);

        ChapterReportActivity report = next(test, ChapterReportActivity.class);
        assertEquals("垫底啦", text(report, R.id.tv_tip));
        assertEquals(View.VISIBLE, report.findViewById(R.id.signLayout).getVisibility());
        report.findViewById(R.id.error_parse).performClick();
        ShowErrorTestActivity errors = next(report, ShowErrorTestActivity.class);
        assertEquals("01/01", text(errors, R.id.tvRight));
        TestNFragment shown = page(errors, 0, TestNFragment.class);
        WebView web = (WebView) shown.getView().findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("1/4"));
        assertEquals("javascript:SetShowHidePostError(false)", shadowOf(web).getLastLoadedUrl());
    }

    // ---- helpers ----

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The view of a health-check tab (0 normal, 1 VIP deep check). */
    private static View medicalTab(MedicalListActivity checks, int tjType) {
        for (Fragment f : checks.getSupportFragmentManager().getFragments()) {
            if (f instanceof MedicalListFragment && f.getArguments().getInt("tjType") == tjType) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + tjType);
    }

    /** Drops the screens started so far (the host's record of them is one list for all). */
    private static void forgetStarted(Activity any) {
        while (shadowOf(any).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** Tapping the view puts up the paywall and starts no screen. */
    private static void tapIntoPaywall(View view) {
        Activity screen = (Activity) view.getContext();
        forgetStarted(screen);
        view.performClick();
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest instanceof BuyVipDialog && latest.isShowing());
        latest.dismiss();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Lets `ms` of the main thread's time pass, in 10 ms steps as frames would. */
    private static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idle();
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }
    }

    private static void tapPaper(final NewTestActivity papers, String title) {
        final ListView list = (ListView) papers.findViewById(R.id.listView);
        waitUntil("the papers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (title.equals(((TextView) row.findViewById(R.id.tv_content)).getText().toString())) {
                row.findViewById(R.id.new_test_layout).performClick();
                return;
            }
        }
        throw new AssertionError("no paper " + title);
    }

    /** Starts the screen `from` asked for and keeps its controller, to take it through its life. */
    private static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** Taps a subject on the first (high school) page of the subject picker. */
    private static void tapSubject(final SelectSubjectActivity select, String name) {
        final GridView[] grid = new GridView[1];
        waitUntil("the subjects", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment first = select.getSupportFragmentManager().getFragments().get(0);
                grid[0] = (GridView) first.getView().findViewById(R.id.gv_subject);
                return grid[0].getAdapter() != null && grid[0].getAdapter().getCount() > 0;
            }
        });
        for (int i = 0; i < grid[0].getAdapter().getCount(); i++) {
            View row = grid[0].getAdapter().getView(i, null, grid[0]);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.findViewById(R.id.layout).performClick();
                return;
            }
        }
        throw new AssertionError("no subject " + name);
    }

    /** Waits for a row of an expandable list with this title and taps it. */
    private static void tapRow(final ExpandableListView list, final String title) {
        final int[] at = {-1};
        waitUntil("row " + title, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    View row = list.getAdapter().getView(i, null, list);
                    TextView tv = (TextView) row.findViewById(R.id.tv_title);
                    if (tv != null && title.equals(tv.getText().toString())) {
                        at[0] = i;
                        return true;
                    }
                }
                return false;
            }
        });
        list.performItemClick(null, at[0], list.getAdapter().getItemId(at[0]));
    }

    /** The question fragment of a page, once the page is shown and its web page has loaded. */
    private static <T extends Fragment> T page(final FragmentActivity test, final int index, final Class<T> type) {
        final Object[] found = new Object[1];
        waitUntil("question " + (index + 1), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Fragment f : test.getSupportFragmentManager().getFragments()) {
                    if (type.isInstance(f) && f.getArguments().getInt("index") == index && f.getView() != null) {
                        found[0] = f;
                        return ((ViewPager) test.findViewById(R.id.pager)).getCurrentItem() == index;
                    }
                }
                return false;
            }
        });
        WebView web = (WebView) ((Fragment) found[0]).getView().findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        later(0);
        return type.cast(found[0]);
    }
}
