/*
 * Shows a dialog built around NewUserRedPocketSuccessView and fills in its balance each time the
 * dialog starts, provided receiveAwardBean is set. Its close and go buttons do the same thing:
 * report a click, open the withdraw page, stop the view's countdown, dismiss the dialog, and post
 * DramaPlayEvent(1) 300 ms later. Pressing back also reports a click and posts the event, but at
 * once and without opening the withdraw page. show additionally reports that the pop-up was
 * displayed.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import org.greenrobot.eventbus.EventBus
import unnamed.DramaPlayEvent
import unnamed.ReceiveAwardBean
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class NewUserRedPocketSuccessDialogV3(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {


    /**
     * Set this before show, because onStart reads it to fill in the balance; if it is null, the
     * balance text is left as the layout provides it.
     */
    var receiveAwardBean:ReceiveAwardBean?=null
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null

    private fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        dismiss()
    }


    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v3
    }

    override fun init() {
        super.init()
        // Outside touches are ignored, so the dialog closes only by back press or by the view's
        // buttons.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        weakNetEarnNewUserRedPocketSuccessView = findViewById(R.id.success_View)
        // If the layout has no success_View, no listeners are attached and only back press closes
        // the dialog.
        weakNetEarnNewUserRedPocketSuccessView?.let { success ->
            success.onCloseListener = {
                SensorsEventReporter.reportPopClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),null
                )
                DramaRouterPath.jumpToWithdraw(activity,true)
                success.stopCountdown()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                ThreadUtils2.postDelayed({
                    EventBus.getDefault().post(DramaPlayEvent(1))
                },300)
            }
            // This listener is identical to onCloseListener, so both buttons lead to the withdraw
            // page.
            success.onGoListener = {
                SensorsEventReporter.reportPopClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),null
                )
                DramaRouterPath.jumpToWithdraw(activity,true)
                success.stopCountdown()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                ThreadUtils2.postDelayed({
                    EventBus.getDefault().post(DramaPlayEvent(1))
                },300)
            }

        }
    }



    override fun onBackPressed() {
        super.onBackPressed()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        weakNetEarnNewUserRedPocketSuccessView?.stopCountdown()
        dismissWeakNetEarnNewUserRedPocketSuccessView()
        SensorsEventReporter.reportPopClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),null
        )
        // Unlike the button paths, this posts the event immediately rather than after 300 ms.
        EventBus.getDefault().post(DramaPlayEvent(1))
    }


    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // The balance shown is totalAward's toString output, reapplied every time the dialog
        // starts.
        receiveAwardBean?.let {
            weakNetEarnNewUserRedPocketSuccessView?.setBalanceNum(it.totalAward.toString())
        }
    }

    override fun show() {
        super.show()
        SensorsEventReporter.reportPopEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()),null)
    }
}
