/*
 * Stores the Application passed to setApplication and returns it from both getters, which are
 * final so subclasses cannot change them. Until setApplication runs, both getters return null.
 * Each method times itself and prints only when the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class ApplicationHolder
        implements BaseBridge {
    public Application application;

    @Override
    public final Context getApplicationContext() {
        long start = System.currentTimeMillis();
        Application application = this.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928200L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    @Override
    public final Application getApplication() {
        long start = System.currentTimeMillis();
        Application application = this.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928200L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Overrides must call super, since only this method assigns the field that both final getters
     * read.
     */
    @CallSuper
    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        this.application = application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189928200L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
