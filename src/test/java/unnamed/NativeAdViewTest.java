/*
 * Loads one feed ad through the ad network SDK under Robolectric, wraps it in CsjNativeAd and
 * checks that native style views fill themselves from it. The helper first sets up the app
 * context, the image loader and the SDK. After the load, it makes a FrameLayout the activity's
 * content so each view gets an attached parent. Each test then adds a view's container to that
 * frame and calls setNativeDate.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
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
public class NativeAdViewTest {
    private Activity activity;
    private FrameLayout parent;

    /** A feed ad loaded from the ad network, for a style view in {@code parent}, the activity's content. */
    private CsjNativeAd loadedFeedAd() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder3.setApplication(activity.getApplication());
        ImageLoaderHelper.init(activity.getApplication());
        TTAdSdk.init(activity, new TTAdConfig.Builder().build());
        List<TTFeedAd> loaded = new ArrayList<>();
        // onError does nothing, so a failed load shows up only as an empty list when get(0) is
        // reached.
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
        // The load result is handled through the main looper; if it is not idled, loaded stays
        // empty and get(0) below throws.
        shadowOf(Looper.getMainLooper()).idle();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
        return new CsjNativeAd(loaded.get(0), null, null);
    }

    @Test
    public void aLoadedFeedAdRendersItsTitleAndImageInItsStyleView() {
        CsjNativeAd ad = loadedFeedAd();

        // Style 1 is passed to AdViewFactory, and the assertions below need that view to expose an
        // info text view and an image view.
        AdView2 view = AdViewFactory.createNativeStyle(1, activity, parent, ad);
        parent.addView(view.getContainer());
        view.setNativeDate(ad);

        assertEquals(ad.getAdTitle(), view.getInfoView().getText().toString());
        assertFalse(ad.getAdTitle().isEmpty());
        assertEquals(View.VISIBLE, view.getImageView().getVisibility());
    }

    @Test
    public void aLoadedFeedAdRendersInTheDefaultStyleView() {
        CsjNativeAd ad = loadedFeedAd();

        NativeAdViewDefault view = new NativeAdViewDefault(activity, parent);
        parent.addView(view.getContainer());
        view.setNativeDate(ad);
        // Runs any work setNativeDate posted to the main looper before the banner container's
        // children are counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, view.getBannerContainer().getChildCount());
    }
}
