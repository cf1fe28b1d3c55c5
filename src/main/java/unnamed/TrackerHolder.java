/*
 * init keeps the application context rather than the one passed in, so a passed Activity is not
 * retained.
 */
package unnamed;

import android.content.Context;

/**
 * 统计模块持有的应用上下文。
 */
public class TrackerHolder {
    private static Context context;

    public static void init(Context app) {
        context = app.getApplicationContext();
    }
}
