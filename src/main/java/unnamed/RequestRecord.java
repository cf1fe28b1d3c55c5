/*
 * Holds a record of a name, a Document of settings, an offset, a timestamp, a limit, a level, a
 * count and several boolean flags, exposed through getters and setters. Every method except the
 * retried accessors reads the wall clock before and after its work, subtracts the two readings,
 * and prints the difference followed by decoded text when it is greater than a fixed constant.
 * toString, equals and hashCode reach the fields through the getters, so each of them also sets
 * off the getters' own timing checks. The retried flag has plain accessors and takes no part in
 * toString, equals or hashCode.
 */
package unnamed;

/**
 * Plain data record. Every accessor measures its own run time and prints the
 * elapsed milliseconds once they pass a fixed threshold.
 */
public class RequestRecord {
    private String name;
    /**
     * Compared and hashed through Document's own equals and hashCode, so two records match on
     * settings only as far as Document defines equality; the field may be null.
     */
    private Document settings;
    private long offset;
    private long timestamp;
    private int limit;
    /**
     * Only this field is volatile, so a value stored by setRunning on one thread is seen by a
     * later isRunning on another thread; the other fields carry no such guarantee.
     */
    private volatile boolean running;
    private boolean visible;
    private boolean enabled;
    private int level;
    private int count;
    /** 服务端 500 时只重试一次 */
    private boolean retried;

    /**
     * Alternates a StringDecoder.decode result with each value in the order offset, timestamp,
     * limit, level, name, settings, running, visible, enabled, count, and closes with one more
     * decoded piece; retried never appears.
     */
    @Override
    public String toString() {
        // Start of the wall-clock measurement in milliseconds; only its difference from the
        // reading after the work is used.
        long t = System.currentTimeMillis();
        StringBuilder b = new StringBuilder();
        // The label pieces are decoded afresh on every call, not cached, so each toString repeats
        // this work.
        b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        b.append(getOffset());
        b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        b.append(getTimestamp());
        b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        b.append(getLimit());
        b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        b.append(getLevel());
        b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null name or null settings is passed to StringBuilder.append(Object), which writes the
        // text null instead of throwing.
        b.append(getName());
        b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        b.append(getSettings());
        b.append((StringDecoder.decode(new byte[]{}, new byte[]{}))).append(this.isRunning());
        b.append((StringDecoder.decode(new byte[]{}, new byte[]{}))).append(this.isVisible());
        b.append((StringDecoder.decode(new byte[]{}, new byte[]{}))).append(this.isEnabled());
        b.append((StringDecoder.decode(new byte[]{}, new byte[]{}))).append(this.getCount());
        b.append((StringDecoder.decode(new byte[]{}, new byte[]{})));

        // The getters called above run their own timing checks, so this measurement includes
        // theirs; with millisecond resolution a quick call usually measures 0.
        long end = System.currentTimeMillis() - t;
        // The message prints only when the elapsed value is strictly greater than this constant;
        // at or below it nothing is written and the method returns normally.
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b.toString();
    }

    /**
     * Reads the volatile field once into a local, so the value returned is that single read and
     * not a second one taken after the timing check.
     */
    public boolean isRunning() {
        long t = System.currentTimeMillis();
        boolean r = this.running;

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return r;
    }

    /**
     * Each getter follows the same steps: copy the field into a local, measure that copy, print if
     * the constant is exceeded, then return the copy.
     */
    public long getOffset() {
        long t = System.currentTimeMillis();
        long l = this.offset;

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return l;
    }

    public boolean isVisible() {
        long t = System.currentTimeMillis();
        boolean r = this.visible;

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return r;
    }

    public int getLevel() {
        long t = System.currentTimeMillis();
        int i = this.level;

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return i;
    }

    public int getCount() {
        long t = System.currentTimeMillis();
        int i = this.count;

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return i;
    }

