/*
 * Binds a context, a container and a view source once, so that create() can later build the native
 * ad view by handing the first two to the source.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 按调用方的视图来源在容器里建出原生广告视图。
 */
public class AdViewCreator {

    /** 原生广告视图的来源 */
    public interface ViewProvider {
        View createView(Context context, ViewGroup container);
    }

    private final Context context;
    private final ViewGroup container;
    private final ViewProvider provider;

    public AdViewCreator(Context context, ViewGroup container, ViewProvider provider) {
        this.context = context;
        this.container = container;
        this.provider = provider;
    }

    /**
     * Calls the provider on every call, so repeated calls may return different views; nothing here
     * attaches the result to the container.
     */
    public View create() {
        return provider.createView(context, container);
    }
}
