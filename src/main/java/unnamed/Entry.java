/*
 * Holds a mutable record of ten fields plus a nested final metadata record, exposed only through
 * getters and setters, with value-based equals, hashCode and toString. Every method reads the
 * clock before and after its work. Each one prints the elapsed milliseconds, joined with a string
 * from StringDecoder.decode, only when the difference is larger than a fixed constant. Equality
 * and hashing read fields through the getters rather than directly. Entry's equality and hash rely
 * on Metadata's for the detail field, so the value methods of the two classes must stay consistent
 * with each other. No setter validates its argument: null strings and any int are stored as given.
 */
package unnamed;

import java.util.Arrays;

/**
 * No constructor is declared, so instances start from the default constructor with null strings,
 * zero count and level, and enabled false, and are then filled in through the setters.
 */
public class Entry {
    private String label;
    private String code;
    private String owner;
    private int count;
    /**
     * Optional nested record. Null is allowed: equals treats it as equal only to another null, and
     * hashCode adds 43 for it.
     */
    private Metadata detail;
    private String region;
    private String category;
    /**
     * Zero is both the Java default and the value hasNoLevel tests for, so an entry whose level
     * was never set reads as having no level.
     */
    private int level;
    private String type;
    /**
     * The explicit false matches the Java default for boolean. This flag takes part in both equals
     * and hashCode.
     */
    private boolean enabled = false;

