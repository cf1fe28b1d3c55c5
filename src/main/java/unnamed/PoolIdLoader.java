/*
 * Holds a pool id and exposes it as the ad key through the AdBaseController methods, while loading
 * nothing. doLoad only times itself, and isSupported and canShow always return false, so the
 * object carries a key rather than acting as a loadable ad source.
 */
package unnamed;

import android.content.Context;

public class PoolIdLoader extends AdBaseController {

    private String poolId;

    /**
     * The id is stored as given, including null, and getAdKey returns it unchanged.
     */
    public PoolIdLoader(String poolId) {
        this.poolId = poolId;
    }

    @Override
    public void doLoad(Context context, AdSourceConfig config) {

        long beginTime = System.currentTimeMillis();

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716189927582L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported(int adPos) {

        long beginTime = System.currentTimeMillis();

        boolean result = false;

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716189927582L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdKey() {

        long beginTime = System.currentTimeMillis();

        String result = poolId;

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716189927582L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always false, so callers that check canShow never display from this object.
     */
    @Override
    public boolean canShow(int from) {

        long beginTime = System.currentTimeMillis();

        boolean result = false;

        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716189927582L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
