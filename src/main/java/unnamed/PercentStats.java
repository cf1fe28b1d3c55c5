package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * JSON payload holding a recent count and a beyond-percent value.
 */
public class PercentStats {
    @JSONField(name = "recentTimes")
    public int recentTimes;

    @JSONField(name = "beyondPercent")
    public String beyondPercent;

    @Override
    public String toString() {
        return Decoder.decode(new byte[]{}, new byte[]{})
                + recentTimes
                + Decoder.decode(new byte[]{}, new byte[]{})
                + beyondPercent + "'}";
    }
}
