/*
 * Robolectric tests that walk a student through homework, class membership, courses, books, videos
 * and the resource library, screen by screen. Each test starts from the home screen (or logs in
 * first), taps an entry, takes the started screen with next() or awaitNext(), and reads what it
 * shows. Lists are read only after waitForList has seen the adapter fill, and only through row(),
 * which lays the window out so the rows exist. Video tests must call startPlaying before playTo,
 * because the shadowed view never prepares or starts itself. Playback time and paging are moved by
 * hand, by advancing the main looper's clock.
 */
package cn.com.dalvotec.xiangpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import cn.com.dalvotec.xiangpi.activity.AdvanceListActivity;
import cn.com.dalvotec.xiangpi.activity.ChampionListActivity;
import cn.com.dalvotec.xiangpi.activity.ClassInfoActivity;
import cn.com.dalvotec.xiangpi.activity.CourseActivity;
import cn.com.dalvotec.xiangpi.activity.CourseReportActivity;
import cn.com.dalvotec.xiangpi.activity.DownloadRecordActivity;
import cn.com.dalvotec.xiangpi.activity.FirstLessonActivity;
import cn.com.dalvotec.xiangpi.activity.LookBookActivity;
import cn.com.dalvotec.xiangpi.activity.MainActivity;
import cn.com.dalvotec.xiangpi.activity.PaperWorkActivity;
import cn.com.dalvotec.xiangpi.activity.SelectSubjectActivity;
import cn.com.dalvotec.xiangpi.activity.SigninActivity;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.activity.VideoGroupActivity;
import cn.com.dalvotec.xiangpi.activity.VideoListActivity;
import cn.com.dalvotec.xiangpi.activity.VideoPlayActivity;
import cn.com.dalvotec.xiangpi.activity.WorkActivity;
import cn.com.dalvotec.xiangpi.activity.WorkErrorTestActivity;
import cn.com.dalvotec.xiangpi.activity.WorkListActivity;
import cn.com.dalvotec.xiangpi.activity.WorkReportActivity;
import cn.com.dalvotec.xiangpi.activity.ZYKChapterListActivity;
import cn.com.dalvotec.xiangpi.activity.ZYKEditionListActivity;
import cn.com.dalvotec.xiangpi.activity.ZYKResourcesListActivity;
import cn.com.dalvotec.xiangpi.adapter.ReadOfficeActivity;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.bean.WorkInfoBean;
import cn.com.dalvotec.xiangpi.fragment.JoinClassFragment;
import cn.com.dalvotec.xiangpi.fragment.ResourcesFragment;
import cn.com.dalvotec.xiangpi.fragment.SubjectFragment;
import cn.com.dalvotec.xiangpi.view.BuyVipDialog;

import com.universalvideoview.UniversalVideoView;

/** Homework and class, courses, books, videos and the resource library. */
public class CourseAndWorkJobsTest extends AppTestBase {

