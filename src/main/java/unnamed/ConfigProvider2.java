package unnamed;

import android.content.Context;

/**
 * 宿主配置模块：由 AdConfigProvider 实现，经 ModuleManager 注册与获取。
 */
public interface ConfigProvider2 extends BaseBridge {
    String getCurrentCity();

    int getErrorCode(Context context);

    void fetchStatus(Context context, BidCallback<Boolean> callback);

    int getDefaultCode(Context context);
}
