/*
 * Holds one boolean fixed at construction; getEnabled returns it and brackets the read with the
 * same elapsed-time print check used across these classes.
 */
package unnamed;

public class FlagHolder {
    private final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927331L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }
}
