package cn.com.dalvotec.xiangpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalvotec.xiangpi.activity.ChapterListActivity;
import cn.com.dalvotec.xiangpi.activity.MainActivity;
import cn.com.dalvotec.xiangpi.activity.SelectSubjectActivity;
import cn.com.dalvotec.xiangpi.activity.SigninActivity;
import cn.com.dalvotec.xiangpi.activity.VersionListActivity;
import cn.com.dalvotec.xiangpi.app.AppConfig;
import cn.com.dalvotec.xiangpi.fragment.SubjectFragment;
import cn.com.dalvotec.xiangpi.fragment.UserFragment;
import cn.com.dalvotec.xiangpi.view.LoadingDialog;
import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;
import server.StubServer;

/**
 * Runs the app under Robolectric (the host) against the server stand-in, started in-process on a
 * free port for each test. The app's server calls run on its own worker threads; waitUntil runs
 * the main looper until what the screen shows is there.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The seeded demo account (stubs/server/seed.json). */
    protected static final String DEMO_PHONE = "13800000001";
    protected static final String DEMO_PASSWORD = "123456";

    protected StubServer server;
    private Set<Thread> threadsBefore;

    /** A fresh server, and the static state of the app as it starts; storage was granted earlier. */
    @Before
    public void startServer() throws Exception {
        threadsBefore = new HashSet<>(Thread.getAllStackTraces().keySet());
        server = StubServer.start(0);
        AppConfig.serverUrl = "http://localhost:" + server.port() + "/";
        AppConfig.serverKey = server.publicKey();
        AppConfig.YK_REPORT_URL = AppConfig.serverUrl + "report/exam";
        AppConfig.ERROR_BOOK_URL = AppConfig.serverUrl + "report/errorbook";
        AppConfig.pendingUpdate = false;
        AppConfig.syncing = false;
        AppConfig.autoSync = false;
        AppConfig.retryCount = 0;
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(LoadingDialog.class, "instance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * The app's worker threads still running would post to the main looper of the next test: they
     * finish, and their posts run, within this one.
     */
    @After
    public void stopServer() throws InterruptedException {
        joinWorkers();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Lets the app's worker threads finish, leaving what they post to the main looper unrun. */
    protected void joinWorkers() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        for (Thread worker : Thread.getAllStackTraces().keySet()) {
            if (!threadsBefore.contains(worker) && worker.getName().startsWith("Thread-")) {
                worker.join(Math.max(1, end - System.currentTimeMillis()));
            }
        }
    }

    protected static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    protected static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            } catch (Exception e) {
                throw new AssertionError(what, e);
            }
        }
        fail("timed out waiting for: " + what);
    }

    /** waitUntil that also lets the main looper's clock run, for the screens' delayed posts. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** Lets `ms` of the main thread's time pass, in 10 ms steps as frames would. */
    protected static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idle();
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    protected static void awaitToast(String text) {
        waitFor("the toast " + text, () -> text.equals(latestToast()));
    }

    /** Waits for the SMS code the server sent to this phone. */
    protected String smsCode(String phone) {
        waitUntil("the SMS code", () -> server.lastSmsCode(phone) != null);
        return server.lastSmsCode(phone);
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        return controller.setup().get();
    }

    /** The main screen as the launcher starts it, with what was asked for before it dropped. */
    protected static MainActivity home() {
        MainActivity main = start(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        forgetStarted(main);
        return main;
    }

    /**
     * Starts, as the host would, the screen of the expected class that the app asked for.
     * Robolectric keeps one queue of started intents for all screens, so others still queued
     * (earlier screens, permission requests) are passed over.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = started(from, expected);
        assertNotNull(expected.getSimpleName() + " was not started", intent);
        return start(expected, intent);
    }

    /** Starts the screen `from` asked for and keeps its controller, to take it through its life. */
    protected static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        Intent intent = started(from, expected);
        assertNotNull(expected.getSimpleName() + " was not started", intent);
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** Waits for the expected screen to be asked for (a worker thread may ask) and starts it. */
    protected static <T extends Activity> T awaitNext(Activity from, Class<T> expected) {
        Intent[] seen = new Intent[1];
        waitUntil(expected.getSimpleName() + " started", () -> (seen[0] = started(from, expected)) != null);
        return start(expected, seen[0]);
    }

    private static Intent started(Activity from, Class<?> expected) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && expected.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** Drops the screens asked for so far (the host's record of them is one list for all). */
    protected static void forgetStarted(Activity any) {
        while (shadowOf(any).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** Hands the result of a finished screen to the screen that started it, as the host does. */
    protected static void returnResult(Activity child, Activity parent) {
        assertEquals(Activity.RESULT_OK, shadowOf(child).getResultCode());
        shadowOf(parent).receiveResult(child.getIntent(), Activity.RESULT_OK, shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the demo user in through the sign-in screen, as a user does; returns once it has closed. */
    protected SigninActivity logIn() {
        SigninActivity signin = start(SigninActivity.class);
        submitLogin(signin, DEMO_PHONE, DEMO_PASSWORD);
        waitUntil("login", () -> AppConfig.pendingUpdate && signin.isFinishing());
        return signin;
    }

    /** Logs this account in with the demo password and starts the main screen it opens. */
    protected static MainActivity logInToMain(String account) {
        SigninActivity signin = start(SigninActivity.class);
        submitLogin(signin, account, DEMO_PASSWORD);
        return awaitNext(signin, MainActivity.class);
    }

    /** Fills in the sign-in form, agrees to the policy and taps "sign in". */
    protected static void submitLogin(SigninActivity signin, String account, String password) {
        type(signin, R.id.et_name, account);
        type(signin, R.id.et_pass, password);
        View agree = signin.findViewById(R.id.isAgree);
        if (!((Checkable) agree).isChecked()) {
            tap(agree);
        }
        tap(signin.findViewById(R.id.btn_sign_in));
    }

    /** The fragment of the tab (or page) a screen shows in its fragmentLayout. */
    protected static Fragment current(FragmentActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
    }

    /** Opens the "me" tab; logged in, waits for the profile it loads. */
    protected static UserFragment meTab(MainActivity main) {
        main.selectTab(3);
        waitUntil("the me tab", () -> current(main) instanceof UserFragment);
        UserFragment me = (UserFragment) current(main);
        waitFor("the profile on the me tab", () -> !AppConfig.pendingUpdate
                || text(me.getView(), R.id.tv_nick_name).length() > 0);
        return me;
    }

    /** The home feed's item showing this title, once the feed is there. */
    protected static View feedItem(MainActivity main, String title) {
        ViewGroup feed = (ViewGroup) main.findViewById(R.id.tjLayout);
        View[] item = new View[1];
        waitUntil("the feed item " + title, () -> {
            for (int i = 0; i < feed.getChildCount(); i++) {
                if (texts(feed.getChildAt(i)).contains(title)) {
                    item[0] = feed.getChildAt(i);
                }
            }
            return item[0] != null;
        });
        return item[0];
    }

    /** A tap as a user makes it; ButterKnife's click listeners take one tap a frame, so the frame runs. */
    protected static void tap(View view) {
        assertTrue("not tappable: " + view, view.isEnabled() && (!view.isAttachedToWindow() || view.isShown()));
        assertTrue("nothing handles the tap: " + view, view.performClick() || view instanceof Checkable);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item of a list or grid showing this text (its view `id`, or the item itself for 0). */
    protected static void tapItem(AdapterView<?> list, String label, int id) {
        View[] found = new View[1];
        waitFor(label, () -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, (ViewGroup) list);
                if (texts(row).contains(label)) {
                    found[0] = row;
                }
            }
            return found[0] != null;
        });
        tap(id == 0 ? found[0] : found[0].findViewById(id));
    }

    /** Waits for a row of an expandable list with this title and taps it. */
    protected static void tapRow(ExpandableListView list, String title) {
        int[] at = {-1};
        waitUntil("row " + title, () -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                TextView tv = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_title);
                if (tv != null && title.equals(tv.getText().toString())) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        list.performItemClick(null, at[0], list.getAdapter().getItemId(at[0]));
    }

    /** Taps a subject on the first (high school) page of the subject picker; returns its grid. */
    protected static AdapterView<?> tapSubject(SelectSubjectActivity select, String name) {
        AdapterView<?> grid = (AdapterView<?>) tab(select, 0, SubjectFragment.class).getView().findViewById(R.id.gv_subject);
        tapItem(grid, name, R.id.layout);
        return grid;
    }

    /** From the screen that asked for the subject picker: maths, 人教A版 必修第一册, its chapters. */
    protected static ChapterListActivity mathChapters(Activity from) {
        SelectSubjectActivity select = next(from, SelectSubjectActivity.class);
        tapSubject(select, "数学");
        VersionListActivity versions = next(select, VersionListActivity.class);
        tapRow(tree(versions), "人教A版");
        tapRow(tree(versions), "必修第一册");
        return next(versions, ChapterListActivity.class);
    }

    /** The pager page of this class at this position (argument "position"), once it is shown. */
    protected static <T extends Fragment> T tab(FragmentActivity screen, int position, Class<T> type) {
        List<T> pages = new ArrayList<>();
        waitFor("page " + position, () -> {
            pages.clear();
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null && f.getArguments() != null
                        && f.getArguments().getInt("position") == position) {
                    pages.add(type.cast(f));
                }
            }
            return pages.size() == 1;
        });
        return pages.get(0);
    }

    /** The question fragment of a page, once the page is shown and its web page has loaded. */
    protected static <T extends Fragment> T page(FragmentActivity test, int index, Class<T> type) {
        Object[] found = new Object[1];
        waitUntil("question " + (index + 1), () -> {
            for (Fragment f : test.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getArguments() != null && f.getArguments().getInt("index") == index
                        && f.getView() != null) {
                    found[0] = f;
                    return pager(test).getCurrentItem() == index;
                }
            }
            return false;
        });
        pageFinished(web((Fragment) found[0]));
        return type.cast(found[0]);
    }

    /** Taps the shown submit bar of a choice or fill-in page; the page's script is asked to post the answer. */
    protected static <T extends Fragment> T submit(T page) {
        View bar = page.getView().findViewById(R.id.submitLayout);
        assertTrue("the submit bar is not shown", bar.isShown());
        tap(bar);
        assertEquals("javascript:PostAnswer()", shadowOf(web(page)).getLastLoadedUrl());
        return page;
    }

    /** The host's part: the WebView reports its page loaded. */
    protected static void pageFinished(WebView web) {
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        later(0);
    }

    protected static ViewPager pager(Activity screen) {
        return (ViewPager) screen.findViewById(R.id.pager);
    }

    protected static ExpandableListView tree(Activity screen) {
        return (ExpandableListView) screen.findViewById(R.id.expanList);
    }

    /** The WebView of a question page. */
    protected static WebView web(Fragment page) {
        return (WebView) page.getView().findViewById(R.id.webView);
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    protected static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<String>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** A picture as a camera takes it: JPEG bytes. */
    protected static byte[] photo() {
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    protected static File write(File file, byte[] data) throws IOException {
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        out.write(data);
        out.close();
        return file;
    }
}
