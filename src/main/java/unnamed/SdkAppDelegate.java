/*
 * Extends ApplicationHolder and fulfils ApiContract by forwarding reset and queryStatus to a
 * DailyStatusChecker created in setApplication. Calls must come in that order. The delegate field
 * is null until setApplication runs, so calling reset or queryStatus before it throws
 * NullPointerException. Each later setApplication call replaces the checker with a new one,
 * dropping any state the old one held.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class SdkAppDelegate extends ApplicationHolder implements ApiContract {
    private DailyStatusChecker delegate;

    @Override
    public void setApplication(Application application) {
        long t = System.currentTimeMillis();
        super.setApplication(application);
        this.delegate = new DailyStatusChecker();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reset(Context context) {
        long t = System.currentTimeMillis();
        this.delegate.reset(context);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryStatus(Callback3<Boolean> callback) {
        long t = System.currentTimeMillis();
        // The callback is passed on unchanged; whether and when it is invoked is decided by
        // DailyStatusChecker.
        this.delegate.queryStatus(callback);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
