/*
 * Static helpers for a video player UI: they turn numeric state codes into formatted labels, read
 * private fields of player objects by reflection, resolve a Uri to a path and detach a view. The
 * reflection helpers chain, with getVideoViewFromWrapper passing the video view it finds to
 * getVideoViewField. Each of them prints and swallows a failure and returns null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public final class VideoPlayerUtils {

    private VideoPlayerUtils() {}

    /**
     * Codes -1, 1, 2, 3, 4, 6 and 7 each have a label. Any other code, such as 0 or 5, gets the
     * default label, and the chosen label is then inserted into one format string.
     */
    public static String playerStateText(int playerState) {
        String stateText;
        switch (playerState) {
            case -1:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
            case 1:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
            case 2:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
            case 3:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
            case 4:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
            case 6:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
            case 7:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
            default:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
        }
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), stateText);
    }

    /**
     * Reads a named private field from the wrapper and goes on to read that view's field only if
     * the value is a MyVideoView. Any other value, a missing field or an access failure yields
     * null.
     */
    public static Object getVideoViewFromWrapper(ControlWrapper wrapper) {
        Object videoViewObject = null;
        try {
            Field field = wrapper.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            Object videoView = field.get(wrapper);
            if (videoView instanceof MyVideoView) {
                videoViewObject = getVideoViewField((MyVideoView) videoView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoViewObject;
    }

    /**
     * Only 11 and 12 have their own labels; every other value gets the default label before
     * formatting.
     */
    public static String playStateText(int playState) {
        String stateText;
        switch (playState) {
            case 11:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
            case 12:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
            default:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{}); break;
        }
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), stateText);
    }

    /**
     * A null uri gives null. A scheme equal to the fixed string returns the uri text unchanged.
     * Any other scheme, including null, queries the content resolver and reads one named column
     * from the first row.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        String data = null;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(scheme)) {
            return uri.toString();
        } else {
            String[] projections = {};
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(uri, projections, null, null
                    , null);
            if (cursor != null) {
                // an empty result leaves the path null
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data = cursor.getString(index);
                }
                // Closed after the first-row check, whether or not a row was read.
                cursor.close();
            }
            return data;
        }
    }

    /**
     * Returns the named field's value as is, or null when the field is absent or unreadable.
     */
    public static Object getVideoViewField(MyVideoView videoView) {
        Object object = null;
        try {
            Field field = videoView.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            object = field.get(videoView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Reads from the object returned by VideoViewManager.getConfig, so the result reflects the
     * config in place at call time.
     */
    public static Object getConfigField() {
        VideoViewConfig videoViewConfig = VideoViewManager.getConfig();
        Object object = null;
        try {
            Field field = videoViewConfig.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            object = field.get(videoViewConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Handles only a FrameLayout parent. A view under any other parent type, or with no parent,
     * stays where it is.
     */
    public static void removeFromParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout) {
            FrameLayout layout = (FrameLayout) parent;
            layout.removeView(view);
        }
    }
}
