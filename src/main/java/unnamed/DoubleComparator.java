/*
 * Compares in descending order: compare2(2.0, 1.0) is negative, so larger values sort first.
 */
package unnamed;

/**
 * 按 double 值从大到小比较
 */
public abstract class DoubleComparator {

    public int compare2(double a, double b) {
        return Double.compare(b, a);
    }
}
