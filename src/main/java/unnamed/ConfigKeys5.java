/*
 * Constant strings decoded by StringDecoder when the interface is first initialized, named for
 * signature, app key, timestamp, nonce, platform, version and channel fields.
 */
package unnamed;

public interface ConfigKeys5 {
    String keySignature = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyAppKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyTimestamp = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyNonce = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyPlatform = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
}
