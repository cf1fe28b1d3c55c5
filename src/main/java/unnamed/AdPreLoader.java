package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The members of AdPreLoader the ad policy's reporter reads (the first-commit class waits in pending/ on the ad
 * chain; the two are one class when it compiles).
 */
public class AdPreLoader {

    private final AtomicBoolean requesting = new AtomicBoolean(false);

    public static AdPreLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean isRequesting() {
        return requesting.get();
    }

    private static class InstanceHolder {
        private static final AdPreLoader INSTANCE = new AdPreLoader();
    }
}
