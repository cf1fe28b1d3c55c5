/*
 * Keeps one process-wide Application in a static field so code without its own Context can still
 * reach the application context. setApplication stores the instance and then has
 * Constants2.StoragePaths refresh its paths from it. getContext reads the field back and throws
 * IllegalStateException until setApplication has run, so setApplication must be called first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder3 {

    private static Application application;

    public static Context getContext() {
        long startTime = System.currentTimeMillis();
        // The field is read once into a local so that the null check and getApplicationContext use
        // the same reference, even if setApplication runs on another thread in between.
        Application applicationCopy = application;
        if (applicationCopy == null) {
            IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716189928167L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw illegalStateException;
        } else {
            Context applicationContext = applicationCopy.getApplicationContext();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716189928167L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return applicationContext;
        }
    }

    public static void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // The field is assigned before refreshPaths runs, so getContext already returns the new
        // application during that refresh.
        AppContextHolder3.application = application;

        Constants2.StoragePaths.refreshPaths(application);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716189928167L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
