/*
 * Award result held in public mutable fields with no behaviour. The boxed Double and Integer
 * fields default to null, so absence differs from zero there, while the primitive fields default
 * to zero.
 */
package unnamed;

/** 领奖结果：服务端按字段名解析，界面据此展示余额、剧券与经验。 */
public class ReceiveAwardBean {
    public Double awardKey;
    public Double cashback;
    public Integer sceneType;
    public Integer scene;
    public int balanceCode;
    public long userId;
    public int userLevel;
    public String requestId;
    public String result;
    public String trackInfo;

    public double balance;
    public int awardNo;
    public String totalAward;
    public long expNum;
    public String expUnit;
    public int redPocketCount;
    public int ticketNum;
    /**
     * Defaults to -1 rather than 0, so an unset count differs from zero; ticketCount2 is a
     * separate string field.
     */
    public int ticketCount = -1;
    public String ticketCount2;
    public String ticketDesc;

    public String accountBalanceValue;
    public String accountBalanceUnit;
    public long movieTicketBalanceValue;
    public long movieTicketBalanceUpperLimit;
    public int movieTicketBalanceUnit;
    public double curBalanceValueLower;
    public double curBalanceValueUpper;
    public double movieTicketExchangeRatio;
    public String millWelfareBallBody;
}
