/*
 * Static helpers for Android images, with no mutable state. They resolve a content, document or
 * file Uri to a file system path, decode an image file into a subsampled bitmap and correct its
 * EXIF rotation, and reshape bitmaps by scaling, crop-to-fill, rounded corners, rotation or PNG
 * encoding. They also draw bitmaps or drawables into a rectangle of a Canvas. Path lookup runs
 * getRealPathFromUri → getPathFromUri → the authority checks → getDataColumn, which queries the
 * ContentResolver. Decoding runs decodeBitmapWithRotation → getExifRotation and
 * decodeSampledBitmap, then rotateBitmap, while drawDrawable sends each MODE_ constant to one
 * drawBitmap* helper.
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
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils2 {
    /**
     * Values for the mode argument of drawDrawable; any other value makes drawDrawable draw
     * nothing for a BitmapDrawable.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_FIT_CENTER = 2;

    /**
     * Tag passed to Log.i by scaleBitmap for its null-input and failure messages.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Picks a lookup by Uri kind. On KitKat and later, a document Uri is sorted by provider
     * authority: an external storage id becomes a path under the external storage directory, a
     * downloads id becomes a row id in a content Uri, and a media id picks the images, video or
     * audio table plus a row id, the last two resolved through getDataColumn. Other Uris are
     * sorted by scheme: a content Uri is queried directly, and a file Uri returns its path part.
     * Any case no branch accepts returns null, including an external storage id whose type piece
     * does not match.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri (final Context context, final Uri uri) {
        final long startTime = System.currentTimeMillis();
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is cut on a decoded separator: piece 0 picks the volume or media
                // type and piece 1 is the relative path or row id, so an id without the separator
                // makes the later split[1] access throw ArrayIndexOutOfBoundsException.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                // Only one volume type, compared ignoring case, is turned into a path; a document
                // on any other volume falls through to the final null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    final String path = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];

                    final long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716189927639L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return path;
                }
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Long.valueOf throws NumberFormatException when the downloads document id is not
                // a plain number, and nothing here catches it.
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                final String path = getDataColumn(context, contentUri, null, null);

                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716189927639L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return path;
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                Uri contentUri = null;
                // The type piece is compared case-sensitively against the names for the image,
                // video and audio tables, in that order.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The row id from the document id is bound into the selection as its only
                // argument, so the query matches one row in the chosen table.
                final String[] selectionArgs = new String[] { split[1] };

                final String path = getDataColumn(context, contentUri, selection, selectionArgs);

                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716189927639L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return path;
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // A Google Photos Uri is answered with its last path segment, without querying the
            // provider at all.
            if (isGooglePhotosUri(uri)) {
                final String lastPathSegment = uri.getLastPathSegment();

                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716189927639L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return lastPathSegment;
            }

            // Any other content Uri is queried as it stands, with no selection.
            final String path = getDataColumn(context, uri, null, null);

            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927639L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return path;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // A file Uri already carries the path, so it is returned unchanged.
            final String path = uri.getPath();

            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927639L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return path;
        }

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927639L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Maps the EXIF orientation tag of the file to a clockwise angle of 0, 90, 180 or 270 degrees.
     * Flip and transpose orientations, a missing tag and an unreadable file all give 0, since the
     * IOException is only printed. decodeBitmapWithRotation passes the result to rotateBitmap.
     */
    public static int getExifRotation (final String path) {
        final long startTime = System.currentTimeMillis();
        int angle = 0;
        try {
            final ExifInterface ei = new ExifInterface(path);
            final int orientation = ei.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: {
                    angle = 90;
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_180: {
                    angle = 180;
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_270: {
                    angle = 270;
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }

        // The angle is logged on every call, including the 0 that follows a read error.
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + angle);

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927639L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return angle;
    }

    /**
     * Scales the bitmap uniformly until it covers w×h, then cuts the overshoot equally from both
     * sides. For a 400×200 source and a 100×100 target, the height ratio 0.5 gives 200×100; disW =
     * 100, so the cut starts at x = 50. For a 200×400 source, the height ratio 0.25 leaves the
     * width at 50, so the width ratio 0.5 is used instead, giving 100×200 cut at y = 50. A null
     * bitmap and an already exact size return the same instance that was passed in.
     */
    public static Bitmap cropToFill (final Bitmap bitmap, final int w, final int h) {
        final long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927639L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return bitmap;
        } else {
            final int source_w = bitmap.getWidth();
            final int source_h = bitmap.getHeight();

            if(source_w == w && source_h == h) {
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716189927639L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return bitmap;
            }

            final Matrix m = new Matrix();
            float scale;
            float scaleW = h / (float) source_h;
            float scaleH = w / (float) source_w;

            // Try the ratio from the heights first. If that leaves the width short of w, use the
            // ratio from the widths, so both sides end up at least as large as the target.
            if (source_w * scaleW < w) {
                scale = scaleH;
            } else {
                scale = scaleW;
            }

            m.postScale(scale, scale);
            float disW = source_w * scale - w;
            float disH = source_h * scale - h;

            // Only a scaled copy that overshoots in some direction is cropped; otherwise the
            // scaled copy is returned as it is.
            if (disW > 0 || disH > 0) {
                final Bitmap data_scale = Bitmap.createBitmap(bitmap, 0, 0, source_w, source_h, m, true);
                final Bitmap data_cut = Bitmap.createBitmap(
                        data_scale,
                        disW > 0 ? (int) disW / 2 : 0,
                        disH > 0 ? (int) disH / 2 : 0,
                        w,
                        h
                );

                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716189927639L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return data_cut;
            }

            final Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, source_w, source_h, m, true);

            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927639L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return bmp;
        }
    }

    /**
     * Draws the bitmap scaled uniformly so it covers the rectangle and centred on it, with the
     * clip hiding whatever spills over. The test dw*bh < dh*bw means the bitmap is relatively
     * wider than the rectangle, so it is fitted by height. Example: a 200×100 bitmap in a 100×100
     * rectangle gets scale 1 and dx = left − 50, so the middle half shows. A null bitmap draws
     * nothing.
     */
    public static void drawBitmapCenterCrop (final Canvas canvas, final Bitmap bitmap, final int left, final int top, final int right, final int bottom, final Paint paint) {
        final long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927639L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int dw = right - left;
        int dh = bottom - top;

        // Save before clipping and transforming, so the matching restore gives the caller back its
        // own clip and matrix.
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        if (dw * bh < dh * bw) {
            float scale = (float) dh / bh;
            // The leftover space (dw minus the scaled width) is halved with integer division, and
            // a negative leftover moves the bitmap left by half its overflow.
            float dx = (int) left + (dw - (int) (bw * scale)) / 2;
            float dy = (int) top + (dh - (int) (bh * scale)) / 2;
            canvas.translate(dx, dy);
            canvas.scale(scale, scale);
        } else {
            float scale = (float) dw / bw;
            float dx = (int) left + (dw - (int) (bw * scale)) / 2;
            float dy = (int) top + (dh - (int) (bh * scale)) / 2;
            canvas.translate(dx, dy);
            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927639L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Repeats the bitmap across the rectangle with a REPEAT shader, starting at its top-left
     * corner. If the bitmap is wider or taller than the rectangle it is stretched to fit via
     * drawBitmapStretched instead of tiled. The bitmap must be non-null; drawDrawable checks this
     * before calling.
     */
    public static void drawBitmapTiled (final Canvas canvas, final Bitmap bitmap, final int left, final int top, final int right, final int bottom, final Paint paint) {
        final long startTime = System.currentTimeMillis();
        if (bitmap.getWidth() > right - left || bitmap.getHeight() > bottom - top) {
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
        } else {
            final Rect rect = new Rect(0, 0, right - left, bottom - top);
            final BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The paint's current shader is kept, so the caller's paint ends the call with the
            // shader it came in with.
            final Shader shaderSaver = paint.getShader();

            paint.setShader(bitmapShader);

            canvas.save();

            // Translating the canvas, rather than offsetting the rect, also moves the shader
            // origin, so the tiles line up with the rectangle's corner and not with the canvas
            // origin.
            canvas.translate(left, top);
            canvas.drawRect(rect, paint);
            paint.setShader(shaderSaver);

            canvas.restore();
        }

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927639L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scales width and height separately to fill the rectangle exactly, so the aspect ratio is not
     * kept. A 50×100 bitmap in a 200×200 rectangle is scaled by 4 horizontally and 2 vertically.
     */
    public static void drawBitmapStretched (final Canvas canvas, final Bitmap bitmap, final int left, final int top, final int right, final int bottom, final Paint paint) {
        final long startTime = System.currentTimeMillis();
        float scaleWidth = (float) (right - left) / bitmap.getWidth();
        float scaleHeight = (float) (bottom - top) / bitmap.getHeight();

        canvas.save();

        canvas.translate(left, top);
        canvas.scale(scaleWidth, scaleHeight);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        canvas.restore();

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927639L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shrinks the bitmap uniformly only when it is larger than the rectangle in some dimension,
     * then centres it; a bitmap that already fits is centred at its natural size. The test dw*bh >
     * dh*bw means the rectangle is relatively wider, so the bitmap is fitted by height. Example: a
     * 400×200 bitmap in a 100×100 rectangle is fitted by width at 0.25, giving 100×50 drawn at dy
     * = top + 25. No clip is set, because the scaled bitmap never exceeds the rectangle.
     */
    public static void drawBitmapFitCenter (final Canvas canvas, final Bitmap bitmap, final int left, final int top, final int right, final int bottom, final Paint paint) {
        final long startTime = System.currentTimeMillis();
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int dw = right - left;
        int dh = bottom - top;

        canvas.save();
        if (bw > dw || bh > dh) {
            if (dw * bh > dh * bw) {
                float scale = (float) dh / bh;
                float dx = (int) left + (dw - (int) (bw * scale)) / 2;
                float dy = (int) top + (dh - (int) (bh * scale)) / 2;
                canvas.translate(dx, dy);
                canvas.scale(scale, scale);
            } else {
                float scale = (float) dw / bw;
                float dx = (int) left + (dw - (int) (bw * scale)) / 2;
                float dy = (int) top + (dh - (int) (bh * scale)) / 2;
                canvas.translate(dx, dy);
                canvas.scale(scale, scale);
            }
        } else {
            // Example: a 40×20 bitmap in a 100×100 rectangle is drawn at left + 30, top + 40.
            float dx = (int) left + (dw - bw) / 2;
            float dy = (int) top + (dh - bh) / 2;
            canvas.translate(dx, dy);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927639L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when the Uri's authority equals a fixed decoded string exactly, case included; a
     * null authority gives false. getPathFromUri uses it to choose the external storage branch.
     */
    public static boolean isExternalStorageDocument (final Uri uri) {
        final long startTime = System.currentTimeMillis();
        final boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927639L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return matches;
    }

    /**
     * Same exact authority test against another fixed string; getPathFromUri uses it for the
     * downloads branch.
     */
    public static boolean isDownloadsDocument (final Uri uri) {
        final long startTime = System.currentTimeMillis();
        final boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927639L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return matches;
    }

    /**
     * Same exact authority test; getPathFromUri uses it for the media branch, which reads the
     * media type from the document id.
     */
    public static boolean isMediaDocument (final Uri uri) {
        final long startTime = System.currentTimeMillis();
        final boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927639L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return matches;
    }

    /**
     * Same exact authority test; a match makes getPathFromUri return the last path segment instead
     * of querying.
     */
    public static boolean isGooglePhotosUri (final Uri uri) {
        final long startTime = System.currentTimeMillis();
        final boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927639L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return matches;
    }

    /**
     * Draws the base drawable at its intrinsic size into a new ARGB_8888 bitmap, with the mark at
     * its intrinsic size near the top-right corner, and wraps the result in a BitmapDrawable. The
     * bitmap is the base's intrinsic width by intrinsic height. Drawables that report −1 for
     * having no intrinsic size make Bitmap.createBitmap throw.
     */
    public static Drawable overlayBadgeDrawable (final Context context, final Drawable base, final Drawable mark) {
        final long startTime = System.currentTimeMillis();

        int b_w = base.getIntrinsicHeight();
        int b_h = base.getIntrinsicWidth();

        final Bitmap bitmap = Bitmap.createBitmap(b_h, b_w, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        int rt_w = mark.getIntrinsicHeight();
        int rt_h = mark.getIntrinsicWidth();

        base.setBounds(0, 0, b_h, b_w);
        base.draw(canvas);

        canvas.save();

        // The mark's right edge sits DisplayUtils.dp2px(5.0F) in from the base's right edge, and
        // its top sits that same amount below the top. With a base 100 wide, a mark 20 wide and an
        // offset of 10, the mark starts at x = 70, y = 10.
        canvas.translate(b_h - rt_h - DisplayUtils.dp2px(5.0F), DisplayUtils.dp2px(5.0F));

        mark.setBounds(0, 0, rt_h, rt_w);
        mark.draw(canvas);

        // The restore undoes the translate. It comes after mark.draw, because the mark must be
        // drawn while the offset is still in force.
        canvas.restore();

        // The target density is taken from the context's display metrics, so the returned drawable
        // scales its bitmap for that screen.
        final BitmapDrawable resultDrawable = new BitmapDrawable(bitmap);
        resultDrawable.setTargetDensity(context.getResources().getDisplayMetrics());

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927639L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resultDrawable;
    }

    /**
     * Like overlayBadgeDrawable, but the overlay is drawn at its intrinsic size from the top-left
     * corner of the base, and any part past the base's size falls outside the bitmap.
     */
    public static Drawable layerDrawables (final Context context, final Drawable base, final Drawable overlay) {
        final long startTime = System.currentTimeMillis();

        int b_w = base.getIntrinsicHeight();
        int b_h = base.getIntrinsicWidth();

        final Bitmap bitmap = Bitmap.createBitmap(b_h, b_w, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        int rt_w = overlay.getIntrinsicHeight();
        int rt_h = overlay.getIntrinsicWidth();

        base.setBounds(0, 0, b_h, b_w);
        base.draw(canvas);

        overlay.setBounds(0, 0, rt_h, rt_w);
        overlay.draw(canvas);

        final BitmapDrawable resultDrawable = new BitmapDrawable(bitmap);
        resultDrawable.setTargetDensity(context.getResources().getDisplayMetrics());

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927639L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resultDrawable;
    }

    /**
     * Returns a rotated copy made through a rotation matrix, with filtering on. For 90 or 270
     * degrees the width and height swap, so 400×300 becomes 300×400. The bitmap must be non-null.
     */
    public static Bitmap rotateBitmap (final int rotate, final Bitmap bitmap) {
        final long startTime = System.currentTimeMillis();
        final Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        final Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927639L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resizedBitmap;
    }

    /**
     * Returns a new ARGB_8888 bitmap the same size as the input, with corners rounded by radius
     * pixels; the input is left unchanged and a null input gives null. An opaque round rectangle
     * is drawn as a mask first. The bitmap is then drawn with SRC_IN, which keeps its pixels only
     * where the mask has alpha.
     */
    public static Bitmap roundBitmap (final Bitmap bitmap, final float radius) {
        final long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927639L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(output);

            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(rect);

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            // Only the full alpha of this colour matters; under SRC_IN the mask's RGB never
            // reaches the output.
            paint.setColor(0xff424242);
            canvas.drawRoundRect(rectF, radius, radius, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);

            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927639L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return output;
        }
    }

    /**
     * Produces a w×h bitmap with rounded corners, showing a centred part of the source that has
     * the target's aspect ratio, drawn through the same mask-then-SRC_IN steps as roundBitmap.
     * Example: a 400×200 source and a 100×100 target give scale 0.5. Then dx = (400 − 100/0.5)/2 =
     * 100 and dy = 0, so the source rect is (100, 0, 300, 200), and that 200×200 region is drawn
     * into 100×100. A null bitmap is returned as is.
     */
    public static Bitmap cropRoundedBitmap (final Bitmap bitmap, final float radius, final int w, final int h) {
        final long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927639L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return bitmap;
        } else {
            final int source_w = bitmap.getWidth();
            final int source_h = bitmap.getHeight();

            final Rect src = new Rect(0, 0, source_w, source_h);
            // When the source already has the target size, src stays the whole bitmap.
            if (source_w != w || source_h != h) {
                float scale;
                float scaleW = h / (float) source_h;
                float scaleH = w / (float) source_w;

                if (source_w * scaleW < w) {
                    scale = scaleH;
                } else {
                    scale = scaleW;
                }

                float disW = source_w * scale - w;
                float disH = source_h * scale - h;

                // Without overshoot the whole source is stretched into w×h.
                if (disW > 0 || disH > 0) {
                    float dx = source_w - w / scale > 0 ? (int) (source_w - w / scale) / 2 : 0;
                    float dy = source_h - h / scale > 0 ? (int) (source_h - h / scale) / 2 : 0;

                    // The same margin is cut from both sides of each axis, keeping the crop
                    // centred.
                    src.set((int) dx, (int) dy, source_w - (int) dx, source_h - (int) dy);
                }
            }


            final Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(output);

            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
            final RectF rectF = new RectF(rect);

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(0xff424242);
            canvas.drawRoundRect(rectF, radius, radius, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, src, rect, paint);

            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927639L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return output;
        }
    }

    /**
     * Sets the matrix so content of size width×height maps onto the rectangle, enlarged by 1% on
     * each axis. preScale after setTranslate scales first and then moves, so a point (x, y) lands
     * at (left + x·sx, top + y·sy). Example: width 100 and a rectangle from 0 to 200 give sx =
     * 2.02, so the content spans 202 pixels.
     */
    public static void setMatrixTransform (final Matrix matrix, final int width, final int height, final int left, final int top, final int right, final int bottom) {
        final long startTime = System.currentTimeMillis();
        matrix.setTranslate(left, top);
        matrix.preScale((float) ((right - left) * 1.01 / width), (float) ((bottom - top) * 1.01 / height));

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927639L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queries the Uri with the given selection and returns the named column from the first row. It
     * returns null when the provider gives no cursor or no rows. getColumnIndexOrThrow throws
     * IllegalArgumentException when the column is absent from the result.
     */
    public static String getDataColumn (final Context context, final Uri uri, final String selection, final String[] selectionArgs) {
        final long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                // The finally block still runs after this return, so the cursor is closed before
                // the value reaches the caller.
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();

            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927639L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * Decodes the file in two passes. The first reads only the image's dimensions. The second
     * decodes pixels at a power-of-two sample size, the largest that keeps both sides at least
     * reqW×reqH. Example: a 4000×3000 image with a 1000×1000 request tries 2, then stops at 4
     * because 3000/2/2 = 750 < 1000, so it decodes at 2 into 2000×1500. A missing file gives null.
     */
    public static Bitmap decodeSampledBitmap (final String path, final int reqW, final int reqH) {
        final long startTime = System.currentTimeMillis();
        Bitmap bm = null;
        try {
            final File imgFile = new File(path);

            // First decode with inJustDecodeBounds = true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled in; no pixel
            // memory is allocated and no bitmap is returned.
            BitmapFactory.decodeStream(new FileInputStream(imgFile), null, options);

            // Calculate inSampleSize
            int inSampleSize = 1;
            // Each step asks whether halving once more still meets the request on both axes, so
            // the result never falls below reqW×reqH, except when the image is already smaller.
            while (options.outWidth / inSampleSize / 2 >= reqW && options.outHeight / inSampleSize / 2 >= reqH) {
                inSampleSize *= 2;
            }

            // Decode bitmap with inSampleSize set
            final BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = inSampleSize;
            // A fresh stream is opened, because the first one has already been read through by the
            // bounds pass.
            bm = BitmapFactory.decodeStream(new FileInputStream(imgFile), null, options2);
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927639L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927639L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bm;
    }

    /**
     * Reads the EXIF angle, decodes a sampled bitmap and rotates it when the angle is non-zero.
     * reqW and reqH are compared with the stored, unrotated dimensions. Any exception gives null.
     * For example, a file that fails to decode but has a 90-degree tag hands null to rotateBitmap,
     * and the exception that follows is caught here.
     */
    public static Bitmap decodeBitmapWithRotation (final String path, final int reqW, final int reqH) {
        final long startTime = System.currentTimeMillis();
        Bitmap bitmap = null;
        try {
            int angle = getExifRotation(path);
            bitmap = decodeSampledBitmap(path, reqW, reqH);

            if (angle == 0) {
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716189927639L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bitmap;
            } else {
                bitmap = rotateBitmap(angle, bitmap);

                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716189927639L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bitmap;
            }
        } catch (final Exception e) {
            e.printStackTrace();
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927639L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Resizes to exactly w×h with filtering, so the aspect ratio is not kept. A null input gives
     * null, and an unchanged size returns the same instance. OutOfMemoryError and any exception
     * thrown by createScaledBitmap are logged and give null instead of propagating.
     */
    public static Bitmap scaleBitmap (final Bitmap bitmap, final int w, final int h) {
        final long startTime = System.currentTimeMillis();
        Bitmap resizedBitmap = null;

        if (bitmap == null) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927639L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (w == bitmap.getWidth() && h == bitmap.getHeight()) {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927639L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }

        try {
            resizedBitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);

        } catch (final OutOfMemoryError ex) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (final Exception ex) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927639L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resizedBitmap;
    }

    /**
     * Multiplies both sides by the ratio and truncates, so 333×200 at 0.5 becomes 166×100. The
     * bitmap must be non-null, since its size is read before scaleBitmap's null check. A ratio
     * that truncates a side to 0 makes scaleBitmap catch the resulting exception and return null.
     */
    public static Bitmap scaleBitmapByRatio (final Bitmap bitmap, final float ratio) {
        final long startTime = System.currentTimeMillis();
        Bitmap resizedBitmap = scaleBitmap(bitmap, (int) (bitmap.getWidth() * ratio), (int) (bitmap.getHeight() * ratio));

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927639L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resizedBitmap;
    }

    /**
     * Draws a BitmapDrawable through the helper named by mode; a null or recycled bitmap, or an
     * unknown mode, draws nothing. A NinePatchDrawable is drawn through its own bounds, which are
     * set to the rectangle and stay set after the call. Drawables of any other type are not drawn.
     */
    public static void drawDrawable (final Canvas canvas, final Drawable drawable, final int mode, final int left, final int top, final int right, final int bottom, final Paint paint) {
        final long startTime = System.currentTimeMillis();
        if (drawable instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case BitmapUtils2.MODE_TILE: {
                        drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    }

                    case BitmapUtils2.MODE_STRETCH: {
                        drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    }

                    case BitmapUtils2.MODE_FIT_CENTER: {
                        drawBitmapFitCenter(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    }
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(left, top, right, bottom);

            drawable.draw(canvas);
        }

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927639L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Encodes the bitmap as PNG, where the quality value has no effect because PNG is lossless.
     * Any exception, including a null source, is printed and gives null. Closing a
     * ByteArrayOutputStream releases nothing, so the close in finally has no effect on the
     * returned bytes.
     */
    public static byte[] bitmapToBytes (final Bitmap source) {
        final long startTime = System.currentTimeMillis();
        ByteArrayOutputStream byteArrayOutputStream = null;
        byte[] bytes = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            source.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            bytes = byteArrayOutputStream.toByteArray();
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }

            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927639L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return bytes;
    }

    /**
     * On KitKat and later this only delegates to getPathFromUri. On older versions it drops the
     * first 10 characters of the Uri string and returns null when the rest starts with a fixed
     * decoded prefix; otherwise it queries the Uri through the ContentResolver.
     */
    public static String getRealPathFromUri (final Context context, final Uri contentUri) {
        final long startTime = System.currentTimeMillis();
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat) {
            final String r = getPathFromUri(context, contentUri);

            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927639L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return r;
        }

        String result = null;
        if (contentUri != null) {
            String uriString = contentUri.toString();
            // A Uri string shorter than 10 characters makes substring throw
            // StringIndexOutOfBoundsException.
            uriString = uriString.substring(10, uriString.length());
            if (uriString.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716189927639L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            }
        }

        final String[] proj = {};
        final Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null,
                null);
        // A null cursor leaves result null; the cursor is closed only on this normal path.
        if (cursor != null) {
            cursor.moveToFirst();
            final int column_index = cursor.getColumnIndex(proj[0]);
            result = cursor.getString(column_index);
            cursor.close();
        }

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927639L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
