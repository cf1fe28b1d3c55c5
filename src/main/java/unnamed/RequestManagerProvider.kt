package unnamed

import android.app.Activity
import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Returns a Glide request manager for the given context; for an activity the
 * application is used.
 */
object RequestManagerProvider {
    fun getRequestManager(context: Context): RequestManager {
        return if (context is Activity) {
            Glide.with(context.getApplication())
        } else {
            Glide.with(context)
        }
    }
}
