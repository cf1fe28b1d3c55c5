/*
 * Runs all stat database work on one handler thread. The public submit methods post messages, and
 * handleMessage dispatches them by code to processMessage. MSG_FLUSH inserts one Stat.
 * MSG_SAVE_STAT counts the stored rows and, when enough are stored and uploads are not deferred,
 * reads and removes them in one Room transaction (runInTransaction → call → collectStats) before
 * passing the list to StatBatchSender. A locked database re-posts a copy of the message after 3 s
 * and then after 5 s, while full-disk and disk-IO errors are printed and the message is dropped.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Handles stat messages on a background handler: stores stats in the database
 * and passes collected batches to the sender.
 */
public final class StatEventHandler implements Handler.Callback, Callable {

    /** Wrapper for a message payload and its retry state. */
    public static class Envelope {

        /**
         * Set to 1 when a payload is first wrapped after a lock and never changed afterwards, so
         * every later lock on the same message takes the 5 s branch of retryLocked.
         */
        public int attempts;
        /**
         * The original message obj (JSONObject, Integer or Stat), which each processMessage case
         * unwraps before casting.
         */
        public Object payload;

        /**
         * Private, so envelopes are only created by retryLocked.
         */
        private Envelope() {
        }
    }

    /**
     * The names do not match the cases: MSG_FLUSH stores a single Stat, while MSG_SAVE_STAT runs
     * the count-and-send path.
     */
    private static final int MSG_INIT = 101;
    private static final int MSG_BATCH_JSON = 102;
    private static final int MSG_SAVE_STAT = 103;
    private static final int MSG_FLUSH = 104;

    /**
     * Receives each list of stats collected inside the transaction; sendStats runs on the handler
     * thread after the transaction has finished.
     */
    private final StatBatchSender buffer;
    /**
     * Asked to scheduleFlush(2) whenever a MSG_SAVE_STAT finds stored rows, whatever count was
     * requested.
     */
    private final TimedFlusher listener;
    /**
     * Created with this as its Callback, so handleMessage and every DAO call it makes run on that
     * handler's thread, one message at a time.
     */
    private final Handler handler;
    /**
     * Set to true only after the wrapper has been installed; if the lookup fails or the field is
     * null, it stays false and the next message tries again.
     */
    private volatile boolean hookInstalled = false;

    /**
     * Builds the sender from the given config before the handler exists, so no message can reach
     * processMessage with a null buffer.
     */
    public StatEventHandler(EventConfig flushable, TimedFlusher flusher) {
        buffer = new StatBatchSender(flushable);
        listener = flusher;
        handler = StatHelper.createThreadHandler(StringDecoder.decode(new byte[]{},
                new byte[]{}), this);
    }

