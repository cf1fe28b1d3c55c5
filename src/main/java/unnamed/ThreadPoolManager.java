/*
 * Lazily builds one manager for the whole process and, inside it, one pool wrapper sized from the
 * CPU count. The wrapper creates its ThreadPoolExecutor only on the first execute. Each thread
 * comes from one shared factory that names threads with a fixed prefix and a counter starting at
 * 1. Work flows through getInstance, then getExecutor, then execute or remove. The wrapper's
 * methods are synchronized on the wrapper, so creating the executor, submitting tasks and removing
 * them are serialized. When the queue is full, the oldest waiting task is dropped instead of an
 * exception being thrown.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理
 */
public class ThreadPoolManager {
    /**
     * 线程池
     */
    private volatile ThreadPoolWrapper executor;
    /**
     * 单例 锁
     */
    private final Byte[] lock = {};

    /**
     * 单例
     */
    private static volatile ThreadPoolManager instance = null;

    /**
     * 不允许外部实例化
     */
    private ThreadPoolManager() {
    }

    /**
     * 提供单例
     *
     * @return 单例
     */
    public static ThreadPoolManager getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            // Double-checked locking: the volatile field lets the unlocked first check see a fully
            // built object. The second check, under the class lock, stops two threads that both
            // saw null from creating two managers.
            if (instance == null) {
                synchronized (ThreadPoolManager.class) {
                    if (instance == null) {
                        instance = new ThreadPoolManager();
                    }
                }
            }
            return instance;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189928215L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 自定义线程工厂
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // Starts at 1 and is shared by every thread this factory makes, including threads of any
        // pool that obtains it through getThreadFactory. Numbers are therefore unique across those
        // pools but not contiguous within any one of them.
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            long startTime = System.currentTimeMillis();
            try {
                // getAndIncrement returns the old value, so the first thread gets suffix 1 and the
                // next one gets suffix 2.
                return new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadNumber.getAndIncrement());
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716189928214L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    };

    /**
     * 提供线程工厂
     *
     * @return 线程工厂
     */
    public static ThreadFactory getThreadFactory() {
        long startTime = System.currentTimeMillis();
        try {
            return threadFactory;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189928215L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 提供线程池
     *
     * @return 线程池
     */
    public ThreadPoolWrapper getExecutor() {
        long startTime = System.currentTimeMillis();
        try {
            if (executor == null) {
                // Locks on the manager's own lock array rather than on the class, so this lock
                // guards only the wrapper. Together with the volatile field, this is the same
                // double-checked pattern as in getInstance.
                synchronized (lock) {
                    if (executor == null) {
                        int coreCount = DeviceInfo.getCpuCount();
                        // Example: with 4 CPUs the core size is 5, the maximum is 9, and idle
                        // threads above the core size live 30 000 ms. Because the queue is bounded
                        // at 128, the pool grows beyond the core size only once 128 tasks are
                        // waiting.
                        executor = new ThreadPoolWrapper(coreCount + 1, 2 * coreCount + 1, 30 * 1000);
                    }
                }
            }
            return executor;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189928215L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the pool sizes and delays building the ThreadPoolExecutor until the first execute.
     * The shown code has no method that shuts the executor down.
     */
    public static class ThreadPoolWrapper {
        /**
         * 线程池
         */
        private volatile ThreadPoolExecutor executor;
        /**
         * 核心线程数
         */
        private int corePoolSize;
        /**
         * 最大线程数
         */
        private int maxPoolSize;
        /**
         * 空闲线程存活时长
         */
        private long keepAliveMillis;

        /**
         * @param corePoolSize    核心线程数
         * @param maxPoolSize     最大线程数
         * @param keepAliveMillis 空闲存活时长
         */
        public ThreadPoolWrapper(int corePoolSize, int maxPoolSize, long keepAliveMillis) {
            super();
            // The values are only stored here. An invalid combination, such as a maximum below the
            // core size, shows up later, when execute builds the executor and ThreadPoolExecutor
            // throws IllegalArgumentException.
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        /**
         * 执行任务
         *
         * @param task 任务
         */
        public synchronized void execute(Runnable task) {
            long startTime = System.currentTimeMillis();
            try {
                // The executor is built once under the wrapper's monitor and reused afterwards. A
                // null task makes ThreadPoolExecutor.execute throw NullPointerException.
                if (executor == null) {
                    // Suppose all core threads are busy, 128 tasks are queued and the maximum
                    // number of threads is running. A new task then evicts the oldest queued task
                    // without notice. If the executor has been shut down, this policy discards the
                    // new task instead.
                    executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveMillis, TimeUnit.MILLISECONDS,
                            // 存放待执行任务的阻塞队列，大小128
                            new LinkedBlockingQueue<>(128),
                            getThreadFactory(),
                            // 拒绝执行处理器：丢弃队列最前面的任务，然后重新尝试执行
                            new ThreadPoolExecutor.DiscardOldestPolicy());
                }
                // 执行任务
                executor.execute(task);
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716189928214L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * 从线程池中移除等待执行的任务
         *
         * @param task 待执行的任务
         */
        public synchronized void remove(Runnable task) {
            long startTime = System.currentTimeMillis();
            try {
                // The call does nothing when the task is null, when nothing has been executed yet
                // so no executor exists, or when the executor is shut down or terminated.
                // ThreadPoolExecutor.remove takes out only tasks still in the queue, so a task
                // that is already running keeps running.
                if (null != task && null != executor && !executor.isShutdown() && !executor.isTerminated()) {
                    executor.remove(task);
                }
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716189928214L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
