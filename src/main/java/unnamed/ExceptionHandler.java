/*
 * install puts this handler in front of whatever default handler was set; each uncaught throwable
 * is logged, then passed to that earlier handler so its behaviour still runs.
 */
package unnamed;

import android.app.Application;

/**
 * 未捕获异常：记录后交给原有的处理器。
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    /**
     * The handler that was the default at install time; null if none was set.
     */
    private final Thread.UncaughtExceptionHandler previous;

    private ExceptionHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    public static void install(Application application) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skips installing when the default is already this class, so repeated install calls don't
        // chain it twice.
        if (!(current instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(current));
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(throwable));
        // With no earlier handler, only the log line is written.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
