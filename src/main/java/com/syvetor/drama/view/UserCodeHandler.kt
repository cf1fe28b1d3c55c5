/*
 * Adjusts the tip view's icon, unit text and button text from the user code.
 */
package com.syvetor.drama.view

import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class UserCodeHandler(
	private val view: NewUserTipView
) : (Int) -> Unit {
	override fun invoke(userCode: Int) {
		if (UserUtil.isUserCode1101(userCode)
			|| UserUtil.isUserCode1102(userCode)
			|| UserUtil.isUserCode1103(userCode)
			|| UserUtil.isUserCode1104(userCode)
		) {
			// Codes 1101 to 1104 switch to the second video icon and set unitText; a null icon
			// view skips the image call.
			view.videoIconView
				?.setImageResource(R.drawable.drama_video_icon2)
			view.unitText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
		}

		// Code 1004 shares the text used for 1101 to 1104, and every other code takes the else
		// text.
		if (UserUtil.isUserCode1004(userCode)
			|| UserUtil.isUserCode1101(userCode)
			|| UserUtil.isUserCode1102(userCode)
			|| UserUtil.isUserCode1103(userCode)
			|| UserUtil.isUserCode1104(userCode)
		) {
			view.freeGetTv
				?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
		} else {
			view.freeGetTv
				?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
		}
	}
}
