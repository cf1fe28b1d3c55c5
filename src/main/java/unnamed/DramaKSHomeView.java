package unnamed;

/**
 * What the Kuaishou home presenter hands to its page.
 */
public interface DramaKSHomeView {

    void balanceInfoCallback(UserProfile.BalanceInfo balanceInfo);
}
