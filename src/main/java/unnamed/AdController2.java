/*
 * Contract for scheduling the loaders of one ad position. The interface fixes no call order,
 * threading or busy-state rules, so those come entirely from the implementation.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 广告位内各加载器的调度策略
 */
public interface AdController2 {

    void setAdUnitId(String adUnitId);

    void destroy();

    void onSlotFailed(AdLoader loader, int error);

    String describeLoader(AdLoader ad);

    void setTags(String infoTag, String tagPrefix, String debugTag);

    boolean isBusy();

    void markBusy();

    void reset();

    void setSlots(List<AdCandidate> slots);

    void startAll();

    boolean tryNextLoader(AdLoader ad);

    void submitLoader(AdLoader loader, boolean bidding);

    boolean isHigherPriority(AdLoader loader, AdLoader better);

    void cancelLoad(AdLoader ad, boolean fromTimeout);
}
