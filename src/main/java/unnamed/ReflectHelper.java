/*
 * Reads a field's value by reflection, private fields included, returning null when the class is
 * null or when the lookup or the read throws anything.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectHelper {

    public static Object getFieldValue(Object object, Class<?> clazz, String fieldName) {
        long start = System.currentTimeMillis();
        if (clazz == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927887L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Object result;
        try {
            // getDeclaredField searches only clazz itself, not its superclasses, so callers must
            // pass the declaring class; object may be null for a static field.
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            result = field.get(object);
        } catch (Throwable throwable) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189927887L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927887L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