    /** Dispatch by msg.what. */
    private void processMessage(Message message) {
        long startTimeMillis = System.currentTimeMillis();
        Object payload = message.obj;
        switch (message.what) {
            // Calls two DAO methods back to back, clearAll then deleteAll, without checking any
            // result.
            case MSG_INIT:
                StatDatabaseHolder.getStatDao().clearAll();
                StatDatabaseHolder.getStatDao().deleteAll();
                StatHelper.logDuration(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case MSG_BATCH_JSON:
                // After a lock retry, obj holds an Envelope rather than the raw value, so it is
                // unwrapped before the cast. A different payload type fails with
                // ClassCastException, which handleMessage does not catch.
                List names = StatHelper.extractStrings(payload instanceof Envelope
                        ? (JSONObject) ((Envelope) payload).payload
                        : (JSONObject) payload);
                // A null or empty name list skips the delete entirely.
                if (names != null && !names.isEmpty()) {
                    StatDatabaseHolder.getStatDao().deleteByKeys(names);
                    StatHelper.logDuration(StringDecoder.decode(new byte[]{}, new byte[]{}) + names);
                }
                break;
            case MSG_SAVE_STAT:
                StatHelper.logDuration(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Unboxes the Integer posted by scheduleFlush; a null payload would throw
                // NullPointerException here.
                int count = payload instanceof Envelope
                        ? (Integer) ((Envelope) payload).payload
                        : (Integer) payload;
                // If count() throws, pending stays 0, which skips both the flusher call and the
                // send.
                int pending = 0;
                try {
                    pending = StatDatabaseHolder.getStatDao().count();
                } catch (Exception e) {
                    Logger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                TimedFlusher l = listener;
                if (l != null && pending != 0) {
                    l.scheduleFlush(2);
                }
                // Only send once at least the requested number of stats is stored
                if (pending != 0 && pending >= count) {
                    // When upload is deferred, the rows stay in the database and the message ends
                    // here.
                    if (ModuleManager.getModule(AppConfig.class).isUploadDeferred()) {
                        StatHelper.logDuration(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    }
                    try {
                        // call() runs collectStats inside one transaction, so reading the rows and
                        // deleting them by session id happen together. A
                        // SQLiteDatabaseLockedException thrown here goes to retryLocked.
                        List<Stat> forSave = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                        buffer.sendStats(forSave);
                        StatHelper.logDuration(StringDecoder.decode(new byte[]{}, new byte[]{}) + forSave);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case MSG_FLUSH:
                Stat stat = payload instanceof Envelope
                        ? (Stat) ((Envelope) payload).payload
                        : (Stat) payload;
                try {
                    // A full database drops this stat, but the duration is still logged below.
                    StatDatabaseHolder.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatHelper.logDuration(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            default:
                break;
        }
        // Closes every method: the elapsed milliseconds are printed only when they exceed the
        // fixed threshold.
        long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTimeMillis > 1716189927209L) {
            System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On SQLiteDatabaseLockedException: wraps the payload and retries after 3s;
     * an already wrapped retry ends the transaction and retries after 5s.
     */
    private void retryLocked(Message message, SQLiteDatabaseLockedException e) {
        long startTimeMillis = System.currentTimeMillis();
        Object payload = message.obj;
        // An Envelope means this message has already failed once on a lock.
        if (payload instanceof Envelope) {
            // This branch rethrows out of handleMessage, but it never fires for envelopes built
            // below, since they always carry attempts == 1.
            if (((Envelope) payload).attempts != 1) {
                long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
                if (elapsedTimeMillis > 1716189927209L) {
                    System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            // Ends the open transaction before the same message is retried.
            StatDatabaseHolder.getDatabase().endTransaction();
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The message here is the copy made in handleMessage, so it can be posted again even
            // though the Looper recycles the one it delivered.
            handler.sendMessageDelayed(message, 5000L);
        } else {
            // First lock on this message: the raw payload is wrapped, so processMessage can later
            // tell a retry from a fresh message.
            Envelope env = new Envelope();
            env.attempts = 1;
            env.payload = payload;
            message.obj = env;
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(message, 3000L);
        }
        long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTimeMillis > 1716189927209L) {
            System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Wraps a Runnable field of the InvalidationTracker so that its exceptions are caught and logged. */
    private void hookInvalidationTracker() {
        long startTimeMillis = System.currentTimeMillis();
        // Once the wrapper is in place, the reflection below is skipped on every later message.
        if (hookInstalled) {
            long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (elapsedTimeMillis > 1716189927209L) {
                System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            // Looks up a declared field by the decoded name on the tracker's runtime class. A
            // missing field throws NoSuchFieldException, which is logged at the outer catch.
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            // If the field does not hold a Runnable, the cast throws and is logged below, and
            // hookInstalled stays false.
            Runnable original = (Runnable) field.get(tracker);
            // A null field means there is nothing to wrap yet, so the method returns without
            // marking the hook installed and retries on the next message.
            if (original == null) {
                long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
                if (elapsedTimeMillis > 1716189927209L) {
                    System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The replacement runs the original and logs any Exception it throws; Errors still
            // pass through.
            field.set(tracker, new Runnable() {
                @Override
                public void run() {
                    long startTimeMillis = System.currentTimeMillis();
                    try {
                        original.run();
                    } catch (Exception e) {
                        Logger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }
                    long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
                    if (elapsedTimeMillis > 1716189927208L) {
                        System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            hookInstalled = true;
        } catch (Exception e) {
            Logger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTimeMillis > 1716189927209L) {
            System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object call() throws Exception {
        long startTimeMillis = System.currentTimeMillis();
        List<Stat> collected = collectStats();
        long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTimeMillis > 1716189927209L) {
            System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return collected;
    }

    @Override
    public boolean handleMessage(Message message) {
        long startTimeMillis = System.currentTimeMillis();
        // A null message is ignored; returning false leaves it to the Handler.
        if (message == null) {
            long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (elapsedTimeMillis > 1716189927209L) {
                System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Runs before each message, so the tracker is wrapped before the first DAO call whenever
        // the reflection succeeds.
        hookInvalidationTracker();
        try {
            processMessage(message);
        } catch (SQLiteDatabaseLockedException e) {
            // Message.obtain copies what, obj and target, because the Looper recycles the
            // delivered message once this method returns.
            retryLocked(Message.obtain(message), e);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTimeMillis > 1716189927209L) {
            System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning false always lets the Handler's own handleMessage run as well.
        return false;
    }

    /** Send MSG_INIT. */
    public void sendInit() {
        long startTimeMillis = System.currentTimeMillis();
        // No payload, so the MSG_INIT case reads a null obj and ignores it.
        Message message = handler.obtainMessage(MSG_INIT);
        handler.sendMessage(message);
        long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTimeMillis > 1716189927209L) {
            System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Pass the JSON through DeviceInfoHelper and send MSG_BATCH_JSON. */
    public void submitJson(JSONObject data) {
        long startTimeMillis = System.currentTimeMillis();
        // The posted object is what getNestedObject returns, not the caller's JSONObject.
        JSONObject withCommon = DeviceInfoHelper.getNestedObject(data);
        Message message = handler.obtainMessage(MSG_BATCH_JSON, withCommon);
        handler.sendMessage(message);
        long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTimeMillis > 1716189927209L) {
            System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Build Stat with StatHelper.createStat, send MSG_FLUSH. */
    public void submitStat(String type, JSONObject data) {
        long startTimeMillis = System.currentTimeMillis();
        // The Stat is built on the calling thread; only the insert runs on the handler thread.
        Stat stat = StatHelper.createStat(type, data);
        Message message = handler.obtainMessage(MSG_FLUSH, stat);
        handler.sendMessage(message);
        long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTimeMillis > 1716189927209L) {
            System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Send MSG_SAVE_STAT with count. */
    public void scheduleFlush(int count) {
        long startTimeMillis = System.currentTimeMillis();
        // count is boxed to an Integer, which the MSG_SAVE_STAT case unwraps.
        Message message = handler.obtainMessage(MSG_SAVE_STAT, count);
        handler.sendMessage(message);
        long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTimeMillis > 1716189927209L) {
            System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** scheduleFlush(0). */
    public void flush() {
        long startTimeMillis = System.currentTimeMillis();
        // A threshold of 0 means any stored row at all triggers a send.
        scheduleFlush(0);
        long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTimeMillis > 1716189927209L) {
            System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads the stored stats and hands their session ids back to the DAO.
     * Runs inside a database transaction via call().
     */
    public List<Stat> collectStats() throws Exception {
        long startTimeMillis = System.currentTimeMillis();
        // deleteAll runs before getAll, inside the same transaction when called through call().
        StatDatabaseHolder.getStatDao().deleteAll();
        List<Stat> forSession;
        try {
            // If the read fails, an empty list is used, so the sender is handed an empty list and
            // nothing is deleted by id.
            forSession = StatDatabaseHolder.getStatDao().getAll();
        } catch (Exception e) {
            forSession = new ArrayList<>();
            Logger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> ids = new ArrayList<>();
        // With no rows, deleteByIds is skipped and the empty list is returned.
        if (forSession.isEmpty()) {
            long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (elapsedTimeMillis > 1716189927209L) {
                System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return forSession;
        }
        // Each stat adds its sessionId, so the list holds one entry per row, duplicates and nulls
        // included.
        for (Stat s : forSession) {
            ids.add(s.sessionId);
        }
        // Removes the rows matching the collected session ids inside the same transaction, before
        // the list goes to the sender.
        StatDatabaseHolder.getStatDao().deleteByIds(ids);
        long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTimeMillis > 1716189927209L) {
            System.out.println(elapsedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return forSession;
    }
}
