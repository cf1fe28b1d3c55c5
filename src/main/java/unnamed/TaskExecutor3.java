/*
 * Wraps a single-thread executor so every Runnable passed to postTask or execute runs on one
 * worker thread, one at a time, in submission order. The shared instance is created by the
 * SingletonHolder class on first use, and postTask is a shortcut that submits through it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor3 {
    /**
     * If a task throws, that worker thread ends and the executor starts a new one for the
     * following tasks, so one failure does not stop the queue.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor3 getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor3 taskExecutor = SingletonHolder.getInstance();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928214L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return taskExecutor;
    }

    /**
     * Submits through the shared instance, creating it on the first call.
     */
    public static void postTask(Runnable task) {
        long currentTimeMillis = System.currentTimeMillis();
        getInstance().execute(task);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928214L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void execute(Runnable task) {
        long currentTimeMillis = System.currentTimeMillis();
        this.executor.execute(task);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189928214L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The JVM initializes this holder class once, on first access, so concurrent first calls to
     * getInstance all receive the same TaskExecutor3.
     */
    public static class SingletonHolder {
        private static final TaskExecutor3 instance = new TaskExecutor3();

        private SingletonHolder() {
        }

        public static TaskExecutor3 getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            TaskExecutor3 taskExecutor = instance;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716189928214L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return taskExecutor;
        }
    }
}
