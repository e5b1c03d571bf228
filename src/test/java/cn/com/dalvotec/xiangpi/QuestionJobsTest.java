/*
 * Robolectric tests that drive the app's question features end to end: answering and grading,
 * explanation videos behind a paywall, collections, error reports, the error book, text search and
 * photo search. Each test opens screens from MainActivity, acts on views or calls a page's
 * Android.* methods the way the WebView's script would, waits for the asynchronous result, and
 * then checks both the screen and what the server holds. Server-side state is checked either
 * through ApiClient or through the inherited server field. The private helpers at the end find
 * fragments, lists and rows once they exist, and bridge runs page calls off the test thread.
 */
package cn.com.dalvotec.xiangpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.com.dalvotec.xiangpi.activity.CameraActivity;
import cn.com.dalvotec.xiangpi.activity.ChapterListActivity;
import cn.com.dalvotec.xiangpi.activity.CollectionActivity;
import cn.com.dalvotec.xiangpi.activity.ErrorTestListActivity;
import cn.com.dalvotec.xiangpi.activity.MainActivity;
import cn.com.dalvotec.xiangpi.activity.RecognizeActivity;
import cn.com.dalvotec.xiangpi.activity.RecognizeDetailActivity;
import cn.com.dalvotec.xiangpi.activity.SearchTestActivity;
import cn.com.dalvotec.xiangpi.activity.SigninActivity;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.activity.TestDetailActivity;
import cn.com.dalvotec.xiangpi.activity.TextRecordActivity;
import cn.com.dalvotec.xiangpi.activity.VideoGroupActivity;
import cn.com.dalvotec.xiangpi.activity.VideoListActivity;
import cn.com.dalvotec.xiangpi.activity.VideoPlayActivity;
import cn.com.dalvotec.xiangpi.app.ApiClient;
import cn.com.dalvotec.xiangpi.app.AppPrefs;
import cn.com.dalvotec.xiangpi.app.JsBridge;
import cn.com.dalvotec.xiangpi.bean.ErrorTestBean;
import cn.com.dalvotec.xiangpi.bean.RecognizeBean;
import cn.com.dalvotec.xiangpi.bean.SearchRecordBean;
import cn.com.dalvotec.xiangpi.bean.TestBean;
import cn.com.dalvotec.xiangpi.fragment.CameraPreviewFrag;
import cn.com.dalvotec.xiangpi.fragment.CropImageFrag;
import cn.com.dalvotec.xiangpi.fragment.PaperCollectionFragment;
import cn.com.dalvotec.xiangpi.fragment.SearchRecordListFragment;
import cn.com.dalvotec.xiangpi.fragment.TestAFragment;
import cn.com.dalvotec.xiangpi.fragment.TestBFragment;
import cn.com.dalvotec.xiangpi.fragment.TestCFragment;
import cn.com.dalvotec.xiangpi.fragment.TestCollectionFragment;
import cn.com.dalvotec.xiangpi.fragment.TestDFragment;
import cn.com.dalvotec.xiangpi.fragment.TestNFragment;
import cn.com.dalvotec.xiangpi.fragment.TestXFragment;
import cn.com.dalvotec.xiangpi.fragment.videoCollectionFragment;
import cn.com.dalvotec.xiangpi.view.BuyVipDialog;
import cn.com.dalvotec.xiangpi.view.CameraApi;
import cn.com.dalvotec.xiangpi.view.DeleteCollectionDialog;
import cn.com.dalvotec.xiangpi.view.DeleteErrorTestDialog;
import cn.com.dalvotec.xiangpi.view.DeleteSearchDialog;
import cn.com.dalvotec.xiangpi.view.SubmitErrorDialog;

/** Question jobs: answering, explanation videos, collections, error reports, error book, searches. */
public class QuestionJobsTest extends AppTestBase {

