/*
 * Reward video ad source: all loading and showing behaviour comes from RewardVideoAdWrapper. This
 * subclass only passes its constructor arguments through and reports its type as
 * AdSourceType.REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 激励视频广告
 */
public class PangleRewardAd extends RewardVideoAdWrapper {
    /**
     * The Context parameter is named activity but is typed Context and forwarded as is.
     */
    public PangleRewardAd(Context activity, AdBaseController baseController, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener5, AdSlotState adSlotState,
                          String uuId4Log) {
        super(activity, baseController, configItem, listener5, adSlotState, uuId4Log);
    }

    /**
     * Always returns REWARD_VIDEO.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189927839L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
