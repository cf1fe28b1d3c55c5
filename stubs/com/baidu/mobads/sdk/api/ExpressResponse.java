// Stand-in for ExpressResponse of the Baidu mobads SDK (com.baidu.mobads): only the members this app calls.
package com.baidu.mobads.sdk.api;

import com.qq.e.comm.StandInScreen;
import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Render reports success with a zero size, then exposure, at once, whereas the real response draws
 * a template fetched from Baidu and reports its measured size.
 */
public class ExpressResponse extends BaiduAd {
    private final View view;
    private ExpressInteractionListener listener;

    ExpressResponse(Context context, String placeId) {
        view = StandInScreen.plainView(context, placeId);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public boolean isAdAvailable() {
        return true;
    }

    public int getStyleType() {
        return 0;
    }

    public View getExpressAdView() {
        return view;
    }

    public void render() {
        StandInScreen.post(() -> {
            if (listener != null) {
                listener.onAdRenderSuccess(view, 0, 0);
                listener.onAdExposed();
            }
        });
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}
