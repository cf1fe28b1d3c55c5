/*
 * Mutable holder that pairs an int code with a value of type T. The fields are public, so the
 * getters and setters are only one of two ways to reach the same state.
 */
package unnamed;

public class ValueHolder<T> {
    public int code;
    public T value;

    /**
     * Leaves code at 0 and value at null.
     */
    public ValueHolder() {}

    public int getCode() {
        long objid = System.currentTimeMillis();
        int result = code;
        long inlineDur = System.currentTimeMillis() - objid;
        if (inlineDur > 1716189928171l) {
            System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public void setCode(int code) {
        long objid = System.currentTimeMillis();
        this.code = code;
        long inlineDur = System.currentTimeMillis() - objid;
        if (inlineDur > 1716189928171l) {
            System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setValue(T value) {
        long objid = System.currentTimeMillis();
        this.value = value;
        long inlineDur = System.currentTimeMillis() - objid;
        if (inlineDur > 1716189928171l) {
            System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public T getValue() {
        long objid = System.currentTimeMillis();
        T result = value;
        long inlineDur = System.currentTimeMillis() - objid;
        if (inlineDur > 1716189928171l) {
            System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Sets only the code; value stays null.
     */
    public ValueHolder(int code) {
        this(code, null);
    }

    /**
     * Sets both fields directly, without going through the setters.
     */
    public ValueHolder(int code, T value) {
        this.code = code;
        this.value = value;
    }

}
