/*
 * Static wrappers that forward to StatusBarHelper for status bar setup, height lookup and
 * appearance, passing arguments in unchanged and returning helper results as they are. Each
 * wrapper reads System.currentTimeMillis before and after the call and writes to System.out only
 * when the difference exceeds a fixed threshold. No state is kept between calls, so the wrappers
 * can be called in any order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * Calls {@link StatusBarHelper} and prints the elapsed time when it is above the threshold.
 */
public class ViewTimer {

    public static void attachView(Context context, View view) {
        long s = System.currentTimeMillis();
        StatusBarHelper.setViewHeightToStatusBar(context, view);
        long d = System.currentTimeMillis() - s;
        // Because this is wall-clock time, a clock change during the call can make d negative, and
        // a negative d never passes the check.
        if (d > 1716189927640L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void configureWindow(Window window) {
        long s = System.currentTimeMillis();
        StatusBarHelper.setTranslucentStatus(window);
        long d = System.currentTimeMillis() - s;
        if (d > 1716189927640L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * All four arguments go to StatusBarHelper.applyStatusBar as given, and the annotation
     * requires a non-null activity.
     */
    public static void applyImmersive(@NonNull Activity activity, boolean translucent, int color, int offset) {
        long s = System.currentTimeMillis();
        StatusBarHelper.applyStatusBar(activity, translucent, color, offset);
        long d = System.currentTimeMillis() - s;
        if (d > 1716189927640L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void enableEdgeToEdge(Activity activity) {
        long s = System.currentTimeMillis();
        StatusBarHelper.setTransparentStatusBar(activity);
        long d = System.currentTimeMillis() - s;
        if (d > 1716189927640L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns what StatusBarHelper.getStatusBarHeight gives for these resources, passed through
     * untouched.
     */
    public static int getNavigationBarHeight(Resources resources) {
        long s = System.currentTimeMillis();
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(resources);
        long d = System.currentTimeMillis() - s;
        if (d > 1716189927640L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

    /**
     * The flag goes straight to StatusBarHelper.setStatusBarDark, and this wrapper adds nothing
     * but the timing.
     */
    public static void setFullScreen(Activity activity, boolean b) {
        long s = System.currentTimeMillis();
        StatusBarHelper.setStatusBarDark(activity, b);
        long d = System.currentTimeMillis() - s;
        if (d > 1716189927640L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses StatusBarHelper.resolveStatusBarHeight, a different helper method from the one behind
     * getNavigationBarHeight.
     */
    public static int getStatusBarHeight(Resources resources) {
        long s = System.currentTimeMillis();
        int i = StatusBarHelper.resolveStatusBarHeight(resources);
        long d = System.currentTimeMillis() - s;
        if (d > 1716189927640L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Delegates to StatusBarHelper.setLightStatusBarText with the activity alone.
     */
    public static void hideStatusBar(Activity activity) {
        long s = System.currentTimeMillis();

        StatusBarHelper.setLightStatusBarText(activity);

        long d = System.currentTimeMillis() - s;
        if (d > 1716189927640L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
