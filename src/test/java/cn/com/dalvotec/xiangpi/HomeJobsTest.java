/*
 * Robolectric tests of the home screen's tabs and entries: the feed and banners, the entry buttons
 * and their login or permission gates, discovery articles, downloaded files, feedback, and the
 * update offer. Each test gets the home screen from home() and clicks views. It then takes the
 * intents that Robolectric's activity shadow records, oldest first, or the screen next() returns,
 * and checks them. The test server field holds the view counters, the feedback and the update
 * offer that the tests set or read. clickTo pops exactly one started intent, so a click that
 * starts nothing, or starts a different screen, fails at once.
 */
package cn.com.dalvotec.xiangpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import cn.com.dalvotec.xiangpi.activity.CameraActivity;
import cn.com.dalvotec.xiangpi.activity.ChampionListActivity;
import cn.com.dalvotec.xiangpi.activity.CollectionActivity;
import cn.com.dalvotec.xiangpi.activity.CourseActivity;
import cn.com.dalvotec.xiangpi.activity.DiscoverDetailActivity;
import cn.com.dalvotec.xiangpi.activity.DownloadRecordActivity;
import cn.com.dalvotec.xiangpi.activity.ErrorTestListActivity;
import cn.com.dalvotec.xiangpi.activity.FeedBackActivity;
import cn.com.dalvotec.xiangpi.activity.MainActivity;
import cn.com.dalvotec.xiangpi.activity.NewTestActivity;
import cn.com.dalvotec.xiangpi.activity.NewsActivity;
import cn.com.dalvotec.xiangpi.activity.SearchTestActivity;
import cn.com.dalvotec.xiangpi.activity.SelectSubjectActivity;
import cn.com.dalvotec.xiangpi.activity.SigninActivity;
import cn.com.dalvotec.xiangpi.activity.SpecialWebViewActivity;
import cn.com.dalvotec.xiangpi.activity.TestActivity;
import cn.com.dalvotec.xiangpi.activity.WorkActivity;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.app.JsBridge;
import cn.com.dalvotec.xiangpi.bean.DiscoveryBean;

/** The home screen's own jobs: the home feed and its entries, discovery, downloads, feedback and updates. */
public class HomeJobsTest extends AppTestBase {

