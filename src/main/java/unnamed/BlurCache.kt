/*
 * Loads an image URL into an ImageView with Glide and, once the bitmap is ready, blurs an
 * eighth-size copy in a task posted through ThreadUtils2, storing it under the URL's hash code.
 * load2 calls scheduleBlur from Glide's ready callback. scheduleBlur marks the key pending and
 * posts blurAndStore, which stores the blur and clears the mark. showCached does nothing until
 * that task has stored a result.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.annotation.FloatRange

import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * radius is passed to renderScriptBlur; the FloatRange bounds are lint hints only and are not
 * checked at runtime.
 */
class BlurCache(
    @param:FloatRange(
        from = 0.0,
        fromInclusive = false,
        to = 25.0
    ) val radius: Float,
    @param:FloatRange(
        from = 0.0,
        fromInclusive = false,
        to = 1.0
    ) val scale: Float
) {
    val tag = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    /**
     * Keyed by String.hashCode, so two URLs with equal hash codes share one entry.
     */
    private val bitmaps: MutableMap<Int, Bitmap> = LinkedHashMap()
    /**
     * Hash codes whose blur is posted but not yet stored.
     */
    private val pending: MutableSet<Int> = LinkedHashSet()

    /**
     * Pending marks survive, so a blur already in flight is still stored after clearing.
     */
    fun clear() {
        bitmaps.clear()
    }

    fun load2(context: Context, view: ImageView, url: String) {
        Glide.with(context).asBitmap().load(url)
            .addListener(object : RequestListener<Bitmap?> {
                override fun onResourceReady(
                    resource: Bitmap, model: Any, target: Target<Bitmap?>?,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    if (resource != null) {
                        scheduleBlur(resource, url)
                    }
                    // Returning false lets Glide still show the unblurred bitmap in view.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?, model: Any?,
                    target: Target<Bitmap?>, isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }).into(view)
    }

    fun scheduleBlur(bitmap: Bitmap, key: String) {
        if (pending.contains(key.hashCode())) {
            val pendingmsg = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + key
            return
        }
        if (!bitmaps.containsKey(key.hashCode())) {
            val addmsg = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + key
            // Marked before posting, so a repeat call made before the task runs returns early
            // above.
            pending.add(key.hashCode())
            ThreadUtils2.post { blurAndStore(bitmap, this@BlurCache, key) }
        }
    }

    fun showCached(view: ImageView, key: String) {
        val bitmap = bitmaps[key.hashCode()]
        if (bitmap != null) {
            view.setImageBitmap(bitmap)
        }
    }

    companion object {
        private fun blurAndStore(bitmap: Bitmap, cache: BlurCache, key: String) {
            var input = bitmap
            // Example: 800x600 scales to 100x75; a 3x3 source rounds to 0x0, createScaledBitmap
            // throws, and the original is blurred instead.
            try {
                // Downscale to an eighth before blurring
                val scaled = Bitmap.createScaledBitmap(
                    bitmap,
                    Math.round(bitmap.width * 0.125f),
                    Math.round(bitmap.height * 0.125f), false
                )
                if (scaled != null) {
                    input = scaled
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // On a null result nothing is stored but the pending mark is still removed, so a later
            // scheduleBlur retries.
            val blurred = ImageUtils.renderScriptBlur(input, cache.radius)
            if (blurred != null) {
                cache.bitmaps[key.hashCode()] = blurred
            }
            val doneMsg = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + key
            cache.pending.remove(key.hashCode())
        }
    }
}
