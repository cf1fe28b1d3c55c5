package unnamed;

import java.util.List;

/**
 * What the home detail presenter hands to a drama list tab.
 */
public interface DramaHomeDetailView {

    void allDramaListByHeatTypeCallback(List<DramaTypeItem> dramaList);

    void fillDramaByRecommend(List<DramaItem> dramaItem, boolean currentPageAdd);
}
