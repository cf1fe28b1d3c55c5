package unnamed

import android.app.Activity
import com.syvetor.drama.R

abstract class BaseDialog(activity: Activity) : NavBarDialog(activity,R.style.drama_common_animation_dialog2) {
    var dismissListener: BooleanIntCallback<IntArray?, IntArray?, Unit>? = null
    var showListener: BooleanIntCallback<IntArray?, IntArray?, Unit>? = null
    var config: MovieTicketBalanceBean? = null
    // The host's next step, run once the dialog has closed (DramaPlayActivity hands it in).
    private var callBack: ((BaseDialog) -> Unit)? = null

    fun setCallBack(callBack: (BaseDialog) -> Unit) {
        this.callBack = callBack
    }

    // The dialogs below give their layout, set-up, shown and closing steps under these names.
    open fun getLayoutId(): Int = 0

    open fun layoutId(): Int = getLayoutId()

    override fun getLayoutResource(): Int = layoutId()

    open fun onCreate() {
    }

    open fun initViews() {
    }

    open fun onInitView() {
    }

    override fun init() {
        onCreate()
        initViews()
        onInitView()
    }

    open fun onShow() {
    }

    open fun onLayoutPrepared() {
    }

    override fun show() {
        super.show()
        onShow()
        onLayoutPrepared()
    }

    // Each closing step ends in the next one's super call; the last one closes the dialog.
    override fun callDismiss() = onRefresh()

    open fun onRefresh() = onDismissing()

    open fun onDismissing() = onDismiss()

    open fun onDismiss() {
        super.callDismiss()
        callBack?.invoke(this)
    }
}
