/*
 * Glide bitmap transformation that center-crops an image to the requested size and then rounds its
 * corners by a fixed radius. equals compares radii, and updateDiskCacheKey mixes the ID bytes with
 * the radius, so cached results for different radii get different keys.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornerTransformation extends BitmapTransformation {
   private static final String ID =StringDecoder.decode(new byte[]{},
           new byte[]{});
   private static final byte[] ID_BYTES =StringDecoder.decode(new byte[]{},
           new byte[]{}).getBytes(CHARSET);

   private final int roundingRadius;

    /**
     * @param roundingRadius 弧度
     */
    public RoundedCornerTransformation(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornerTransformation && ((RoundedCornerTransformation) o).roundingRadius == roundingRadius;
    }

    @Override
    public int hashCode() {
        // Uses only ID, so instances with different radii share one hash yet still differ under
        // equals, which the equals/hashCode contract allows.
        return ID.hashCode();
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the rounded corners land on the final output bounds.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, bitmap, roundingRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as 4 big-endian bytes, the ByteBuffer default; for example, 16
        // becomes 00 00 00 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
    }
}
