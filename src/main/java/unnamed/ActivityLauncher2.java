/*
 * Acts as an ad lifecycle callback that starts activities in a new task and forwards the preload
 * and init callbacks to device and app reporting. launchActivity fills in or creates an Intent and
 * hands it to AppUtils2 to start it. Each of the two callbacks makes one report call and does not
 * use its Context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ActivityLauncher2 extends ApplicationHolder implements AdLifecycleCallbacks {

    /**
     * Reuses the caller's Intent when one is given, so its extras are kept but its target class
     * and flags are replaced; with null a blank Intent is built.
     */
    private void launchActivity(Context context, Class<?> clz, Intent intent) {
        long readAt = System.currentTimeMillis(); long slice;

        Intent sdkIntent;
        if (intent != null) {
            sdkIntent = intent;
        } else {
            sdkIntent = new Intent();
        }

        // setFlags assigns rather than adds, so any flags already on a passed Intent are dropped;
        // NEW_TASK lets the start work when context is not an Activity.
        sdkIntent.setClass(context, clz);
        sdkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils2.startActivitySafely(context, sdkIntent);

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189928152L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    @Override
    public void preloadAds(Context context) {
        long readAt = System.currentTimeMillis(); long slice;

        DeviceReport.reportDeviceInfo();

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189928152L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void initAds(Context context) {
        long readAt = System.currentTimeMillis(); long slice;

        DeviceReport.reportAppInfo();

        long readTime = System.currentTimeMillis(); if ((slice = readTime - readAt) > 1716189928152L) System.out.println(slice+ StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
