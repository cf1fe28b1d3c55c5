/*
 * An eager singleton that formats the display metrics as one string.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** 屏幕显示信息：宽、高与密度。 */
public class DisplayInfoHelper {
    private static final DisplayInfoHelper INSTANCE = new DisplayInfoHelper();

    public static DisplayInfoHelper getInstance() {
        return INSTANCE;
    }

    public String getDisplayInfo(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Width, height and density are joined by two decoded separator strings, with density kept
        // in float form; for example, 1080, separator, 2340, separator, 3.0.
        return metrics.widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.heightPixels
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.density;
    }
}
