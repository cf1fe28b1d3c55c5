package com.syvetor.main.debug

import android.app.Activity
import android.content.Context
import unnamed.RouterUtils

/** Opens the page of a typed route. */
class DebugCreateRoute : DebugEditModel() {
    override fun onInput(context: Context, value: String) {
        RouterUtils.openActivityRoute(value, context as Activity, 0, 0)
    }
}
