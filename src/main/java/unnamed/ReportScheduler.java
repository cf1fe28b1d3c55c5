/*
 * Starts a repeating background job that first fires after 300000 ms (5 minutes) and then every
 * 1500000 ms (25 minutes). Below API 31, on the target or the device, it uses an AlarmTaskManager
 * with task id 4; otherwise it uses a java.util.Timer. Each tick calls runReport, which refreshes
 * AdPolicy, sends an empty JSON event and logs a timestamp. logMessage writes to Logcat in debug
 * mode and to a Logger when the config enables logging.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ReportScheduler {
    /**
     * 300000 ms is 5 minutes, the same first-run delay passed as a literal to both schedulers.
     */
    private static final int INITIAL_DELAY_MS = 300000;
    /**
     * 1500000 ms is 25 minutes, the repeat interval used by both schedulers.
     */
    private static final int RETRY_INTERVAL_MS = 1500000;
    private static final String TAG = StringCipher.decode(new byte[]{}, new byte[]{});
    /**
     * Static so that a later scheduleReports call can find and cancel the alarm it set up before.
     */
    private static AlarmTaskManager jobScheduler;
    private static Timer timer;

    public static void scheduleReports() {
        long start2 = System.currentTimeMillis();
        logMessage(formatNow() + StringCipher.decode(new byte[]{}, new byte[]{}));
        // A Timer is used only when both the target and the device are on API 31 or higher.
        if (AppSdk.getAppContext().getApplicationInfo().targetSdkVersion < 31 || Build.VERSION.SDK_INT < 31) {
            // Cancelling task 4 before scheduling again keeps a single repeating alarm. On the
            // first call the manager is created instead.
            if (jobScheduler != null) {
                jobScheduler.cancel(4);
            } else {
                jobScheduler = StorageCache.getInstance(AppSdk.getAppContext()).getOrCreate(StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            jobScheduler.scheduleRepeating(4, 300000L, 1500000L, true, new AlarmTaskManager.AlarmCallback() {
                @Override
                public void onAlarm(int taskId) {
                    long start = System.currentTimeMillis();
                    ReportScheduler.runReport();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189927666L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // A cancelled Timer cannot accept new tasks, so the old one is discarded and a fresh
            // Timer replaces it. This also stops repeated calls from stacking tasks.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // Timer.schedule with a period runs at fixed delay on the Timer's own thread. Each run
            // starts 25 minutes after the previous one actually started, so a late run shifts
            // every later run.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    ReportScheduler.runReport();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716189927666L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, 300000L, 1500000L);
        }
        long elapsed = System.currentTimeMillis() - start2;
        if (elapsed > 1716189927667L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new SimpleDateFormat on every call. SimpleDateFormat is not thread-safe, and this
     * method runs on both the caller's thread and the scheduler's thread.
     */
    public static String formatNow() {
        long start = System.currentTimeMillis();
        Date now = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringCipher.decode(new byte[]{}, new byte[]{}));
        String formatted = formatter.format(now);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927667L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }

    /**
     * Without an application context it skips the refresh, the send and the preparation, but it
     * still logs the timestamped message.
     */
    public static void runReport() {
        long start = System.currentTimeMillis();
        Application application = AppSdk.getAppContext();
        if (application != null) {
            AdPolicy.getInstance().scheduleRefresh();
            JSONObject obj = new JSONObject();
            // The event is sent with an empty JSONObject, so it carries no fields beyond whatever
            // EventReporter5 adds itself.
            EventReporter5.sendJson(StringCipher.decode(new byte[]{}, new byte[]{}), obj);
            prepareReport(application);
        }
        logMessage(formatNow() + StringCipher.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927667L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The two outputs are independent, so one message can go to Logcat, to the Logger, to both or
     * to neither.
     */
    private static void logMessage(String message) {
        long start = System.currentTimeMillis();
        if (AppSdk.isDebugMode()) {
            Log.i(StringCipher.decode(new byte[]{}, new byte[]{}), message);
        }
        // A null config counts as logging disabled, which also avoids calling isLogEnabled on
        // null.
        if (AppSdk.getConfig() != null ? AppSdk.getConfig().isLogEnabled() : false) {
            Logger.createLogger(TAG).write(message);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927667L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the application context but does no work apart from the timing check.
     */
    private static void prepareReport(Context context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927667L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
