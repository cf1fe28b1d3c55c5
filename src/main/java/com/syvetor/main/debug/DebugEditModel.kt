/*
 * Base for debug entries made of one editable text item. getDebugModel builds a DebugModel with a
 * decoded title and appends an edit item whose change callback calls the subclass's onInput.
 * Subclasses decide only what the typed text does.
 */
package com.syvetor.main.debug

import android.content.Context
import com.talratra.guang.debugtools.model.DebugModel
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac
import unnamed.StringDecoder

/** A debug group of one input: what is typed is handed to [onInput]. */
abstract class DebugEditModel {

    abstract fun onInput(context: Context, value: String)

    fun getDebugModel(context: Context): DebugModel =
        DebugModel.newDebugModel(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .appendItem(DebugModelItemEditFac().create(object : DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit {
                // The edit box starts empty each time the model is built, so no earlier input is
                // shown.
                override fun defaultValue(): String = ""

                override fun editDialogTitleShow(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // Returns true once onInput returns; an exception thrown by onInput propagates
                // instead.
                override fun onChangeValue(context: Context, value: String): Boolean {
                    onInput(context, value)
                    return true
                }

                override fun rightButtonShow(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                override fun showTitle(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }))
}
