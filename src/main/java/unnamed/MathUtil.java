/*
 * A holder that cannot be instantiated; max returns the larger of two ints via Math.max.
 */
package unnamed;

/**
 * Small integer helpers.
 */
public final class MathUtil {

    private MathUtil() {
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }
}
