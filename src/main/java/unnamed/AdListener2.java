/*
 * Abstract with an empty default, so subclasses override onAdLoaded only when needed.
 */
package unnamed;

/**
 * 广告缓存池的监听：有广告进入缓存时回调。
 */
public abstract class AdListener2 {
    public void onAdLoaded() {
    }
}
