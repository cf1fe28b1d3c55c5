/*
 * Shows a RedPocketSuccessDialog for a balance gain of 0.5 and 30 experience points, then checks
 * the texts, the experience icon and what a click on iv_go does. The two listeners only count
 * their calls. The final counts therefore show which listener the click invoked.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RedPocketSuccessDialogTest {

    @Test
    fun theRedPocketDialogShowsTheAwardAndReportsGoOnClosing() {
        MmkvManager.getInstance().initialize()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = RedPocketSuccessDialog(activity)
        var wentOn = 0
        var closed = 0
        dialog.config = MovieTicketBalanceBean().apply {
            balanceAddAmount = 0.5
            expReward = 30L
        }
        dialog.expVisible = true
        dialog.dismissListener = { _, _ -> wentOn++ }
        dialog.showListener = { _, _ -> closed++ }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.isShowing)
        // The amounts are shown with a leading plus sign: 0.5 becomes "+0.5", and 30L becomes
        // "+30".
        assertEquals("+0.5", dialog.findViewById<TextView>(R.id.tv_balance_num)!!.text.toString())
        assertEquals("+30", dialog.findViewById<TextView>(R.id.tv_exp_num)!!.text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.iv_exp)!!.visibility)
        dialog.findViewById<View>(R.id.iv_go)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isShowing)
        assertEquals(1, wentOn)
        // The click dismissed the dialog and called dismissListener once; showListener was called
        // neither by show nor by the click.
        assertEquals(0, closed)
    }
}
