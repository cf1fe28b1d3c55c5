/*
 * Inflates a loading layout into this FrameLayout, sets its description text and lets callers
 * start its Lottie animation. The two child lookups are lazy and read rootView, so they only work
 * once init has inflated the layout; init's text assignment is the first such read.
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
import kotlin.jvm.JvmOverloads
import unnamed.StringDecoder

class NewUserRedPocketLoadingView2 @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    private val lottieAnimationView: LottieAnimationView? by lazy {
        rootView.findViewById(R.id.lottie_animation_view)
    }

    private val tvDesc: TextView? by lazy {
        rootView.findViewById(R.id.tv_desc)
    }


    /**
     * Holds the inflated layout; reading it before init assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rootView: View


    var listener: ((Boolean) -> Unit)? = null

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading2, this, true)
        // Taps on the layout are handled here and reported to the analytics tracker.
        rootView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }




    /**
     * Uses the context directly when it is an Activity, otherwise asks ActivityUtils to resolve
     * one; yields null if neither finds it.
     */
    private val activity: Activity?
        private get() = (if (context is Activity) {
            context as Activity
        } else {
            null
        }) ?: ActivityUtils.getActivityByContext(context)




    fun playAnimation() {
        // Does nothing when the layout has no view with that id.
        lottieAnimationView?.playAnimation()
    }


    companion object {
        @JvmField
        val label: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
