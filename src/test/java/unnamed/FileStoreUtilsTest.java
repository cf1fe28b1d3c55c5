/*
 * Saves a 4x4 bitmap through FileStoreUtils.saveImage and inspects the bytes it wrote. The test
 * declares and grants the permission the save asks for, and registers a minimal media store
 * provider whose inserts answer row 1. It maps the content URI for image row 1 to an in-memory
 * stream. Whatever the save writes to its inserted row ends up in that buffer and is checked for
 * the JPEG start marker.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class FileStoreUtilsTest {

    /** The media store as far as a save needs it: each insert answers the row 1. */
    static class MediaStoreStandIn extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Appending id 1 to the insert URI gives the same URI the test registers its output stream
         * for.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 1); }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void anImageSavedAsJpegIsWrittenAsJpeg() {
        Application app = AppHelper2.getApplication();
        String permission = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Adds the permission to the app's requested list in the package info, then grants it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions = new String[]{permission};
        shadowOf(app).grantPermissions(permission);
        // Takes over the media store authority for this test, so inserts reach MediaStoreStandIn.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreStandIn());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Writes opened on image row 1 go into this buffer instead of storage.
        shadowOf(app.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);

        // The format argument selects JPEG; the boolean and album name are the save's other
        // options.
        FileStoreUtils.saveImage(app, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), false, "album", Bitmap.CompressFormat.JPEG);
        // a JPEG starts with the bytes FF D8
        assertEquals((byte) 0xFF, saved.toByteArray()[0]);
        // Second byte of the JPEG start marker.
        assertEquals((byte) 0xD8, saved.toByteArray()[1]);
    }
}