    /** The feed and banners. */
    @Test
    public void homeFeedItemsOpenTheirScreens() {
        MainActivity main = home();
        LinearLayout feed = (LinearLayout) main.findViewById(R.id.tjLayout);
        ViewPager banners = (ViewPager) main.findViewById(R.id.topPager);
        // The feed needs all 6 items, and the banner pager at least two child views, before any of
        // them is clicked.
        waitUntil("feed and banners", () -> feed.getChildCount() == 6 && banners.getChildCount() >= 2);

        Map<String, Intent> opened = new HashMap<>();
        // Each banner is clicked, and the intent it starts is kept by target class. A banner that
        // starts nothing is skipped, and a later banner for the same class replaces an earlier
        // one.
        for (int i = 0; i < banners.getChildCount(); i++) {
            banners.getChildAt(i).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            if (intent != null) {
                opened.put(intent.getComponent().getClassName(), intent);
            }
        }
        Intent special = opened.get(SpecialWebViewActivity.class.getName());
        assertTrue(special.getStringExtra("url").endsWith("/page/special/1"));
        assertEquals("高考数学专题：集合与函数", special.getStringExtra("title"));
        assertNotNull(opened.get(ChampionListActivity.class.getName()));

        View paper = feed.getChildAt(0);
        paper.performClick();
        Intent test = next(main, TestActivity.class).getIntent();
        // Paper items open the test screen with type 3 and their title.
        assertEquals(3, test.getIntExtra("type", 0));
        assertEquals("2024届高三数学一轮复习：集合与函数", test.getStringExtra("title"));
        assertTrue(texts(paper).contains("357"));
        // The count shown on the item, 357, is also what the server holds once the open is
        // counted.
        waitUntil("the view counted", () -> server.viewCount("rec:11") == 357);

        feed.getChildAt(2).performClick();
        NewsActivity news = next(main, NewsActivity.class);
        String page = shadowOf((WebView) news.findViewById(R.id.content)).getLastLoadedUrl();
        // News articles load a URL built from the server address and the article path.
        assertEquals(AppConfig.serverUrl + "page/article/3", page);

        feed.getChildAt(5).performClick();
        // The sixth feed item starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The entry buttons and their gates. */
    @Test
    public void homeEntriesOpenTheirScreensAndGates() {
        MainActivity main = home();
        View home = current(main).getView();

        int[] buttons = {R.id.btnZjlx, R.id.btnZsdlx, R.id.btnKdlx, R.id.btnYxxt, R.id.btnZnss, R.id.btnKc};
        Class<?>[] screens = {SelectSubjectActivity.class, SelectSubjectActivity.class, SelectSubjectActivity.class,
                SelectSubjectActivity.class, SearchTestActivity.class, CourseActivity.class};
        // The types are the expected "type" extras in button order. getIntExtra returns 0 when the
        // extra is absent, so 0 here also covers screens that are started without it.
        int[] types = {1, 2, 6, 7, 0, 0};
        for (int i = 0; i < buttons.length; i++) {
            Intent intent = clickTo(main, home.findViewById(buttons[i]), screens[i]);
            assertEquals(types[i], intent.getIntExtra("type", 0));
        }
        tap(home.findViewById(R.id.btnMenu));
        assertEquals(View.VISIBLE, home.findViewById(R.id.menuLayout2).getVisibility());
        // The second menu row appears only after btnMenu is tapped, and btnTdzj there opens
        // subject selection with type 8.
        assertEquals(8, clickTo(main, home.findViewById(R.id.btnTdzj), SelectSubjectActivity.class).getIntExtra("type", 0));
        clickTo(main, home.findViewById(R.id.btnZx), DownloadRecordActivity.class);
        clickTo(main, home.findViewById(R.id.btnXct), NewTestActivity.class);

        // the camera asks for its permission first
        tap(home.findViewById(R.id.btnCamera));
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The permission request itself is recorded as a started activity. After it nothing else
        // is queued, so the camera screen did not open.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());
        grant(Manifest.permission.CAMERA);
        clickTo(main, home.findViewById(R.id.btnCamera), CameraActivity.class);

        // logged out, the gated entries go to sign-in with their target, which opens after login
        int[] gated = {R.id.btnClct, R.id.btnCcll1, R.id.btnZy};
        Class<?>[] targets = {CollectionActivity.class, ErrorTestListActivity.class, WorkActivity.class};
        Intent toSignin = null;
        // The loop leaves toSignin holding the last gated entry's intent, whose target is
        // WorkActivity.
        for (int i = 0; i < gated.length; i++) {
            toSignin = clickTo(main, home.findViewById(gated[i]), SigninActivity.class);
            assertEquals(targets[i], toSignin.getSerializableExtra("target"));
        }
        SigninActivity signin = start(SigninActivity.class, toSignin);
        submitLogin(signin, DEMO_PHONE, DEMO_PASSWORD);
        // Signing in from that intent opens its target directly.
        awaitNext(signin, WorkActivity.class);
        // Logged in, the same gated buttons go straight to their targets.
        for (int i = 0; i < gated.length; i++) {
            clickTo(main, home.findViewById(gated[i]), targets[i]);
        }
        // A single back press only shows the toast and leaves the home screen running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void discoveryArticleIsReadCountedAndShared() {
        MainActivity main = home();
        main.selectTab(2);
        View discovery = current(main).getView();
        ListView list = (ListView) discovery.findViewById(R.id.listView);
        // The list counts 6 positions, and the articles sit at positions 1 to 5.
        waitUntil("the articles and banners", () -> list.getCount() == 6
                && texts(list).contains("高一新生如何做好初高中数学衔接")
                && texts(list).contains("2024年高考报名须知"));
        assertEquals("高一新生如何做好初高中数学衔接", ((DiscoveryBean) list.getItemAtPosition(1)).getTitle());
        assertEquals("英语阅读如何提速", ((DiscoveryBean) list.getItemAtPosition(5)).getTitle());

        ViewPager banners = (ViewPager) list.findViewById(R.id.viewpager);
        View banner = banners.getChildAt(0);
        tap(banner.findViewById(R.id.iv_img));
        Intent fromBanner = shadowOf(main).getNextStartedActivity();
        assertEquals(DiscoverDetailActivity.class.getName(), fromBanner.getComponent().getClassName());
        // The intent's "id" is mapped through title(), and the banner must show that title.
        assertTrue(texts(banner).contains(title(fromBanner.getIntExtra("id", 0))));

        tap(list.getChildAt(1).findViewById(R.id.layout));
        DiscoverDetailActivity detail = next(main, DiscoverDetailActivity.class);
        assertEquals(1, detail.getIntent().getIntExtra("id", 0));
        WebView page = (WebView) detail.findViewById(R.id.content);
        // loaded() gives an empty string until the WebView has data, so the wait can poll it
        // before the first load.
        waitUntil("the article page", () -> loaded(page).contains("高一新生如何做好初高中数学衔接"));
        assertTrue(loaded(page).contains("<p>高中数学更重视抽象与推理。"));
        assertTrue(loaded(page).contains("recommend(3)"));
        waitUntil("the view counted", () -> server.viewCount("article:1") == 1281);

        ((JsBridge) shadowOf(page).getJavascriptInterface("Android")).reloadArticle(3);
        waitUntil("the recommended article", () -> loaded(page).contains("错题本怎么用才有效"));
        waitUntil("its view counted", () -> server.viewCount("article:3") == 861);

        // no WeChat or QQ app here: the SDKs hand the share to no app, and the dialog stays
        tap(detail.findViewById(R.id.itvRight));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        for (int id : new int[]{R.id.share_wx, R.id.share_pyq, R.id.share_qq}) {
            tap(share.findViewById(id));
            assertNull(shadowOf(detail).getNextStartedActivity());
        }
        assertTrue(share.isShowing());
        tap(share.findViewById(R.id.layout3));
        assertFalse(share.isShowing());

        // back on the tab after another one, the banners are built once more, not added again
        main.selectTab(0);
        main.selectTab(2);
        ListView again = (ListView) current(main).getView().findViewById(R.id.listView);
        waitUntil("the articles again", () -> again.getCount() == 6);
        // 500 ms of wall-clock time is allowed to pass so banner work that is still pending can
        // finish. Then the banner adapter must hold 3 pages, not a doubled set.
        long settled = System.currentTimeMillis() + 500;
        waitUntil("the banners again", () -> System.currentTimeMillis() > settled);
        assertEquals(3, ((ViewPager) again.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    /** Downloads. */
    @Test
    public void downloadedFilesOpenAndDelete() throws IOException {
        // Two files are written before the screen opens, so its list shows exactly these two.
        write(new File(AppConfig.downloadDir, "notes.pdf"), "pdf".getBytes());
        write(new File(AppConfig.downloadDir, "plan.doc"), "doc".getBytes());
        MainActivity main = home();
        tap(meTab(main).getView().findViewById(R.id.downloadLayout));
        DownloadRecordActivity records = next(main, DownloadRecordActivity.class);
        ListView list = (ListView) records.findViewById(R.id.listView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        String name = texts(row).get(0);

        tap(row.findViewById(R.id.layout));
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The MIME type follows the file extension, because the order of the rows is not fixed.
        assertEquals(name.endsWith(".pdf") ? "application/pdf" : "application/msword", open.getType());

        // A long press opens the dialog whose delete entry removes the file from disk and its row
        // from the adapter.
        row.findViewById(R.id.layout).performLongClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        assertEquals("删除成功!", latestToast());
        assertFalse(new File(AppConfig.downloadDir, name).exists());
        assertEquals(1, list.getAdapter().getCount());
    }

    /** Feedback. */
    @Test
    public void feedbackReachesTheServer() {
        MainActivity main = home();
        tap(meTab(main).getView().findViewById(R.id.feedbackLayout));
        FeedBackActivity feedback = next(main, FeedBackActivity.class);
        Button post = (Button) feedback.findViewById(R.id.btn_post);
        assertFalse(post.isEnabled());
        type(feedback, R.id.et_feed_back, "x");
        // Clearing the text disables the button again, so the check depends on the current text
        // and not on an earlier edit.
        type(feedback, R.id.et_feed_back, "");
        assertFalse(post.isEnabled());

        type(feedback, R.id.et_feed_back, "希望增加物理实验视频");
        assertTrue(post.isEnabled());
        tap(post);
        waitUntil("the feedback sent", feedback::isFinishing);
        assertEquals("感谢您提交的宝贵意见！", latestToast());
        assertEquals(1, server.feedbacks().size());
        assertTrue(server.feedbacks().get(0).contains("希望增加物理实验视频"));
    }

    /** Updates. */
    @Test
    public void newerVersionIsOfferedAndAForeignApkNotInstalled() throws IOException {
        String url = AppConfig.serverUrl + "files/app-1.1.apk";
        // The update offer is set on the server before home() runs, so the update dialog appears
        // on the first home load.
        server.setUpdate(2, "1.1", "修复了若干问题", url);
        MainActivity main = home();
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("修复了若干问题"));

        // its buttons have empty labels (MainActivity.showUpdateDialog), so AlertDialog hides them
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        later(0);
        assertEquals("正在下载最新安装包...", latestToast());
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // The query covers every queued download, and the first row is the package request the
        // button queued.
        Cursor queued = downloads.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(id));
        assertEquals(url, request.getUri().toString());
        // The request is limited to Wi-Fi networks.
        assertEquals(DownloadManager.Request.NETWORK_WIFI, request.getAllowedNetworkTypes());

        File apk = new File(AppConfig.externalRootDir, "xiangpi.apk");
        write(apk, "not the app".getBytes());
        // A completion broadcast for a different download id leaves the file in place.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(apk.exists());
        // The matching id removes the downloaded file, and no install screen starts for this
        // content.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(apk.exists());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static Intent clickTo(Activity from, View button, Class<?> screen) {
        tap(button);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started for " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String loaded(WebView page) {
        // Only data loaded with loadDataWithBaseURL is seen here, and a plain URL load reads as
        // empty.
        return shadowOf(page).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(page).getLastLoadDataWithBaseURL().data;
    }

    private static String title(int articleId) {
        String[] titles = {"高一新生如何做好初高中数学衔接", "2024年高考报名须知", "错题本怎么用才有效", "新高考选科指南"};
        // Article ids count from 1, so id n maps to index n - 1. An id outside 1 to 4 throws
        // ArrayIndexOutOfBoundsException.
        return titles[articleId - 1];
    }
}
