package unnamed

/** 底部标签遮罩事件：显示或隐藏遮罩，颜色与动画时长。 */
class TabMaskEvent(
    val isShow: Boolean,
    val maskColor: String?,
    val duration: Long,
    val showTarget: String? = null
)
