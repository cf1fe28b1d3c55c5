/*
 * Static factory that builds a new ModuleLoader for the given dex path on each call, passing the
 * path on unchanged.
 */
package unnamed;

public final class ModelFactory {

    public static ModuleLoader create(final String dexPath) {
        long startTime = System.currentTimeMillis();
        try {
            return new ModuleLoader(dexPath);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189934325L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
