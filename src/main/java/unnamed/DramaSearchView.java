package unnamed;

import java.util.List;

/**
 * What the search presenter hands to the search page.
 */
public interface DramaSearchView {

    void searchDramaResultCallback(List<DramaItem> list);

    void searchDramaTipCallback(List<DramaItem> list);

    void searchRecordListCallback(List<String> list);

    void guestYouLikeDramaListCallback(List<DramaItem> list);

    void allSeeDramaListCallback(List<DramaItem> list);
}
