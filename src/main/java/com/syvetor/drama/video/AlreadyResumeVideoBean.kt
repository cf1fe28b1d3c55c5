/*
 * A kept data class pairing an exam id string with a video order.
 */
package com.syvetor.drama.video

import androidx.annotation.Keep

@Keep
data class AlreadyResumeVideoBean(
        var examIdStr: String,

        /**
         * video order
         */
        var order: Long
)
