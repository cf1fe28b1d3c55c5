/*
 * Decides whether an ad source module named at construction may start, and starts it. load reads
 * the global config, resolves the module by name from AdSourceManager, refuses placeholder types
 * and versions below minVersion, then marks the loader loaded and calls doLoad unless the module
 * already runs. setPlacement and setMinVersion return this for chaining and must be called before
 * load, which reads both. isReady reports loaded plus a running module, and handleError can clear
 * the loaded flag.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class ModuleLoader {

    /**
     * Key for AdSourceManager.getSource and AdVersionRegistry.getVersionLoader, also put into the
     * load error messages.
     */
    private final String moduleName;
    /**
     * 最低版本号， 如果 {@link AdVersionRegistry.VersionInfo} 的版本号低于该值，则不启动模块。
     */
    private int minVersion = Integer.MIN_VALUE;
    /**
     * Set true only by load after every check passes; cleared by handleError.
     */
    private boolean loaded;
    /**
     * Read only when building the version-rejection log message.
     */
    private String placement;
    /**
     * Assigned by load before the type and version checks, so a rejected module can still be held
     * here while loaded stays false.
     */
    private AdBaseController module;

    public ModuleLoader(String name) {
        this.moduleName = name;
        this.loaded = false;
    }

    public boolean isReady() {
        long start = System.currentTimeMillis();
        // The null check keeps isReady from failing before load has run.
        boolean ready = loaded && module != null && module.isRunning();
        long elapsed = System.currentTimeMillis() - start;
        // Elapsed time is printed only above this fixed constant, as in every method here.
        if (elapsed > 1716189934325L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public ModuleLoader setPlacement(String placement) {
        long start = System.currentTimeMillis();
        this.placement = placement;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934325L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public void handleError(String msg, String error) {
        long start = System.currentTimeMillis();
        // Only a null or empty msg logs error and resets the loaded flag; a non-empty msg leaves
        // state unchanged.
        if (TextUtils.isEmpty(msg)) {
            AppLog.saveAndLogError(error);
            loaded = false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934325L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void load(Context context) {
        long start = System.currentTimeMillis();
        AdSourceConfig config = AppSdk.getConfig();
        // A null context returns without logging, unlike the other early exits.
        if (context == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934325L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (config == null) {
            AppLog.saveAndLogError(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + moduleName + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934325L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The config manager is initialised with the context before the source lookup.
        AdSourceConfigManager.init(context);
        module = AdSourceManager.getInstance(config).getSource(moduleName);
        if (module == null) {
            AppLog.saveAndLogError(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + moduleName + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934325L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Placeholder source types are logged and refused without setting loaded.
        if (module instanceof NoOpAdSource || module instanceof PoolIdLoader) {
            AppLog.saveAndLogError(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + moduleName + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934325L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdVersionRegistry.VersionInfo version = AdVersionRegistry.getVersionLoader(moduleName);
        // No version info passes this check, and with the default minVersion of Integer.MIN_VALUE
        // no code is lower; with minVersion 5, a code of 4 is refused.
        if (version != null && version.getCode() < minVersion) {
            AppLog.saveAndLogError(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + moduleName + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + placement);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934325L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the running check, so an already running module counts as ready without a
        // second doLoad.
        loaded = true;
        if (module.isRunning()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934325L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Starts the module with the same config that was used to resolve it.
        module.doLoad(context, config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934325L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public ModuleLoader setMinVersion(int minVersion) {
        long start = System.currentTimeMillis();
        this.minVersion = minVersion;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189934325L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return this;
    }
}
