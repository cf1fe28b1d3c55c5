/*
 * Inflates a layout into this FrameLayout, sets decoded text on its description view, and lets the
 * caller start a Lottie animation on demand. Child views are found lazily under the inflated root,
 * which init assigns before the first lookup. A Boolean callback can be stored and read back
 * through the accessor pair.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.StringDecoder

class NewUserRedPocketLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0) :
        FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val label: String = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
    }

    private lateinit var rootView: View
    /**
     * Declared above init, so these lazy holders already exist when init reads tvDesc; declared
     * below it, they would still be null at that point.
     */
    private val lottieViewLazy = lazy { rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view) }
    private val tvDescLazy = lazy { rootView.findViewById<TextView>(R.id.tv_desc) }
    private var listener: ((Boolean) -> Unit)? = null

    init {
        // With attachToRoot true, the layout's children are added under this view, and the
        // returned root is this FrameLayout itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading, this, true)
        tvDesc?.text = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
        // Consumes taps so they do not reach the views underneath
        rootView.setOnClickListener {
            // Passes the clicked view to the Sensors Data SDK so the tap is recorded as a click.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }


    private val activity: Activity?
        get() {
            // Uses the context directly when it is an Activity; otherwise
            // ActivityUtils.getActivityByContext resolves it, which may yield null.
            val activity = if (context is Activity) context as Activity else null
            return activity ?: ActivityUtils.getActivityByContext(context)
        }

    private val tvDesc: TextView?
        get() = tvDescLazy.value
    private val lottieView: LottieAnimationView?
        get() = lottieViewLazy.value

    fun getListener(): ((Boolean) -> Unit)? {
        return listener
    }

    fun setListener(listener: ((Boolean) -> Unit)?) {
        this.listener = listener
    }

    fun playLottieAnimation(){
        // The safe call makes this a no-op when the animation view is not found in the layout.
        lottieView?.playAnimation()
    }


}
