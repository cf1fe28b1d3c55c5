/*
 * Turns an operate mode into a timed unlock toast once a rewarded ad is showing. Modes 5, 4 and 1
 * are handled, and every other mode does nothing. Each handled mode reads the new-user red-pocket
 * value from DataCenter. A toast is shown only if that value passes a mode-specific test and the
 * presenter still has a host.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.ToastUtil

internal class WatchUnlockOnAdShowed(private val wrapper: DramaPlayPresenter) : (Int) -> Unit {

    // Shows the unlock toast for the given operate mode and clears it again after three seconds
    override fun invoke(operateMode: Int) {
        // Mode 5 shows the toast only for a value that UserUtil.isUserCode2001 accepts, and
        // returns whether or not it showed one.
        if (operateMode == 5) {
            val userCode: Int = DataCenter.getInstance().getNewUserRedPocketValue()
            if (UserUtil.isUserCode2001(userCode)) {
                if (wrapper.host != null) {
                    val cancelToast = wrapper.cancelToastCallback
                    // Cancelling first clears a toast left from an earlier show before the new one
                    // appears.
                    ThreadUtils2.post { cancelToast() }
                    ToastUtil.showToast(
                        wrapper.host?.activity,
                        StringDecoder.decode(
                            byteArrayOf(
                            ),
                            byteArrayOf(
                            )
                        )
                    )
                    val cancelToastLater = wrapper.cancelToastCallback
                    // The callback is captured when it is read, so the cancel that fires 3000 ms
                    // later calls this function even if the presenter's field changes in the
                    // meantime.
                    ThreadUtils2.postDelayed({ cancelToastLater() }, 3000)
                }
            }
            return
        }
        if (operateMode == 4) {
            val userCode: Int = DataCenter.getInstance().getNewUserRedPocketValue()
            // Here the test is the presenter's shouldShowUnlockToast. When it fails, control falls
            // through, but the mode-1 check below cannot match mode 4, so nothing more happens.
            if (wrapper.shouldShowUnlockToast(userCode)) {
                if (wrapper.host != null) {
                    val cancelToast = wrapper.cancelToastCallback
                    ThreadUtils2.post { cancelToast() }
                    ToastUtil.showToast(
                        wrapper.host?.activity,
                        StringDecoder.decode(
                            byteArrayOf(
                            ),
                            byteArrayOf(
                            )
                        )
                    )
                    val cancelToastLater = wrapper.cancelToastCallback
                    ThreadUtils2.postDelayed({ cancelToastLater() }, 3000)
                }
                return
            }
        }
        if (operateMode == 1) {
            val userCode: Int = DataCenter.getInstance().getNewUserRedPocketValue()
            // Mode 1 accepts any of six user codes checked through UserUtil. It needs no return
            // because it is the last branch.
            if ((UserUtil.isUserCode1102(userCode) || UserUtil.isUserCode1103(userCode) ||
                        UserUtil.isUserCode1107(userCode) || UserUtil.isUserCode1106(userCode) || UserUtil.isUserCode1108(
                    userCode
                ) ||
                        UserUtil.isUserCode1104(userCode))
            ) {
                if (wrapper.host != null) {
                    val cancelToast = wrapper.cancelToastCallback
                    ThreadUtils2.post { cancelToast() }
                    ToastUtil.showToast(
                        wrapper.host?.activity,
                        StringDecoder.decode(
                            byteArrayOf(
                            ),
                            byteArrayOf(
                            )
                        )
                    )
                    val cancelToastLater = wrapper.cancelToastCallback
                    ThreadUtils2.postDelayed({ cancelToastLater() }, 3000)
                }
            }
        }
    }

}
