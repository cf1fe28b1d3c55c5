package com.syvetor.main.debug

import android.app.Activity
import android.app.AlertDialog
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import unnamed.StringDecoder

/** A dialog with the versions the SDKs run against: the app's and the system's. */
object SdkInformationDisplay {

    @JvmStatic
    fun show(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setMessage(AppUtils.getAppVersionName() + " (" + AppUtils.getAppVersionCode() + ")\n" + Build.VERSION.SDK_INT)
            .show()
    }
}
