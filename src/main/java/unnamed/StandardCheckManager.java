/*
 * A static array of eight flags, all false at the start. confirmItem sets one flag, isEnabled
 * reads one, and runCheck confirms item 0.
 */
package unnamed;

import android.app.Activity;

/**
 * 接入规范自检：各检查项在对应流程走到时被确认，启动后再查看是否都已确认
 */
public class StandardCheckManager {

    private static final boolean[] confirmed = new boolean[8];

    /**
     * item must be 0 to 7, or an ArrayIndexOutOfBoundsException is thrown; flags are only ever set
     * to true.
     */
    public static void confirmItem(int item) {
        confirmed[item] = true;
    }

    /** 页面回到前台：页面跟踪已接入 */
    public static void runCheck(Activity activity) {
        confirmItem(0);
    }

    public static boolean isEnabled(int item) {
        return confirmed[item];
    }
}
