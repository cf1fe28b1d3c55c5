package com.syvetor.drama.router

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.talratra.guang.debugtools.model.DebugModel

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.AdLoader2
import unnamed.AdStackManager
import unnamed.AppConfig3
import unnamed.AppHelper2
import unnamed.AppPrefs
import unnamed.AppSystemUtils
import unnamed.BannerListener
import unnamed.BooleanCallback
import unnamed.ChannelHelper
import unnamed.ComplianceReporter
import unnamed.ConfigHolder
import unnamed.DateUtils2
import unnamed.DebugFlags
import unnamed.DramaMainEventSubscriber
import unnamed.DramaProgressManager
import unnamed.PageCloseCallback
import unnamed.PermissionCallback
import unnamed.Prefetcher
import unnamed.RouteInfo
import unnamed.SensorsEventReporter
import unnamed.StoreSourceChecker
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserPrefs
import unnamed.WindowUtils

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

/**
 * 业务服务实现
 */
@Route(path = "/main_business/service/main")
class DramaMainBusinessService : SensorMainBusinessService() {

    private var isPaused = false
    private var innerBuyPending = false
    private var pendingRouteUrl: String? = null
    private var alarmTask: Runnable? = null
    private var hasPostedRoute = false
    private var buyResetTask: PageCloseCallback? = null
    private val openNotificationNotifyMaxHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private var lastAlarmTime: Long = -1L

    override fun initVideoPlayer() {
        SensorsEventReporter.reportEvent11()
        VideoViewManager.setConfig(VideoViewConfig.newBuilder().setLogEnabled(DebugFlags.isDebug())
            .setPlayerFactory(IjkPlayerFactory.create()).setRenderViewFactory(TextureRenderViewFactory.create())
            .setProgressManager(DramaProgressManager.getInstance()).build())
    }

    fun scheduleAlarm() {
        if (alarmTask == null) {
            alarmTask = Runnable { scheduleExactAlarm(this) }
        }
        ThreadUtils2.cancel(alarmTask)
        ThreadUtils2.postDelayed(alarmTask, 1000L)
    }

