/*
 * Holds a balance and movie-ticket change result in public mutable fields with no behaviour;
 * whoever fills an instance and whoever reads it share that same object directly.
 */
package unnamed;

import java.util.List;

/** 剧券/余额变动结果：服务端按字段名解析，界面据此展示奖励与引导。 */
public class MovieTicketBalanceBean {
    public double balance;
    public double totalBalance;
    public String balanceText;
    public String balanceDesc;
    public double balanceAddAmount;
    public int balanceCode;

    public String ticketBalance;
    public String ticketAmount;
    public String ticketAmountText;
    /**
     * Defaults to -1 rather than 0, so a count that was never set can be told apart from a real
     * zero.
     */
    public int ticketCount = -1;
    public int ticketLevel;
    public int ticketNum;
    public int ticketAdd;
    /**
     * Also defaults to -1; every other numeric field here starts at zero and every boolean at
     * false.
     */
    public int ticketTime = -1;
    public String ticketDesc;
    public String ticketTag;

    public int freeCount;
    public int freeLimit;
    public long userId;
    public int level;
    public int userLevel;
    public int awardNo;
    public int redPocketCount;
    public String totalAward;
    public long expNum;
    public String expUnit;
    public long expAdd;
    public long expReward;
    public double pendingAmount;

    public String sourceTag;
    public String sourceType;
    public boolean success;
    public boolean isShowGuide;
    public boolean isOverSuccess;
    public boolean isAutoClose;
    public boolean needPostEvent;
    public boolean showAfterAward;
    public boolean showNewUserGuide;
    public boolean showWithdrawGuide;
    public boolean redPocketFromCenter;

    public String accountBalanceValue;
    public String accountBalanceUnit;
    public long movieTicketBalanceValue;
    public long movieTicketBalanceUpperLimit;
    public int movieTicketBalanceUnit;
    public double curBalanceValueLower;
    public double curBalanceValueUpper;
    public double movieTicketExchangeRatio;
    public String millWelfareBallBody;

    /**
     * The object and list fields, including the two DramaItem fields below, stay null until
     * filled; no empty list is created here.
     */
    public UserProfile.UserStatistics statistics;
    public List<UserProfile.ViewDramaRecord> rewardConfigs;
    public List<Integer> episodeNumbers;

    public DramaItem dramaItem;
    public DramaItem.Episode episode;
}
