package unnamed;

/** 广告加载器：按广告请求加载并展示一条广告。 */
public interface AdLoader2 {
    AdRequest getAdRequest();
}