    public String getName() {
        long t = System.currentTimeMillis();
        String s = this.name;

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    public int getLimit() {
        long t = System.currentTimeMillis();
        int i = this.limit;

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return i;
    }

    public boolean isEnabled() {
        long t = System.currentTimeMillis();
        boolean r = this.enabled;

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return r;
    }

    public long getTimestamp() {
        long t = System.currentTimeMillis();
        long l = this.timestamp;

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return l;
    }

    public Document getSettings() {
        long t = System.currentTimeMillis();
        Document d = this.settings;

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return d;
    }

    /**
     * Setters do no checking: any value, including negatives, zero or null for name and settings,
     * is stored exactly as given.
     */
    public void setOffset(long offset) {
        long t = System.currentTimeMillis();
        this.offset = offset;

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setTimestamp(long timestamp) {
        long t = System.currentTimeMillis();
        this.timestamp = timestamp;

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setName(String name) {
        long t = System.currentTimeMillis();
        this.name = name;

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setSettings(Document settings) {
        long t = System.currentTimeMillis();
        this.settings = settings;

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setLimit(int limit) {
        long t = System.currentTimeMillis();
        this.limit = limit;

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writing the volatile field makes the new value visible to any thread that calls isRunning
     * afterwards.
     */
    public void setRunning(boolean running) {
        long t = System.currentTimeMillis();
        this.running = running;

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setVisible(boolean visible) {
        long t = System.currentTimeMillis();
        this.visible = visible;

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setEnabled(boolean enabled) {
        long t = System.currentTimeMillis();
        this.enabled = enabled;

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setLevel(int level) {
        long t = System.currentTimeMillis();
        this.level = level;

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setCount(int count) {
        long t = System.currentTimeMillis();
        this.count = count;

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Checks run in a fixed order and the method returns at the first mismatch; every exit path
     * runs its own timing check just before it returns.
     */
    @Override
    public boolean equals(Object o) {
        long t = System.currentTimeMillis();

        long end;
        // The same reference is equal at once, without reading any field.
        if (o == this) {
            end = System.currentTimeMillis() - t;
            if (end>1716189927588L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else if (!(o instanceof RequestRecord)) {
            end = System.currentTimeMillis() - t;
            if (end>1716189927588L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            // The instanceof test above already sent null and other types to false, so this cast
            // cannot fail.
            RequestRecord other = (RequestRecord)o;
            // Lets the other object refuse this one; since canEqual as written accepts any
            // RequestRecord, this matters only when a subclass overrides canEqual, and asking the
            // other side keeps a.equals(b) and b.equals(a) in agreement.
            if (!other.canEqual(this)) {
                end = System.currentTimeMillis() - t;
                if (end>1716189927588L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (this.getOffset() != other.getOffset()) {
                end = System.currentTimeMillis() - t;
                if (end>1716189927588L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (this.getTimestamp() != other.getTimestamp()) {
                end = System.currentTimeMillis() - t;
                if (end>1716189927588L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (this.getLimit() != other.getLimit()) {
                end = System.currentTimeMillis() - t;
                if (end>1716189927588L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (this.getLevel() != other.getLevel()) {
                end = System.currentTimeMillis() - t;
                if (end>1716189927588L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (this.isRunning() != other.isRunning()) {
                end = System.currentTimeMillis() - t;
                if (end>1716189927588L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (this.isVisible() != other.isVisible()) {
                end = System.currentTimeMillis() - t;
                if (end>1716189927588L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (this.isEnabled() != other.isEnabled()) {
                end = System.currentTimeMillis() - t;
                if (end>1716189927588L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else if (this.getCount() != other.getCount()) {
                end = System.currentTimeMillis() - t;
                if (end>1716189927588L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else {
                // Two null names count as equal, null against non-null is unequal, and otherwise
                // String.equals decides, which is case-sensitive.
                String this$name = this.getName();
                String other$name = other.getName();
                if (this$name == null) {
                    if (other$name != null) {
                        end = System.currentTimeMillis() - t;
                        if (end>1716189927588L) {
                            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!this$name.equals(other$name)) {
                    end = System.currentTimeMillis() - t;
                    if (end>1716189927588L) {
                        System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                // Settings follow the same null rule; when this record's settings are non-null,
                // Document.equals on them decides against the other record's value, which may be
                // null.
                Document this$settings = this.getSettings();
                Document other$settings = other.getSettings();
                if (this$settings == null) {
                    if (other$settings != null) {
                        end = System.currentTimeMillis() - t;
                        if (end>1716189927588L) {
                            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }
                } else if (!this$settings.equals(other$settings)) {
                    end = System.currentTimeMillis() - t;
                    if (end>1716189927588L) {
                        System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                // All ten compared fields matched; retried is never compared, so records that
                // differ only in that flag are equal.
                end = System.currentTimeMillis() - t;
                if (end>1716189927588L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            }
        }
    }

    /**
     * True for any RequestRecord, subclasses included, and false for null because instanceof
     * rejects null.
     */
    public boolean canEqual(Object other) {
        long t = System.currentTimeMillis();
        boolean r = other instanceof RequestRecord;

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return r;
    }

    /**
     * Combines the same ten fields that equals compares, so equal records always produce equal
     * hashes; each step multiplies the running value by 59 and adds the next field's part, with
     * int overflow wrapping silently.
     */
    @Override
    public int hashCode() {
        long t = System.currentTimeMillis();
        int result = 1;
        long $offset = this.getOffset();
        // Folds the 64-bit value into 32 bits by XOR of its high and low halves; for an offset of
        // 5 the part is 5 ^ 0 = 5, so result goes from 1 to 1 * 59 + 5 = 64.
        result = result * 59 + (int)($offset ^ $offset >>> 32);
        long $timestamp = this.getTimestamp();
        result = result * 59 + (int)($timestamp ^ $timestamp >>> 32);
        result = result * 59 + this.getLimit();
        result = result * 59 + this.getLevel();
        // A flag adds 79 when true and 97 when false, so a flag that changes always changes this
        // step's contribution.
        result = result * 59 + (this.isRunning() ? 79 : 97);
        result = result * 59 + (this.isVisible() ? 79 : 97);
        result = result * 59 + (this.isEnabled() ? 79 : 97);
        result = result * 59 + this.getCount();
        String $name = this.getName();
        // A null name or null settings adds 43 instead of calling hashCode, so null fields never
        // throw here.
        result = result * 59 + ($name == null ? 43 : $name.hashCode());
        Document $settings = this.getSettings();
        result = result * 59 + ($settings == null ? 43 : $settings.hashCode());

        long end = System.currentTimeMillis() - t;
        if (end>1716189927588L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Unlike every other accessor, these two read and write the field directly, with no timing
     * check and no volatile guarantee.
     */
    public boolean isRetried() {
        return retried;
    }

    public void setRetried(boolean retried) {
        this.retried = retried;
    }
}
