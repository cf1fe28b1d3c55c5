package unnamed;

import android.content.Context;

/**
 * 广告生命周期模块：预加载与初始化时的上报，由 ActivityLauncher2 实现，经 ModuleManager 注册。
 */
public interface AdLifecycleCallbacks extends BaseBridge {
    void preloadAds(Context context);

    void initAds(Context context);
}
