/*
 * An AdBaseController that loads nothing. start() runs in the constructor, isSupported rejects
 * every id, doLoad does no work, canShow accepts every position, and getAdKey returns a decoded
 * key.
 */
package unnamed;

import android.content.Context;

public class DefaultAdStrategy extends AdBaseController {
    public DefaultAdStrategy() {
        // start() is called during construction, before any caller can use the instance.
        start();
    }

    @Override
    public boolean isSupported(int id) {
        long t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189927582L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void doLoad(Context activity, AdSourceConfig adConfig) {
        long t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189927582L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getAdKey() {
        long t = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189927582L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean canShow(int position) {
        long t = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189927582L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }
}
