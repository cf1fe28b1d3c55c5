/*
 * Turns a batch of Stat records into one JSON payload and hands it to the EventConfig for posting.
 * The constructor records the elapsed-realtime clock once, and each sendStats call passes that
 * value with the batch to StatHelper.buildStatPayload. Null or empty batches and null payloads
 * return early without touching the listener.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatBatchSender {

    private final EventConfig listener;
    /**
     * This is taken from SystemClock.elapsedRealtime, which is monotonic since boot, and is fixed
     * at construction so every batch from this sender shares the same base.
     */
    private final long startRealtime;

    public StatBatchSender(EventConfig listener) {
        this.listener = listener;
        startRealtime = SystemClock.elapsedRealtime();
    }

    public void sendStats(List<Stat> stats) {
        long start = System.currentTimeMillis();
        if (stats == null || stats.isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927210L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        // If StatHelper returns null for a batch, nothing is posted.
        JSONObject payload = StatHelper.buildStatPayload(stats, startRealtime);
        if (payload == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927210L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        // Only a non-empty batch with a non-null payload reaches the listener, and each call posts
        // exactly one payload.
        listener.postJson(payload);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }
}
