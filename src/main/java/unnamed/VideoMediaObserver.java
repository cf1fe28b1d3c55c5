/*
 * A ContentObserver tied to the main Looper. register watches the external video collection and
 * its descendants, and each change logs the changed Uri.
 */
package unnamed;

import android.app.Application;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * 监听媒体库中视频的变化。
 */
public class VideoMediaObserver extends ContentObserver {

    public VideoMediaObserver() {
        // A main-Looper Handler, so onChange runs on the UI thread.
        super(new Handler(Looper.getMainLooper()));
    }

    public void register(Application app) {
        try {
            // true also reports changes to URIs below the collection, such as a single video's
            // row; a registration failure is only printed.
            app.getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // uri can be null; String.valueOf then logs "null".
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(uri));
    }
}
