/*
 * Starts an ACTION_VIEW activity for the typed text parsed as a URI; startActivity throws
 * ActivityNotFoundException when nothing handles it.
 */
package com.syvetor.main.debug

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a typed web address. */
class DebugCreateJump : DebugEditModel() {
    override fun onInput(context: Context, value: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
    }
}
