/*
 * A plain mutable holder with public fields.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位的一个候选：配置项、排名、加载器
 */
public class AdCandidate {
    public PositionConfigBean.PositionConfigItem item;
    public AdConfigHelper.AdItem adItem;
    public Catalog.Sample sample;
    public int rank;
    public AdLoader loader;
    /**
     * Starts false; being atomic, it can be tested and set in one step by concurrent callers.
     */
    public final AtomicBoolean requested = new AtomicBoolean(false);
}
