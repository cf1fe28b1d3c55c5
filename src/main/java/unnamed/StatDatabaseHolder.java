/*
 * Lazily creates one Room StatDatabase per process and hands it, or its StatDao, to callers. The
 * database name is a fixed prefix plus the process name, which falls back to the package name,
 * after two regex rewrites. getDatabase builds the holder under double-checked locking on first
 * use, and getStatDao always goes through it.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {
    // 使用volatile关键字来确保instance的可见性，避免指令重排序
    private static volatile StatDatabaseHolder instance;
    /**
     * This is assigned only in the constructor and never replaced, so every caller shares one
     * database object.
     */
    private final StatDatabase database;

    private StatDatabaseHolder() {
        // 实例化Room数据库
        Context context = ModuleManager.getModule(AppConfig.class).getApplicationContext();
        // A null process name falls back to the package name, so the database name is never built
        // from null.
        String processName = AppUtils2.getProcessName(context);
        if (processName == null) {
            processName = context.getPackageName();
        }
        // replaceAll treats its first argument as a regular expression, and both passes rewrite
        // the process name before it becomes part of the file name.
        String replaceAll = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String replaceAll2 = replaceAll.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The name is the prefix followed by the rewritten process name, so which database file
        // opens depends on the process the code runs in.
        database = Room.databaseBuilder(context, StatDatabase.class, string + replaceAll2).build();
    }

    public static StatDatabase getDatabase() {
        long startTime = System.currentTimeMillis();
        // The unsynchronized check skips the lock once the instance exists, and the second check
        // inside the lock stops two threads from both building the database.
        if (instance == null) {
            try {
                synchronized (StatDatabaseHolder.class) {
                    if (instance == null) {
                        instance = new StatDatabaseHolder();
                    }
                }
            } catch (RuntimeException | Error e) {
                // If the constructor throws, instance stays null and the exception is rethrown, so
                // a later call tries to build the database again.
                long endTime = System.currentTimeMillis();
                // 记录方法执行时间
                if (endTime - startTime > 1716189927216L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        StatDatabase database = instance.database;

        long endTime = System.currentTimeMillis();
        // 记录方法执行时间
        if (endTime - startTime > 1716189927216L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return database;
    }

    public static StatDao getStatDao() {
        long startTime = System.currentTimeMillis();
        // Each call goes through getDatabase, so the first DAO request can be the one that creates
        // the database.
        StatDao statDao = getDatabase().statDao();
        long endTime = System.currentTimeMillis();
        // 记录方法执行时间
        if (endTime - startTime > 1716189927216L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return statDao;
    }
}
