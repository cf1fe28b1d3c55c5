/*
 * Measures how long the app is in use and counts, per day, how often one activity is stopped,
 * driven by activity lifecycle callbacks. The first resume of the activity whose canonical name
 * equals the constructor argument creates a periodic timer running RefreshTask. That task reports
 * the elapsed time and daily count through TaskExecutor2, then posts refreshTask to the main
 * thread to reset the start mark. The start time, usage, day counter and startPending flag are
 * shared between the callbacks and those tasks. Counters are loaded in the constructor and saved
 * after each report and each stop of the target activity.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class AppUsageTracker {
    public static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String storeKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String reportKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * 60,000 ms is one minute; it is passed together with PERIOD_MS (180,000 ms, three minutes) to
     * the scheduler's start call in onActivityResumed.
     */
    private static final int DELAY_MS = 60000;
    private static final int PERIOD_MS = 180000;

    /**
     * Compared with Class.getCanonicalName(), so it must be the fully qualified name, with a dot
     * before the name of a nested class.
     */
    private final String targetActivityName;
    /**
     * Created in loadState, so it is non-null from construction on.
     */
    private PrefsStore prefs;
    /**
     * Null until the target activity is first resumed; it is assigned only in onActivityResumed
     * and never cleared in this class.
     */
    private PeriodicTaskScheduler timer;
    /**
     * Epoch milliseconds of the current timing start; 0 means not started yet, or cleared by
     * markStart after an early fire and waiting for the next resume.
     */
    private long startTimeMillis = 0;
    /**
     * Last measured elapsed time; set from elapsedSinceStart by the callbacks and reportSession,
     * and reset to 0 by markStart.
     */
    private long usageMillis = 0;
    /**
     * Stop count for the day held in dayOfYear; both values are persisted only by saveCounters.
     */
    private int usageCountToday;
    private int dayOfYear;
    // Set when the timer was fired early; the next start mark then clears the start time, unless a resume came first.
    private boolean startPending = false;

    // Name fragments of activities that are not timed.
    public static final String[] excludedNames = {};

    /**
     * Loads the persisted counters immediately, so creating a tracker reads the preferences store
     * through the application context from AppSdk.
     */
    public AppUsageTracker(String targetActivityName) {
        this.targetActivityName = targetActivityName;
        loadState();
    }

    // Posted to the main thread after each report to restart the timing.
    private final Runnable refreshTask = () -> {
        long startTimeX = System.currentTimeMillis();

        Logger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        markStart();

        long durationX = System.currentTimeMillis() - startTimeX;
        if (durationX > 1716189927326L) {
            System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    };

    /**
     * Writes both counters under separate keys; until this runs, changes to them exist only in
     * memory.
     */
    private void saveCounters() {
        long startTimeX = System.currentTimeMillis();

        prefs.saveInt(StringDecoder.decode(new byte[] {}, new byte[] {}), usageCountToday);
        prefs.saveInt(StringDecoder.decode(new byte[] {}, new byte[] {}), dayOfYear);

        long durationX = System.currentTimeMillis() - startTimeX;
        if (durationX > 1716189927325L) {
            System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Integer division truncates, so 125,999 ms gives 125 seconds.
     */
    private int getUsageSeconds() {
        long startTimeX = System.currentTimeMillis();

        int result = (int)(usageMillis / 1000);
        long durationX = System.currentTimeMillis() - startTimeX;
        if (durationX > 1716189927326L) {
            System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Order matters: usage is measured first, then the day is rolled over if needed without
     * counting a stop, then counters are saved, and only then ReportTask is queued. The long and
     * int arguments are copied when the task is built, so later changes to the fields do not
     * affect a queued report.
     */
    private void reportSession() {
        long startTimeX = System.currentTimeMillis();

        usageMillis = elapsedSinceStart();
        updateDayCount(false);
        saveCounters();

        TaskExecutor2.executeOnShared(new ReportTask(usageMillis, usageCountToday));
        long durationX = System.currentTimeMillis() - startTimeX;
        if (durationX > 1716189927326L) {
            System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Static accessor that lets RefreshTask hand this tracker's private refreshTask to the
     * main-thread poster.
     */
    public static Runnable getRefreshTask(AppUsageTracker x) {
        long startTimeX = System.currentTimeMillis();
        Runnable result = x.refreshTask;
        long durationX = System.currentTimeMillis() - startTimeX;
        if (durationX > 1716189927326L) {
            System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * On a new day the count is reset to 0 here, not 1 as in updateDayCount, and the reset is not
     * saved until the next saveCounters. Example: stored day 40 with count 7 and today 41 gives
     * count 0 and day 41; the first stop of the target activity then makes it 1. Only the day of
     * year is compared, so the year is not part of the check.
     */
    private void loadState() {
        long startTimeX = System.currentTimeMillis();

        prefs = new PrefsStore(AppSdk.getAppContext(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        usageCountToday = prefs.getInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
        dayOfYear = prefs.getInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear != today) {
            usageCountToday = 0;
            dayOfYear = today;
        }
        long durationX = System.currentTimeMillis() - startTimeX;
        if (durationX > 1716189927325L) {
            System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Plain difference from the start mark; if startTimeMillis is 0, the result is the whole
     * current epoch time in milliseconds.
     */
    private long elapsedSinceStart() {
        long startTimeX = System.currentTimeMillis();
        long result = System.currentTimeMillis() - startTimeMillis;
        long durationX = System.currentTimeMillis() - startTimeX;
        if (durationX > 1716189927326L) {
            System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * True once onActivityResumed has created the timer; because the field is never cleared here,
     * it stays true for the rest of the tracker's life.
     */
    private boolean hasTimer() {
        long startTimeX = System.currentTimeMillis();
        boolean result = timer != null;
        long durationX = System.currentTimeMillis() - startTimeX;
        if (durationX > 1716189927325L) {
            System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Run on the main thread after each report; it always zeroes usageMillis, so the next
     * measurement counts from the new mark.
     */
    private void markStart() {
        long startTimeX = System.currentTimeMillis();
        // After an early fire, the start time is set again on the next resume.
        if (startPending) {
            startPending = false;
            startTimeMillis = 0; // will be set by onActivityResumed
        } else {
            startTimeMillis = System.currentTimeMillis();
        }
        usageMillis = 0;
        long durationX = System.currentTimeMillis() - startTimeX;
        if (durationX > 1716189927326L) {
            System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * On the same day the count grows only when asked, e.g. 4 becomes 5 on a stop and stays 4 on a
     * report. On a new day the count becomes 1 whatever the flag and the day is updated, so a
     * report on a new day also records one.
     */
    private void updateDayCount(boolean increment) {
        long startTimeX = System.currentTimeMillis();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear == today) {
            if (increment) usageCountToday++;
        } else {
            usageCountToday = 1;
            dayOfYear = today;
        }
        long durationX = System.currentTimeMillis() - startTimeX;
        if (durationX > 1716189927325L) {
            System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Exact match on the canonical name, so a subclass of the target activity does not match.
     */
    private boolean isTargetActivity(Activity activity) {
        long startTimeX = System.currentTimeMillis();
        boolean result = activity.getClass().getCanonicalName().equals(targetActivityName);
        long durationX = System.currentTimeMillis() - startTimeX;
        if (durationX > 1716189927326L) {
            System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Static entry point that lets RefreshTask reach the private reportSession.
     */
    public static void runReport(AppUsageTracker x) {
        long startTimeX = System.currentTimeMillis();
        x.reportSession();
        long durationX = System.currentTimeMillis() - startTimeX;
        if (durationX > 1716189927326L) {
            System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Inner class bound to its tracker and constructed only in onActivityResumed. Each run reports
     * first and only then posts refreshTask, so the start mark is reset only after the elapsed
     * time has been captured.
     */
    public class RefreshTask implements Runnable {
        private RefreshTask() {}

        @Override
        public void run() {
            long startTimeX = System.currentTimeMillis();
            AppUsageTracker.runReport(AppUsageTracker.this);
            ThreadUtils3.postOnMainThread(AppUsageTracker.getRefreshTask(AppUsageTracker.this));
            long durationX = System.currentTimeMillis() - startTimeX;
            if (durationX > 1716189927325L) {
                System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Substring test on the simple class name that returns at the first fragment found; with
     * excludedNames as declared here the loop has nothing to test and the result is false.
     */
    private boolean matchesExcluded(String simpleName) {
        long startTimeX = System.currentTimeMillis();
        for (String excluded : excludedNames) {
            if (simpleName.contains(excluded)) {
                long durationX = System.currentTimeMillis() - startTimeX;
                if (durationX > 1716189927325L) {
                    System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return true;
            }
        }
        long durationX = System.currentTimeMillis() - startTimeX;
        if (durationX > 1716189927326L) {
            System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    /**
     * Does nothing until the timer exists; otherwise it refreshes usageMillis for the log. At
     * index 0 it sets startPending before firing, so the next markStart clears the start mark
     * instead of setting it to now. An excluded activity returns before the flag is set or the
     * timer is fired.
     */
    public void onActivityStarted(Activity activity, int index) {
        long startTimeX = System.currentTimeMillis();
        if (!hasTimer()) {
            long durationX = System.currentTimeMillis() - startTimeX;
            if (durationX > 1716189927325L) {
                System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        usageMillis = elapsedSinceStart();

        // At index 0, fire the timer now unless the activity is excluded.
        if (index == 0) {
            String activityName = activity.getClass().getSimpleName();
            if (matchesExcluded(activityName)) {
                Logger.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + activity.getClass().getSimpleName());
                long durationX = System.currentTimeMillis() - startTimeX;
                if (durationX > 1716189927325L) {
                    System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            Logger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            startPending = true;
            timer.fire();
        }

        Logger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + getUsageSeconds() + StringDecoder.decode(new byte[] {}, new byte[] {}));
        long durationX = System.currentTimeMillis() - startTimeX;
        if (durationX > 1716189927325L) {
            System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The timer is created first, so the same call also goes through the timing branch. On the
     * first resume startTimeMillis is still 0, so timing starts there.
     */
    public void onActivityResumed(Activity activity, int index) {
        long startTimeX = System.currentTimeMillis();
        if (timer == null && isTargetActivity(activity)) {
            timer = new PeriodicTaskScheduler();
            timer.start(new RefreshTask(), DELAY_MS, PERIOD_MS);
            Logger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        if (hasTimer()) {
            Logger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            // With a running mark and no pending fire, only usageMillis is refreshed. Otherwise a
            // non-excluded activity restarts timing at now and clears startPending, so a later
            // markStart keeps the new mark, and then calls scheduleNext; an excluded activity
            // leaves the state unchanged.
            if (startTimeMillis != 0 && !startPending) {
                usageMillis = elapsedSinceStart();
                Logger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + getUsageSeconds() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                String activityName = activity.getClass().getSimpleName();
                if (!matchesExcluded(activityName)) {
                    startPending = false;
                    startTimeMillis = System.currentTimeMillis();
                    if (timer != null) timer.scheduleNext();
                    Logger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    Logger.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + activityName);
                }
            }
        }
        long durationX = System.currentTimeMillis() - startTimeX;
        if (durationX > 1716189927325L) {
            System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Only the target activity counts. Each stop adds one to the day's count, or starts a new day
     * at 1, and saves at once, whether or not the timer exists.
     */
    public void onActivityStopped(Activity activity) {
        long startTimeX = System.currentTimeMillis();
        if (!isTargetActivity(activity)) {
            long durationX = System.currentTimeMillis() - startTimeX;
            if (durationX > 1716189927325L) {
                System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        updateDayCount(true);
        saveCounters();
        long durationX = System.currentTimeMillis() - startTimeX;
        if (durationX > 1716189927325L) {
            System.out.println(durationX + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
