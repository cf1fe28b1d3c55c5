/*
 * Builds Volley request queues over HttpStack and a DiskCache2 disk cache, and owns the executors
 * their work uses. getDefaultQueue and getLimitedQueue each create their queue on the first call
 * and return that same queue afterwards. Queues made by createQueue hand SERIAL_EXECUTOR to their
 * ExecutorDelivery. That executor runs its tasks strictly one after another on the shared thread
 * pool returned by getExecutor.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Очереди запросов Volley и пул потоков для их выполнения.
 */
public class RequestQueues {

    /**
     * Pool sizes follow the CPU count: with 4 processors the core size is 5 and the maximum is 9.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    /**
     * Numbers pool threads from 1 upward with an AtomicInteger, so names stay unique when threads
     * are created concurrently.
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(final Runnable r) {

            final long startTime = System.currentTimeMillis();

            final Thread result = new Thread(r,
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + threadNumber.getAndIncrement());

            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928187L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return result;

        }
    };

    /**
     * Holds at most 128 waiting tasks. ThreadPoolExecutor adds threads beyond the core size only
     * when this queue is full. Once both the queue and the maximum thread count are full, its
     * default policy rejects further tasks with RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> POOL_WORK_QUEUE = new LinkedBlockingQueue<>(128);

    /**
     * An {@link Executor} that executes tasks one at a time in serial order.
     */
    public static final Executor SERIAL_EXECUTOR = new RequestQueues.SerialExecutor();

    /**
     * Idle threads beyond the core size end after one second.
     */
    private static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1,
            TimeUnit.SECONDS, POOL_WORK_QUEUE, THREAD_FACTORY);

    public static class SerialExecutor implements Executor {

        /**
         * Wrapped tasks waiting their turn, in arrival order.
         */
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
        /**
         * The task currently handed to the pool, or null when none is running; execute checks for
         * null to decide whether to start the chain.
         */
        public Runnable active;

        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(final Runnable r) {

            final long startTime = System.currentTimeMillis();

            // Each task is wrapped so that, once it finishes or throws, it schedules the next one;
            // this chaining is what keeps the tasks running one at a time.
            tasks.offer(new Runnable() {
                @Override
                public void run() {

                    final long startTime = System.currentTimeMillis();

                    try {

                        r.run();

                    } finally {

                        // Placed in finally so that a throwing task still passes the turn on;
                        // without it the chain would stop with active still set.
                        scheduleNext();

                        final long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716189928187L) {
                            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        }

                    }
                }
            });
            // Only the first task after an idle period starts the chain; later tasks wait for the
            // running task's finally block.
            if (active == null) {
                scheduleNext();
            }

            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928188L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

        }

        public synchronized void scheduleNext() {

            final long startTime = System.currentTimeMillis();

            // Takes the next task and records it as active. When the deque is empty, active
            // becomes null, so the next execute restarts the chain.
            if ((active = tasks.poll()) != null) {

                // Each task runs on a pool thread, not on the caller's thread.
                getExecutor().execute(active);

            }

            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189928188L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

        }

    }

    private static final int DEFAULT_LEVEL = 1;

    private static RequestQueue defaultQueue;

    private static RequestQueue limitedQueue;

    /**
     * Thread count passed to createQueue for the default queue.
     */
    private static int queueThreads = 3;

    private RequestQueues() {
    }

    public static RequestQueue createQueue(final Context context, final int queueThreads) {

        final long startTime = System.currentTimeMillis();

        final File directory = new File(context.getCacheDir(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        final HttpStack httpStack = new HttpStack();
        final BasicNetwork network = new BasicNetwork(httpStack);

        // The Volley queue gets the given number of network threads and an ExecutorDelivery over
        // SERIAL_EXECUTOR for results.
        final RequestQueue result = new RequestQueue(new DiskCache2(directory), network, queueThreads,
                new ExecutorDelivery(SERIAL_EXECUTOR));

        // The queue processes nothing until start launches its cache and network dispatchers.
        result.start();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928188L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return result;

    }

    private static RequestQueue createLimitedQueue(final Context context) {

        final long startTime = System.currentTimeMillis();

        final BasicNetwork network = new BasicNetwork(new HttpStack());
        final File cacheDirectory = new File(context.getCacheDir(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // Clamps network threads to between 4 and 6 via MAX_POOL_SIZE. For example, 2 CPUs give
        // max(5, 4) = 5, and 4 CPUs give max(9, 4) = 9, then min 6. This queue keeps Volley's
        // default delivery instead of SERIAL_EXECUTOR.
        final int threadCount = Math.min(6, Math.max(MAX_POOL_SIZE, 4));
        final RequestQueue result = new RequestQueue(new DiskCache2(cacheDirectory), network, threadCount);

        result.start();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928188L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return result;

    }

    /**
     * Synchronized on the class, so concurrent first calls create only one queue; the context of
     * the first call alone decides the cache location.
     */
    public synchronized static RequestQueue getLimitedQueue(final Context context) {

        final long startTime = System.currentTimeMillis();

        if (limitedQueue == null) {
            limitedQueue = createLimitedQueue(context);
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928188L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return limitedQueue;

    }

    /**
     * Same lazy pattern; changing queueThreads after the first call does not affect the queue
     * already created.
     */
    public synchronized static RequestQueue getDefaultQueue(final Context context) {

        final long startTime = System.currentTimeMillis();

        if (defaultQueue == null) {
            defaultQueue = createQueue(context, queueThreads);
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928188L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return defaultQueue;

    }

    public static Executor getExecutor() {

        final long startTime = System.currentTimeMillis();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928188L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return THREAD_POOL_EXECUTOR;

    }

    /**
     * Toggles a marker file on a worker thread, deleting it if present and otherwise creating it;
     * this method returns before that work happens.
     */
    private static void recreateFile(final File dir) {

        final long startTime = System.currentTimeMillis();

        ThreadUtils3.executeOnWorker(new Runnable() {
            @Override
            public void run() {

                final long startTime = System.currentTimeMillis();

                final File file = new File(dir, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

                if (file.exists()) {

                    file.delete();

                } else {

                    try {

                        file.createNewFile();

                    } catch (final IOException e) {
                        // A failed create is only printed; nothing is reported to the caller.
                        e.printStackTrace();
                    }

                }

                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716189928188L) {
                    System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }

            }
        });

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189928188L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

    }

}
