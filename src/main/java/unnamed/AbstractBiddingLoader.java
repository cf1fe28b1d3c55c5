/*
 * Adds a bidding round on top of AdLoader. setupBidding stores the position, price and report keys
 * and pushes the price into the base bid state. The base class then settles the round through
 * notifyUpperLoaded, which records the other loader and a capped price from calculateUpperPrice,
 * or through notifyBiddingFail, which records the other loader and a price from toCents. Both
 * paths act only while isBidding() holds. They set their fields before calling the subclass hooks
 * onUpperLoaded and onLowerLoaded, so the hooks can read them. startLoad runs prepareLoad and then
 * the subclass's finishLoad.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class AbstractBiddingLoader extends AdLoader {
    /**
     * Set by setupBidding; when empty, notifyUpperLoaded skips result reporting.
     */
    public String reportKey;
    /**
     * Set by setupBidding; when empty, notifyBiddingFail skips result reporting.
     */
    public String reportTag;
    /**
     * Price as passed to setupBidding, which also hands it to setBidEcpm.
     */
    public Double bidPrice;
    public String positionId;
    /**
     * Price in cents from calculateUpperPrice, set only on the notifyUpperLoaded path.
     */
    public int upperBidPrice;
    /**
     * Price in cents from toCents, set only on the notifyBiddingFail path.
     */
    public int lowerBidPrice;
    /**
     * Loader passed to notifyUpperLoaded; when it is null, calculateUpperPrice caps against this
     * loader's own ecpm instead.
     */
    public AdLoader upperLoader;
    public AdLoader lowerLoader;
    /**
     * True after notifyUpperLoaded and false after notifyBiddingFail, in both cases only while
     * bidding.
     */
    @Deprecated
    public boolean upperWon;
    public AdLoader nextLoader;

    public AbstractBiddingLoader(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState adSlotState, String adSlot) {
        super(context, adController, positionConfigItem, adListener, adSlotState, adSlot);
    }

    /**
     * Always returns true; no load state is checked here.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716189927504L) {
            System.out.println(currentTime + Config.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns true, the same as isReady.
     */
    @Override
    public boolean isReady4() {
        long currentTime = System.currentTimeMillis();
        long currentTime2 = System.currentTimeMillis() - currentTime;
        if (currentTime2 > 1716189927504L) {
            System.out.println(currentTime2 + Config.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The log line comes first, then the inherited prepareLoad, then the subclass's finishLoad,
     * all on the calling thread.
     */
    public void startLoad() {
        long currentTime = System.currentTimeMillis();
        Logger.debugChunked(logTag, Config.decode(new byte[]{}, new byte[]{}) + getAdSource().getName() + Config.decode(new byte[]{}, new byte[]{}) + loaderId + Config.decode(new byte[]{}, new byte[]{}));
        prepareLoad();
        finishLoad();
        long currentTime2 = System.currentTimeMillis() - currentTime;
        if (currentTime2 > 1716189927504L) {
            System.out.println(currentTime2 + Config.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void finishLoad();

    /**
     * The result is the smaller of own ecpm minus 1 to 5 cents and the upper loader's ecpm plus
     * the rate factor, times 100, truncated, and never below 0. For example, own ecpm 2.00, random
     * 3 and upper ecpm 1.50 with factor 0.20 give min(1.97, 1.70) = 1.70, which is 170.
     */
    public int calculateUpperPrice() {
        long currentTime = System.currentTimeMillis();
        BigDecimal upperBidIncrement = AdConfigManager.getInstance().getRateFactor();
        // Math.random() is in [0,1), so 1 + r*5 lies in [1,6) and the floor is a whole number from
        // 1 to 5.
        double random = Math.floor(1.0d + (Math.random() * 5.0d));
        // Price in cents: own ecpm minus 1-5 random cents, capped at the upper loader's ecpm plus the increment
        int maxBidPrice = Math.max(0, BigDecimal.valueOf(Math.min(getEcpm() - (0.01d * random), (this.upperLoader != null ? this.upperLoader.getEcpm() : getEcpm()) + upperBidIncrement.doubleValue())).multiply(BigDecimal.valueOf(100L)).intValue());
        long currentTime2 = System.currentTimeMillis() - currentTime;
        if (currentTime2 > 1716189927504L) {
            System.out.println(currentTime2 + Config.decode(new byte[]{}, new byte[]{}));
        }
        return maxBidPrice;
    }

    /**
     * All four fields are assigned before setBidEcpm and updateBidState. onBiddingSet runs last,
     * so a subclass hook sees the complete bid state.
     */
    public void setupBidding(String positionId, Double bidPrice, String reportKey, String reportTag) {
        long currentTime = System.currentTimeMillis();
        this.positionId = positionId;
        this.bidPrice = bidPrice;
        this.reportKey = reportKey;
        this.reportTag = reportTag;
        setBidEcpm(bidPrice);
        updateBidState();
        // uptimeMillis is monotonic, so the bid timestamp is not shifted by wall-clock changes.
        adStatistics.setBidTimestamp(SystemClock.uptimeMillis());
        Logger.debugChunked(logTag, Config.decode(new byte[]{}, new byte[]{}) + getAdSource().getName() + Config.decode(new byte[]{}, new byte[]{}) + loaderId + Config.decode(new byte[]{}, new byte[]{}) + bidPrice);
        onBiddingSet();
        long currentTime2 = System.currentTimeMillis() - currentTime;
        if (currentTime2 > 1716189927504L) {
            System.out.println(currentTime2 + Config.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base handling runs first. The bidding branch runs only if isBidding() is still true
     * afterwards.
     */
    @Override
    public void notifyUpperLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        super.notifyUpperLoaded(adLoader);

        if (isBidding()) {
            upperWon = true;
            setBidResult(4);
            setOpponentBidResult(8);
            // upperLoader must be assigned before calculateUpperPrice, which reads its ecpm for
            // the cap.
            upperLoader = adLoader;
            upperBidPrice = calculateUpperPrice();
            Logger.debugChunked(logTag,Config.decode(new byte[]{}, new byte[]{}) + getAdSource().getName() + Config.decode(new byte[]{}, new byte[]{}) + upperBidPrice + Config.decode(new byte[]{}, new byte[]{}));
            // Runs after upperBidPrice is computed, so the subclass can use the final price.
            onUpperLoaded();
            Logger.debugChunked(logTag, Config.decode(new byte[]{}, new byte[]{}) + getAdSource().getName() + Config.decode(new byte[]{}, new byte[]{}) + loaderId + Config.decode(new byte[]{}, new byte[]{}) + upperBidPrice);
            // Reports a win with the cent price only when a report key was supplied.
            if (!TextUtils.isEmpty(reportKey)) {
                EventReporter5.reportResult(adStatistics, true, upperBidPrice);
            }
        }
        long debugElapsedTime = System.currentTimeMillis() - startTime;
        if (debugElapsedTime > 1716189927504L) {
            System.out.println(debugElapsedTime + Config.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void onUpperLoaded();

    /**
     * Adds the scale factor to the price, multiplies by 100 and truncates toward zero. For
     * example, 1.234 plus 0.05 gives 1.284, then 128.4, which becomes 128. BigDecimal.valueOf goes
     * through the double's string form, so 1.234 stays exact.
     */
    public int toCents(double price) {
        long startTime = System.currentTimeMillis();
        BigDecimal increment = AdConfigManager.getInstance().getScaleFactor();
        int priceInCents = BigDecimal.valueOf(price).add(increment).multiply(BigDecimal.valueOf(100L)).setScale(0, RoundingMode.DOWN).intValue();
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716189927504L) {
            System.out.println(currentTime + Config.decode(new byte[]{}, new byte[]{}));
        }
        return priceInCents;
    }

    /**
     * The parameter shadows the field of the same name. While bidding it must be non-null, because
     * its ecpm is read.
     */
    @Override
    public void notifyBiddingFail(AdLoader lowerLoader) {
        long startTime = System.currentTimeMillis();
        super.notifyBiddingFail(lowerLoader);
        if (isBidding()) {
            upperWon = false;
            setBidResult(8);
            // The result codes are the reverse of those set in notifyUpperLoaded.
            setOpponentBidResult(4);
            this.lowerLoader = lowerLoader;
            lowerBidPrice = toCents(lowerLoader.getEcpm());
            Logger.debugChunked(logTag,Config.decode(new byte[]{}, new byte[]{}) + this.lowerLoader.getEcpm() + Config.decode(new byte[]{}, new byte[]{}) + lowerBidPrice + Config.decode(new byte[]{}, new byte[]{}));
            Logger.debugChunked(logTag, Config.decode(new byte[]{}, new byte[]{}) + getAdSource().getName() + Config.decode(new byte[]{}, new byte[]{}) + lowerBidPrice + Config.decode(new byte[]{}, new byte[]{}));
            // Called once lowerLoader and lowerBidPrice are both set.
            onLowerLoaded();
            Logger.debugChunked(logTag, Config.decode(new byte[]{}, new byte[]{}) + getAdSource().getName() + Config.decode(new byte[]{}, new byte[]{}) + loaderId + Config.decode(new byte[]{}, new byte[]{}) + lowerBidPrice);
            // The failure path through handleFailure runs only when the config manager's auto flag
            // is off. With the flag on, the loss is only recorded.
            if (!AdConfigManager.getInstance().isAutoEnabled()) {
                handleFailure(Config.decode(new byte[]{}, new byte[]{}));
            }
            // Reports a loss with the cent price only when a report tag was supplied.
            if (!TextUtils.isEmpty(reportTag)) {
                EventReporter5.reportResult(adStatistics, false, lowerBidPrice);
            }
        }
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime > 1716189927504L) {
            System.out.println(currentTime + Config.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclass hook for a lost round. The lower loader and its cent price are already stored when
     * it runs.
     */
    public abstract void onLowerLoaded();
}
