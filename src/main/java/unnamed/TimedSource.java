/*
 * Pairs a Document with the time it was wrapped and a key copied from its category. The only way
 * to get an instance is create, which returns null for a null source or an empty category, so
 * callers must check for null. The timestamp and key are fixed at creation, while the wrapped
 * Document stays the caller's mutable object.
 */
package unnamed;

import android.text.TextUtils;

public class TimedSource {
    /**
     * This is the wall-clock time in milliseconds, read when create builds the wrapper.
     */
    private final long timestamp;
    /**
     * The key is copied from the category once, so a later change to the source's category does
     * not change the key.
     */
    private final String key;
    /**
     * The field is final, but the Document it points to is the caller's own object and can still
     * change.
     */
    public final Document source;

    // 私有构造函数，防止外部实例化
    private TimedSource(Document source, long timestamp) {
        this.timestamp = timestamp;
        key = source.getCategory();
        this.source = source;
    }

    // 静态工厂方法，source 为空或其 category 为空时返回 null
    public static TimedSource create(Document source) {
        long startTime = System.currentTimeMillis();

        // A null source yields null instead of throwing.
        if (source == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927495L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // TextUtils.isEmpty is true for both a null and an empty category, so neither produces an
        // instance, but a category of only spaces passes.
        if (TextUtils.isEmpty(source.getCategory())) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716189927495L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The timestamp is read after both checks, so it marks when the wrapper was built.
        TimedSource timedSource = new TimedSource(source, System.currentTimeMillis());

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927495L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return timedSource;
    }

    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long timestamp = this.timestamp;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927495L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    public String getKey() {
        long startTime = System.currentTimeMillis();
        String key = this.key;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716189927495L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }
}
