/*
 * Holds four string constants, each computed once by StringEncryptor.getStringa when the interface
 * is initialized.
 */
package unnamed;

/**
 * 字符串键定义
 */
public interface StringKeys3 {

    String primaryKey = StringEncryptor.getStringa(new byte[]{}, new byte[]{});

    /**
     * 第二个键
     */
    String secondaryKey = StringEncryptor.getStringa(new byte[]{}, new byte[]{});

    /**
     * 第三个键
     */
    String tertiaryKey = StringEncryptor.getStringa(new byte[]{}, new byte[]{});

    /**
     * 第四个键
     */
    String quaternaryKey = StringEncryptor.getStringa(new byte[]{}, new byte[]{});
}
