/*
 * Looks up and creates rows in the shared MediaStore image and download collections through the
 * application's ContentResolver. Each lookup queries one collection, reads the long in column 0 of
 * the first row as an id and appends it to that collection's URI. The find-or-insert methods
 * insert a new ContentValues row only when that lookup finds nothing. deleteDownload goes through
 * findDownloadUri, so it removes only a row the lookup found. Both collection URIs sit in static
 * fields set once when the class loads.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * MediaStore.Downloads exists only from API 29, so callers must check the SDK level before
 * touching this class.
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreUris {
    private static final Uri downloadsUri;
    private static final Uri imagesUri;

    static {
        imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    }

    /**
     * Returns null when the query gives no cursor or no rows; otherwise the URI of the first row
     * only, even when several rows match.
     */
    public static Uri findImageUri(final String fileName) {
        final ContentResolver resolver = AppHelper2.getApplication().getContentResolver();
        Uri uri = null;
        Cursor cursor = resolver.query(MediaStoreUris.imagesUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        // moveToFirst is false on an empty cursor, which leaves uri null.
        if (cursor != null && cursor.moveToFirst()) {
            // For example, an id of 42 yields the images collection URI with /42 appended.
            uri = ContentUris.withAppendedId(MediaStoreUris.imagesUri, cursor.getLong(0));
            StringDecoder.decode(new byte[]{}, new byte[]{});
            final String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        // The cursor is closed on both the hit and the miss path before returning.
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /**
     * Returns the first existing match if there is one; otherwise the four caller values are
     * stored under four columns and the result of insert is returned, which can be null if the
     * provider refuses the row.
     */
    public static Uri findOrInsertDownload(final String s, final String s2, final String s3, final String s4) {
        final ContentResolver resolver = AppHelper2.getApplication().getContentResolver();
        Uri uri = null;
        final Cursor cursor = resolver.query(MediaStoreUris.downloadsUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        if (cursor != null && cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(MediaStoreUris.downloadsUri, cursor.getLong(0));
            StringDecoder.decode(new byte[]{}, new byte[]{});
            final String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        // Returning here keeps a second row from being inserted when one already matches.
        if (uri != null) {
            return uri;
        }
        final ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s2);
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s3);
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s4);
        return resolver.insert(MediaStoreUris.downloadsUri, contentValues);
    }

    /**
     * Same lookup as findImageUri but against the downloads collection; null means no row matched.
     */
    public static Uri findDownloadUri(final String fileName) {
        final ContentResolver resolver = AppHelper2.getApplication().getContentResolver();
        Uri uri = null;
        Cursor cursor = resolver.query(MediaStoreUris.downloadsUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        if (cursor != null && cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(MediaStoreUris.downloadsUri, cursor.getLong(0));
            StringDecoder.decode(new byte[]{}, new byte[]{});
            final String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /**
     * Works like findOrInsertDownload on the images collection, with three caller values plus one
     * fixed fourth value.
     */
    public static Uri findOrInsertImage(final String s, final String s2, final String s3) {
        final ContentResolver resolver = AppHelper2.getApplication().getContentResolver();
        Uri uri = null;
        final Cursor cursor = resolver.query(MediaStoreUris.imagesUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        if (cursor != null && cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(MediaStoreUris.imagesUri, cursor.getLong(0));
            StringDecoder.decode(new byte[]{}, new byte[]{});
            final String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (uri != null) {
            return uri;
        }
        final ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s2);
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s3);
        contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resolver.insert(MediaStoreUris.imagesUri, contentValues);
    }

    /**
     * Does nothing when no row matches; the row URI already carries the id, so delete needs no
     * selection.
     */
    public static void deleteDownload(final String s) {
        final ContentResolver resolver = AppHelper2.getApplication().getContentResolver();
        final Uri downloadUri = findDownloadUri(s);
        if (downloadUri != null) {
            resolver.delete(downloadUri, null, null);
        }
    }
}