    /**
     * Stores the reference as given, null included. Code is compared and hashed, so changing it on
     * an entry already held in a hash-based set or map key changes its hash.
     */
    public void setCode(String code) {
        long timeStart = System.currentTimeMillis();
        this.code = code;
        long timeCost = System.currentTimeMillis() - timeStart;
        // Elapsed time is start subtracted from the time after the work, in milliseconds. The
        // print runs only when that difference is larger than the constant, and the same check
        // guards every method and return path in both classes.
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Metadata getDetail() {
        long timeStart = System.currentTimeMillis();
        // Returns the stored Metadata object itself, so setter calls made on it by the caller
        // change this entry's equality and hash as well.
        Metadata ret = this.detail;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Category is the sixth reference field that equals compares, and null is accepted.
     */
    public void setCategory(String category) {
        long timeStart = System.currentTimeMillis();
        this.category = category;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Owner is stored without checks. Two entries match on owner only if both are null or
     * String.equals holds.
     */
    public void setOwner(String owner) {
        long timeStart = System.currentTimeMillis();
        this.owner = owner;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares all ten fields, cheapest first: the three primitives level, count and enabled, then
     * the seven references code, region, label, owner, type, category and detail, returning false
     * at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        long timeStart = System.currentTimeMillis();
        // The same reference returns true at once without reading any field, which keeps equals
        // reflexive even when fields are null.
        if (o == this) {
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here instead of throwing.
        if (!(o instanceof Entry)) {
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Entry other = (Entry) o;
        // Asks the other object whether it accepts this one. If a subclass overrides canEqual to
        // require its own type, then a plain Entry and that subclass are unequal in both
        // directions, which keeps equality symmetric.
        if (!other.canEqual(this)) {
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The int and boolean fields are compared with != before any string, so entries with
        // differing level, count or flag exit before any String.equals call.
        if (this.getLevel() != other.getLevel()) {
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCount() != other.getCount()) {
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Values are read through the getters, so a subclass that overrides a getter changes what
        // equals compares.
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        // This is a null-safe test. Two nulls are equal and null against non-null is unequal;
        // otherwise String.equals decides. For example, code "A1" against "A1" passes, "A1"
        // against "a1" fails.
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) {
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$region = this.getRegion();
        final Object other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) {
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$owner = this.getOwner();
        final Object other$owner = other.getOwner();
        if (this$owner == null ? other$owner != null : !this$owner.equals(other$owner)) {
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) {
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$category = this.getCategory();
        final Object other$category = other.getCategory();
        if (this$category == null ? other$category != null : !this$category.equals(other$category)) {
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$detail = this.getDetail();
        final Object other$detail = other.getDetail();
        // Delegates to Metadata.equals, so two entries holding distinct Metadata objects with
        // equal fields and equal tag contents still compare equal.
        if (this$detail == null ? other$detail != null : !this$detail.equals(other$detail)) {
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only after all ten comparisons matched.
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Mixes the same ten fields in the same order as equals with multiplier 59, so entries that
     * equals accepts get the same hash. For a fresh entry: 1*59+0=59, 59*59+0=3481,
     * 3481*59+97=205476, then 205476*59+43=12123127 and 12123127*59+43=715264536. The next step
     * exceeds the int range and wraps around silently, as int arithmetic does in Java.
     */
    @Override
    public int hashCode() {
        long timeStart = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getLevel();
        result = result * PRIME + this.getCount();
        // The boolean adds 79 for true and 97 for false, so the flag still shifts the hash when it
        // is false.
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        final Object $code = this.getCode();
        // A null reference adds 43 rather than 0, so a null field still moves the hash. Equality
        // is decided by equals, not by this number.
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $region = this.getRegion();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        final Object $label = this.getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $owner = this.getOwner();
        result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $category = this.getCategory();
        result = result * PRIME + ($category == null ? 43 : $category.hashCode());
        final Object $detail = this.getDetail();
        // Uses Metadata.hashCode, which covers the same fields Metadata.equals compares, keeping
        // the equal-implies-same-hash rule across the nesting.
        result = result * PRIME + ($detail == null ? 43 : $detail.hashCode());
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isEnabled() {
        long timeStart = System.currentTimeMillis();
        boolean ret = this.enabled;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getOwner() {
        long timeStart = System.currentTimeMillis();
        String ret = this.owner;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Any int is accepted, negatives included. Count is the second field that equals checks.
     */
    public void setCount(int count) {
        long timeStart = System.currentTimeMillis();
        this.count = count;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRegion() {
        long timeStart = System.currentTimeMillis();
        String ret = this.region;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getLabel() {
        long timeStart = System.currentTimeMillis();
        String ret = this.label;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Region is stored as given. It is the second string that equals compares and the third value
     * toString prints.
     */
    public void setRegion(String region) {
        long timeStart = System.currentTimeMillis();
        this.region = region;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCount() {
        long timeStart = System.currentTimeMillis();
        int ret = this.count;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Stores the reference without copying. Mutating the Metadata afterwards changes this entry's
     * equality and hash while it sits in a hash-based collection.
     */
    public void setDetail(Metadata detail) {
        long timeStart = System.currentTimeMillis();
        this.detail = detail;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when level is exactly 0, including an entry whose level was never set. Negative
     * levels, such as -1, count as having a level.
     */
    public boolean hasNoLevel() {
        long timeStart = System.currentTimeMillis();
        boolean ret = level == 0;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Type accepts null. Two entries with null type still match on that field in equals.
     */
    public void setType(String type) {
        long timeStart = System.currentTimeMillis();
        this.type = type;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCategory() {
        long timeStart = System.currentTimeMillis();
        String ret = this.category;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Toggling the flag alone is enough to change the hash: a fresh entry's third step becomes
     * 3481*59+79=205458 instead of 205476.
     */
    public void setEnabled(boolean enabled) {
        long timeStart = System.currentTimeMillis();
        this.enabled = enabled;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCode() {
        long timeStart = System.currentTimeMillis();
        String ret = this.code;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getType() {
        long timeStart = System.currentTimeMillis();
        String ret = this.type;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns true for any Entry or subclass and false for null. equals calls this on the other
     * object, so a subclass overrides it to opt out of equality with plain entries.
     */
    public boolean canEqual(final Object other) {
        long timeStart = System.currentTimeMillis();
        boolean ret = other instanceof Entry;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Label is the third string equals compares. Null is accepted and prints as null in toString.
     */
    public void setLabel(String label) {
        long timeStart = System.currentTimeMillis();
        this.label = label;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLevel() {
        long timeStart = System.currentTimeMillis();
        int ret = this.level;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Setting 0 makes hasNoLevel return true again. Level is the first field both equals and
     * hashCode read.
     */
    public void setLevel(int level) {
        long timeStart = System.currentTimeMillis();
        this.level = level;
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds text by joining strings from StringDecoder.decode with the fields in the order level,
     * code, region, count, label, owner, type, category, detail, enabled. String concatenation
     * prints null fields as null, and a non-null detail through Metadata.toString.
     */
    @Override
    public String toString() {
        long timeStart = System.currentTimeMillis();
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRegion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOwner() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCategory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDetail() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long timeCost = System.currentTimeMillis() - timeStart;
        if (timeCost > 1716189928170L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Holds seven scalar fields and a tag array. Being final, it cannot be subclassed, so its
     * equals uses a plain instanceof test with no canEqual step.
     */
    public static final class Metadata {
        private String source;
        private int version;
        private String note;
        private String summary;
        private String title;
        private String author;
        private String subtitle;
        /**
         * The array is compared and hashed element by element through Arrays.deepEquals and
         * deepHashCode, not by reference identity.
         */
        private String[] tags;

        /**
         * Keeps the caller's array as is. Changing its elements later changes this object's
         * equality and hash, and with it the equality and hash of any Entry that holds it.
         */
        public void setTags(String[] tags) {
            long timeStart = System.currentTimeMillis();
            this.tags = tags;
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setTitle(String title) {
            long timeStart = System.currentTimeMillis();
            this.title = title;
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Checks version first, then the six strings null-safely in the order source, note,
         * summary, title, author, subtitle, then tags, returning false at the first difference.
         */
        @Override
        public boolean equals(final Object o) {
            long timeStart = System.currentTimeMillis();
            if (o == this) {
                long timeCost = System.currentTimeMillis() - timeStart;
                if (timeCost > 1716189928170L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // A null argument fails this instanceof test and yields false.
            if (!(o instanceof Metadata)) {
                long timeCost = System.currentTimeMillis() - timeStart;
                if (timeCost > 1716189928170L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Metadata other = (Metadata) o;
            if (this.getVersion() != other.getVersion()) {
                long timeCost = System.currentTimeMillis() - timeStart;
                if (timeCost > 1716189928170L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$source = this.getSource();
            final Object other$source = other.getSource();
            if (this$source == null ? other$source != null : !this$source.equals(other$source)) {
                long timeCost = System.currentTimeMillis() - timeStart;
                if (timeCost > 1716189928170L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$note = this.getNote();
            final Object other$note = other.getNote();
            if (this$note == null ? other$note != null : !this$note.equals(other$note)) {
                long timeCost = System.currentTimeMillis() - timeStart;
                if (timeCost > 1716189928170L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$summary = this.getSummary();
            final Object other$summary = other.getSummary();
            if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
                long timeCost = System.currentTimeMillis() - timeStart;
                if (timeCost > 1716189928170L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$title = this.getTitle();
            final Object other$title = other.getTitle();
            if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
                long timeCost = System.currentTimeMillis() - timeStart;
                if (timeCost > 1716189928170L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$author = this.getAuthor();
            final Object other$author = other.getAuthor();
            if (this$author == null ? other$author != null : !this$author.equals(other$author)) {
                long timeCost = System.currentTimeMillis() - timeStart;
                if (timeCost > 1716189928170L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$subtitle = this.getSubtitle();
            final Object other$subtitle = other.getSubtitle();
            if (this$subtitle == null ? other$subtitle != null : !this$subtitle.equals(other$subtitle)) {
                long timeCost = System.currentTimeMillis() - timeStart;
                if (timeCost > 1716189928170L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // deepEquals treats two null arrays as equal and a null array as unequal to an empty
            // one. Arrays holding the same strings in the same order are equal: {"a","b"} matches
            // {"a","b"} but not {"b","a"}.
            if (!Arrays.deepEquals(this.getTags(), other.getTags())) {
                long timeCost = System.currentTimeMillis() - timeStart;
                if (timeCost > 1716189928170L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Uses the same fields and order as equals, multiplier 59, and 43 for each null string.
         * With version 2 and nothing else set: 1*59+2=61, then 61*59+43=3642, and so on. Null tags
         * add 0, since Arrays.deepHashCode returns 0 for null.
         */
        @Override
        public int hashCode() {
            long timeStart = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getVersion();
            final Object $source = this.getSource();
            result = result * PRIME + ($source == null ? 43 : $source.hashCode());
            final Object $note = this.getNote();
            result = result * PRIME + ($note == null ? 43 : $note.hashCode());
            final Object $summary = this.getSummary();
            result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
            final Object $title = this.getTitle();
            result = result * PRIME + ($title == null ? 43 : $title.hashCode());
            final Object $author = this.getAuthor();
            result = result * PRIME + ($author == null ? 43 : $author.hashCode());
            final Object $subtitle = this.getSubtitle();
            result = result * PRIME + ($subtitle == null ? 43 : $subtitle.hashCode());
            result = result * PRIME + Arrays.deepHashCode(this.getTags());
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public void setAuthor(String author) {
            long timeStart = System.currentTimeMillis();
            this.author = author;
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Source is the first string equals compares after version.
         */
        public String getSource() {
            long timeStart = System.currentTimeMillis();
            String ret = this.source;
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        public void setNote(String note) {
            long timeStart = System.currentTimeMillis();
            this.note = note;
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getTitle() {
            long timeStart = System.currentTimeMillis();
            String ret = this.title;
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        /**
         * Returns the stored array itself, not a copy, so callers can change its contents in place
         * and thereby this object's hash.
         */
        public String[] getTags() {
            long timeStart = System.currentTimeMillis();
            String[] ret = this.tags;
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        public void setSource(String source) {
            long timeStart = System.currentTimeMillis();
            this.source = source;
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getSubtitle() {
            long timeStart = System.currentTimeMillis();
            String ret = this.subtitle;
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        public void setSubtitle(String subtitle) {
            long timeStart = System.currentTimeMillis();
            this.subtitle = subtitle;
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setSummary(String summary) {
            long timeStart = System.currentTimeMillis();
            this.summary = summary;
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Version is the only int field and the first one equals checks. Any value, including
         * negatives, is stored.
         */
        public void setVersion(int version) {
            long timeStart = System.currentTimeMillis();
            this.version = version;
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Author is stored and returned unchanged. Null is a valid value that equals matches only
         * against null.
         */
        public String getAuthor() {
            long timeStart = System.currentTimeMillis();
            String ret = this.author;
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        public int getVersion() {
            long timeStart = System.currentTimeMillis();
            int ret = this.version;
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        public String getSummary() {
            long timeStart = System.currentTimeMillis();
            String ret = this.summary;
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        /**
         * Note is compared right after source in equals and appears third in toString.
         */
        public String getNote() {
            long timeStart = System.currentTimeMillis();
            String ret = this.note;
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        /**
         * Prints fields in the order source, version, note, summary, title, author, subtitle,
         * tags, joined by strings from StringDecoder.decode. Tags go through Arrays.deepToString,
         * which prints null as null and otherwise the elements in brackets, such as [a, b].
         */
        @Override
        public String toString() {
            long timeStart = System.currentTimeMillis();
            String ret = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getNote() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAuthor() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSubtitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(this.getTags()) + StringDecoder.decode(new byte[]{}, new byte[]{});
            long timeCost = System.currentTimeMillis() - timeStart;
            if (timeCost > 1716189928170L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }
}
