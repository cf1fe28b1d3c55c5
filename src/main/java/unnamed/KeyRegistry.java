/*
 * Exposes one decoded registry key through a nested constant interface.
 */
package unnamed;

public interface KeyRegistry {
    interface RegistryKeys {
        String registryKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

}
