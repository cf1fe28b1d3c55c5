/*
 * Two static wrappers around the system Vibrator, obtained by a decoded service name: one plays a
 * pattern, the other a single timed vibration.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtils {
    public static void vibratePattern(Context context, long[] pattern, boolean repeat, int index) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When repeat is set, index is the pattern position to loop from; -1 plays the pattern
        // once.
        vibrator.vibrate(pattern, repeat ? index : -1);
    }

    /***
     * 震动milliseconds毫秒
     */
    public static void vibrate2(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        vibrator.vibrate(milliseconds);
    }
}
