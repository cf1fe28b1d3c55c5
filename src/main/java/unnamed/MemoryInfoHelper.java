/*
 * Gathers memory figures for the current process and works around a soft-keyboard reference leak.
 * The constructor caches the ActivityManager, an array holding this process's pid and a reflected
 * method taking int[]; getProcessMemoryInfo invokes that method, and dumpMemoryInfo joins its
 * fields with JVM and native heap sizes into one text. fixInputMethodLeak is static and uses none
 * of that state, clearing a field of InputMethodManager by reflection.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryInfoHelper {
    /**
     * Stays null when the constructor's lookup fails, which makes getProcessMemoryInfo and
     * dumpMemoryInfo return null.
     */
    private Method memoryInfoMethod = null;
    private ActivityManager activityManager = null;
    private int[] pids = null;

    public MemoryInfoHelper(Context context) {
        try {
            activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            pids = new int[]{android.os.Process.myPid()};

            // Any exception in this block is swallowed, so a later field may stay null even when
            // an earlier one was set.
            memoryInfoMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int[].class);
        } catch (Exception e) {
        }
    }

    /**
     * 解决输入法导致的内存泄漏问题
     */
    public static void fixInputMethodLeak(Activity activity) {
        if (activity == null) {
            return;
        }
        // 尝试次数
        int maxTimes = 5;
        // The counter advances in the condition, so the body runs for i = 1, 2, 3 and 4, at most
        // four attempts, ending early once the field is cleared.
        for (int i = 0; ++i != maxTimes; ) {
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (imm != null) {
                    Method finishInputLockedMethod = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
                    if (finishInputLockedMethod != null) {
                        // An exception here skips the field step and starts the next attempt, so
                        // this call can run again.
                        finishInputLockedMethod.invoke(imm, activity.getWindow().getDecorView().getWindowToken());
                    }

                    Field servedViewField = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (servedViewField != null) {
                        // 允许访问私有字段
                        servedViewField.setAccessible(true);
                        // 置空字段，释放引用
                        servedViewField.set(imm, null);
                        // This return is the only success exit; a null service or any exception
                        // moves on to the next attempt.
                        return;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private Debug.MemoryInfo getProcessMemoryInfo() {
        if (memoryInfoMethod != null) {
            try {
                // Only element 0 is taken, the entry for the single pid in pids.
                return ((Debug.MemoryInfo[]) memoryInfoMethod
                        .invoke(activityManager, new Object[]{
                                pids
                        }))[0];
            } catch (Exception ex) {
            }
        }
        return null;
    }


    public String dumpMemoryInfo() {
        String dumpString = null;
        Debug.MemoryInfo memoryInfo = getProcessMemoryInfo();
        if (memoryInfo != null) {
            // Heap figures come from Runtime: total in MB as total / 1024 / 1024, e.g. 8388608
            // bytes gives 8.0; used is total minus free, in MB the same way; free alone is divided
            // once, giving KB.
            long totalMemory = Runtime.getRuntime().totalMemory();
            long freeMemory = Runtime.getRuntime().freeMemory();
            dumpString = StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    + memoryInfo.dalvikPss +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + memoryInfo.dalvikSharedDirty +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + memoryInfo.dalvikPrivateDirty +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + memoryInfo.nativePss +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + memoryInfo.nativeSharedDirty +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + memoryInfo.nativePrivateDirty +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + memoryInfo.otherPss +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + memoryInfo.otherSharedDirty +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + memoryInfo.otherPrivateDirty +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) +
                    (((float) totalMemory / 1024.0f / 1024.0f) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            dumpString += StringDecoder.decode(new byte[]{},
                    new byte[]{}) + (((float) (totalMemory - freeMemory) / 1024.0f / 1024.0f) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Native heap sizes are shifted right by 10, bytes to KB, e.g. 2097152 >> 10 = 2048.
            dumpString += StringDecoder.decode(new byte[]{},
                    new byte[]{}) + ((float) freeMemory / 1024.0f) + StringDecoder.decode(new byte[]{},
                    new byte[]{}) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + (Debug.getNativeHeapSize() >> 10) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + (Debug.getNativeHeapAllocatedSize() >> 10) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + (Debug.getNativeHeapFreeSize() >> 10) + StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        // Null when the process memory info could not be obtained.
        return dumpString;
    }

}
