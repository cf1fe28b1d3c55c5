package unnamed

import android.view.View

/** 飞入动画的落点：目标控件及其四边留白（左、上、右、下）。 */
class FlyAnimHolder(val target: View, val margins: IntArray)
