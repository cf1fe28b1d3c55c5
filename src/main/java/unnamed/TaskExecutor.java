/*
 * Static forwards: the three getters each return TaskExecutor2.getShared(), and executeOnShared
 * passes the task to TaskExecutor2.executeOnShared.
 */
package unnamed;

/**
 * 共享后台线程池，即 TaskExecutor2
 */
public class TaskExecutor {

    public static TaskExecutor2 getInstance() {
        return TaskExecutor2.getShared();
    }

    public static TaskExecutor2 getShared() {
        return TaskExecutor2.getShared();
    }

    public static TaskExecutor2 getExecutor() {
        return TaskExecutor2.getShared();
    }

    public static void executeOnShared(Runnable task) {
        TaskExecutor2.executeOnShared(task);
    }
}
