/*
 * Keeps a process-wide table from task name to PhaseTimer, with one static entry point per timing
 * mark. createEntry is the only method that adds to the table: it builds a fresh timer, parses a
 * time offset out of the name, and stores the timer under that name. Every other mutator looks the
 * name up and, when a timer exists, calls one mark setter on it, so marks for names never created
 * are silently dropped. getEntry hands out the stored timer itself, and each method times its own
 * run, printing the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * 按名称保存 PhaseTimer 实例的注册表。
 * 各静态方法查找对应名称的实例，存在时调用其相应方法。
 */
public class TimedTaskRegistry {
    // 名称到 PhaseTimer 实例的映射表
    private static Map<String, PhaseTimer> taskMap = new HashMap<>();

    /**
     * 对指定名称的任务调用 setDetachMark。
     * @param taskName 任务名称
     */
    public static void pauseEntry(String taskName) {
        long startTime = System.currentTimeMillis();
        // The table is a plain HashMap with no locking in this class, so callers that create and
        // mark entries from different threads must order those calls themselves. A null name finds
        // nothing, because createEntry cannot store one.
        PhaseTimer task = taskMap.get(taskName);
        if (task != null) {
            // The setter called here, not this method's name, decides which mark the timer
            // records, so callers must pick the method by the mark listed in its doc.
            task.setDetachMark();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928193L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对指定名称的任务调用 setRecycleMark。
     * @param taskName 任务名称
     */
    public static void stopEntry(String taskName) {
        long startTime = System.currentTimeMillis();
        // Lookup is by exact string equality, so names that differ only in case or whitespace are
        // separate entries.
        PhaseTimer task = taskMap.get(taskName);
        if (task != null) {
            task.setRecycleMark();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928193L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对指定名称的任务调用 setResumeMark。
     * @param taskName 任务名称
     */
    public static void resumeEntry(String taskName) {
        long startTime = System.currentTimeMillis();
        PhaseTimer task = taskMap.get(taskName);
        if (task != null) {
            // A second call on the same name invokes the setter again; whether the earlier mark
            // survives depends on PhaseTimer alone.
            task.setResumeMark();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928193L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对指定名称的任务调用 setDestroyMark。
     * @param taskName 任务名称
     */
    public static void finishEntry(String taskName) {
        long startTime = System.currentTimeMillis();
        // A miss, such as a name whose createEntry has not run yet, returns without error. Marks
        // sent before creation are lost, not queued.
        PhaseTimer task = taskMap.get(taskName);
        if (task != null) {
            task.setDestroyMark();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928193L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对指定名称的任务调用 setStartMark。
     * @param taskName 任务名称
     */
    public static void destroyEntry(String taskName) {
        long startTime = System.currentTimeMillis();
        PhaseTimer task = taskMap.get(taskName);
        if (task != null) {
            // No order among the mark methods is enforced here; any mark can be set on any created
            // timer at any time.
            task.setStartMark();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928193L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对指定名称的任务调用 setReleaseMark。
     * @param taskName 任务名称
     */
    public static void releaseEntry(String taskName) {
        long startTime = System.currentTimeMillis();
        PhaseTimer task = taskMap.get(taskName);
        if (task != null) {
            task.setReleaseMark();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928193L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定任务的实例。
     * @param taskName 任务名称
     * @return 对应的PhaseTimer实例，若不存在则返回null
     */
    public static PhaseTimer getEntry(String taskName) {
        long startTime = System.currentTimeMillis();
        // Returns the stored instance itself, so changes made through it are seen by every later
        // mark call for that name. Null means createEntry has not run for this name.
        PhaseTimer task = taskMap.get(taskName);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928193L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    /**
     * 对指定名称的任务调用 setEnterMark。
     * @param taskName 任务名称
     */
    public static void startEntry(String taskName) {
        long startTime = System.currentTimeMillis();
        PhaseTimer task = taskMap.get(taskName);
        if (task != null) {
            // createEntry calls no mark setter, so a newly created timer holds only its offset
            // until a method like this one runs.
            task.setEnterMark();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928193L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对指定名称的任务调用 setEndMark。
     * @param taskName 任务名称
     */
    public static void detachEntry(String taskName) {
        long startTime = System.currentTimeMillis();
        PhaseTimer task = taskMap.get(taskName);
        if (task != null) {
            task.setEndMark();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928193L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对指定名称的任务调用 setCloseMark。
     * @param taskName 任务名称
     */
    public static void attachEntry(String taskName) {
        long startTime = System.currentTimeMillis();
        PhaseTimer task = taskMap.get(taskName);
        if (task != null) {
            task.setCloseMark();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928193L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对指定名称的任务调用 setBindMark。
     * @param taskName 任务名称
     */
    public static void refreshEntry(String taskName) {
        long startTime = System.currentTimeMillis();
        PhaseTimer task = taskMap.get(taskName);
        if (task != null) {
            // The key is the full string given to createEntry, including any offset token, not the
            // parsed parts. A caller must pass exactly that string.
            task.setBindMark();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928193L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对指定名称的任务调用 setFinishMark。
     * @param taskName 任务名称
     */
    public static void flushEntry(String taskName) {
        long startTime = System.currentTimeMillis();
        PhaseTimer task = taskMap.get(taskName);
        if (task != null) {
            task.setFinishMark();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928193L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对指定名称的任务调用 setStopMark。
     * @param taskName 任务名称
     */
    public static void cancelEntry(String taskName) {
        long startTime = System.currentTimeMillis();
        PhaseTimer task = taskMap.get(taskName);
        if (task != null) {
            // Nothing in this class removes an entry, so after this call the timer stays in the
            // map and can still receive marks or be returned by getEntry.
            task.setStopMark();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928193L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对指定名称的任务调用 setLastMark。
     * @param taskName 任务名称
     */
    public static void pauseAllEntry(String taskName) {
        long startTime = System.currentTimeMillis();
        PhaseTimer task = taskMap.get(taskName);
        if (task != null) {
            // Only the timer stored under taskName is marked; no other entry is visited.
            task.setLastMark();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928193L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对指定名称的任务调用 setUnbindMark。
     * @param taskName 任务名称
     */
    public static void suspendEntry(String taskName) {
        long startTime = System.currentTimeMillis();
        PhaseTimer task = taskMap.get(taskName);
        if (task != null) {
            task.setUnbindMark();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928193L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建并登记任务，时间偏移取自名称中第一个带特定前缀的片段，无法解析时为0。
     * @param taskName 任务名称
     */
    public static void createEntry(String taskName) {
        long startTime = System.currentTimeMillis();
        // A fresh timer is made on every call. Calling createEntry twice with one name replaces
        // the first timer, and all its marks, once the put below runs.
        PhaseTimer task = new PhaseTimer();
        // The name is split on the decoded delimiter characters. Because returnDelims is false,
        // delimiters never appear as tokens. A null name makes StringTokenizer throw
        // NullPointerException before anything is stored.
        StringTokenizer st = new StringTokenizer(taskName, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long timeOffset = 0L;
        // Only the first token that starts with the decoded prefix is used. The loop breaks after
        // it whether or not it parses, so later matching tokens are never tried.
        while(st.hasMoreTokens()) {
            String token = st.nextToken();
            if (token != null && token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // replace removes every occurrence of the prefix in the token, not only the
                    // leading one, and the remainder must be a plain signed decimal. For example,
                    // a remainder of 250 gives offset 250, and -40 gives -40.
                    timeOffset = Long.parseLong(token.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                } catch (Exception e) {
                    // A remainder that is empty, holds other characters, or lies outside the long
                    // range throws NumberFormatException and falls back to 0, the same value used
                    // when no token matches.
                    timeOffset = 0L;
                }
                break;
            }
        }

        // The offset is set before the timer is put in the map, so the first lookup already finds
        // it applied.
        task.setTimeOffset(timeOffset);
        taskMap.put(taskName, task);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928192L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对指定名称的任务调用 setPauseMark。
     * @param taskName 任务名称
     */
    public static void completeEntry(String taskName) {
        long startTime = System.currentTimeMillis();
        PhaseTimer task = taskMap.get(taskName);
        if (task != null) {
            task.setPauseMark();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928193L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对指定名称的任务调用 setAttachMark。
     * @param taskName 任务名称
     */
    public static void reportEntry(String taskName) {
        long startTime = System.currentTimeMillis();
        PhaseTimer task = taskMap.get(taskName);
        if (task != null) {
            task.setAttachMark();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928193L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对指定名称的任务调用 setReadyMark。
     * @param taskName 任务名称
     */
    public static void restartEntry(String taskName) {
        long startTime = System.currentTimeMillis();
        PhaseTimer task = taskMap.get(taskName);
        if (task != null) {
            // Like every mark method, this returns nothing, so callers cannot tell whether the
            // name existed. Call getEntry first when that matters.
            task.setReadyMark();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716189928193L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
