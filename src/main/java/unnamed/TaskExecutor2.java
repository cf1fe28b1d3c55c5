/*
 * Runs tasks on one process-wide cached thread pool. executeOnShared gets the single instance
 * through getShared, which reads it from the nested Holder, and submits the task to that pool; the
 * private constructor keeps that instance the only one. A cached pool creates threads as tasks
 * need them and reuses idle ones, so a submission does not wait for earlier tasks.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor2 {

    public static void executeOnShared(Runnable task) {
        long startTime = System.currentTimeMillis();
        TaskExecutor2 executor = getShared();
        executor.execute(task);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189928213L) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * The instance is built when Holder is first initialized, which the JVM does once and
     * thread-safely on the first getInstance call.
     */
    public static class Holder {
        private static final TaskExecutor2 INSTANCE = new TaskExecutor2();

        private Holder() {
        }

        public static TaskExecutor2 getInstance() {
            long startTime = System.currentTimeMillis();
            TaskExecutor2 instance = INSTANCE;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716189928213L) {
                System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return instance;
        }
    }

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskExecutor2() {
    }

    public void execute(Runnable task) {
        long startTime = System.currentTimeMillis();
        executor.execute(task);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189928213L) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public static TaskExecutor2 getShared() {
        long startTime = System.currentTimeMillis();
        TaskExecutor2 instance = Holder.getInstance();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716189928213L) {
            System.out.println((endTime - startTime) + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return instance;
    }

}
