/*
 * Builds URL strings for in-app web pages once, when the object is first accessed, and routes
 * users to them through ARouter or a shared web view. Each base path is a decoded string, either
 * chosen by selectBasePath or prefixed with an id that DeviceInfoBuilder derives from the debug
 * environment, then suffixed with further decoded segments. The withdraw entry points all funnel
 * into jumpToWithDrawShowGuide. It waits for the operate mode and then the user mode before
 * choosing among the main page, the drama list, the web view or the video page. The remaining open
 * and build methods append a decoded segment plus a caller value or the user's access token to one
 * of the stored paths.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.AppConfig
import unnamed.DebugFlags
import unnamed.DecimalUtils
import unnamed.DeviceInfoBuilder
import unnamed.EventTracker
import unnamed.StringDecoder

object DramaRouterPath {

    /**
     * Must stay declared above webBasePath and the withdraw paths, since Kotlin initializes object
     * properties in order and selectBasePath reads this field and debugBasePath while those are
     * built.
     */
    val releaseBasePath: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val debugBasePath: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * selectBasePath runs once here, so a later change to the default state flag does not alter
     * this path or the two withdraw paths.
     */
    val webBasePath: String = selectBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val withdrawPagePath: String =
        selectBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppConfig.pathSegment

    val withdrawRecordPath: String =
        selectBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppConfig.pathSegment

    /**
     * The id prefix is computed at initialization for each page path below, so none of them follow
     * a later environment change.
     */
    val mainPagePath: String =
        DeviceInfoBuilder.getPrimaryId(DebugFlags.getEnvironment()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val adPagePath: String =
        DeviceInfoBuilder.getPrimaryId(DebugFlags.getEnvironment()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val rewardPagePath: String =
        DeviceInfoBuilder.getPrimaryId(DebugFlags.getEnvironment()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val cashPagePath: String =
        DeviceInfoBuilder.getPrimaryId(DebugFlags.getEnvironment()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val taskPagePath: String =
        DeviceInfoBuilder.getPrimaryId(DebugFlags.getEnvironment()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val videoPagePath: String =
        DeviceInfoBuilder.getPrimaryId(DebugFlags.getEnvironment()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val dramaListPath: String =
        DeviceInfoBuilder.getPrimaryId(DebugFlags.getEnvironment()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val dramaPagePath: String =
        DeviceInfoBuilder.getPrimaryId(DebugFlags.getEnvironment()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val detailPagePath: String =
        DeviceInfoBuilder.getPrimaryId(DebugFlags.getEnvironment()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Passes fromSceneInApp through as needAd and always disables the guide.
     */
    fun jumpToWithdraw(activity: Activity?, fromSceneInApp: Boolean) {
        jumpToWithDrawShowGuide(activity, showGuide = false, fromSceneInApp)
    }

    /**
     * Forwards showGuide unchanged and always sets needAd to false.
     */
    fun jumpToWithdrawNoGuide(activity: Activity?, showGuide: Boolean) {
        jumpToWithDrawShowGuide(activity, showGuide, false)
    }

    /**
     * Nothing is returned. Every branch acts inside the getOperateMode callback and, past the mode
     * 5 check, inside the nested getUserMode callback.
     */
    fun jumpToWithDrawShowGuide(activity: Activity?, showGuide: Boolean, needAd: Boolean) {
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
                // Operate mode 5 goes straight to the main page
                if (operateMode == 5) {
                    EventTracker.trackOpen()
                    ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mainPagePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                        .navigation()
                    // Leaves before the user mode is requested, so mode 5 never reaches the drama
                    // list, web view or video branches.
                    return@getOperateMode
                }
                DataCenter.getInstance().getUserMode { userMode ->
                    if (userMode != null) {
                        // The containsMarker2 check comes first, so a user mode that satisfies
                        // both it and containsTag goes to the drama list.
                        if (DataCenter.getInstance().containsMarker2(userMode)) {
                            ARouter.getInstance()
                                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaListPath)
                                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                                .navigation()
                            return@getUserMode
                        }

                        if (DataCenter.getInstance().containsTag(userMode)) {
                            // With a null activity nothing is opened, and the method still returns
                            // below instead of falling through to the video page.
                            if (activity != null) {
                                if (showGuide) {
                                    DataCenter.getInstance().getCurrentBalanceCouldWithDrawInfo { amount ->
                                        if (amount == null) {
                                            val json = JSONObject()
                                            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                            DramaCommonWebView.getInstance().openWebView(activity, json)
                                        } else {
                                            DataCenter.getInstance().getBalanceInfo { infos ->
                                                if (!DecimalUtils.isGreater(amount.amount, infos.showBalance)) {
                                                    val json = JSONObject()
                                                    json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                                                    DramaCommonWebView.getInstance().openWebView(activity, json)
                                                } else {
                                                    val json = JSONObject()
                                                    json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                                    DramaCommonWebView.getInstance().openWebView(activity, json)
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Without the guide, the web view is opened with no options
                                    // object.
                                    DramaCommonWebView.getInstance().openWebView(activity, null)
                                }
                            }
                            return@getUserMode
                        }
                        // A non-null user mode that matches neither check ends here with no
                        // navigation at all.
                        return@getUserMode
                    }
                    // Reached only when the user mode is null. needAd decides whether a decoded
                    // suffix is added to videoPagePath.
                    ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (needAd) videoPagePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) else videoPagePath)
                        .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                        .navigation()
                }
            }
    }

    /**
     * Calls callback once with a path chosen from the operate mode. The mode itself is never
     * passed on.
     */
    fun fuLiPage(callback: (String) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode { unum ->
            when {
                // The five isUserCode checks here lead to the same branch, so their order does not
                // change the result.
                UserUtil.isUserCode1102(unum) ||
                UserUtil.isUserCode1103(unum) ||
                UserUtil.isUserCode1107(unum) ||
                UserUtil.isUserCode1106(unum) ||
                UserUtil.isUserCode1104(unum) -> {
                    callback(videoPagePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                // Checked only after the five codes above fail, and gives the video page with its
                // own decoded suffix.
                UserUtil.isUserCode1108(unum) -> {
                    callback(videoPagePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                else -> {
                    // Any other operate mode falls back to the unmodified adPagePath.
                    callback(adPagePath)
                }
            }
        }
    }

    /**
     * Same as jumpToWithdraw with fromSceneInApp false, which ends with no guide and no ad suffix.
     */
    fun jumpToWithdrawDefault(activity: Activity?) {
        jumpToWithdraw(activity, false)
    }

    fun openWithdrawRecord() {
        // The URL is withdrawRecordPath, a decoded separator and the current user's access token,
        // read at call time through the optional user service.
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), withdrawRecordPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().getUserService()?.userInfo?.accessToken)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    fun openCashPage() {
        // Built like openWithdrawRecord but on withdrawPagePath. Both pass the same decoded
        // boolean keys, with false then true.
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), withdrawPagePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().getUserService()?.userInfo?.accessToken)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    fun openDramaPage(url: String) {
        // An empty url yields the bare dramaPagePath. Otherwise the decoded separator and url are
        // appended, so "x" gives dramaPagePath, then the separator, then "x".
        val urlStr: String = if (!TextUtils.isEmpty(url)) {
            dramaPagePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + url
        } else dramaPagePath

        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), urlStr)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    fun buildDramaDetailPath(params: String): String {
        // Unlike openDramaPage, there is no empty check, so an empty params still gets the decoded
        // separator.
        return detailPagePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params
    }

    fun buildWebUrl(): String {
        // Joins webBasePath, two decoded segments around AppConfig.pathSegment, and the access
        // token read on each call.
        return webBasePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppConfig.pathSegment + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            ComponentManager.getInstance().getUserService()?.userInfo?.accessToken
    }

    // Picks the debug or the release base path
    private fun selectBasePath(): String {
        // Called only while the path fields are initialized, so the flag is sampled once when the
        // object is first set up.
        return if (DeviceInfoBuilder.isDefaultStateFlag()) debugBasePath else releaseBasePath
    }
}
