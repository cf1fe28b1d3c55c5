/*
 * Static Android bitmap helpers in three groups: drawing a bitmap or nine-patch into a canvas
 * rectangle by tiling, stretching, centering or covering; building new bitmaps through overlays,
 * EXIF-based rotation, sampled decoding, center crops and rounded corners; and turning a content
 * or file Uri into a file path. The drawing methods take the rectangle as start and end
 * coordinates, and each one that moves or scales the canvas wraps that work in save/restore, so
 * the caller's canvas matrix is unchanged afterwards. getPath first tries to copy the image
 * through saveBitmap and only then falls back to getPathKitKat, whose branches use the authority
 * checks and getDataColumn. No method keeps state between calls.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressWarnings({ "unused", "deprecation" })
public class ImageUtils2 {

    // Mode values read by drawDrawableMode for bitmap drawables; any other value makes it draw
    // nothing.
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    // Draws a bitmap drawable in the given mode, or a nine-patch stretched to the rectangle, which
    // ignores mode; drawables of any other type draw nothing.
    public static void drawDrawableMode(Canvas canvas, Drawable drawable, int mode, int originX, int originY, int endX, int endY, Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap mServerDivider = ((BitmapDrawable) drawable).getBitmap();
            // A null or recycled bitmap is skipped silently, because drawing a recycled bitmap
            // throws.
            if (mServerDivider != null && !mServerDivider.isRecycled()) {
                switch (mode) {
                    case MODE_TILE:
                        drawBitmapTiled(canvas, mServerDivider, originX, originY, endX, endY, paint);
                        break;
                    case MODE_STRETCH:
                        drawBitmapStretched(canvas, mServerDivider, originX, originY, endX, endY, paint);
                        break;
                    case MODE_CENTER:
                        drawBitmapCentered(canvas, mServerDivider, originX, originY, endX, endY, paint);
                        break;
                }
            }
        }
        else if (drawable instanceof NinePatchDrawable) {
            // A nine-patch scales its own stretchable areas, so only its bounds need to be set.
            drawable.setBounds(originX, originY, endX, endY);
            drawable.draw(canvas);
        }
    }

    // Repeats the bitmap across the rectangle with a BitmapShader, with the first tile's corner at
    // (originX, originY).
    public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int originX, int originY, int endX, int endY, Paint paint) {
        // A bitmap wider or taller than the rectangle can't show one whole tile, so it is
        // stretched instead. Example: a 64x64 bitmap in a 50x200 area is stretched.
        if (bitmap.getWidth() > endX - originX || bitmap.getHeight() > endY - originY) {
            ImageUtils2.drawBitmapStretched(canvas, bitmap, originX, originY, endX, endY, paint);
            return;
        }

        // The rect starts at 0,0 because the canvas is translated to the origin below; the shader
        // tiles from the translated origin, which lines the tiles up with the rectangle's corner.
        Rect rect = new Rect(0, 0, endX - originX, endY - originY);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // The caller's paint is borrowed, so its shader is saved here and put back after drawing.
        Shader oldShader = paint.getShader();

        paint.setShader(shader);
        canvas.save();
        canvas.translate(originX, originY);
        canvas.drawRect(rect, paint);

        paint.setShader(oldShader);
        canvas.restore();
    }

    // Despite its name, this scales by the larger of the two ratios so the bitmap covers the whole
    // area, and the clip trims the overflow; width and height are end coordinates, not sizes.
    public static void drawBitmapFitInside(Canvas canvas, Bitmap bitmap, int originX, int originY, int width, int height, Paint paint) {
        if (bitmap == null) return;

        int x = originX;
        int y = originY;
        int w = width - originX;
        int h = height - originY;
        Bitmap tempBitmap = bitmap;
        int scaledWidth = bitmap.getWidth();
        int scaledHeight = bitmap.getHeight();

        canvas.save();
        canvas.clipRect(x, y, w + x, h + y);

        float scale;
        int targetW = 0, targetH = 0;
        int dx = x, dy = y;
        // Compares w/h against the bitmap's aspect ratio without division. Example: area 100x50,
        // bitmap 200x200: 100*200 is not less than 50*200, so scale = 100/200 = 0.5, giving
        // 100x100, and dy moves up by 25 so the middle shows.
        if (w * scaledHeight < h * scaledWidth) {
            scale = h / (float) scaledHeight;
            targetW = (int) (scaledWidth * scale);
            targetH = (int) (scaledHeight * scale);
        }
        else {
            scale = w / (float) scaledWidth;
            targetW = (int) (scaledWidth * scale);
            targetH = (int) (scaledHeight * scale);
        }
        // Centers the scaled bitmap; when it is larger than the area, the offset is negative and
        // equal parts are clipped from both sides.
        dx += (w - targetW) / 2;
        dy += (h - targetH) / 2;
        canvas.translate(dx, dy);
        canvas.scale(scale, scale);
        canvas.drawBitmap(tempBitmap, 0, 0, paint);

        canvas.restore();
    }

    // Scales x and y separately so the bitmap fills the rectangle exactly and may lose its aspect
    // ratio. Example: a 100x50 bitmap in a 300x300 area scales by 3 and 6.
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int originX, int originY, int width, int height, Paint paint) {
        float scale;

        scale = (float) (width - originX) / (float) bitmap.getWidth();
        float yScale = (float) (height - originY) / (float) bitmap.getHeight();

        canvas.save();

        canvas.translate(originX, originY);
        canvas.scale(scale, yScale);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        canvas.restore();
    }

    // Maps a srcWidth x srcHeight area onto the given rectangle, slightly overscaled by 1%
    public static void setFitMatrix(Matrix matrix, int srcWidth, int srcHeight, int left, int top, int right, int bottom) {
        matrix.setTranslate(left, top);
        // Example: srcWidth 100 mapped onto left 0, right 200 gives an x scale of 2.02.
        matrix.preScale((float) ((right - left) * 1.01 / srcWidth), (float) ((bottom - top) * 1.01 / srcHeight));
    }

    // Draws wm at its own intrinsic size over the top-left corner of b into a new bitmap of b's
    // intrinsic size; any part of wm outside that size is cut off. Both drawables need a positive
    // intrinsic size, since createBitmap rejects zero or negative dimensions.
    public static Drawable overlayDrawables(Context context, Drawable b, Drawable wm) {
        int height = b.getIntrinsicHeight();
        int width = b.getIntrinsicWidth();

        Bitmap b2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b2);

        int wmHeight = wm.getIntrinsicHeight();
        int wmWidth = wm.getIntrinsicWidth();

        b.setBounds(0, 0, width, height);
        b.draw(canvas);

        wm.setBounds(0, 0, wmWidth, wmHeight);
        wm.draw(canvas);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        BitmapDrawable result = new BitmapDrawable(b2);
        // Sets the target density so the returned drawable reports its size for this screen's
        // density.
        result.setTargetDensity(metrics);

        return result;
    }

    // Same as overlayDrawables, but places wm against the top-right corner.
    public static Drawable overlayDrawablesTopRight(Context context, Drawable b, Drawable wm) {
        int height = b.getIntrinsicHeight();
        int width = b.getIntrinsicWidth();

        Bitmap b2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b2);

        int wmHeight = wm.getIntrinsicHeight();
        int wmWidth = wm.getIntrinsicWidth();

        b.setBounds(0, 0, width, height);
        b.draw(canvas);

        // Overlay goes into the top-right corner, inset by a margin of 5
        canvas.save();
        // The x offset puts wm's right edge the margin away from b's right edge; the same margin
        // is used as the top offset.
        canvas.translate(width - wmWidth - DisplayUtils.dpToPx(5.0F), DisplayUtils.dpToPx(5.0F));
        wm.setBounds(0, 0, wmWidth, wmHeight);
        wm.draw(canvas);
        canvas.restore();

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        BitmapDrawable result = new BitmapDrawable(b2);
        result.setTargetDensity(metrics);

        return result;
    }

    // Compares the Uri's authority with a decoded constant; a Uri without an authority gives null,
    // which never equals a string, so the result is false.
    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte [] { }, new byte [] { })
                .equals(uri.getAuthority());
    }

    public static boolean isContentIdDocument(Uri uri) {
        return StringDecoder.decode(new byte [] { }, new byte [] { })
                .equals(uri.getAuthority());
    }

    // Returns a file path for the image behind uri, trying the following in order: a copy saved
    // through saveBitmap, then getPathKitKat on API 19 and up, then a direct content query on
    // older versions.
    public static String getPath(Context context, Uri uri) {
        String path = null;
        String savedPath = null;
        // First try to copy the image into the app's pictures directory
        try {
            // The file name is a decoded prefix plus the current time in milliseconds, so each
            // call writes a new time-stamped file.
            savedPath = saveBitmap(context,
                    StringDecoder.decode(new byte [] { }, new byte [] { }) + System.currentTimeMillis(),
                    MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri));
        }
        catch (Exception ignored) {
        }
        // Any failure to load or save is swallowed above and leaves savedPath null, which sends
        // control to the Uri-based lookups.
        if (savedPath != null) {
            return savedPath;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getPathKitKat(context, uri);
        }
        if (uri != null) {
            String uriString = uri.toString();
            // Drops the first ten characters of the Uri string before checking a decoded prefix; a
            // match returns null without a query.
            if (uriString.substring(10, uriString.length())
                    .startsWith(StringDecoder.decode(new byte [] { }, new byte [] { }))) {
                return null;
            }
        }
        String[] projection = {};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            path = cursor.getString(cursor.getColumnIndex(projection[0]));
            cursor.close();
        }
        return path;
    }

    // Resolves a path by Uri type: document Uris go by authority, other Uris by scheme; any case
    // not matched returns null.
    @TargetApi(19)
    public static String getPathKitKat(final Context context, final Uri uri) {
        // The SDK level is checked again because this method is public; on older versions the
        // document branch is skipped and only the scheme branches apply.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split on a decoded separator: split[0] is the type and
                // split[1] the rest of the id; a path is built only when the type matches the
                // decoded constant, and otherwise the method ends with null.
                final String[] split = docId.split(StringDecoder.decode(new byte [] { }, new byte [] { }));
                final String type = split[0];
                if (StringDecoder.decode(new byte [] { }, new byte [] { })
                        .equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte [] { }, new byte [] { }) + split[1];
                }
            }
            else if (isContentIdDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte [] { }, new byte [] { })), Long.valueOf(id));
                return getDataColumn(context, contentUri, null, null);
            }
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte [] { }, new byte [] { }));
                final String type = split[0];
                // The type picks the images, video or audio table; contentUri stays null when it
                // matches none of the three.
                Uri contentUri = null;
                if (StringDecoder.decode(new byte [] { }, new byte [] { }).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                else if (StringDecoder.decode(new byte [] { }, new byte [] { }).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                else if (StringDecoder.decode(new byte [] { }, new byte [] { }).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The selection's placeholder is filled from split[1], the id part of the document
                // id.
                final String selection = StringDecoder.decode(new byte [] { }, new byte [] { });
                final String[] selectionArgs = new String[] {
                        split[1]
                };
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if (StringDecoder.decode(new byte [] { }, new byte [] { }).equalsIgnoreCase(uri.getScheme())) {

            // For Uris with this authority, the last path segment is returned as the path without
            // any query.
            if (isLastPathSegmentUri(uri))
                return uri.getLastPathSegment();

            return getDataColumn(context, uri, null, null);
        }
        else if (StringDecoder.decode(new byte [] { }, new byte [] { }).equalsIgnoreCase(uri.getScheme())) {
            // For the other matched scheme, the Uri's own path is used directly.
            return uri.getPath();
        }
        return null;
    }

    // Writes bitmap as a JPEG at quality 100 into the app's external pictures directory and
    // returns the file's absolute path, or null when the directory is unavailable or any step
    // throws.
    public static String saveBitmap(Context context, String name, Bitmap bitmap) {
        FileOutputStream fos = null;
        String res = null;

        try {
            File root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // mkdir creates only the last directory level; the && binds tighter than ||, so null
            // is returned only when the directory is missing and can't be created.
            if (root == null || !root.exists() && !root.mkdir()) return null;

            File target = new File(root, name);
            fos = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // The path is set only after compress and flush finish, so a failed write still
            // returns null.
            res = target.getAbsolutePath();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // The stream is closed on both success and failure; a failed close is ignored and does
            // not change the result.
            if (fos != null) try {
                fos.close();
            }
            catch (IOException ignored) {
            }
        }

        return res;
    }

    // Decodes a sampled bitmap and rotates it by the angle read from the file's EXIF data; any
    // exception is logged and gives null.
    public static Bitmap loadRotatedBitmap(String path, int width, int height) {
        try {
            Bitmap photoBitmap;
            // The rotation comes from the file's metadata, so it is read from the path before
            // decoding.
            int rotateAmount = getImageRotation(path);
            photoBitmap = decodeSampledBitmap(path, width, height);

            if (rotateAmount != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotateAmount);

                // The filter flag smooths the rotated pixels; a 90 or 270 degree turn swaps width
                // and height in the result.
                return Bitmap.createBitmap(photoBitmap, 0, 0, photoBitmap.getWidth(), photoBitmap.getHeight(), matrix, true);
            }

            return photoBitmap;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // Same rotation as loadRotatedBitmap without reading EXIF; the source bitmap is left
    // unchanged.
    public static Bitmap rotateBitmap(int rotateAmount, Bitmap photoBitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateAmount);

        return Bitmap.createBitmap(photoBitmap, 0, 0, photoBitmap.getWidth(), photoBitmap.getHeight(), matrix, true);
    }

    // Maps the EXIF orientation to clockwise degrees: 90, 180 or 270, and 0 for every other value,
    // a missing tag (default 1) or an unreadable file.
    public static int getImageRotation(String path) {
        int rotate = 0;

        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(StringDecoder.decode(new byte [] { }, new byte [] { }), 1);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        // Logs the computed angle at error level on every call, including when it is 0.
        Log.e(StringDecoder.decode(new byte [] { }, new byte [] { }), StringDecoder.decode(new byte [] { }, new byte [] { }) + rotate);

        return rotate;
    }

    // Decodes in two passes: the first reads only the dimensions, the second decodes pixels at a
    // power-of-two sample size; a missing file gives null.
    public static Bitmap decodeSampledBitmap(String filename, int reqWidth, int reqHeight) {
        Bitmap photoBitmap = null;

        try {
            File file = new File(filename);

            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            // With inJustDecodeBounds set, no pixels are allocated; only outWidth and outHeight
            // are filled.
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);

            int sampleSize = 1;

            // Doubles sampleSize while halving again still keeps both sides at or above the
            // request. Example: 4000x3000 with request 1000x1000: size 1 passes (2000, 1500), size
            // 2 fails (1000, 750), so it decodes at 2000x1500.
            for (; options.outWidth / sampleSize / 2 >= reqWidth && options.outHeight / sampleSize / 2 >= reqHeight; sampleSize *= 2) {
            }

            final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = sampleSize;

            // A new stream is opened because the bounds pass has already read the first one.
            photoBitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, decodeOptions);

        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return photoBitmap;
    }

    // Draws img centered in the rectangle, shrunk with its aspect ratio kept when it is larger
    // than the rectangle in either dimension, and at natural size otherwise.
    public static void drawBitmapCentered(Canvas canvas, Bitmap img, int startX, int startY, int endX, int endY, Paint paint) {
        float scale;
        int scaledWidth,
                scaledHeight,
                imgWidth = img.getWidth(),
                imgHeight = img.getHeight(),
                fullWidth = endX - startX,
                fullHeight = endY - startY;

        canvas.save();

        if (imgWidth > fullWidth || imgHeight > fullHeight) {
            // Image is bigger than the view, so
            // first scale the canvas down
            // and then draw the image
            if (fullWidth * imgHeight > fullHeight * imgWidth) {
                scale = (float) fullHeight / (float) imgHeight;
                scaledWidth = (int) (imgWidth * scale);
                scaledHeight = (int) (imgHeight * scale);

                canvas.translate(startX + (fullWidth - scaledWidth) / 2, startY + (fullHeight - scaledHeight) / 2);
                canvas.scale(scale, scale);
            }
            else {
                scale = (float) fullWidth / (float) imgWidth;
                scaledWidth = (int) (imgWidth * scale);
                scaledHeight = (int) (imgHeight * scale);

                canvas.translate(startX + (fullWidth - scaledWidth) / 2, startY + (fullHeight - scaledHeight) / 2);
                canvas.scale(scale, scale);
            }
            canvas.drawBitmap(img, 0, 0, paint);
        }
        else {
            // Smaller images are never scaled up; integer division can put the image one pixel
            // left or above true center.
            canvas.translate(startX + (fullWidth - imgWidth) / 2, startY + (fullHeight - imgHeight) / 2);
            canvas.drawBitmap(img, 0, 0, paint);
        }

        canvas.restore();
    }

    // Queries uri and returns the first row's value in the column named by a decoded constant, or
    // null when the cursor is null or empty.
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = StringDecoder.decode(new byte [] { }, new byte [] { });
        final String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Throws IllegalArgumentException when the column is absent from the result; the
                // finally block still closes the cursor.
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    // Like the other authority checks, false for Uris without an authority.
    public static boolean isLastPathSegmentUri(Uri uri) {
        return StringDecoder.decode(new byte [] { }, new byte [] { }).equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode(new byte [] { }, new byte [] { }).equals(uri.getAuthority());
    }

    // Scales the bitmap to cover maxWidth x maxHeight with its aspect ratio kept, then cuts out
    // the centered part; a bitmap already at that size is returned as is, and null returns null.
    public static Bitmap centerCrop(Bitmap bitmap, int maxWidth, int maxHeight) {
        Bitmap corped = bitmap;
        if (bitmap == null) {
            return bitmap;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (width != maxWidth || height != maxHeight) {
            float factorHeight = (float) maxHeight / (float) height;

            float scale = factorHeight;

            // Starts from the height ratio and switches to the width ratio if the height-scaled
            // width would fall short, so the larger ratio wins. Example: 400x200 to 100x100 keeps
            // 0.5.
            if ((width * factorHeight) < maxWidth) {
                scale = (float) maxWidth / (float) width;
            }

            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);

            if ((width * scale - maxWidth) > 0 || (height * scale - maxHeight) > 0) { //比较大，需要剪裁
                //新建一个大图
                corped = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                // Continuing the example: the bitmap scales to 200x100, cropWidth is 100, so x =
                // 50, y = 0, and the 100x100 cut starts at (50, 0).
                int x = 0, y = 0;
                float cropWidth = (width * scale - maxWidth);
                if (cropWidth > 0) {
                    x = (int) cropWidth / 2;
                }

                float cropHeight = (height * scale - maxHeight);
                if (cropHeight > 0) {
                    y = (int) cropHeight / 2;
                }

                //从大图剪出中心的一块
                corped = Bitmap.createBitmap(corped, x, y, maxWidth, maxHeight);
            }
            else {
                // Here the scaled bitmap already matches the target in both dimensions, so no crop
                // is needed.
                corped = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            }
        }
        return corped;
    }

    // Like centerCrop, but picks the centered source area in original pixels and draws it into a
    // new maxWidth x maxHeight bitmap with corners rounded by radiusNum pixels.
    public static Bitmap roundedCropBitmap(Bitmap radiusBitmap, float radiusNum, int maxWidth, int maxHeight) {
        if (radiusBitmap == null) {
            return radiusBitmap;
        }

        int width = radiusBitmap.getWidth();
        int height = radiusBitmap.getHeight();
        Rect clip;
        if (width == maxWidth && height == maxHeight) {
            clip = new Rect(0, 0, width, height);
        }
        else {
            clip = new Rect(0, 0, width, height);

            float factorHeight = (float) maxHeight / (float) height;

            float scale = factorHeight;
            if ((width * factorHeight) < maxWidth) {
                scale = (float) maxWidth / (float) width;
            }

            if ((width * scale - maxWidth) > 0 || (height * scale - maxHeight) > 0) { //比较大，需要剪裁
                int x = 0, y = 0;
                // The crop is measured in source pixels by dividing the target by scale. Example:
                // 400x200 to 100x100 with scale 0.5: cropWidth = 400 - 200 = 200, so x = 100, and
                // the clip is (100, 0, 300, 200).
                float cropWidth = (width - maxWidth / scale);
                if (cropWidth > 0) {
                    x = (int) cropWidth / 2;
                }

                float cropHeight = (height - maxHeight / scale);
                if (cropHeight > 0) {
                    y = (int) cropHeight / 2;
                }

                clip.set(x, y, width - x, height - y);
            }
        }

        // Output is always the target size; drawBitmap below scales the clip area into it.
        Bitmap output = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xFF424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = radiusNum;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // The rounded rect is an opaque mask; only its alpha matters, since SRC_IN keeps the
        // bitmap's colors where the mask is drawn and leaves the rest transparent.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(radiusBitmap, clip, rect, paint);

        return output;
    }

    // Returns a same-size copy of mBitmap with its corners rounded by roundPx pixels, using the
    // same mask and SRC_IN steps as roundedCropBitmap; null returns null.
    public static Bitmap getRoundedCornerBitmap(final Bitmap mBitmap, float roundPx) {
        if (mBitmap == null) {
            return null;
        }

        Bitmap output = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xFF424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination rects are equal, so pixels are copied without scaling.
        canvas.drawBitmap(mBitmap, rect, rect, paint);

        return output;
    }

}
