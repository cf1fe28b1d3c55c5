/*
 * Host-supplied settings: a city, two codes looked up with a Context, and a Boolean status fetched
 * asynchronously through BidCallback.
 */
package unnamed;

import android.content.Context;

/**
 * 上报与请求所需的宿主配置：用户城市、两个渠道编号、状态查询
 */
public interface ConfigProvider2 extends BaseBridge {
    String getCurrentCity();

    int getErrorCode(Context context);

    int getDefaultCode(Context context);

    void fetchStatus(Context context, BidCallback<Boolean> callback);
}
