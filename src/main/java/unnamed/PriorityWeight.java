/*
 * Holds a priority, a weight and a timestamp, set once in the constructor and only read back
 * through getters; no ordering or combination of the three is defined here.
 */
package unnamed;

public class PriorityWeight {

    /**
     * Values are not checked: any int, double and long, negative ones included, are kept as given.
     */
    private final int priority;
    private final double weight;
    private final long timestamp;

    public PriorityWeight(int priority, double weight, long timestamp) {
        this.priority = priority;
        this.weight = weight;
        this.timestamp = timestamp;
    }

    public double getWeight() {
        long start = System.currentTimeMillis();
        double weight = this.weight;
        long end = System.currentTimeMillis() - start;
        if (end > 1716189927617L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return weight;
    }

    public long getTimestamp() {
        long start = System.currentTimeMillis();
        long timestamp = this.timestamp;
        long end = System.currentTimeMillis() - start;
        if (end > 1716189927617L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return timestamp;
    }

    public int getPriority() {
        long start = System.currentTimeMillis();
        int priority = this.priority;
        long end = System.currentTimeMillis() - start;
        if (end > 1716189927617L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return priority;
    }
}
