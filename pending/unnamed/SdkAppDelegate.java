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
    public void attachBaseContext(Context context) {
        long t = System.currentTimeMillis();
        this.delegate.attachBaseContext(context);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCallback(Callback3<Boolean> callback) {
        long t = System.currentTimeMillis();
        this.delegate.setCallback(callback);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716189928152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
