/*
 * Contract only. positionCanShow and queryAd are annotated to return a non-null holder, so callers
 * need not null-check them.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 广告位的预设策略开关
 */
public interface AdControlApi {

    void init(Context context);

    @NonNull
    PositionConfigHolder positionCanShow(String positionId, boolean allow);

    boolean isAdAllowed(String adId);

    @NonNull
    PositionConfigHolder queryAd(String posId, int dsp);

    void recordAdShown(String adId, int dsp);
}