    @Test
    public void onlineHomeworkIsDoneAndReported() throws Exception {
        // The maths list must hold at least two homework rows: row 0 is the online exercise used
        // here, and row 1 is the paper homework used in the next test.
        WorkListActivity list = mathHomework();
        View hw1 = row(waitForList(list, R.id.listView, 2), 0);
        assertEquals("集合的运算 课后练习", text(hw1, R.id.title));
        tap(hw1.findViewById(R.id.layout));

        TestActivity test = next(list, TestActivity.class);
        // Four answers are given, and only the third contains "|{3}", so answerAll marks it wrong.
        // That gives the 3 right and 1 wrong checked on the report.
        answerAll(test, "B", "1", "{1,2,3,4}|{3}", "BCD");
        // Answering the last question leaves the submit dialog as the newest dialog, and its
        // button sends the answers.
        Dialog submit = ShadowDialog.getLatestDialog();
        assertTrue(submit.isShowing());
        tap(submit.findViewById(R.id.btn_submit));

        WorkReportActivity report = awaitNext(test, WorkReportActivity.class);
        View content = report.findViewById(R.id.contentLayout);
        waitUntil("the report", () -> content.getVisibility() == View.VISIBLE);
        assertEquals("3道题", text(report, R.id.tv_ok_num));
        assertEquals("1道题", text(report, R.id.tv_nok_num));
        tap(report.findViewById(R.id.error_parse));
        WorkErrorTestActivity errors = next(report, WorkErrorTestActivity.class);
        // Only one answer was wrong, so the wrong-question screen shows question one of one.
        waitUntil("the wrong questions", () -> "01/01".equals(text(errors, R.id.tvRight)));

        // The list screen is still alive under the others, so its adapter is polled until item 0
        // carries the finished flag from the refresh.
        AdapterView<?> works = (AdapterView<?>) list.findViewById(R.id.listView);
        waitUntil("the list refreshed with the homework done",
                () -> ((WorkInfoBean) works.getAdapter().getItem(0)).isIsFinish());
        // The month tabs are labelled with a two-digit month and 月. Going back 40 days always
        // lands in an earlier month, for example from 15 March to 4 February, which gives "02月".
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.DAY_OF_MONTH, -40);
        ViewGroup months = (ViewGroup) list.findViewById(R.id.monthLayout);
        // Calendar.MONTH counts from 0, hence the +1.
        String month = String.format("%02d月", earlier.get(Calendar.MONTH) + 1);
        waitUntil("the month " + month, () -> texts(months).contains(month));
        // Every tab whose label matches is clicked, because the loop does not stop at the first
        // match.
        for (int i = 0; i < months.getChildCount(); i++) {
            TextView tab = (TextView) months.getChildAt(i).findViewById(R.id.tv_month);
            if (month.equals(tab.getText().toString())) {
                tab.performClick();
            }
        }
        // The earlier month must show exactly one homework, and it must be the preview homework.
        waitUntil("that month's homework", () -> works.getAdapter().getCount() == 1
                && "集合的概念 预习作业".equals(((WorkInfoBean) works.getAdapter().getItem(0)).getTitle()));
    }

    @Test
    public void paperHomeworkPhotosAreUploadedAndOneDeleted() throws Exception {
        WorkListActivity list = mathHomework();
        // Row 1 of the maths list is the paper homework, which opens the photo grid instead of a
        // test.
        tap(row(waitForList(list, R.id.listView, 2), 1).findViewById(R.id.layout));
        PaperWorkActivity paper = next(list, PaperWorkActivity.class);
        AdapterView<?> grid = waitForList(paper, R.id.gridView, 1);
        // The camera permission is granted before any photo slot is tapped.
        grant(Manifest.permission.CAMERA);

        // Each round taps slot i, picks the dialog's layout2 choice (checked to send ACTION_PICK),
        // writes a JPEG, and returns its file URI as the picker's result.
        for (int i = 0; i < 2; i++) {
            tap(row(grid, i).findViewById(R.id.enPicIV));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout2));
            Intent pick = shadowOf(paper).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            File picture = write(new File(AppConfig.externalRootDir, "answer" + i + ".jpg"), photo());
            shadowOf(paper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        }
        // After two uploads the grid holds 3 items. Two are photos showing delete icons; the third
        // is not checked for one.
        waitUntil("both photos uploaded", () -> grid.getAdapter().getCount() == 3
                && row(grid, 0).findViewById(R.id.deleteIV).getVisibility() == View.VISIBLE
                && row(grid, 1).findViewById(R.id.deleteIV).getVisibility() == View.VISIBLE);
        tap(row(grid, 0).findViewById(R.id.deleteIV));
        waitUntil("one photo deleted", () -> grid.getAdapter().getCount() == 2);

        // Opening the screen again with a copy of the same intent shows what the server kept: 2
        // grid items, one of them the photo that was not deleted.
        PaperWorkActivity again = start(PaperWorkActivity.class, new Intent(paper.getIntent()));
        waitForList(again, R.id.gridView, 2);
        assertEquals(2, ((AdapterView<?>) again.findViewById(R.id.gridView)).getAdapter().getCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.deleteLayout).getVisibility());
    }

    @Test
    public void myClassIsShownAndLeft() {
        logIn();
        MainActivity main = home();
        tap(menuEntry(main, R.id.btnZy));
        WorkActivity work = next(main, WorkActivity.class);
        waitForList(work, R.id.gv_subject, 1);
        // On the homework screen, itvRight opens the class details.
        tap(work.findViewById(R.id.itvRight));
        ClassInfoActivity info = next(work, ClassInfoActivity.class);
        waitUntil("the class", () -> text(info, R.id.tv_class_name).length() > 0);
        assertEquals("高一(3)班", text(info, R.id.tv_class_name));
        assertEquals("A3K9Q2", text(info, R.id.tv_class_id));
        assertEquals("高一", text(info, R.id.tv_eduLevel));
        assertEquals("李明", text(info, R.id.sx_name));
        assertEquals("赵强", text(info, R.id.wl_name));

        tap(info.findViewById(R.id.btn_exit));
        // Leaving the class finishes the details screen and swaps the homework screen's fragment
        // for JoinClassFragment.
        waitUntil("the class left", () -> current(work) instanceof JoinClassFragment);
        assertTrue(info.isFinishing());

        // A fresh homework screen also opens on JoinClassFragment, so leaving the class lasted
        // beyond the screen that did it.
        tap(menuEntry(main, R.id.btnZy));
        WorkActivity again = next(main, WorkActivity.class);
        waitUntil("no class", () -> current(again) instanceof JoinClassFragment);
    }

    @Test
    public void firstLessonTrialStopsAtThePaywall() throws Exception {
        logIn();
        CourseActivity course = course(home());
        // tv_sx_btn1 opens the first-lesson list, and its row 0 leads to that lesson's videos.
        tap(course.findViewById(R.id.tv_sx_btn1));
        FirstLessonActivity lessons = next(course, FirstLessonActivity.class);
        View lesson = row(waitForList(lessons, R.id.listView, 2), 0);
        assertEquals("北京市第一中学：李明", text(lesson, R.id.tv_schoolName));
        lesson.findViewById(R.id.layout).performClick();
        VideoListActivity videos = next(lessons, VideoListActivity.class);
        AdapterView<?> list = waitForList(videos, R.id.listView, 3);
        assertEquals("开学第一课 · 数学", text(videos, R.id.tvTitle));
        // Row 0 shows its tv_type label here. In the VIP champion list below, row 1 hides it.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_type).getVisibility());

        UniversalVideoView player = (UniversalVideoView) videos.findViewById(R.id.videoView);
        assertEquals("https://media.example.com/video/v101.mp4", shadowOf(player).getVideoPath());
        // The video lasts 600 s, long enough that only the trial limit can stop it.
        startPlaying(player, 600000);
        // At 170 s no paywall is shown, and at 180 s it is shown and the player is stopped. So a
        // non-VIP trial ends somewhere after 170 s and by 180 s plus one check interval.
        playTo(player, 170000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof BuyVipDialog);
        playTo(player, 180000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BuyVipDialog);
        assertEquals(ShadowVideoView.STOP, shadowOf(player).getCurrentVideoState());
    }

    @Test
    public void topScorerVideosPlayWholeForAVip() throws Exception {
        // The VIP type is set on the server before login, so the session that logs in is already
        // VIP.
        server.setVipType(server.userId(DEMO_PHONE), 2);
        logIn();
        CourseActivity course = course(home());
        tap(course.findViewById(R.id.tv_sx_btn4));
        ChampionListActivity champions = next(course, ChampionListActivity.class);
        View champion = row(waitForList(champions, R.id.gridView, 2), 0);
        assertEquals("陈一鸣", text(champion, R.id.tv_name));
        champion.findViewById(R.id.layout).performClick();
        VideoListActivity videos = next(champions, VideoListActivity.class);
        AdapterView<?> list = waitForList(videos, R.id.listView, 2);
        assertEquals("状元指路", text(videos, R.id.tvTitle));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_type).getVisibility());

        row(list, 1).findViewById(R.id.layout).performClick();
        UniversalVideoView player = (UniversalVideoView) videos.findViewById(R.id.videoView);
        assertEquals("https://media.example.com/video/v402.mp4", shadowOf(player).getVideoPath());
        startPlaying(player, 600000);
        // A VIP plays to 590 s of 600 with no paywall and the player still running, well past the
        // 180 s where the trial stopped.
        playTo(player, 590000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof BuyVipDialog);
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
    }

    /**
     * The player prepares the video of `duration` ms and starts it (VideoView's own steps, which
     * Robolectric's shadow leaves to the test).
     */
    private static void startPlaying(UniversalVideoView player, int duration) throws Exception {
        // The shadow media player knows a source's length only when it is registered.
        // MediaInfo(duration, 0) gives the video its length and no preparation delay, so prepare()
        // returns at once.
        String path = shadowOf(player).getVideoPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(duration, 0));
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource(path);
        mp.prepare();
        // The view's own prepared listener gets a prepared player, which is the step a real
        // VideoView would take before start() can play.
        shadowOf(player).getOnPreparedListener().onPrepared(mp);
        player.start();
    }

    /** Playback reaches `position` ms, and the trial check's next turn (every 5 s) runs. */
    private static void playTo(UniversalVideoView player, int position) {
        // seekTo sets the position the trial check reads. Idling 5 s then runs every main-looper
        // task that falls due in that span.
        player.seekTo(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static CourseActivity course(MainActivity main) {
        // btnKc opens the course screen that the course, book and advance tests start from.
        tap(main.findViewById(R.id.btnKc));
        return next(main, CourseActivity.class);
    }

    @Test
    public void bookTrialEndsAtTheLastFreePage() {
        MainActivity main = home();
        CourseActivity course = course(main);
        tap(course.findViewById(R.id.tv_sx_btn2));
        LookBookActivity book = next(course, LookBookActivity.class);
        // The maths book has 4 pages, and itvRight (the catalog button) is hidden for this book as
        // a guest.
        ViewPager pages = waitForPages(book, 4);
        assertEquals(View.GONE, book.findViewById(R.id.itvRight).getVisibility());
        // Three swipes from page 0 reach index 3, the fourth and last page. There a guest gets
        // only the toast, not a dialog.
        for (int i = 0; i < 3; i++) {
            swipe(pages);
        }
        assertEquals(3, pages.getCurrentItem());
        assertEquals("试看结束，查看完整版请登录VIP账号。", latestToast());

        logIn();
        // Logged in but not VIP, the same three swipes end on the BuyVipDialog.
        tap(course.findViewById(R.id.tv_sx_btn2));
        book = next(course, LookBookActivity.class);
        pages = waitForPages(book, 4);
        for (int i = 0; i < 3; i++) {
            swipe(pages);
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof BuyVipDialog);

        server.setVipType(server.userId(DEMO_PHONE), 2);
        logIn();
        // As VIP, tv_yy_btn2 opens an 8-page book whose catalog is shown.
        tap(course.findViewById(R.id.tv_yy_btn2));
        book = next(course, LookBookActivity.class);
        pages = waitForPages(book, 8);
        tap(book.findViewById(R.id.itvRight));
        ExpandableListView catalog = (ExpandableListView) waitForList(book, R.id.left_list, 2);
        // Clicking flat position 1 opens the second group, which puts its first child at flat
        // position 2. Clicking that child turns the pager to index 4, the fifth page.
        catalog.performItemClick(row(catalog, 1), 1, 0);
        catalog.performItemClick(row(catalog, 2), 2, 0);
        assertEquals("定语从句 opens page 5", 4, pages.getCurrentItem());
    }

    @Test
    public void advanceUnitExerciseIsReported() throws Exception {
        CourseActivity course = course(home());
        tap(course.findViewById(R.id.tv_sx_btn3));
        // The advance entry goes through sign-in, and a successful login continues to the unit
        // list.
        SigninActivity signin = next(course, SigninActivity.class);
        submitLogin(signin, DEMO_PHONE, DEMO_PASSWORD);
        AdvanceListActivity units = awaitNext(signin, AdvanceListActivity.class);
        assertEquals("高中提前练·数学", text(units, R.id.tvTitle));

        ExpandableListView list = (ExpandableListView) waitForList(units, R.id.expandList, 2);
        // Clicking group 0 expands it. Flat position 0 is the group, 1 its first unit and 2 its
        // second unit, which is the unit read below.
        list.performItemClick(row(list, 0), 0, 0);
        waitUntil("the units of chapter 1",
                () -> list.isGroupExpanded(0) && list.getExpandableListAdapter().getChildrenCount(0) == 2);
        View unit = row(list, 2);
        assertEquals("集合的运算", text(unit, R.id.tv_title));
        unit.findViewById(R.id.layout).performClick();
        // Clicking the unit rebuilds its row, so the row is fetched again before its buttons are
        // read.
        unit = row(list, 2);
        assertEquals(View.GONE, unit.findViewById(R.id.tv_btn1).getVisibility());
        assertEquals("高中练习", text(unit, R.id.tv_btn2));
        unit.findViewById(R.id.tv_btn2).performClick();

        TestActivity test = next(units, TestActivity.class);
        // Three answers with the third wrong give 2 right and 1 wrong on the report.
        answerAll(test, "B", "AC", "{1,2,3,4}|{3}");
        CourseReportActivity report = awaitNext(test, CourseReportActivity.class);
        View content = report.findViewById(R.id.contentLayout);
        waitUntil("the report", () -> content.getVisibility() == View.VISIBLE);
        assertEquals("2道题", text(report, R.id.tv_ok_num));
        assertEquals("1道题", text(report, R.id.tv_nok_num));
    }

    /** A single video. */
    @Test
    public void recommendedVideoTrialEndsForAGuest() throws Exception {
        MainActivity main = home();
        feedItem(main, "三分钟搞懂函数单调性").performClick();
        VideoPlayActivity play = next(main, VideoPlayActivity.class);
        UniversalVideoView player = (UniversalVideoView) play.findViewById(R.id.videoView);
        // The path is set and both server counters reach the values expected after this single
        // open, showing that both the play and the feed item were counted.
        waitUntil("the video, the play and the feed item counted", () -> shadowOf(player).getVideoPath() != null
                && server.viewCount("video:single") == 1 && server.viewCount("rec:12") == 821);
        assertEquals("https://media.example.com/video/rec12.mp4", shadowOf(player).getVideoPath());
        // For a guest the trial ends between 290 s and 300 s of a 20-minute video, with a toast
        // and the screen finishing instead of a paywall dialog.
        startPlaying(player, 1200000);
        playTo(player, 290000);
        assertFalse(play.isFinishing());
        playTo(player, 300000);
        assertEquals("试看结束", latestToast());
        assertTrue(play.isFinishing());
    }

    /** A class-video group. */
    @Test
    public void classVideoGroupNeedsLoginAndEndsTheTrialAtThePaywall() throws Exception {
        MainActivity main = home();
        feedItem(main, "高一数学同步课堂（人教A版）").performClick();
        // As a guest, the video-group item leads to sign-in with no "target" extra, unlike the
        // gated home entries, so login does not reopen the group.
        assertFalse(next(main, SigninActivity.class).getIntent().hasExtra("target"));

        logIn();
        main = home();
        feedItem(main, "高一数学同步课堂（人教A版）").performClick();
        VideoGroupActivity group = next(main, VideoGroupActivity.class);
        AdapterView<?> list = waitForList(group, R.id.listView, 3);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_type).getVisibility());
        UniversalVideoView player = (UniversalVideoView) group.findViewById(R.id.videoView);
        assertEquals("https://media.example.com/video/v601.mp4", shadowOf(player).getVideoPath());
        startPlaying(player, 600000);
        // Logged in but not VIP, the group's first video hits the paywall by the check that
        // follows 180 s.
        playTo(player, 180000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BuyVipDialog);
    }

    @Test
    public void resourceIsPreviewedAndDownloadedToTheRecord() throws Exception {
        MainActivity main = home();
        tap(main.findViewById(R.id.btnYxxt));
        SelectSubjectActivity select = next(main, SelectSubjectActivity.class);
        // Tapping the subject shows its list with 3 entries, and the tap also opens the edition
        // list.
        assertEquals(3, tapSubject(select, "数学").getAdapter().getCount());

        ZYKEditionListActivity editions = next(select, ZYKEditionListActivity.class);
        assertEquals("高中数学", text(editions, R.id.tvTitle));
        ExpandableListView list = (ExpandableListView) waitForList(editions, R.id.expanList, 1);
        // Group 0 is expanded first, because openChild waits for it and looks among its children.
        list.performItemClick(row(list, 0), 0, 0);
        openChild(list, "必修第一册");
        ZYKChapterListActivity chapters = next(editions, ZYKChapterListActivity.class);
        list = (ExpandableListView) waitForList(chapters, R.id.expanList, 2);
        list.performItemClick(row(list, 0), 0, 0);
        openChild(list, "1.1 集合的概念");
        ZYKResourcesListActivity resources = next(chapters, ZYKResourcesListActivity.class);
        // Row 1 of the resource list is the courseware file that is previewed and downloaded.
        View plan = row(waitForList(resources, R.id.listView, 2), 1);
        assertEquals("1.1 集合的概念 课件", text(plan, R.id.tv_content));
        plan.findViewById(R.id.new_test_layout).performClick();

        ReadOfficeActivity office = next(resources, ReadOfficeActivity.class);
        ViewPager pages = (ViewPager) office.findViewById(R.id.pager);
        waitUntil("the preview pages", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 5);
        // The fragment manager's first fragment is the first preview page, which shows its
        // resource image.
        Fragment first = office.getSupportFragmentManager().getFragments().get(0);
        assertTrue(first instanceof ResourcesFragment);
        assertEquals(View.VISIBLE, first.getView().findViewById(R.id.resourceImage).getVisibility());
        tap(office.findViewById(R.id.itvRight));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button of the confirm dialog starts the download, and the toast marks that
        // it is done.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("下载完成");

        // Back on the same home screen, the download record entry lists the file just saved.
        tap(menuEntry(main, R.id.btnZx));
        DownloadRecordActivity record = next(main, DownloadRecordActivity.class);
        View file = row(waitForList(record, R.id.listView, 1), 0);
        assertEquals("1.1 集合的概念 课件.pptx", text(file, R.id.title));
        // The saved file is read as UTF-8 and must begin with the resource title.
        String saved = new String(Files.readAllBytes(new File(AppConfig.downloadDir, "1.1 集合的概念 课件.pptx").toPath()), "UTF-8");
        assertTrue(saved.startsWith("1.1 集合的概念 课件"));
    }

    /** Waits for the opened group's children and clicks the one with this name. */
    private static void openChild(ExpandableListView list, String name) {
        // Only group 0 is searched, so its children take flat positions 1 through its child count.
        // Position 0 is the group row itself.
        waitUntil("the child " + name, () -> list.isGroupExpanded(0));
        for (int i = 1; i <= list.getExpandableListAdapter().getChildrenCount(0); i++) {
            View child = row(list, i);
            if (texts(child).contains(name)) {
                // The first child whose texts include the name is clicked, and any later match is
                // ignored.
                list.performItemClick(child, i, 0);
                return;
            }
        }
        // Reached only when no child of group 0 carries the name.
        fail("no child " + name);
    }

    /** Waits until the book's pages from the server are in its pager. */
    private static ViewPager waitForPages(LookBookActivity book, int count) {
        ViewPager pager = (ViewPager) book.findViewById(R.id.pager);
        // The adapter starts out null until the server's pages arrive, so both the null check and
        // the exact count are needed.
        waitUntil("the pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == count);
        return pager;
    }

    /** A finger swipes the pager one page on, and the page settles (the frames scroll it). */
    private static void swipe(ViewPager pager) {
        // Seven drags of 10% of the width each move 70% of a page to the left, with 20 ms of clock
        // between them. The negative offset pulls toward the next page.
        pager.beginFakeDrag();
        for (int i = 0; i < 7; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pager.fakeDragBy(-pager.getWidth() * 0.1f);
        }
        pager.endFakeDrag();
        // After the drag ends, the settle scroll moves only when computeScroll is called. Forty 20
        // ms frames give it 800 ms of clock to reach the page.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pager.computeScroll();
        }
        // A final 100 ms lets the page-change work that the settle posts run before the caller
        // reads the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** An entry of the home screen's "more" menu, the menu opened first if it is shut. */
    private static View menuEntry(MainActivity main, int id) {
        // The menu button toggles the menu, so it is tapped only while the entry is hidden.
        // Tapping it while open would close it.
        if (!main.findViewById(id).isShown()) {
            tap(main.findViewById(R.id.btnMenu));
        }
        return main.findViewById(id);
    }

    /** Logged in, home -> homework -> the maths homework list. */
    private WorkListActivity mathHomework() {
        logIn();
        MainActivity main = home();
        tap(menuEntry(main, R.id.btnZy));
        WorkActivity work = next(main, WorkActivity.class);
        AdapterView<?> subjects = waitForList(work, R.id.gv_subject, 1);
        assertTrue(current(work) instanceof SubjectFragment);
        View math = row(subjects, 0);
        assertEquals("数学", text(math, R.id.tv_name));
        // The count of 2 must match the two homework rows that the tests read from the list.
        assertEquals("2", text(math, R.id.tv_count));
        tap(math.findViewById(R.id.layout));
        return next(work, WorkListActivity.class);
    }

    /**
     * Answers the questions in order, as their pages' scripts report it; here the one wrong answer
     * is the fill-in "{1,2,3,4}|{3}".
     */
    private static void answerAll(TestActivity test, String... answers) throws Exception {
        for (int i = 0; i < answers.length; i++) {
            // The right or wrong flag is false only for an answer containing "|{3}", so callers
            // mark a wrong answer that way.
            answer(page(test, i, Fragment.class), answers[i], !answers[i].contains("|{3}"));
            // 1.1 s of clock passes before the next page is read, so work the answer posted can
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        }
    }

    /**
     * Taps the submit bar of a page that has one, then plays the page's script: it calls
     * answerAfter(answer, isRight) on its fragment.
     */
    private static void answer(Fragment page, String answer, boolean right) throws Exception {
        // Only pages whose layout has a submitLayout get the submit tap, and every page gets the
        // script call.
        if (page.getView().findViewById(R.id.submitLayout) != null) {
            submit(page);
        }
        // answerAfter is looked up on the page's runtime class. A page without that method throws
        // NoSuchMethodException and fails the test.
        page.getClass().getMethod("answerAfter", String.class, boolean.class).invoke(page, answer, right);
    }

    /** Waits (the screen's clock running) until the list or grid holds at least `count` items. */
    private static AdapterView<?> waitForList(Activity screen, int id, int count) {
        // The resource entry name of the id labels the wait, and the view, its adapter and the
        // count are all checked, since each can be missing at first.
        waitFor("the list " + screen.getResources().getResourceEntryName(id), () -> {
            AdapterView<?> v = (AdapterView<?>) screen.findViewById(id);
            return v != null && v.getAdapter() != null && v.getAdapter().getCount() >= count;
        });
        // The view is looked up again after the wait, because it may not have existed when the
        // wait began.
        return (AdapterView<?>) screen.findViewById(id);
    }

    /** Lays out the window of this view as the screen would. */
    private static void layOut(View view) {
        View root = view.getRootView();
        // The root is measured and laid out at an exact 480 by 1600, because an adapter view
        // creates its child rows only when it is laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
    }

    /** The row view the list shows at this position (laid out as on screen). */
    private static View row(AdapterView<?> list, int position) {
        layOut(list);
        // Children are indexed from the first visible position. A position outside the laid-out
        // window gives null and fails the assertion.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("row " + position, row);
        return row;
    }
}
