/*
 * Collects the statistics of one ad loader: its own and the winning eCPM, a price, load, finish
 * and bid times, start and show times, three flags, and the labels of its pool, position and slot.
 * It is a plain mutable bean with no checks and no locking. Most fields are written through
 * setters. Only the two eCPMs, the price, the load, finish and bid times, and the source key can
 * be read back here.
 */
package unnamed;

/**
 * 一个广告加载器的统计：自身与胜出者的 eCPM、价格、加载与完成时间、竞价时间
 */
public class AdStatBean {
    /**
     * Sits beside winnerEcpm, and the two have independent setters, so either can be filled first;
     * nothing compares one against the other.
     */
    private double selfEcpm;
    private double winnerEcpm;
    private double price;
    private long loadedTime;
    private long finishTime;
    /**
     * Stored apart from loadedTime and finishTime; each time is kept exactly as passed, with no
     * unit or order enforced.
     */
    private long bidTimestamp;
    private boolean matched;
    private boolean marked;
    private boolean page;
    private String sourceKey;
    private long startTime;
    /**
     * firstShowTime and lastShowTime are set independently; nothing here keeps first at or before
     * last, or either after startTime.
     */
    private long firstShowTime;
    private long lastShowTime;
    private long chain;
    private String poolInfo;
    private String author;
    private String summary;
    private String adPosName;
    /**
     * The number and adPositionTypeName are set by separate calls, so nothing keeps them matching.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String prefix;
    private String slotName;

    public double getSelfEcpm() {
        return selfEcpm;
    }

    public void setSelfEcpm(double selfEcpm) {
        this.selfEcpm = selfEcpm;
    }

    public double getWinnerEcpm() {
        return winnerEcpm;
    }

    public void setWinnerEcpm(double winnerEcpm) {
        this.winnerEcpm = winnerEcpm;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getLoadedTime() {
        return loadedTime;
    }

    public void setLoadedTime(long loadedTime) {
        this.loadedTime = loadedTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public long getBidTimestamp() {
        return bidTimestamp;
    }

    public void setBidTimestamp(long bidTimestamp) {
        this.bidTimestamp = bidTimestamp;
    }

    /** 展示时广告页匹配到了广告位的页面规则 */
    public void setMatched(boolean matched) {
        this.matched = matched;
    }

    /** 同一广告此前已展示过 */
    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    /** 点击、关闭时用户在广告页上有过点按 */
    public void setPage(boolean page) {
        this.page = page;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setFirstShowTime(long firstShowTime) {
        this.firstShowTime = firstShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public void setChain(long chain) {
        this.chain = chain;
    }

    public void setPoolInfo(String poolInfo) {
        this.poolInfo = poolInfo;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }
}
