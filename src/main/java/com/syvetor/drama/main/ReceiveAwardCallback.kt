/*
 * Picks which reward result the main fragment shows from a user code, using the success flag fixed
 * at construction. Three code groups each map to their own success view, or to the new-user tip on
 * failure; any other code falls through to a fallback.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

import unnamed.ReceiveAwardBean
import unnamed.StringDecoder

internal class ReceiveAwardCallback(
    private val success: Boolean,
    private val fragment: DramaMainFragment,
    private val receiveAwardBean: ReceiveAwardBean) : ((Int) -> Unit) {
    override fun invoke(code: Int) {
            // This group leads to the double-it envelope dialog for the award.
            if (UserUtil.isUserCode1001(code) || UserUtil.isUserCode1002(code) || UserUtil.isUserCode1107(code)
                || UserUtil.isUserCode1105(code) || UserUtil.isUserCode1003(code) || UserUtil.isUserCode1005(code)) {
                if (success) {
                    fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
                }else{
                    fragment.showNewUserTip(true)
                }
            }else if(UserUtil.isUserCode5(code) || UserUtil.isUserCode6(code) || UserUtil.isUserCode8(code)){
                if (success) {
                    fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean,true)
                }else{
                    fragment.showNewUserTip(true)
                }
            }else if(UserUtil.isUserCode1101(code) || UserUtil.isUserCode1102(code) || UserUtil.isUserCode1103(code) || UserUtil.isUserCode1104(code)){
                if (success) {
                    fragment.showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean)
                }else{
                    fragment.showNewUserTip(true)
                }
            }else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                fragment.pageChangeForFloatWindow()
                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean,false)
            }
    }
}
