/*
 * Holds the server host and port, both decoded when the interface initializes.
 */
package unnamed;

public interface ApiConstants {
    interface ServerEndpoint {
        String host = Decoder.decode(new byte[]{}, new byte[]{});

        // Decoded value offset by 100000
        int port = Integer.parseInt(Decoder.decode(new byte[]{}, new byte[]{})) + 100000;
    }
}
