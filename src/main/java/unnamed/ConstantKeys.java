/*
 * Holds fifteen string constants, each set by a StringDecoder.decode call. As interface fields
 * they are implicitly public, static and final, so every decode runs once when the interface is
 * first initialized, and all code that uses a key shares that single value.
 */
package unnamed;

public interface ConstantKeys {
    String key1 = StringDecoder.decode(new byte[]{},new byte[] {});
    String key2 = StringDecoder.decode(new byte[]{},new byte[] {});
    String key3 = StringDecoder.decode(new byte[]{},new byte[] {});
    String key4 = StringDecoder.decode(new byte[]{},new byte[] {});
    String key5 = StringDecoder.decode(new byte[]{},new byte[] {});
    String key6 = StringDecoder.decode(new byte[]{},new byte[] {});
    String key7 = StringDecoder.decode(new byte[]{},new byte[] {});
    String key8 = StringDecoder.decode(new byte[]{},new byte[] {});
    String key9 = StringDecoder.decode(new byte[]{},new byte[] {});
    String key10 = StringDecoder.decode(new byte[]{},new byte[] {});
    String key11 = StringDecoder.decode(new byte[]{},new byte[] {});
    String key12 = StringDecoder.decode(new byte[]{},new byte[] {});
    String key13 = StringDecoder.decode(new byte[]{},new byte[] {});
    String key14 = StringDecoder.decode(new byte[]{},new byte[] {});
    String key15 = StringDecoder.decode(new byte[]{},new byte[] {});
}
