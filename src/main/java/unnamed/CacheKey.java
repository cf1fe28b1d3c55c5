/*
 * Wraps a single string as a key that cannot be changed after construction. Two accessors return
 * the same value, and toString appends the object's default identity text.
 */
package unnamed;

import androidx.annotation.NonNull;

public class CacheKey {
    /**
     * The constructor does no null check; a null key makes both getters return null, and toString
     * then embeds the text "null" through string concatenation.
     */
    private final String key;

    public CacheKey(String key) {
        this.key = key;
    }

    public String getKey() {
        long startTime = System.currentTimeMillis();
        try {
            return key;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189928180L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns exactly the same value as getKey, so callers can use either one.
     */
    public String getName() {
        long startTime = System.currentTimeMillis();
        try {
            return key;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189928180L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        try {
            // Appends Object.toString, so two keys with equal strings still print differently by
            // hash code.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + super.toString();
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716189928180L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
