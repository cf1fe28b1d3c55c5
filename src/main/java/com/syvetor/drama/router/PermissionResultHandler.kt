/*
 * Maps the permission page's allow to onGranted and reject to onDenied. A null callback ignores
 * both.
 */
package com.syvetor.drama.router

import com.syvetor.drama.permission.DramaCheckPermissionActivity
import unnamed.PermissionCallback

/** 把权限页的结果转给主业务服务检查权限时给出的回调。 */
class PermissionResultHandler(private val callback: PermissionCallback?) : DramaCheckPermissionActivity.PermissionCallback {
    override fun onAllow() {
        callback?.onGranted()
    }

    override fun onReject() {
        callback?.onDenied()
    }
}
