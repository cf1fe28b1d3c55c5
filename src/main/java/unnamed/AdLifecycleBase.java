/*
 * Holds one ad's data and optional listener and drives its display: showAdView runs the attach
 * hook at once, then after 200 ms on the main looper hands the ad view to startRendering, which
 * sets up clickable views at most once. The notify methods post to the main thread through
 * ThreadUtils3, where the matching dispatch method calls the listener. Subclasses supply the ad
 * content through the abstract getters, which toJson gathers into one object, and may override the
 * no-op hooks.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdLifecycleBase<T> {
	public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * May be null; every dispatch method checks it when the posted task runs, not when notify was
	 * called, so a listener replaced in between receives the event.
	 */
	public AdListener5 listener;
	public List<String> trackUrls;
	public AdView2 delegate;
	public T data;
	/**
	 * Set by the first startRendering call and not reset by any method in this class, so
	 * addClickableView runs at most once per instance.
	 */
	private boolean loadStarted;
	/**
	 * Bound to the main looper whatever thread builds the object, so the delayed show always runs
	 * on the UI thread; startRendering clears every pending task on it.
	 */
	public Handler mainHandler;
	
	public AdLifecycleBase(T data, @Nullable AdListener5 listener) {
		this.data = data;
		// Goes through setListener rather than assigning the field, so a subclass override of
		// setListener also sees the constructor's listener.
		setListener(listener);
		mainHandler = new Handler(Looper.getMainLooper());
		loadStarted = false;
	}
	
	/**
	 * 渲染广告数据
	 */
	public abstract void renderAd();
	
	/**
	 * 展示广告View到容器中
	 */
	public void showAdView(@NonNull ViewGroup container, @NonNull View adView) {
		long currentTimeMillis = System.currentTimeMillis();
		// The attach hook runs synchronously, before the delayed show is queued.
		onAdViewAttached(container, adView);
		// If startRendering is called within these 200 ms, it removes this pending task. If
		// showAdView is called twice in a row, the first delayed task to run clears the second, so
		// startRendering runs from here only once.
		mainHandler.postDelayed(() -> {
			onDelayedShow(adView, container);
		}, 200L); // 延迟200ms再开始
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927493L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * Passes adView as the only clickable view, so by default only the whole ad view is
	 * registered.
	 */
	private void onDelayedShow(View adView, ViewGroup container) {
		long currentTimeMillis = System.currentTimeMillis();
		List<View> clickViews = new ArrayList<>();
		clickViews.add(adView);
		startRendering(container, clickViews);
		Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * No-op hook that subclasses can override to act as soon as the view is handed over.
	 */
	public void onAdViewAttached(@NonNull ViewGroup container, @NonNull View adView) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * 配置渲染信息，只执行一次
	 */
	public void startRendering(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
		long currentTimeMillis = System.currentTimeMillis();
		mainHandler.removeCallbacksAndMessages(null);
		if (!loadStarted) {
			loadStarted = true;
			addClickableView(container, clickableViews);
		} else {
			Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * 是否有效
	 */
	public abstract boolean isValid();
	
	/**
	 * These four getters return null unless a subclass overrides them, so callers must handle
	 * null.
	 */
	public String getAdId() {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}
	
	public String getReportKey() {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}
	
	/**
	 * 获取广告源厂商名称
	 */
	public String getAdSourceName() {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}
	
	/**
	 * 广告类型
	 */
	public String getAdType() {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}
	
	/**
	 * 设置代理对象
	 */
	public void setDelegate(AdView2 delegate) {
		long currentTimeMillis = System.currentTimeMillis();
		this.delegate = delegate;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927493L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	public void setListener(AdListener5 adListener) {
		long currentTimeMillis = System.currentTimeMillis();
		this.listener = adListener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * 获取广告标题
	 */
	public abstract String getAdTitle();
	
	/**
	 * 获取描述
	 */
	public abstract String getAdDescription();
	
	/**
	 * 获取广告图标
	 *
	 * @return drawable 资源ID
	 */
	@DrawableRes
	public abstract int getIconResId();
	
	/**
	 * 获取广告图标
	 *
	 * @return 图标URL
	 */
	public abstract String getIconUrl();
	
	/**
	 * 获取图片列表
	 *
	 * @return 图片URL列表
	 */
	public abstract List<String> getImageUrls();
	
	/**
	 * 获取图片
	 *
	 * @return 图片URL
	 */
	public abstract String getImageUrl();
	
	/**
	 * 获取目标网址
	 */
	public abstract String getLandingUrl();
	
	/**
	 * 获取广告的按钮文案
	 */
	public abstract String getButtonText();
	
	/**
	 * 广告对象。
	 */
	public abstract View getAdView();
	
	/**
	 * Despite the name, this reports a show failure: the status goes to onAdShowFailedWithStatus
	 * or onAdShowFailed once the posted task runs on the main thread.
	 */
	public void notifyAdData(final StatusInfo error) {
		long currentTimeMillis = System.currentTimeMillis();
		ThreadUtils3.runOnMainThread(() -> {
			dispatchAdData(error);
		}, false);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927493L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	public void notifyAdLoaded() {
		long currentTimeMillis = System.currentTimeMillis();
		ThreadUtils3.runOnMainThread(() -> {
			dispatchAdLoaded();
		}, false);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927493L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	public void notifyAdClicked() {
		long currentTimeMillis = System.currentTimeMillis();
		ThreadUtils3.runOnMainThread(() -> {
			dispatchAdClicked();
		}, false);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927493L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * 广告被关闭
	 */
	public void notifyAdClosed() {
		long currentTimeMillis = System.currentTimeMillis();
		ThreadUtils3.runOnMainThread(() -> {
			dispatchAdClosed();
		}, false);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927493L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * A listener that is also an AdListener4 receives the status. A plain AdListener5 gets
	 * onAdShowFailed and the status is dropped. A null listener gets nothing.
	 */
	private void dispatchAdData(StatusInfo error) {
		long currentTimeMillis = System.currentTimeMillis();
		if (listener != null) {
			if (listener instanceof AdListener4) {
				((AdListener4) listener).onAdShowFailedWithStatus(error);
			} else {
				listener.onAdShowFailed();
			}
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * Like the other dispatch methods, this runs on the main thread and silently does nothing when
	 * no listener is set.
	 */
	private void dispatchAdLoaded() {
		long currentTimeMillis = System.currentTimeMillis();
		if (listener != null) {
			listener.onAdLoaded();
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	private void dispatchAdClosed() {
		long currentTimeMillis = System.currentTimeMillis();
		if (listener != null) {
			listener.onAdClosed();
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	private void dispatchAdClicked() {
		long currentTimeMillis = System.currentTimeMillis();
		if (listener != null) {
			listener.onAdClicked();
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	@Nullable
	public AdListener5 getListener() {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener5 result = listener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}
	
	/**
	 * Returns the fixed resource id R.id.tag_native_render and does not depend on the instance.
	 */
	public int getNativeRenderTag() {
		long currentTimeMillis = System.currentTimeMillis();
		int tag = R.id.tag_native_render;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return tag;
	}
	
	/**
	 * No-op by default; it is called only from the first startRendering, with the container and
	 * views it received.
	 */
	public void addClickableView(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * 转换为json对象
	 */
	public JSONObject toJson() {
		// Each getter result is stored under its own key. With Android's org.json, putting a null
		// value removes that key, so fields a subclass leaves null are absent from the result, not
		// stored as null. If any put throws JSONException, the later puts are skipped and the
		// partly filled object is still returned.
		long currentTimeMillis = System.currentTimeMillis();
		JSONObject json = new JSONObject();
		try {
			json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrl());
			json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdTitle());
			json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getIconUrl());
			json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
			json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getLandingUrl());
		} catch (JSONException e) {
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return json;
	}
	
	/**
	 * Returns null unless overridden, so callers must not assume a container is found.
	 */
	public ViewGroup findAdContainer(ViewGroup container) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1716189927494L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}
}
