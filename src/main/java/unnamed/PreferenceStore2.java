package unnamed;

import java.util.Set;

/**
 * 缓存管理类，负责应用的配置存储和读取
 * 
 */
public interface PreferenceStore2 {

    /**
     * 判断是否已同意
     * 
     * @return 是否已同意
     */
    boolean isAgreed();

    /**
     * 设置是否已同意
     * 
     * @param agreed 同意状态
     */
    void setAgreed(boolean agreed);

    /**
     * 获取Token
     * 
     * @return Token
     */
    String getToken();

    /**
     * 设置Token
     * 
     * @param token 要保存的Token
     */
    void setToken(String token);

    /**
     * 检查是否存在指定Key
     * 
     * @param key 键名
     * @return 是否存在
     */
    boolean contains2(String key);

    /**
     * 添加多个键
     * 
     * @param dataMap 键集合
     */
    void addKeys(Set<String> dataMap);

    /**
     * 清除所有存储数据
     */
    void clearAll();

    int removeKeys(Set<String> removeKeys);

    // 预定义的缓存键常量
    String KEY_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_DEVICE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_PRIVACY_AGREED = StringDecoder.decode(new byte[]{}, new byte[]{});
	String KEY_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
}
