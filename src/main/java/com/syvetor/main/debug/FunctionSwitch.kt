/*
 * Builds a debug model with one switch tied to DebugFlags: the switch starts from
 * DebugFlags.isDebug() and each toggle writes DebugFlags.isDebug directly.
 */
package com.syvetor.main.debug

import android.content.Context
import com.talratra.guang.debugtools.model.DebugModel
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac
import unnamed.AppHelper2
import unnamed.DebugFlags
import unnamed.StringDecoder

/** The switches of the debug build: the debug flag the app's logs and test paths read. */
object FunctionSwitch {

    /**
     * Uses the application context from AppHelper2, so no activity is needed to build it.
     */
    @JvmStatic
    fun createDebugModel(): DebugModel =
        DebugModel.newDebugModel(AppHelper2.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .appendItem(DebugModelItemSwitchFac().create(object : DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch {
                // Read when the switch is shown, so it reflects the flag's current value.
                override fun defaultValue(): Boolean = DebugFlags.isDebug()

                override fun onChangeValue(context: Context, isChecked: Boolean) {
                    // The new value is set on the flag at once; nothing here stores it.
                    DebugFlags.isDebug = isChecked
                }

                override fun canClick(): Boolean = true

                override fun showTitle(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }))
}