    /**
     * Titles of home-feed papers, passed through homePaper to feedItem to pick which paper to
     * open.
     */
    private static final String MATH_PAPER = "2024届高三数学一轮复习：集合与函数";
    private static final String ENGLISH_PAPER = "2024届高三英语语法专项训练";

    /**
     * Walks two chapters of the maths chapter list and answers single-choice, fill-in-blank,
     * multiple-choice, true/false, free-answer and combined questions, checking the shown correct
     * answers along the way and the error book at the end.
     */
    @Test
    public void answersOfEveryTypeAreGradedAndWrongOnesGoToTheErrorBook() {
        logIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btnZjlx).performClick();
        ChapterListActivity chapters = mathChapters(main);
        tapRow(tree(chapters), "第一章 集合与常用逻辑用语");
        tapRow(tree(chapters), "1.2 集合间的基本关系与运算");
        TestActivity sets = next(chapters, TestActivity.class);
        TestAFragment single = page(sets, 0, TestAFragment.class);
        assertTrue(html(single).contains("设集合 A={1,2,3}，B={2,3,4}，则 A∩B=（　）"));
        // The page's script calls answerAfter from a thread of its own, so the test goes through
        // bridge rather than calling it from the test thread.
        bridge(() -> single.answerAfter("B", true));
        later(1000);
        TestDFragment blanks = submit(page(sets, 1, TestDFragment.class));
        assertTrue(html(blanks).contains("A∪B=<input id=\"ia1\""));
        bridge(() -> blanks.answerAfter("{1,2}|{2}", false));
        later(0);
        // The blanks were answered {1,2} and {2}; the shown line lists each blank's correct answer
        // followed by "; ", so two blanks give "{1,2,3,4}; {2}; ".
        assertEquals("正确答案:{1,2,3,4}; {2}; ", text(sets, R.id.answer));
        pager(sets).setCurrentItem(3);
        TestBFragment multiple = submit(page(sets, 3, TestBFragment.class));
        assertTrue(html(multiple).contains("∁<sub>U</sub>A"));
        bridge(() -> multiple.answerAfter("BCD", true));
        later(1000);

        tapRow(tree(chapters), "第二章 函数的概念与性质");
        tapRow(tree(chapters), "2.2 函数的单调性");
        TestActivity functions = next(chapters, TestActivity.class);
        page(functions, 0, TestAFragment.class);
        pager(functions).setCurrentItem(1);
        TestCFragment judge = page(functions, 1, TestCFragment.class);
        bridge(() -> judge.answerAfter("1", false));
        later(0);
        assertEquals("正确答案:错误", text(functions, R.id.answer));
        pager(functions).setCurrentItem(2);
        TestNFragment free = page(functions, 2, TestNFragment.class);
        assertTrue(html(free).contains("证明：函数 f(x)=2x+1 在 R 上是增函数。"));
        // A free-answer question is not graded from an input; the answer layout is revealed and
        // btn_no is tapped instead.
        bridge(() -> free.showAnswerLayout());
        later(0);
        free.getView().findViewById(R.id.btn_no).performClick();
        pager(functions).setCurrentItem(3);
        TestXFragment combined = page(functions, 3, TestXFragment.class);
        assertTrue(html(combined).contains("已知函数 f(x)=x²−2x，回答下列问题。"));
        // Parts of a combined question are child fragments of its page; child waits for each part
        // and its web page before returning it.
        TestAFragment part1 = child(combined, 0, TestAFragment.class);
        bridge(() -> part1.answerAfter("A", true));
        later(1000);
        TestCFragment part2 = child(combined, 1, TestCFragment.class);
        bridge(() -> part2.answerAfter("0", false));

