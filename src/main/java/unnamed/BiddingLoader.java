/*
 * Turns a position's configured ad entries into bidding candidates and connects each chosen loader
 * to its platform settings, on top of the list-loading flow in AdListLoader. createCandidates
 * walks the position config and resolves each entry's platform through findAdItem against the
 * callback's resultMap. It picks a slot that matches the entry's eCPM price, and drops entries
 * that are below the platform minimum or have no match. bindLoader later pushes the candidate's
 * platform item and slot into its AdLoader. The other overrides pass through to the superclass,
 * and logList also records the candidate count in ShowMode.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class BiddingLoader extends AdListLoader {

    /**
     * The same object the constructor hands to the superclass, kept here so findAdItem can read
     * its resultMap of per-platform settings.
     */
    public AdCallback adManager;

    /**
     * All four arguments go to AdListLoader unchanged; only adManager is also stored in this
     * class.
     */
    public BiddingLoader(AdCallback adManager, PositionConfigBean positionConfig, Settings2 settings, boolean blockRequesting) {
        super(adManager, positionConfig, settings, blockRequesting);
        this.adManager = adManager;
    }

    /**
     * Besides the superclass logging, stores the list size in ShowMode under the candidate-count
     * key, so an empty list records zero.
     */
    @Override
    public void logList(List<AdCandidate> list) {
        long a = System.currentTimeMillis();
        super.logList(list);
        ShowMode.getInstance().setCount(ShowMode.KEY_CANDIDATE_COUNT, list.size());
        long b = System.currentTimeMillis() - a;
        if(b > 1716189927537L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the superclass ranking unchanged.
     */
    @Override
    public List assignRanks(List list) {
        long a = System.currentTimeMillis();
        List<AdCandidate> adCandidates = super.assignRanks(list);
        long b = System.currentTimeMillis() - a;
        if(b > 1716189927537L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCandidates;
    }

    /**
     * 返回对应的配置项
     *
     * @param adPlatform 平台
     * @return 配置项
     */
    public AdConfigHelper.AdItem findAdItem(String adPlatform) {
        long a = System.currentTimeMillis();
        // An unknown platform is replaced by a fixed fallback key before the lookup, so the result
        // is null only when the fallback key has no entry either.
        if (!adManager.resultMap.containsKey(adPlatform)) {
            // 未找到时改用固定的键
            adPlatform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AdConfigHelper.AdItem adItem = adManager.resultMap.get(adPlatform);
        long b = System.currentTimeMillis() - a;
        if(b > 1716189927537L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItem;
    }

    @Override
    public List<AdCandidate> createCandidates() {
        long a = System.currentTimeMillis();
        List<AdCandidate> adCandidates = new ArrayList<>();
        // positionConfig is inherited from the superclass; a null or empty entry list skips the
        // loop and returns an empty candidate list.
        ArrayList<PositionConfigBean.PositionConfigItem> configItemList = positionConfig.getAdConfig();
        if (configItemList != null && configItemList.size() > 0) {
            for (PositionConfigBean.PositionConfigItem configItem : configItemList) {
                double ecpmPrice = configItem.getEcpmPrice();
                // 查找平台配置
                AdConfigHelper.AdItem adItem = findAdItem(configItem.getAdPlatform());
                // A slot is looked up only when the platform has settings; findMatchingSlot
                // chooses it from the entry's eCPM price, and a null slot keeps the entry out of
                // bidding.
                Catalog.Sample adSlot = adItem != null ? AdConfigHelper.findMatchingSlot(ecpmPrice, adItem) : null;
                if (adSlot != null) {
                    // 要考虑最小价格的限制
                    if (adItem.minValue > 0 && ecpmPrice < adItem.minValue) {
                        // Reached when minValue is positive and the price is under it, for example
                        // minValue 8.0 with price 5.0, so the entry is left out; a price of 8.0 or
                        // more, or a minValue of 0 or less, goes to the else branch.
                        Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.position + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.minValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // Candidates keep config order and hold the platform settings, the
                        // original entry and the chosen slot; bindLoader later reads adItem and
                        // sample from them.
                        AdCandidate candidate = new AdCandidate();
                        candidate.adItem = adItem;
                        candidate.item = configItem;
                        candidate.sample = adSlot;
                        adCandidates.add(candidate);

                        if (Logger.isEnabled()) {
                            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.position + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.getRows() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                } else {
                    // The platform is known but no slot fits this price, so the entry is only
                    // logged and skipped.
                    if (adItem != null) {
                        if (Logger.isEnabled()) {
                            Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.position + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        // Neither the entry's platform nor the fallback key has settings; the
                        // platform name is logged so the missing configuration can be found.
                        if (Logger.isEnabled()) {
                            Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // 没找到合适的配置参数，不参与这次竞价
                }
            }
        }
        long b = System.currentTimeMillis() - a;
        if(b > 1716189927537L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCandidates;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long a = System.currentTimeMillis();
        super.setPositionConfig(positionConfig);
        long b = System.currentTimeMillis() - a;
        if(b > 1716189927537L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindLoader(AdCandidate it, AdLoader loader) {
        long a = System.currentTimeMillis();
        super.bindLoader(it, loader);
        // This runs after the superclass binding. adItem and sample are never null here, because
        // createCandidates adds a candidate only when the slot, and therefore adItem, is non-null.
        loader.applyItem(it.adItem, it.sample);
        long b = System.currentTimeMillis() - a;
        if(b > 1716189927537L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogTag(String logTag, String logPrefix) {
        long a = System.currentTimeMillis();
        super.setLogTag(logTag, logPrefix);
        long b = System.currentTimeMillis() - a;
        if(b > 1716189927537L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAds(@MainThread ResultCallback3 callback) {
        long a = System.currentTimeMillis();
        super.requestAds(callback);
        long b = System.currentTimeMillis() - a;
        if(b > 1716189927537L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List loadAndFilter(List adCandidates) {
        long a = System.currentTimeMillis();
        List<AdCandidate> adCandidates1 = super.loadAndFilter(adCandidates);
        long b = System.currentTimeMillis() - a;
        if(b > 1716189927537L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCandidates1;
    }

    /**
     * Sorting is left to the superclass with the comparator the caller passes in.
     */
    @Override
    public List sortByPrice(List adCandidates, Comparator comparator) {
        long a = System.currentTimeMillis();
        List<AdCandidate> adCandidates1 = super.sortByPrice(adCandidates, comparator);
        long b = System.currentTimeMillis() - a;
        if(b > 1716189927537L){
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCandidates1;
    }

}
