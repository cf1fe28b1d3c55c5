/*
 * Mutable state shared by one load chain. Both loaders start null, the priority stays 0 until it
 * is set, and loadedCount grows by exactly one per incrementLoadedCount call.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一条加载链共用的加载结果：首个返回的加载器、当前最优的加载器、已加载数与选中的优先级
 */
public class AdResult {
    public AdLoader firstLoader;
    public AdLoader topLoader;
    private int loadedCount;
    private int selectedPriority;

    public int getLoadedCount() {
        return loadedCount;
    }

    public void incrementLoadedCount() {
        loadedCount++;
    }

    public int getSelectedPriority() {
        return selectedPriority;
    }

    public void setSelectedPriority(int selectedPriority) {
        this.selectedPriority = selectedPriority;
    }
}
