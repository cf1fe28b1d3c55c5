package com.syvetor.main.debug

import android.content.Context
import unnamed.RouterUtils

/** Follows a typed ad jump link. */
class DebugCreateJumpAd : DebugEditModel() {
    override fun onInput(context: Context, value: String) {
        RouterUtils.navigateByUri(value, context)
    }
}
