package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单广告位置加载控制中心
 */
public class AdLoadController {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    // 广告位置名称
    public String adPosName;
    private static final int MAX_RETRIES = 8;
    private static final int BUFFER_SIZE = 256;

    // 平台键标识
    private final String positionKey;

    // 日志追踪标签
    private String logTag;
    // 全局上下文
    private Context context;
    // 主线程处理器
    private final Handler mainHandler;

    private String positionId;
    private final String configKey;

    // 缓存管理器
    private final AdRequestManager cacheManager;

    // 事件回调监听器
    private AdListenerGroup adListener2;
    // 加载状态标记
    private final AtomicBoolean loadingFlag;
    // 输入源数据对象
    private CacheKey adParams;
    // 日志
    private StringBuilder logBuilder;
    private AdSlotState adRequester;

    private int retryCount;
    private long lastLoadTime;
    public volatile boolean active;

    private List<AdListener5> listeners = new CopyOnWriteArrayList<>();

    private static final int FLAG_BIT_1 = 1 << 0;

    private static final int FLAG_2 = 1 << 1;

    private static final int FLAG_BIT_4 = 1 << 2;

    private static final int FLAG_32 = 1 << 5;

    public String getRetryCountText() {
        long currentTimeMillis = System.currentTimeMillis();
        String text = String.valueOf(retryCount);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927603L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return text;
    }

    public String getAdPosName() {
        long currentTimeMillis = System.currentTimeMillis();
        String name = adPosName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927602L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return name;
    }

    public boolean hasFlag2() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean set = hasFlag(2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927602L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return set;
    }

    // 仅在调试开关打开时累积日志
    public String appendLog(String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AdDebugConfig.isDebug()) {
            String result = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927602L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(msg);
        logBuilder.append("\n");
        String result = logBuilder.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927602L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean hasFlag32() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean set = hasFlag(32);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189927602L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return set;
    }

    public AdLoadController(Context context, @NonNull CacheKey adParams, AdSlotState adRequester) {
        this(context, adParams, adRequester, null);
    }

    public AdLoadController(Context context, @NonNull CacheKey adParams, AdSlotState adRequester, AdListener5 listener) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        if (AdConfigManager.getInstance().hasProductPosition(adParams.getName())) {
            this.configKey = adParams.getName();
            this.positionKey = AdConfigManager.getInstance().getPositionIdByProduct(this.configKey);
        } else {
            this.configKey = null;
            this.positionKey = adParams.getName();
        }
        this.adRequester = adRequester;
        createLoadTask(listener);
        this.adParams = adParams;

        this.logTag = StringDecoder.decode(new byte[] {},new byte[] {})
                + this.positionKey;
        this.loadingFlag = new AtomicBoolean(false);
        this.cacheManager = new AdRequestManager(this.positionKey);
        this.active = false;
    }

    public static final class ControllerProxy {
        private final AdLoadController controller;

        public ControllerProxy(AdLoadController controller) {
            this.controller = controller;
        }

        public void reportEcpm(double ecpm, String adSourcePosName, String sourcePositionId) {
            long currentTimeMillis = System.currentTimeMillis();
            AdSourceConfig posCfg = controller.getOrCreateEntry(sourcePositionId).getSettings();
            if (posCfg != null) {
                posCfg.setRating2(ecpm);
                posCfg.setWeight3(ecpm);
                posCfg.setBody(adSourcePosName);
                posCfg.setCaption(adSourcePosName);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927600L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public void addCallback(AdCacheStore.AdEventSink cacheItem) {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadController.getCacheManager(controller).addItem(cacheItem);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927600L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public void clearCallbacks() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadController.getCacheManager(controller).markFallbackMode();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927600L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public void startLoad() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadController.getCacheManager(controller).markDirectMode();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927600L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public boolean isReady() {
            long currentTimeMillis = System.currentTimeMillis();
            boolean ready = AdLoadController.isReady(controller);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927600L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return ready;
        }
    }

    public static class FailureListener implements AdEventListener {
        private final String requestKey;
        private final AdLoadController owner;

        public FailureListener(AdLoadController owner, String requestKey) {
            this.requestKey = requestKey;
            this.owner = owner;
        }

        private void notifyPositionFailed(PositionConfigBean posCfg) {
            long currentTimeMillis = System.currentTimeMillis();
            String adSourcePosName = posCfg.getAdPosName();
            owner.appendLog(adSourcePosName);
            if (AdLoadController.getAdListener(owner) != null) {
                AdLoadController.getAdListener(owner).onAdFailed(posCfg.getAdPosName()
                        + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927601L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        private void failWithMessage(String msg) {
            long currentTimeMillis = System.currentTimeMillis();
            owner.appendLog(msg);
            if (AdLoadController.getAdListener(owner) != null) {
                AdLoadController.getAdListener(owner).onAdFailed(msg);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927601L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        private void failAndReport() {
            long currentTimeMillis = System.currentTimeMillis();
            if (owner.isRunning()) {
                Logger.info(AdLoadController.getSlotTag(owner),
                        StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
                owner.requestAd(requestKey);
            }
            if (AdLoadController.getAdListener(owner) != null) {
                AdLoadController.getAdListener(owner).onAdFailed(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + AdLoadController.getPositionId(owner)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                                + AdLoadController.getPositionKey(owner)
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}
                        )
                );
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716189927601L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
