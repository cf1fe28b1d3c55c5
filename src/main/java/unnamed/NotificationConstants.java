/*
 * Declares three shared string constants, each produced by StringDecoder.decode when the interface
 * is first initialized.
 */
package unnamed;

/**
 * 常量
 *
 */
public interface NotificationConstants {
	String keyPrimary = StringDecoder.decode(new byte[]{},
			new byte[]{});
	String keySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
	String keyTertiary = StringDecoder.decode(new byte[]{}, new byte[]{});
}
