package unnamed

import android.app.Activity
import com.syvetor.drama.R

abstract class BaseDialog(activity: Activity) : NavBarDialog(activity,R.style.drama_common_animation_dialog2) {
    var dismissListener: BooleanIntCallback<IntArray, IntArray, Unit>? = null
    var showListener: BooleanIntCallback<IntArray, IntArray, Unit>? = null
    var config: MovieTicketBalanceBean? = null
}
