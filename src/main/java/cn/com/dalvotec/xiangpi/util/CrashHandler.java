/*
 * Sends uncaught exceptions to a single callback registered through install. install posts a task
 * that keeps the main thread processing messages inside a catch-and-restart loop, and it also
 * replaces the process-wide default uncaught-exception handler.
 */
package cn.com.dalvotec.xiangpi.util;

import android.os.Handler;
import android.os.Looper;

public final class CrashHandler {

    private static boolean installed = false;

    private static ExceptionCallback callback;

    private static Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Only the first call takes effect; later calls return early and keep the first callback.
     */
    public static synchronized void install(ExceptionCallback callback) {
        if (installed) {
            return;
        }
        installed = true;
        CrashHandler.callback = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A throw from a message ends Looper.loop(), goes to the callback, and the loop
                // restarts so that the main thread keeps handling messages. Only
                // LooperExitException leaves this loop, and with a null callback the exceptions
                // are dropped.
                for (; ; ) {
                    try {
                        Looper.loop();
                    } catch (Throwable e) {
                        if (e instanceof LooperExitException) {
                            break;
                        }
                        if (CrashHandler.callback != null) {
                            CrashHandler.callback.uncaughtException2(Looper.getMainLooper().getThread(), e);
                        }
                    }
                }
            }
        });
        // The previous default handler is kept in defaultHandler; the new handler reports only to
        // the callback.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                if (CrashHandler.callback != null) {
                    CrashHandler.callback.uncaughtException2(thread, ex);
                }
            }
        });
    }

    public interface ExceptionCallback {
        void uncaughtException2(Thread thread, Throwable exception);
    }
}
