/*
 * Holds one ad slot's fixed id together with mutable chain-node info and a price, and exposes four
 * decoded string constants.
 */
package unnamed;

public class AdSlotConfig {
    public static final String PARAM_KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PARAM_KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PARAM_KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PARAM_KEY_QUATERNARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdChainNode adInfo;// 广告位信息
    public double price;// 价格
    /**
     * Set only by the constructor; adInfo starts as null and price as 0.0 until assigned.
     */
    public final String slotId;// 广告位id

    public AdSlotConfig(String slotId) {
        this.slotId = slotId;
    }


}
