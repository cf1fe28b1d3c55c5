/*
 * Stores one text value that a tester types and reads it back through getDebugEcpm. The value
 * lives in a private SharedPreferences file. createItem builds an edit item that starts from the
 * stored value, saves each new value with apply and then shows a toast. createDebugModel wraps
 * that single item in its own model. Both the file name and the key come from StringDecoder on
 * every access.
 */
package com.syvetor.main.debug

import android.content.Context
import com.talratra.guang.debugtools.model.DebugModel
import com.talratra.guang.debugtools.model.subitem.DebugModelItem
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac
import unnamed.AppHelper2
import unnamed.StringDecoder
import unnamed.ToastUtil

/** The values a tester sets by hand: the ecpm the reward ads report in debug builds. */
object InformationEdit {

    /**
     * Opened on every call; Android caches SharedPreferences per name, so repeated calls are
     * cheap.
     */
    private fun prefs() = AppHelper2.getApplication().getSharedPreferences(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Context.MODE_PRIVATE)

    /**
     * Returns the empty string both when the key is missing and when getString yields null.
     */
    @JvmStatic
    fun getDebugEcpm(): String = prefs().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") ?: ""

    @JvmStatic
    fun createItem(context: Context): DebugModelItem<*> =
        DebugModelItemEditFac().create(object : DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit {
            // Read each time the item asks for its default, so the box shows the last saved value.
            override fun defaultValue(): String = getDebugEcpm()

            override fun editDialogTitleShow(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            override fun onChangeValue(context: Context, value: String): Boolean {
                // apply updates the in-memory copy at once and writes to disk later, so a
                // getDebugEcpm right after already sees the new value.
                prefs().edit().putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value).apply()
                ToastUtil.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Returning true tells the edit item to accept the value.
                return true
            }

            override fun rightButtonShow(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            override fun showTitle(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })

    @JvmStatic
    fun createDebugModel(context: Context): DebugModel =
        DebugModel.newDebugModel(context, StringDecoder.decode(byteArrayOf(), byteArrayOf())).appendItem(createItem(context))
}
