/*
 * Provides two static helpers. One appends a suffix to a URL string that contains one marker and
 * lacks two others. The other loads a drawable with its bounds set to its intrinsic size.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtils2 {

    public static String ensureSuffix(String url) {
        // url must be non-null. When any of the three conditions fails, the input is returned
        // unchanged.
        if (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                !url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                !url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return url + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return url;
    }

    public static Drawable loadDrawableWithBounds(Context context, int drawableId) {
        Drawable mImage = context.getResources().getDrawable(drawableId);
        // A freshly loaded drawable has empty bounds and draws nothing until it is given a size. A
        // drawable without an intrinsic size reports -1 here.
        mImage.setBounds(0, 0, mImage.getIntrinsicWidth(), mImage.getIntrinsicHeight());
        return mImage;
    }
}
