package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewDefaultTest {

    @Test
    public void aLoadedFeedAdRendersInTheDefaultStyleView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder3.setApplication(activity.getApplication());
        ImageLoaderHelper.init(activity.getApplication());
        TTAdSdk.init(activity, new TTAdConfig.Builder().build());
        List<TTFeedAd> loaded = new ArrayList<>();
        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(new AdSlot.Builder().setCodeId("9001").build(),
                new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> ads) {
                        loaded.addAll(ads);
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        CsjNativeAd ad = new CsjNativeAd(loaded.get(0), null, null);
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);

        NativeAdViewDefault view = new NativeAdViewDefault(activity, parent);
        parent.addView(view.getContainer());
        view.setNativeDate(ad);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, view.getBannerContainer().getChildCount());
    }
}
