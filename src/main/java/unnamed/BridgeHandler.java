/*
 * Implementations report the status asynchronously through a Callback3 and need a Context to reset
 * it.
 */
package unnamed;

import android.content.Context;

/**
 * 每日状态：查询当天的状态（当天已查过则用缓存），重置后重新查询。
 */
public interface BridgeHandler {
    void queryStatus(Callback3<Boolean> callback);

    void reset(Context context);
}
