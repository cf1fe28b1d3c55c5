/*
 * Holds the Application and AdConfig6 handed to init and runs a one-time setup step lazily through
 * checkInit. init must run first, because checkInit passes the stored fields to nativeInit.
 * checkInit keeps a true result in mInit and otherwise retries on each call. The base nativeInit
 * returns false, so success depends on a subclass override. Every method times itself in
 * milliseconds and prints only when the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class AppInitializer
        implements SdkProvider {
    public Application mApplication;
    public AdConfig6 mContentParams;
    /**
     * Written only from nativeInit's result in checkInit; once it is true, later checkInit calls
     * skip nativeInit.
     */
    public boolean mInit;

    @Override
    public Context getApplicationContent() {
        long start = System.currentTimeMillis();
        Application application = this.mApplication;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934312L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Overrides must call super, since only this method fills the fields that checkInit and
     * getApplicationContent read.
     */
    @CallSuper
    @Override
    public void init(Application application, AdConfig6 contentParams) {
        long start = System.currentTimeMillis();
        this.mApplication = application;
        this.mContentParams = contentParams;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934312L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public boolean checkInit() {
        long start = System.currentTimeMillis();
        if (this.mInit) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934312L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Assigns and returns in one step. A false result leaves mInit false, so the next
        // checkInit tries again; before init, both arguments are null.
        boolean initialized = this.mInit = nativeInit(this.mApplication, this.mContentParams);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934312L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return initialized;
    }

    /**
     * Does no work and reports failure, so without an override checkInit never latches to true.
     */
    public boolean nativeInit(Application application, AdConfig6 contentParams) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934312L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
