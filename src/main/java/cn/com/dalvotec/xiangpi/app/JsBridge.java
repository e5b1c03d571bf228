/*
 * Lets page script call into a screen without the bridge knowing the screen's type. Each annotated
 * method names its target, handOn looks that target up by reflection, and the call then runs on
 * the main thread. Only the three annotated methods are visible to script.
 */
package cn.com.dalvotec.xiangpi.app;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The "Android" object of the question and article pages. Each call is handed on, on the main
 * thread, to the owner's public method of the same name when the owner has one.
 */
public class JsBridge {
    private Object owner;
    /**
     * Bound to the main looper when the bridge is built, so posted calls land on the UI thread
     * whichever thread created the bridge.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public JsBridge(Object owner) {
        this.owner = owner;
    }

    @JavascriptInterface
    public void showContent() {
        handOn("showContent", new Class<?>[]{}, new Object[]{});
    }

    @JavascriptInterface
    public void reloadArticle(int id) {
        handOn("reloadArticle", new Class<?>[]{int.class}, new Object[]{id});
    }

    @JavascriptInterface
    public void share(int type) {
        handOn("share", new Class<?>[]{int.class}, new Object[]{type});
    }

    /**
     * getMethod finds only public methods, inherited ones included, whose parameter types match
     * exactly. So share needs an owner method share(int), not share(Integer). When no method
     * matches, the call is dropped without any notice.
     */
    private void handOn(String name, Class<?>[] types, final Object[] args) {
        final Method method;
        try {
            method = owner.getClass().getMethod(name, types);
        } catch (NoSuchMethodException e) {
            return;
        }
        Runnable call = new Runnable() {
            @Override
            public void run() {
                try {
                    method.invoke(owner, args);
                } catch (IllegalAccessException e) {
                    // Failures are rethrown unchecked, with the target's own exception unwrapped
                    // from InvocationTargetException. A posted call therefore throws on the main
                    // thread.
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        };
        // Pages call from their own thread; a call already on the main thread runs at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            handler.post(call);
        }
    }
}
