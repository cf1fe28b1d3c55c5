/*
 * A one-method callback: implement onAdFetched to receive the lookup's result.
 */
package unnamed;

/**
 * 从缓存池取广告的结果：命中时带回广告的位置、价格与剩余有效时长，未命中为 null。
 */
public interface AdCache {
    void onAdFetched(PriorityWeight weight);
}
