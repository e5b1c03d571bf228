package cn.com.dalvotec.xiangpi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalvotec.xiangpi.activity.SigninActivity;
import cn.com.dalvotec.xiangpi.app.AppConfig;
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

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        AppConfig.serverUrl = "http://localhost:" + server.port() + "/";
        AppConfig.YK_REPORT_URL = AppConfig.serverUrl + "report/exam";
        AppConfig.ERROR_BOOK_URL = AppConfig.serverUrl + "report/errorbook";
        // Static state lives on between tests in one JVM: start each test as the app starts.
        AppConfig.pendingUpdate = false;
        AppConfig.syncing = false;
        AppConfig.autoSync = false;
        AppConfig.retryCount = 0;
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(LoadingDialog.class, "instance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @After
    public void stopServer() {
        server.stop();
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

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        return controller.setup().get();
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

    /** Waits for the expected screen to be asked for (a worker thread may ask) and starts it. */
    protected static <T extends Activity> T awaitNext(final Activity from, final Class<T> expected) {
        final Intent[] seen = new Intent[1];
        waitUntil(expected.getSimpleName() + " started", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                seen[0] = started(from, expected);
                return seen[0] != null;
            }
        });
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

    /** Logs the demo user in through the sign-in screen, as a user does; returns once it has closed. */
    protected SigninActivity logIn() {
        final SigninActivity signin = start(SigninActivity.class);
        type(signin, R.id.et_name, DEMO_PHONE);
        type(signin, R.id.et_pass, DEMO_PASSWORD);
        signin.findViewById(R.id.isAgree).performClick();
        signin.findViewById(R.id.btn_sign_in).performClick();
        waitUntil("login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppConfig.pendingUpdate && signin.isFinishing();
            }
        });
        return signin;
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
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
}
