package unnamed;

/**
 * 额外的键定义
 */
public interface ExtraKeys {
    /**
     * 额外的键
     */
    String extraKey = StringEncryptor.getStringa(new byte[]{}, new byte[]{});
}
