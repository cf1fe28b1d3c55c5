/*
 * Hosts banner views for slot entries and caches one BannerAdView per ContentItem, so a reused row
 * can switch between entries. showItem looks up or creates the banner for an item and hides every
 * other non-null child that is not its view. It then asks that banner to load. Each new banner
 * takes the close listener set at its creation, and release frees all cached banners and drops
 * both the cache and the listener.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.BannerAdView;
import unnamed.ContentItem;
import unnamed.StringDecoder;
import unnamed.StringValue;

/**
 * 广告信息项显示视图
 */
public final class ContentBaiduInfoItemXmView extends RelativeLayout {

    public interface OnAdCloseListener {
        /**
         * 广告关闭回调
         *
         * @param item 关闭的广告
         */
        void onAdClose(ContentItem item);
    }

    /**
     * 广告视图缓存.
     * 存放展示过的广告
     */
    private Map<ContentItem, BannerAdView> viewCache = new HashMap<>();

    /**
     * 广告关闭回调
     */
    private OnAdCloseListener listener;

    public ContentBaiduInfoItemXmView(Context context) {
        // The shorter constructors chain to the three-argument form with null attrs and a zero
        // default style.
        this(context, null);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 展示广告
     *
     * @param item 要展示的广告
     */
    public void showItem(StringValue item) {
        long methodStart = System.currentTimeMillis();
        // 广告为空直接返回
        if (item == null) {
            long methodEnd = System.currentTimeMillis();
            long methodRunTime = methodEnd - methodStart;
            if (methodRunTime > 1716189927901L) {
                System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 从缓存中查找是否有相应的广告视图
        BannerAdView adView = viewCache.get(item);
        // 缓存中不存在该广告视图
        if (adView == null) {
            // 创建一个新的广告视图
            adView = new BannerAdView(this, item);
            // 设置广告关闭回调
            adView.setListener(listener);
            // 将视图设置到缓存中
            viewCache.put(item, adView);
        }
        // Children other than this item's view are set INVISIBLE rather than GONE, so they stay in
        // the layout and still take up space.
        View target = adView.getAdView();
        for (int index = 0; index < getChildCount(); index++) {
            // 获取子控件
            View child = getChildAt(index);
            // 既不等于当前的条目又不是null,又不是不可见的 那么隐藏该广告
            // 总结一下: 就是保留要展示的广告 隐藏除此之外的所有广告
            if (target != child && child != null) {
                if (child.getVisibility() != View.INVISIBLE) {
                    child.setVisibility(View.INVISIBLE);
                }
            }
        }
        // loadAd runs on every call, cache hits included.
        adView.loadAd();
        long methodEnd = System.currentTimeMillis();
        long methodRunTime = methodEnd - methodStart;
        if (methodRunTime > 1716189927901L) {
            System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告关闭监听
     *
     * @param listener 关闭回调
     */
    public void setAdCloseListener(OnAdCloseListener listener) {
        long methodStart = System.currentTimeMillis();
        // Only banners created after this call get the new listener; cached ones keep the listener
        // they were given at creation.
        this.listener = listener;
        long methodEnd = System.currentTimeMillis();
        long methodRunTime = methodEnd - methodStart;
        if (methodRunTime > 1716189927901L) {
            System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 资源释放
     */
    public void release() {
        long methodStart = System.currentTimeMillis();
        // The null check makes a second call harmless apart from clearing the listener again.
        if (viewCache != null) {
            Set<ContentItem> keySet = viewCache.keySet();
            for (ContentItem item : keySet) {
                BannerAdView adView = viewCache.get(item);
                if (adView != null) {
                    adView.release();
                }
            }
            viewCache.clear();
            viewCache = null;
        }
        listener = null;
        long methodEnd = System.currentTimeMillis();
        long methodRunTime = methodEnd - methodStart;
        if (methodRunTime > 1716189927901L) {
            System.out.println(methodRunTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
