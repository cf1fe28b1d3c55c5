package unnamed;

/**
 * 一个广告源的注册条目：源名、SDK 适配类、加载器创建类、源码值与 SDK 名
 */
public class LoaderRegistryEntry {

    /** 广告源名（注册表的键） */
    public String key;
    /** 广告源的适配类（AdBaseController 子类） */
    public Class<?> configClass;
    /** 加载器创建类（AdLoaderFactory5 实现） */
    public Class<?> loaderClass;
    /** 源码值 */
    public int code;
    /** SDK 名 */
    public String name;
}
