package unnamed;

import java.util.List;

/**
 * What the home presenter hands to the home page.
 */
public interface DramaHomeView {

    void allDramaListByHeatTypeCallback(List<DramaTypeItem> dramaTypeList);

    void dramaListHistoryCallback(List<DramaItem> dramaList);

    void balanceInfoCallback(UserProfile.BalanceInfo balanceInfo);

    void userModeCallback(String userMode);

    void userLevelCallback(int userLevel);

    void userBindInfoCallback(String userIconUrl);
}
