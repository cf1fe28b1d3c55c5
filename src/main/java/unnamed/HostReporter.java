/*
 * Supplies the request URL for a reporter by looking up a host through the inherited
 * getHostXmsensors with a fixed key, and passes posting and flushing straight to the base class.
 * Each override times its own work and prints the elapsed milliseconds only when they exceed a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 主机报告器
 */
public final class HostReporter extends BaseReporter {

    /**
     * Decoded once when the class loads and shared by every instance; it is the only key passed to
     * getHostXmsensors.
     */
    private static final String hostKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public HostReporter(Context context) {
        super(context);
    }

    @Override
    public String getRequestUrl() {
        long startTime = System.currentTimeMillis();
        // The URL is looked up again on each call rather than cached in this class.
        String url = getHostXmsensors(hostKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927211L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    @Override
    public void postJson(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // Posting adds nothing to the base behaviour; only the timing check wraps it.
        super.postJson(jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927211L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        super.flush();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927211L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