    override fun onAppForeground() {
        super.onAppForeground()
        isPaused = false
        if (UserPrefs.getInstance().isSettingEnabled()) {
            openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
            openNotificationNotifyMaxHandler.postDelayed({ notifyIfPaused(this) }, 5000L)
        }
        val currentTimeMillis = System.currentTimeMillis()
        val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils2.formatTime(currentTimeMillis)
        val appPrefs = AppPrefs
        appPrefs.setUserTimestamp(currentTimeMillis)
        val adEntry = AdStackManager.getInstance().peek()
        // After a splash ad, schedule a relaunch depending on the launch count
        if (adEntry != null && adEntry.isInfoEntry() && adEntry.adInfo.getSourceType() == AInfoAdSourceType.SPLASH) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (UserGroupTestManager.getInstance().isActive()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val stats = appPrefs.getStats()
                if (stats != null) {
                    val s3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + stats.count
                    if (stats.count > 1) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (DebugFlags.isDebug() && stats.count == 2) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            scheduleAlarm()
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        scheduleAlarm()
                    }
                }
            }
        }
    }

    override fun getPageCloseCallback(): PageCloseCallback? {
        return buyResetTask
    }

    override fun onAppBackground() {
        isPaused = true
        openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
        jumpToInnerBuy()
        if (lastAlarmTime != -1L && SystemClock.elapsedRealtime() - lastAlarmTime <= 3000L) {
            SensorsEventReporter.reportEvent14()
            lastAlarmTime = -1L
        }
    }

    override fun canShowPage(page: String?): Boolean {
        return !UserPrefs.getInstance().isFeatureAvailable()
    }

    override fun openRetainPage(): Boolean {
        if (buyResetTask == null) {
            buyResetTask = PageCloseCallback { resetBuyState(this) }
        }
        ThreadUtils2.postDelayedOnMain({ navigateToMain() }, 100L)
        innerBuyPending = true
        return true
    }

    override fun createMainFragment(activity: Activity?, routeInfo: RouteInfo?, callback: IMainBusinessService.FragmentCallback?) {
        if (UserPrefs.getInstance().isFeatureAvailable()) {
            if (routeInfo != null) {
                val path = routeInfo.path
                if (path != null) {
                    if (path.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        val fragment = ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), path)
                            .navigation()
                        if (fragment is LayoutBaseFragment) {
                            callback?.onFragmentCreated(fragment)
                            return
                        }
                    }
                }
                val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
                if (fragment is LayoutBaseFragment && callback != null) {
                    callback.onFragmentCreated(fragment)
                }
            }
        } else {
            if (routeInfo != null) {
                val url = routeInfo.url
                if (url != null) {
                    if (!url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && !url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        val fragment1 = ARouter.getInstance().build(Uri.parse(routeInfo.url)).navigation()
                        callback?.let { l -> if (fragment1 is LayoutBaseFragment) l.onFragmentCreated(fragment1) }
                    } else {
                        val fragment1 = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), routeInfo.url).navigation()
                        callback?.let { l -> if (fragment1 is LayoutBaseFragment) l.onFragmentCreated(fragment1) }
                    }
                }
            }
        }
    }

    override fun applyImmersiveStyle(activity: Activity) {
        WindowUtils.applyAllFixes(activity)
        BarUtils.setStatusBarVisibility(activity, false)
        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff))
    }

    override fun showStatusBar(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    override fun isTestChannel(): Boolean {
        val s = ChannelHelper.getChannel(AppHelper2.getApplication())
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == s) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == s) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == s) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == s) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == s) {
            return true
        }
        return false
    }

    override fun onAppExit() {
    }

    override fun onMainActivityCreated(activity: Activity?) {
        if (UserPrefs.getInstance().isFeatureAvailable()) {
            DramaNotificationManagement.getInstance().showNotification()
        }
        val appPrefs = AppPrefs
        val l = appPrefs.getStats()
        if (l != null && l.count > 0) {
            UserUtil.setIsNewUser(false)
        }
        appPrefs.recordDailyVisit()
    }

    override fun beforeEnterMain(activity: Activity, runnable: Runnable) {
        runnable.run()
    }

    override fun onAdShowFailed(adLoader: AdLoader2?) {
        super.onAdShowFailed(adLoader)
        val s = adLoader?.adRequest?.unitId
        SensorsEventReporter.reportAdClose(s, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onAdClosed(adLoader: AdLoader2?) {
        super.onAdClosed(adLoader)
        val s = adLoader?.adRequest?.unitId
        SensorsEventReporter.reportAdClose(s, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun getAuditOverride(): Boolean? {
        return null
    }

    override fun isAuditMode(): Boolean? {
        val div = AppConfig3.productId
        when (div) {
            274 -> {
                if (AppConfig3.channelId == StringDecoder.decode(byteArrayOf(), byteArrayOf()) && StoreSourceChecker.isFromAlternateStore(AppHelper2.getApplication())) {
                    return true
                }
            }
            275 -> {
                val str = AppConfig3.channelId
                if (str != null) {
                    when (str.hashCode()) {
                        1597352743 -> {
                            if (str == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                                return if (StoreSourceChecker.isFromAlternateStore(AppHelper2.getApplication())) {
                                    true
                                } else {
                                    null
                                }
                            }
                        }
                        1597352830 -> {
                            if (str == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                                return if (StoreSourceChecker.isFromAlternateStore(AppHelper2.getApplication())) {
                                    true
                                } else {
                                    null
                                }
                            }
                        }
                        1597352832 -> {
                            if (str == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                                return if (StoreSourceChecker.isFromAlternateStore(AppHelper2.getApplication())) {
                                    true
                                } else {
                                    if (StoreSourceChecker.isFromCandidate(AppHelper2.getApplication())) {
                                        true
                                    } else {
                                        null
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    override fun onMainActivityNewIntent(activity: Activity?, intent: Intent?) {
        hasPostedRoute = false
        val stringExtra: String? = activity?.intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        pendingRouteUrl = stringExtra
    }

    override fun onMainActivityResumed(activity: Activity?) {
        if (!hasPostedRoute) {
            val handler = Handler(Looper.getMainLooper())
            val runnable = Runnable { postPendingRoute(this) }
            handler.post(runnable)
            hasPostedRoute = true
        }
    }

    override fun getExtraParam(): String {
        return if (AppConfig3.channelId == StringDecoder.decode(byteArrayOf(), byteArrayOf())) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else ""
    }

    override fun initPrefetcher() {
        val application = AppHelper2.getApplication()
        Prefetcher.Builder(application).setTag(StringDecoder.decode(byteArrayOf(), byteArrayOf())).build()
        Prefetcher.clear()
    }

    override fun getExitCallback(): BooleanCallback<Boolean>? {
        return null
    }

    override fun getExtraChannel(): String? {
        return null
    }

    override fun isVipUser(): Boolean {
        return false
    }

    override fun isPushEnabled(): Boolean {
        return false
    }

    override fun getBannerListener(): BannerListener? {
        return null
    }

    override fun getDebugModel(): DebugModel? {
        return DramaDebug.createDebugModel()
    }

    override fun checkPermission(callback: PermissionCallback?) {
        val application = AppHelper2.getApplication()
        if (DramaCheckPermissionActivity.needRequestPermission(application)) {
            if (callback != null) {
                callback.onStart()
            }
            DramaCheckPermissionActivity.requestPermission(PermissionResultHandler(callback))
        } else {
            if (callback != null) {
                callback.onGranted()
            }
        }
    }

    override fun onMainActivityDestroyed(activity: Activity?) {
    }

    override fun isTestSourceChannel(): Boolean {
        val application = AppHelper2.getApplication()
        return StoreSourceChecker.isFromTestSource(application) && AppConfig3.channelId.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onChildActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    }

    override fun init(context: Context?) {
    }

    override fun createFragment(routeInfo: RouteInfo?): LayoutBaseFragment? {
        return null
    }

    override fun onSwitchChanged(enabled: Boolean) {
    }

    override fun showExitDialog(activity: Activity?, runnable: Runnable?, runnable1: Runnable?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    }

    override fun isLockScreenEnabled(): Boolean {
        return false
    }

    override fun onConfigUpdated(config: ConfigHolder?) {
    }

    override fun onSwitchConfigLoaded(json: JSONObject?) {
        if (json != null) {
            val jSONObject = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (jSONObject != null) {
                val userGroupTestManager = UserGroupTestManager.getInstance()
                userGroupTestManager.setEnabled(jSONObject.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true))
                if (UserPrefs.getInstance().isFeatureAvailable()) {
                    if (UserGroupTestManager.getInstance().isEnabled()) {
                        ComplianceReporter.reportCompliance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        ComplianceReporter.reportCompliance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                } else {
                    ComplianceReporter.reportCompliance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
    }

    override fun onExtraConfigLoaded(json: JSONObject?) {
    }

    override fun getUserTag(): String? {
        return null
    }

    override fun getExtraInfo(): String? {
        return null
    }

    override fun onGroupConfigLoaded(json: JSONObject?) {
        if (json != null) {
            val jSONObject = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (jSONObject != null) {
                UserGroupTestManager.getInstance().setAbGroupList(jSONObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setPaidGroupList(jSONObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setFallbackGroupList(jSONObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setGrayGroupList(jSONObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setDefaultGroupList(jSONObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setExperimentGroupList(jSONObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setChannelGroupList(jSONObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setNewUserGroupList(jSONObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setRegionGroupList(jSONObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setLowGroupList(jSONObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setTrialGroupList(jSONObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setVipGroupList(jSONObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                return
            }
        }
    }

    override fun useCustomTab(): Boolean {
        return false
    }

    override fun isCustomSplash(): Boolean {
        return false
    }

    override fun isAdEnabled(): Boolean {
        return true
    }

    override fun isSilentMode(): Boolean {
        return false
    }

    override fun onActivityCreated(activity: Activity?, bundle: Bundle?) {
    }

    companion object {

        private val logTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private fun postPendingRoute(self: DramaMainBusinessService) {
            val routeUrl = self.pendingRouteUrl
            if (routeUrl != null) {
                EventBus.getDefault().postSticky(DramaMainEventSubscriber(routeUrl))
            }
        }

        private fun navigateToMain() {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withTransition(0, 0).navigation()
        }

        // Brings the app back to the front: directly below Android 10, through an exact alarm from 10 on
        private fun scheduleExactAlarm(self: DramaMainBusinessService) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            SensorsEventReporter.reportEvent13()
            self.lastAlarmTime = SystemClock.elapsedRealtime()
            val appPrefs = AppPrefs
            if (appPrefs.isUserFlagged()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return
            }
            try {
                if (Build.VERSION.SDK_INT < 29) {
                    AppSystemUtils.launchApp(AppHelper2.getApplication(), AppUtils.getAppPackageName())
                } else {
                    val intent = AppHelper2.getApplication().getPackageManager().getLaunchIntentForPackage(AppUtils.getAppPackageName())
                    val application = AppHelper2.getApplication()
                    PushAutoTrackHelper.hookIntentGetActivity(application, 10086, intent, 134217728)
                    val activity = PendingIntent.getActivity(application, 10086, intent, 134217728)
                    PushAutoTrackHelper.hookPendingIntentGetActivity(activity, application, 10086, intent, 134217728)
                    val service = AppHelper2.getApplication().getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (service == null) {
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    (service as AlarmManager).setExact(0, Calendar.getInstance().getTimeInMillis(), activity)
                }
                appPrefs.markUserFlag()
            } catch (e: Exception) {
            }
        }

        private fun resetBuyState(self: DramaMainBusinessService) {
            self.innerBuyPending = false
            self.buyResetTask = null
            self.jumpToInnerBuy()
        }

        private fun notifyIfPaused(self: DramaMainBusinessService) {
            if (!self.isPaused) {
                DramaNotificationManagement.getInstance().registerCancelListener()
            }
        }
    }

    private fun jumpToInnerBuy() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (innerBuyPending) {
            return
        }
        val userPrefs = UserPrefs.getInstance()
        if (userPrefs.isSettingEnabled()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val dataCenter = DataCenter.getDataCenter()
            dataCenter.isMemberUser { isMember: Boolean ->
                if (isMember) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val userGroupTestManager = UserGroupTestManager.getInstance()
                    if (userGroupTestManager.resolveGroupLevel()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DataCenter.getDataCenter().refreshIfExpired { forceRefreshBlocked: Boolean ->
                            if (!forceRefreshBlocked) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val firstInstallTime = AppPrefs.getInstallTime()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val tag3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils2.formatTime(firstInstallTime)
                                val configuredDelayMinutes = UserGroupTestManager.getInstance().getGroupLevel()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val tag5 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configuredDelayMinutes
                                val currentTimeMillis = System.currentTimeMillis()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val tag7 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtils2.formatTime(currentTimeMillis)
                                if (currentTimeMillis - firstInstallTime >= configuredDelayMinutes * 60 * 1000) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    val mainVideoPoster = ComponentManager.getInstance().getPoster()
                                    mainVideoPoster.post {
                                        ThreadUtils2.post {
                                            if (!ActivityUtils.isActivityExistsInStack(DramaInnerBuyActivity::class.java)) {
                                                val list = ActivityUtils.getActivityList()
                                                var prevActivity: Activity? = null
                                                if (!list.isEmpty()) {
                                                    if (list.size > 1) {
                                                        prevActivity = list.get((list.size - 2))
                                                    } else {
                                                        prevActivity = list.get(0)
                                                    }
                                                }
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                val innerBuyPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                val innerBuySourceKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                val innerBuySourceValue = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                ARouter.getInstance().build(innerBuyPath).withString(innerBuySourceKey, innerBuySourceValue).navigation(prevActivity as Context?)
                                            }
                                        }
                                    }
                                }
                            } else {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            }
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

}
