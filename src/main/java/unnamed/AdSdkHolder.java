/*
 * Builds the ad SDK's source configuration once, from the first request, app constants, device
 * state and compliance checks, and hands back that same object on later calls. getInstance returns
 * the single holder made by the nested SingletonHolder. getAdSdk fills an AdSourceConfig.Builder,
 * turns the request's toggle state into log categories through toLogConfigs, sets the meteor app
 * id with a fallback, and caches the result in adSdk. The cache is filled only while adSdk is
 * null, so the first request's debug flag, activity class, muted flag and toggles fix the config
 * for the whole process.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告 SDK 配置的单例持有者
 * <p>
 * 首次获取时根据请求参数与应用配置构建 SDK 配置，并缓存复用
 * </p>
 */
public class AdSdkHolder {
     /**
      * Copied from SingletonHolder, so getInstance and SingletonHolder.getInstance return the same
      * object.
      */
     private static final AdSdkHolder instance = SingletonHolder.getInstance();
    /**
     * Null until the first getAdSdk call builds it; reused afterwards.
     */
    private AdSourceConfig adSdk;

    /**
     * Private, so only SingletonHolder can create the instance.
     */
    private AdSdkHolder() {
    }

    /**
     * 根据开关状态生成需要开启的日志类型，未提供开关时只开启广告加载与广告源日志
     */
    private  LogConfigE[] toLogConfigs(ToggleState toggleState) {
        // A null state gives the two default categories. With a state object, each true flag adds
        // one category in the fixed order of these checks, and all-false gives an empty array, not
        // the defaults. For example, only ready and checked true yields [AD_LOAD, AD_SOURCE], the
        // same as the null case.
        if (toggleState == null) {
            return new LogConfigE[]{
                    LogConfigE.AD_LOAD,
                    LogConfigE.AD_SOURCE
            };
        }
        List<LogConfigE> configs = new ArrayList<>();
        if (toggleState.getActive()) {
            configs.add(LogConfigE.USER_TAG);
        }
        if (toggleState.getEnabled()) {
            configs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (toggleState.getLocked()) {
            configs.add(LogConfigE.AD_STATIST_LOG);
        }
        if (toggleState.getHidden()) {
            configs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (toggleState.getReady()) {
            configs.add(LogConfigE.AD_LOAD);
        }
        if (toggleState.getDirty()) {
            configs.add(LogConfigE.HIGH_ECPM);
        }
        if (toggleState.getPinned()) {
            configs.add(LogConfigE.NET_REQUEST);
        }
        if (toggleState.getVisible()) {
            configs.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (toggleState.getExpanded()) {
            configs.add(LogConfigE.WIND_CONTROL);
        }
        if (toggleState.getSelected()) {
            configs.add(LogConfigE.BEHAVIOR);
        }
        if (toggleState.getChecked()) {
            configs.add(LogConfigE.AD_SOURCE);
        }
        if (toggleState.getLoaded()) {
            configs.add(LogConfigE.PUSH);
        }
        if (toggleState.getClosed()) {
            configs.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        return configs.toArray(new LogConfigE[0]);
    }


    /**
     * 获取单例实例
     */
    public static AdSdkHolder getInstance() {
        return instance;
    }

    /**
     * 内部静态类实现单例模式
     */
    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, which happens while AdSdkHolder's own
         * static field is set up.
         */
        private static final AdSdkHolder INSTANCE = new AdSdkHolder();

        private SingletonHolder() {
        }

        public static AdSdkHolder getInstance() {
            return INSTANCE;
        }

    }

    /**
     * 首次调用时构建并缓存 SDK 配置
     */
    public AdSourceConfig getAdSdk(@NonNull AdRequest2 adRequest) {
        // Only the first call builds; later requests are ignored and get the cached config.
        if(adSdk == null) {
            // Source type is 0 when isDefaultStateFlag is true, otherwise 2 when isDefaultState is
            // true, otherwise 1. Retry limit is 1 only under ComplianceCheck.isRestricted.
            // Skippable follows the global debug flag rather than the request. Platform is passed
            // as a lambda, so it is read when the config calls it, not now.
            AdSourceConfig.Builder builder = AdSourceConfig.newBuilder()
                    .withDebugFlag(adRequest.debugFlag)
                    .withSourceType(DeviceInfoBuilder.isDefaultStateFlag() ? 0 : (DeviceInfoBuilder.isDefaultState() ? 2 : 1))
                    .withKeyword(AppConfig3.KEYWORD)
                    .withTypeLabel(AppConfig3.TYPE_LABEL)
                    .withAppName(AppConfig3.APP_NAME)
                    .withName(AppConfig3.APP_NAME)
                    .withOrientation(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withBaseId(AppConfig3.BASE_ID)
                    .withChannel(ChannelHelper.getChannel(AppHelper2.getApplication()))
                    .withLandingUrl(AppConfig3.LANDING_URL)
                    .withPollInterval(AppConfig3.POLL_INTERVAL)
                    .withDuration(AppConfig3.DURATION)
                    .withUrl(AppHelper2.getApplication().getResources().getString(R.string.app_name))
                    .withPlatform(() -> ComponentManager.Companion.getInstance().getAppProvider().getPlatform())
                    .withIconUrl(AppConfig3.ICON_URL)
                    .withExtra(AppConfig3.EXTRA)
                    .withVideoUrl(AppConfig3.VIDEO_URL)
                    .withTemplateId(AppConfig3.TEMPLATE_ID)
                    .withSourceId(AppConfig3.SOURCE_ID)
                    .withRetryTag(AppConfig3.RETRY_TAG)
                    .withCacheKey(AppConfig3.CACHE_KEY)
                    .withVersionName(AppConfig3.VERSION_NAME)
                    .withCategory(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .withTagValue(AppConfig3.TAG_VALUE)
                    .withCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withActivityClass(adRequest.activityClass)
                    .withSkippable(DebugFlags.isDebugEnabled())
                    .withGrouped(true)
                    .withLoaderClass(StatsEventReporter.class)
                    .withServiceFlag(ComplianceCheck.checkChannel())
                    .withRetryLimit(ComplianceCheck.isRestricted() ? 1 : 0)
                    .withPriority(0)
                    .withExtraKeywords(ComplianceCheck.getWhitelist())
                    .withStyleConfig(new SessionChecker())
                    .withMuted(adRequest.muted)
                    .withBackupIdSet(StoreSourceChecker.resolveInstallerName(AppHelper2.getApplication()))
                    .withSecondaryTag(StoreSourceChecker.resolveDeviceVariant())
                    .withLogConfigs(toLogConfigs(adRequest.toggleState))
                    ;
            // A null or empty METEOR_APP_ID falls back to BASE_ID. Any Throwable here is
            // swallowed, so the config is still built, just without a meteor app id.
            try {
                String meteorAppId = AppConfig3.METEOR_APP_ID;
                if (TextUtils.isEmpty(meteorAppId)) {
                    builder.meteorAppId(AppConfig3.BASE_ID);
                } else {
                    builder.meteorAppId(meteorAppId);
                }
              
            } catch (Throwable e) {

            }
            // Built after the meteor id step so that value is included.
            adSdk = builder.build();

        }
        return adSdk;
    }


}
