/*
 * All five methods are abstract; the impression callbacks carry an id and the click callbacks
 * carry none.
 */
package unnamed;

/**
 * 资讯内容与其中广告的事件：加载失败、曝光、点击
 */
public interface AdEventListener2 {
    void loadDataError(String message);

    void onAdImpression(String id);

    void onAdClick();

    void onContentImpression(String id);

    void onContentClick();
}
