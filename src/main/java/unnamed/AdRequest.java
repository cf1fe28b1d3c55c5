/*
 * Holds one ad request as plain mutable fields with no validation. The ad unit id, the container
 * and the listener can each be set under several names, and the last call wins. For example,
 * setPosId(a) followed by setPlacementId(b) makes getAdId(), getPositionId() and getUnitId() all
 * return b. A request given only an activity still yields a Context, because the context falls
 * back to the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/** 广告请求：广告位 ID、展示所在的页面与容器、回调及展示方式。 */
public class AdRequest {
    /**
     * This one field backs every id alias below, and it stays null until one of them is called.
     */
    private String adUnitId;
    private Activity activity;
    /**
     * Set only through setContext; when it is non-null, getContext prefers it over the activity.
     */
    private Context context;
    /**
     * Written by setContainer, setBannerContainer and setView, and read by both getContainer and
     * getView.
     */
    private ViewGroup container;
    private AdListener3 listener;
    private boolean autoShow;
    private boolean backKeyHandling;
    /**
     * Written by both setPreload and setCacheable; false until one of them is called.
     */
    private boolean preload;
    private String extra;
    private String tag;
    /**
     * Kept as the string given; nothing here parses it.
     */
    private String delay;
    private AdViewCreator.ViewProvider viewProvider;

    /** 广告位 ID；调用方也叫它 adId、posId、position、adPosition、placementId、positionId、unitId */
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdId() {
        return adUnitId;
    }

    public void setAdId(String adId) {
        this.adUnitId = adId;
    }

    public void setPosId(String posId) {
        this.adUnitId = posId;
    }

    public void setPosition(String position) {
        this.adUnitId = position;
    }

    public void setAdPosition(String adPosition) {
        this.adUnitId = adPosition;
    }

    public void setPlacementId(String placementId) {
        this.adUnitId = placementId;
    }

    public String getPositionId() {
        return adUnitId;
    }

    public void setPositionId(String positionId) {
        this.adUnitId = positionId;
    }

    public String getUnitId() {
        return adUnitId;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** 没有单独给 context 时用页面 */
    public Context getContext() {
        // Returns null when neither a context nor an activity has been set.
        return context != null ? context : activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getView() {
        return container;
    }

    public void setView(ViewGroup view) {
        this.container = view;
    }

    public AdListener3 getListener() {
        return listener;
    }

    public void setListener(AdListener3 listener) {
        this.listener = listener;
    }

    public void setAdListener(AdListener3 listener) {
        // Writes the same field as setListener, which AdLoader2's listener property also reads and
        // writes.
        this.listener = listener;
    }

    public boolean isAutoShow() {
        return autoShow;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    /** 展示中的广告正在处理返回键 */
    public boolean isBackKeyHandling() {
        return backKeyHandling;
    }

    public void setBackKeyHandling(boolean backKeyHandling) {
        this.backKeyHandling = backKeyHandling;
    }

    public boolean getPreload() {
        return preload;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    /** 预加载也叫可缓存：先加载好留着用 */
    public void setCacheable(boolean cacheable) {
        this.preload = cacheable;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDelay() {
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    /** 调用方自己提供原生广告视图时的视图来源 */
    public AdViewCreator.ViewProvider getViewProvider() {
        return viewProvider;
    }
}
