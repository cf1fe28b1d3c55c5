package unnamed

/** 主页中转事件：切到名字里含有目标的标签页。 */
class DramaMainEventSubscriber(val targetFragmentName: String)
