/*
 * Mutable pair of strings with plain getters and setters.
 */
package unnamed;

public class KeyValue {

    /**
     * The empty-string defaults are always overwritten by the only constructor, so a null passed
     * there or to a setter is stored and returned as null.
     */
    private String key = "";
    private String value = "";

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Returns the field exactly as stored, with no copy, trimming or null check.
     */
    public String getKey() {
        long start = System.currentTimeMillis();
        String key = this.key;
        long end = System.currentTimeMillis() - start;
        if (end > 1716189927645L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return key;
    }

    public void setKey(String key) {
        long start = System.currentTimeMillis();
        this.key = key;
        long end = System.currentTimeMillis() - start;
        if (end > 1716189927645L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setValue(String value) {
        long start = System.currentTimeMillis();
        this.value = value;
        long end = System.currentTimeMillis() - start;
        if (end > 1716189927645L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public String getValue() {
        long start = System.currentTimeMillis();
        String value = this.value;
        long end = System.currentTimeMillis() - start;
        if (end > 1716189927645L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }
}
