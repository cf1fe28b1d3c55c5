/*
 * Shows a light image that sweeps diagonally across the view together with a looping Lottie
 * animation, both started and stopped through the two public methods. The translate animation and
 * the Lottie view lookup are made on the first start and reused on every later start.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class LightAnimatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var rootView: View? = null
    private var translateAnimation: Animation? = null
    private var lottieView: LottieAnimationView? = null
    /**
     * Finds the image inside the inflated content on first access, after init has set rootView.
     */
    private val lightImageLazy = lazy { rootView?.findViewById<ImageView>(R.id.light_iv) }

    private val lightImageView: ImageView? by lightImageLazy


    init {
        // Passing this as the parent attaches the inflated content to this FrameLayout, and
        // inflate then returns this same view.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_light_animator_view, this)
    }


    fun startLightAnimation() {

        if (translateAnimation == null) {
            // Moves the image from one of its own widths and heights up-left of its place to one
            // down-right, crossing diagonally every 3 seconds.
            translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF,
                1f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 1f
            )
            translateAnimation?.duration = 3000
            translateAnimation?.repeatCount = Animation.INFINITE
            translateAnimation?.repeatMode = Animation.RESTART
        }
        lightImageView?.startAnimation(translateAnimation)

        if (lottieView == null) {
            lottieView = rootView?.findViewById(R.id.lottie_animation_view)
            lottieView?.apply {
                // The asset is chosen only when the Lottie view is first set up; a later change of
                // this status does not change it.
                if (UserUtil.getNewUserGuideStatus() == 1) {

                    this.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {

                    this.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                this.repeatCount = LottieDrawable.INFINITE
                this.repeatMode = LottieDrawable.RESTART
            }
        }

        lottieView?.playAnimation()
    }

    fun stopLightAnimation() {

        lightImageView?.clearAnimation()
        // Both animations can be run again by startLightAnimation, which reuses the existing
        // objects.
        lottieView?.cancelAnimation()
    }

}
