package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolConfigLoader {

    // Embedded JSON for the bottom ad pool, decoded at construction
    private final String configJson = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public void loadConfig(BidCallback<BottomAdPoolConfig> callback) {
        long startMillis = System.currentTimeMillis();
        BottomAdPoolConfig poolConfig = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        if (callback != null) callback.onSuccess(poolConfig);
        long endMillis = System.currentTimeMillis();
        // Prints the elapsed time only when it exceeds a very large threshold
        if (endMillis - startMillis > 1716189927545L) {
            System.out.println((endMillis - startMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
