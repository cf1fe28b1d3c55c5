package unnamed;

/**
 * 一个广告加载器的统计：自身与胜出者的 eCPM、价格、加载与完成时间、竞价时间
 */
public class AdStatBean {
    private double selfEcpm;
    private double winnerEcpm;
    private double price;
    private long loadedTime;
    private long finishTime;
    private long bidTimestamp;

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
}
