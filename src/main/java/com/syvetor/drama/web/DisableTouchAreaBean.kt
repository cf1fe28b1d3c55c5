/*
 * Holds one rectangle a web page reports, as a position and a size, all zero until set.
 */
package com.syvetor.drama.web

/** 网页上报的一块区域（dp）：位置与宽高。 */
class DisableTouchAreaBean {
    var x: Float = 0f
    var y: Float = 0f
    var w: Float = 0f
    var h: Float = 0f
}
