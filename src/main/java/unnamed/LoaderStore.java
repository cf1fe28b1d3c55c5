package unnamed;

/**
 * 加载器的存放处
 */
public interface LoaderStore {

    String getIdentifier(String key);
}