        // Seven questions were answered in all; the check expects four of them in the error book,
        // listed newest first as errorBook returns them.
        waitUntil("the wrong questions in the server's error book", () -> errorBook().size() == 4);
        assertEquals("[q1011, q1009, q1008, q1005]", errorBook().toString());
    }

    /**
     * A user without VIP gets the paywall and no player for both a plain and a combined question;
     * once the server gives the user VIP type 2, each tap starts VideoPlayActivity with the tapped
     * URL and opens no dialog.
     */
    @Test
    public void explanationVideosPlayForVipsOnly() {
        logIn();
        TestActivity paper = homePaper(start(MainActivity.class), MATH_PAPER);
        TestAFragment single = page(paper, 0, TestAFragment.class);
        assertTrue(html(single).contains("<span id=\"videoUrl\">https://media.example.com/video/q1001.mp4</span>"));
        // The last URL loaded into the WebView is the script call that tells the page to show its
        // video button.
        assertEquals("javascript:SetShowHideVideo(true)", shadowOf(web(single)).getLastLoadedUrl());
        pager(paper).setCurrentItem(6);
        TestXFragment combined = page(paper, 6, TestXFragment.class);
        // Index 0 taps the plain question's video and index 1 the combined question's; the same
        // two calls are reused after the upgrade.
        Runnable[] taps = {
                () -> single.OnVideoClicked("https://media.example.com/video/q1001.mp4"),
                () -> combined.OnVideoClicked("https://media.example.com/video/q1011.mp4")};
        for (Runnable tap : taps) {
            forgetStarted(paper);
            // ShadowDialog.reset clears Robolectric's record of the latest dialog, so the wait
            // below passes only on a dialog this tap opened.
            ShadowDialog.reset();
            bridge(tap);
            waitUntil("the paywall", () -> ShadowDialog.getLatestDialog() instanceof BuyVipDialog);
            assertNull(shadowOf(paper).getNextStartedActivity());
        }

        server.setVipType(server.userId(DEMO_PHONE), 2);
        ShadowDialog.reset();
        // After the upgrade the taps run combined first, and each must start its own player with
        // its own URL.
        bridge(taps[1]);
        VideoPlayActivity player = awaitNext(paper, VideoPlayActivity.class);
        assertEquals("https://media.example.com/video/q1011.mp4", player.getIntent().getStringExtra("videoUrl"));
        bridge(taps[0]);
        assertEquals("https://media.example.com/video/q1001.mp4",
                awaitNext(paper, VideoPlayActivity.class).getIntent().getStringExtra("videoUrl"));
        // Dialogs were reset before both taps, so null shows that neither tap opened one.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The collection screens. */
    @Test
    public void questionsPapersAndVideosAreCollectedListedAndDeleted() {
        // Collects questions, the paper and a video group, then checks the three tabs of the
        // collections screen, deleting a question and uncollecting the video group there.
        logIn();
        MainActivity main = start(MainActivity.class);
        TestActivity paper = homePaper(main, MATH_PAPER);
        TestAFragment single = page(paper, 0, TestAFragment.class);
        // Three rounds starting uncollected; collected is the state before the tap, so false
        // expects the success toasts and true the cancel ones. After false, true, false both the
        // question and the paper end collected, so the paper's button then shows string E656.
        for (boolean collected : new boolean[]{false, true, false}) {
            bridge(() -> single.OnFavClicked(collected));
            later(0);
            assertEquals(collected ? "取消收藏试题" : "收藏试题成功", latestToast());
            paper.findViewById(R.id.itvRight).performClick();
            waitUntil("the paper's collect toggle", () -> (collected ? "取消收藏试卷" : "收藏试卷成功").equals(latestToast()));
        }
        assertEquals(paper.getString(R.string.E656), text(paper, R.id.itvRight));
        pager(paper).setCurrentItem(6);
        TestXFragment combined = page(paper, 6, TestXFragment.class);
        // The combined question is collected too, giving the question tab the two rows checked
        // later.
        bridge(() -> combined.OnFavClicked(false));
        later(0);
        assertEquals("收藏试题成功", latestToast());

        // Collects a video group from the home feed; its entry is expected in the video tab as 1.1
        // 集合的概念.
        feedItem(main, "高一数学同步课堂（人教A版）").performClick();
        VideoGroupActivity videos = next(main, VideoGroupActivity.class);
        later(0);
        videos.findViewById(R.id.itvRight).performClick();
        awaitToast("收藏视频成功");

        // The collections screen is opened, closed with its left button and destroyed, then opened
        // again; all lists are read from the second instance.
        main.findViewById(R.id.btnClct).performClick();
        ActivityController<CollectionActivity> closed = nextController(main, CollectionActivity.class);
        tap(closed.get().findViewById(R.id.itvLeft));
        closed.pause().stop().destroy();
        main.findViewById(R.id.btnClct).performClick();
        CollectionActivity mine = next(main, CollectionActivity.class);
        ListView questions = list(mine, TestCollectionFragment.class);
        ListView papers = list(mine, PaperCollectionFragment.class);
        ListView clips = list(mine, videoCollectionFragment.class);
        // The three tabs fill on their own, so one wait covers them together: two questions, one
        // paper, one video group.
        waitUntil("the three lists", () -> questions.getCount() == 2 && papers.getCount() == 1 && clips.getCount() == 1);
        // Row 0 is the combined question, which was collected last, so rows run newest first.
        assertTrue(rowText(questions, 0).startsWith("已知函数 f(x)=x²−2x"));
        assertEquals(MATH_PAPER, rowText(papers, 0));
        assertEquals("1.1 集合的概念", rowText(clips, 0));

        ShadowDialog.reset();
        // Row 1 is the first question collected; deleting it must change only the question tab and
        // leave the server with one question favourite.
        row(questions, 1).findViewById(R.id.layout).performLongClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        assertTrue(delete instanceof DeleteCollectionDialog);
        delete.findViewById(R.id.tv_delete).performClick();
        waitUntil("the question's row gone", () -> questions.getCount() == 1);
        later(100);
        assertEquals(1, papers.getCount());
        assertEquals(1, clips.getCount());
        assertTrue(rowText(questions, 0).startsWith("已知函数 f(x)=x²−2x"));
        assertEquals(1, ApiClient.getInstance().getFavoriteList(1, 10, 1).getCollectionBeanList().size());

        // Opening the video row shows its whole group of three videos under the title 视频收藏,
        // already marked collected; the right button then uncollects it, and the server's video
        // favourites must be empty.
        row(clips, 0).findViewById(R.id.layout).performClick();
        VideoListActivity group = next(mine, VideoListActivity.class);
        waitUntil("the collected video's group", () -> ((ListView) group.findViewById(R.id.listView)).getCount() == 3);
        assertEquals("视频收藏", text(group, R.id.tvTitle));
        assertEquals(group.getString(R.string.E656), text(group, R.id.itvRight));
        group.findViewById(R.id.itvRight).performClick();
        awaitToast("取消收藏视频");
        assertTrue(ApiClient.getInstance().getFavoriteList(1, 10, 3).getCollectionBeanList().isEmpty());
    }

    /**
     * Runs without logging in. The report dialog carries the question id, and submitting stores
     * one feedback whose JSON has kind 1 and content that names 1001.html and ends with the user's
     * text.
     */
    @Test
    public void anErrorInAQuestionIsReported() {
        TestActivity paper = homePaper(start(MainActivity.class), MATH_PAPER);
        TestAFragment single = page(paper, 0, TestAFragment.class);
        assertTrue(html(single).contains("<span id=\"tid\">1001</span>"));
        // Same call the page's script makes, with the id and title the page's html holds.
        bridge(() -> single.ShowTestErrorDialog("1001", "设集合 A={1,2,3}，B={2,3,4}，则 A∩B=（　）"));
        later(0);
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report instanceof SubmitErrorDialog);
        assertEquals("1001", text(report.findViewById(R.id.tv_test_id)));
        ((EditText) report.findViewById(R.id.et_desc)).setText("选项 B 显示不全");
        report.findViewById(R.id.btn_submit).performClick();
        waitUntil("the report stored", () -> server.feedbacks().size() == 1);
        JsonObject sent = new JsonParser().parse(server.feedbacks().get(0)).getAsJsonObject();
        assertEquals(1, sent.get("kind").getAsInt());
        assertTrue(sent.get("content").getAsString().contains("1001.html"));
        assertTrue(sent.get("content").getAsString().endsWith("用户反馈：选项 B 显示不全"));
        // The wait ends only when the thanks toast shows and the dialog is closed at the same
        // time.
        waitUntil("the thanks", () -> "感谢您提交的宝贵意见！".equals(latestToast()) && !report.isShowing());
    }

    /**
     * Starts logged out, so the error-book button goes through sign-in and lands on an empty book;
     * two wrong answers, one per paper, then fill it.
     */
    @Test
    public void theErrorBookIsBehindSignInAndListsExplainsAndDeletes() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btnCcll).performClick();
        SigninActivity signin = next(main, SigninActivity.class);
        submitLogin(signin, DEMO_PHONE, DEMO_PASSWORD);
        ErrorTestListActivity empty = awaitNext(signin, ErrorTestListActivity.class);
        waitUntil("the empty error book", () -> empty.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);

        answerFirstWrongly(main, MATH_PAPER, "C");
        answerFirstWrongly(main, ENGLISH_PAPER, "A");
        waitUntil("both wrong answers stored", () -> errorBook().size() == 2);
        main.findViewById(R.id.btnCcll).performClick();
        ErrorTestListActivity book = next(main, ErrorTestListActivity.class);
        ListView rows = (ListView) book.findViewById(R.id.listView);
        waitUntil("both subjects", () -> rows.getCount() == 2);
        book.findViewById(R.id.itvRight).performClick();
        // The right button opens a popup taken from Robolectric's latest popup window; its item 9
        // must give an empty list and item 2 only the maths question.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ly_item9).performClick();
        waitUntil("no biology", () -> book.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        book.findViewById(R.id.itvRight).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ly_item2).performClick();
        waitUntil("the maths only", () -> rows.getCount() == 1 && rowText(rows, 0).startsWith("设集合 A={1,2,3}"));
        assertEquals("高中数学", text(row(rows, 0).findViewById(R.id.tv_edu)));

        row(rows, 0).findViewById(R.id.layout).performClick();
        TestDetailActivity detail = next(book, TestDetailActivity.class);
        WebView page = (WebView) detail.findViewById(R.id.web_test);
        // The detail's html is the WebView's last loadDataWithBaseURL data and must hold the
        // explanation.
        String shown = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(shown.contains("A 与 B 的公共元素是 2 和 3，所以 A∩B={2,3}。"));
        ((JsBridge) shadowOf(page).getJavascriptInterface("Android")).showContent();
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.examLayout).getVisibility());

        // Deleting the same row empties the maths view and leaves only q3001, the English
        // question, on the server.
        row(rows, 0).findViewById(R.id.layout).performLongClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        assertTrue(delete instanceof DeleteErrorTestDialog);
        delete.findViewById(R.id.tv_delete).performClick();
        waitUntil("the row gone and the list refreshed", () -> "删除成功！".equals(latestToast()) && rows.getCount() == 0);
        waitUntil("the empty maths list", () -> book.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        assertEquals("[q3001]", errorBook().toString());
    }

    /**
     * An empty keyword only shows a toast; a keyword with two matches lists them with a count and
     * opens the second one's explanation; a keyword with many matches is paged ten at a time on a
     * drag up.
     */
    @Test
    public void textSearchFindsQuestionsWithTheirExplanation() {
        MainActivity main = home();
        EditText box = (EditText) main.findViewById(R.id.txtSearch);
        box.requestFocus();
        // Robolectric's activity keeps its own "current focus": the host's part
        shadowOf(main).setCurrentFocus(box);
        // Fired while the box is still empty.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字", latestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        box.setText("定义域");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextRecordActivity found = next(main, TextRecordActivity.class);
        ListView rows = (ListView) found.findViewById(R.id.listView);
        waitUntil("the results", () -> rows.getCount() == 2);
        assertEquals("共找到2道相关试题", text(found, R.id.tv_count));
        assertEquals("高中数学", text(row(rows, 1).findViewById(R.id.tv_edu)));
        assertTrue(rowText(rows, 1).startsWith("函数 y=1/x 在其定义域上是减函数。"));
        row(rows, 1).findViewById(R.id.layout).performClick();
        TestDetailActivity detail = next(found, TestDetailActivity.class);
        String shown = shadowOf((WebView) detail.findViewById(R.id.web_test)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown.contains("但在整个定义域上不是减函数"));

        // More than ten results: a drag up at the end of the list loads the next ten.
        box.setText("的");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextRecordActivity many = next(main, TextRecordActivity.class);
        ListView manyRows = (ListView) many.findViewById(R.id.listView);
        waitUntil("the first ten", () -> manyRows.getCount() == 10);
        // Selecting row 9, the last of the first ten, brings the end of the list into view before
        // the drag.
        manyRows.setSelection(9);
        later(0);
        View refresh = many.findViewById(R.id.srLayout);
        // Down at y 800, move to 700, up at 700: a 100-pixel upward drag at x 100 on the refresh
        // layout, with zero down and event times.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 800}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_UP, 700}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 100, touch[1], 0));
        }
        // More than 11 rows means a second page arrived; 20 distinct texts in rows 0 to 19 show
        // that the second ten are new rows and not the first page again.
        waitUntil("the next ten", () -> manyRows.getAdapter().getCount() > 11);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            titles.add(rowText(manyRows, i));
        }
        assertEquals(20, titles.size());
    }

    @Test
    public void aPhotographedQuestionIsSearchedInTheBank() throws Exception {
        logIn();
        MainActivity main = start(MainActivity.class);
        grant(Manifest.permission.CAMERA);
        main.findViewById(R.id.btnCamera).performClick();
        CameraActivity camera = next(main, CameraActivity.class);
        CameraPreviewFrag preview = (CameraPreviewFrag) camera.getFragmentManager().findFragmentById(R.id.fragment_container);
        SurfaceView surface = (SurfaceView) preview.getView().findViewById(R.id.camera);
        SurfaceHolder holder = surface.getHolder();
        // The fake holder's callbacks are copied first, so a callback that adds or removes
        // callbacks cannot disturb the loop; each gets surfaceCreated as a real surface would send
        // it.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(surface).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        preview.getView().findViewById(R.id.btn_take_picture).performClick();
        // The fragment's private camera field holds the CameraApi. The JPEG callback that the
        // take-picture click gave to Camera is read from Camera's private mJpegCallback field and
        // called with the test photo.
        Field opened = CameraPreviewFrag.class.getDeclaredField("camera");
        opened.setAccessible(true);
        Camera hardware = ((CameraApi) opened.get(preview)).getCamera();
        Field jpeg = Camera.class.getDeclaredField("mJpegCallback");
        jpeg.setAccessible(true);
        ((Camera.PictureCallback) jpeg.get(hardware)).onPictureTaken(photo(), hardware);
        later(0);

        // After the picture, the container holds the crop fragment in place of the preview.
        CropImageFrag crop = (CropImageFrag) camera.getFragmentManager().findFragmentById(R.id.fragment_container);
        crop.getView().findViewById(R.id.btn_ok).performClick();
        RecognizeActivity result = next(camera, RecognizeActivity.class);
        waitFor("the recognised questions", () -> result.findViewById(R.id.container_data).getVisibility() == View.VISIBLE);
        // The newest photo search for the id AppPrefs.getGeTuiId gives is fetched through
        // ApiClient, and its questions are compared with what the page shows.
        SearchRecordBean record = ApiClient.getInstance().getTakePicList(1, 10, AppPrefs.getInstance().getGeTuiId(), 0).getList().get(0);
        List<TestBean> similar = ApiClient.getInstance().getRecognizeTestResult(record.getId(), record.getFid()).getList();
        WebView page = (WebView) result.findViewById(R.id.wv_content);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(similar.get(0).getExplain()));
        assertEquals("没有找到完全相同的题目，以下是相似的题目", text(result, R.id.tv_tips));
        // tv_test2 switches the page to the second similar question.
        result.findViewById(R.id.tv_test2).performClick();
        later(0);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(similar.get(1).getExplain()));
    }

    /** The photo-search history: two searches listed, one opened, one deleted, then all cleared. */
    @Test
    public void photoSearchHistoryListsOpensAndDeletes() throws Exception {
        // Two searches are queued directly through ApiClient with the same image, and each is
        // waited for until getExitsByTaskId reports "1".
        logIn();
        File image = write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "question.jpg"), photo());
        for (int i = 0; i < 2; i++) {
            RecognizeBean search = ApiClient.getInstance().enqueueRecognize("", image.getPath());
            waitFor("the search done", () -> "1".equals(ApiClient.getInstance().getExitsByTaskId(search.getTaskId(), search.getTaskKey())));
        }
        MainActivity main = home();
        tap(main.findViewById(R.id.btnZnss));
        // As with collections, a first history screen is backed out of and destroyed before a
        // second one is opened and checked.
        ActivityController<SearchTestActivity> closed = nextController(main, SearchTestActivity.class);
        closed.get().onBackPressed();
        closed.pause().stop().destroy();
        tap(main.findViewById(R.id.btnZnss));
        SearchTestActivity history = next(main, SearchTestActivity.class);
        ListView rows = records(history);
        waitUntil("both searches", () -> rows.getCount() == 2);
        // Rows are numbered with two digits, so the second row reads 02.
        assertEquals("02", text(row(rows, 1), R.id.tv_num));
        tap(row(rows, 0).findViewById(R.id.layout));

        RecognizeDetailActivity detail = next(history, RecognizeDetailActivity.class);
        WebView page = (WebView) detail.findViewById(R.id.wv_content);
        waitFor("the similar questions", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        SearchRecordBean record = ApiClient.getInstance().getTakePicList(1, 10, "", 0).getList().get(0);
        TestBean first = ApiClient.getInstance().getRecognizeTestResult(record.getId(), record.getFid()).getList().get(0);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(first.getExplain()));
        assertEquals("没有找到完全相同的题目，以下是相似的题目", text(detail, R.id.tv_tips));
        ((JsBridge) shadowOf(page).getJavascriptInterface("Android")).showContent();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.container_data).getVisibility());

        // Round 0 deletes one row with tv_delete, leaving 1; round 1 clears the rest with
        // tv_all_delete, leaving 0, which is why the last toast is the clearing one.
        int[] buttons = {R.id.tv_delete, R.id.tv_all_delete};
        for (int i = 0; i < buttons.length; i++) {
            ShadowDialog.reset();
            row(rows, 0).findViewById(R.id.layout).performLongClick();
            Dialog delete = ShadowDialog.getLatestDialog();
            assertTrue(delete instanceof DeleteSearchDialog);
            tap(delete.findViewById(buttons[i]));
            int left = 1 - i;
            waitUntil(left + " rows left", () -> rows.getCount() == left);
        }
        assertEquals("清空成功!", latestToast());
        // The empty layout is found through the list's grandparent view, not inside the list.
        assertEquals(View.VISIBLE, ((View) rows.getParent().getParent()).findViewById(R.id.emptyLayout).getVisibility());
        assertTrue(ApiClient.getInstance().getTakePicList(1, 10, "", 0).getList().isEmpty());
    }

    /** Calls a page's Android.* method on a thread of its own, as the WebView's script does. */
    private static void bridge(Runnable call) {
        // A lambda cannot assign a local, so this one-slot array carries the script thread's
        // failure back to the test thread.
        Throwable[] failed = new Throwable[1];
        Thread script = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                failed[0] = t;
            }
        });
        script.start();
        try {
            // Waits at most 10000 ms. The slot is read after the join, and any Throwable the call
            // threw is rethrown as an AssertionError with it as cause.
            script.join(10000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failed[0] != null) {
            throw new AssertionError("the page's call failed", failed[0]);
        }
    }

    /** The objIds of the questions in the logged-in user's error book, newest first, as the server lists them. */
    private static List<String> errorBook() {
        // Only the list from this one ApiClient.getErrorTests(1, 10, 0) call is read; the tests
        // here expect at most four entries.
        List<String> ids = new ArrayList<>();
        for (ErrorTestBean bean : ApiClient.getInstance().getErrorTests(1, 10, 0).getErrorTestBeanList()) {
            ids.add(bean.getTestId());
        }
        return ids;
    }

    /**
     * Opens the paper from the home feed, answers its first single-choice question through bridge
     * with the given letter and false, then presses the left title button.
     */
    private static void answerFirstWrongly(MainActivity main, String paperTitle, String answer) {
        TestActivity paper = homePaper(main, paperTitle);
        TestAFragment first = page(paper, 0, TestAFragment.class);
        bridge(() -> first.answerAfter(answer, false));
        paper.findViewById(R.id.itvLeft).performClick();
    }

    private static TestActivity homePaper(MainActivity main, String title) {
        feedItem(main, title).performClick();
        return next(main, TestActivity.class);
    }

    /** A part of a combined question, once its web page has loaded. */
    private static <T extends Fragment> T child(TestXFragment parent, int index, Class<T> type) {
        // The one-slot array lets the wait's lambda hand the matching fragment out.
        Object[] found = new Object[1];
        waitUntil("part " + (index + 1), () -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                // Type is tested first, so only fragments of the wanted type have their arguments
                // read; those must carry arguments, and the view must exist before the web view
                // can be looked up.
                if (type.isInstance(f) && f.getArguments().getInt("index") == index && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        pageFinished(web((Fragment) found[0]));
        return type.cast(found[0]);
    }

    private static String html(Fragment f) {
        // Reads the WebView's last loadDataWithBaseURL; the shadow gives no record before that, so
        // callers use this only on pages already shown.
        return shadowOf(web(f)).getLastLoadDataWithBaseURL().data;
    }

    /** The list of a tab of "my collections". */
    private static ListView list(CollectionActivity mine, Class<? extends Fragment> tab) {
        ListView[] found = new ListView[1];
        waitUntil("tab " + tab.getSimpleName(), () -> {
            // Takes the first fragment of the tab's class whose view exists and returns its
            // listView.
            for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) {
                    found[0] = (ListView) f.getView().findViewById(R.id.listView);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The list of the history's first tab (全部), a page of the fragment it hosts. */
    private static ListView records(SearchTestActivity history) {
        ListView[] found = new ListView[1];
        waitUntil("the records tab", () -> {
            // The history's tabs are pages inside a fragment the activity hosts, so each hosted
            // fragment's child manager is searched. The loop does not stop at a match, so the last
            // matching fragment wins.
            for (Fragment host : history.getSupportFragmentManager().getFragments()) {
                for (Fragment f : host.getChildFragmentManager().getFragments()) {
                    if (f instanceof SearchRecordListFragment && f.getView() != null && f.getArguments().getInt("position") == 0) {
                        found[0] = (ListView) f.getView().findViewById(R.id.listView);
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static View row(ListView list, int position) {
        // Builds the row afresh from the adapter with no view to reuse, so it reflects the
        // adapter's data even for rows off screen. Clicks on it reach the listeners the adapter
        // sets in getView.
        return list.getAdapter().getView(position, null, list);
    }

    private static String rowText(ListView list, int position) {
        return text(row(list, position).findViewById(R.id.content));
    }
}
