/*
 * Builds a debug model of four button items: the package name, the version name with its code, the
 * maker with the model, and the Android release with its API level. Each label is a decoded prefix
 * followed by the value, and a click shows the same value in a toast.
 */
package com.syvetor.main.debug

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.talratra.guang.debugtools.model.DebugModel
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac
import unnamed.StringDecoder
import unnamed.ToastUtil

/** The app's and the device's information, one item each; an item shows its value when clicked. */
object InformationDisplay {

    /**
     * Each call makes a fresh factory and button, and the captured value serves both the label and
     * the toast.
     */
    private fun item(value: String) = DebugModelItemButtonFac().create(
        object : DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value) {
            override fun onClick(context: Context) {
                ToastUtil.show(context, value)
            }
        })

    /**
     * Values are joined as text; for example, release 14 with SDK level 34 reads "14 (34)", and
     * version name 1.2 with code 12 reads "1.2 (12)".
     */
    @JvmStatic
    fun createDebugModel(context: Context): DebugModel =
        DebugModel.newDebugModel(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .appendItem(item(context.packageName))
            .appendItem(item(AppUtils.getAppVersionName() + " (" + AppUtils.getAppVersionCode() + ")"))
            .appendItem(item(Build.MANUFACTURER + " " + Build.MODEL))
            .appendItem(item(Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")"))
}
