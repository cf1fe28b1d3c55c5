/*
 * Mutable holder for a category, name, label, weight and sequence, each read and written through a
 * getter and setter. equals and hashCode use all five fields, read through the getters, and
 * canEqual lets equals ask the other object whether it agrees to the comparison. toString joins
 * the same values between strings produced by StringDecoder.decode. Every method wraps its work in
 * a millisecond timing check that prints the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

public class Item {

    /**
     * All five fields feed equals, hashCode and toString; none is validated, so the three strings
     * may be null and those methods handle that case.
     */
    private String category;
    private double weight;
    private String name;
    private String label;
    private long sequence;

    /**
     * Stores the name as given, null included; changing it after the Item sits in a hash-based
     * collection changes its hashCode and can hide it from lookups.
     */
    public void setName(String name) {
        long start = System.currentTimeMillis();
        this.name = name;
        // The same time-then-compare pattern wraps every method in this class and does not change
        // the value set or returned.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927616L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks run in order identity, type, the other side's canEqual, weight, sequence, then
     * category, name and label; each exit repeats the timing check before returning.
     */
    @Override
    public boolean equals(Object o) {
        long start = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927616L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof Item)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927616L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Item other = (Item) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality
        // with a plain Item, so a.equals(b) and b.equals(a) give the same answer.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927616L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Double.compare makes two NaN weights equal and 0.0 differ from -0.0, which matches the
        // doubleToLongBits hashing in hashCode.
        if (Double.compare(this.getWeight(), other.getWeight()) != 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927617L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getSequence() != other.getSequence()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927617L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$category = this.getCategory();
        final Object other$category = other.getCategory();
        // A null string equals only another null; otherwise String.equals decides, so "a" and "A"
        // differ.
        if (this$category == null ? other$category != null : !this$category.equals(other$category)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927617L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927617L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927617L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927617L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts at 1 and for each field multiplies by 59 and adds that field's hash, in the order
     * weight, sequence, category, name, label; it uses exactly the fields equals compares, so
     * equal items hash alike.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        final long $weight = Double.doubleToLongBits(this.getWeight());
        // Folds the 64 bits into an int by XOR of the high and low halves; weight 0.0 has all bits
        // zero, so result becomes 1*59+0 = 59, and sequence 5 then gives 59*59+5 = 3486.
        result = result * PRIME + (int) ($weight >>> 32 ^ $weight);
        final long $sequence = this.getSequence();
        result = result * PRIME + (int) ($sequence >>> 32 ^ $sequence);
        final Object $category = this.getCategory();
        // A null string adds the constant 43 in place of a hash, so null and non-null values
        // usually hash differently.
        result = result * PRIME + ($category == null ? 43 : $category.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $label = this.getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927617L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts any long, negative included; hashCode folds all 64 bits, so sequences that differ
     * only in the high half still hash differently.
     */
    public void setSequence(long sequence) {
        long start = System.currentTimeMillis();
        this.sequence = sequence;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927616L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * equals, hashCode and toString read through getters like this one, so a subclass overriding a
     * getter changes all three.
     */
    public String getName() {
        long start = System.currentTimeMillis();
        String value = name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927616L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the raw double, NaN included; equals compares it with Double.compare, not ==.
     */
    public double getWeight() {
        long start = System.currentTimeMillis();
        double value = weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927616L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getSequence() {
        long start = System.currentTimeMillis();
        long value = sequence;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927616L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String value = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927616L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927616L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCategory() {
        long start = System.currentTimeMillis();
        String value = category;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927616L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setCategory(String category) {
        long start = System.currentTimeMillis();
        this.category = category;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927616L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true for any Item, subclasses included; a subclass overriding it is what lets equals
     * stay symmetric.
     */
    public boolean canEqual(final Object other) {
        long start = System.currentTimeMillis();
        boolean result = other instanceof Item;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927617L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * NaN and negative zero are stored as given; see equals and hashCode for how they compare.
     */
    public void setWeight(double weight) {
        long start = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927616L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Concatenates category, name, weight, label and sequence in that order, each preceded by a
     * StringDecoder.decode result and one more after the last; null strings appear as "null".
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.getCategory()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.getWeight()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.getSequence()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927617L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
