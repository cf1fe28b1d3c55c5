/*
 * Supplies Baidu information-feed content as a ContentSource. It reports INFO_BAIDU as its type,
 * starts a CpuAdLoader for a given content id, and builds a BaiduInfoFragment whose arguments
 * carry the ContentConfig and an id string. Both loadContent and createFragment send a tracking
 * event tagged with the config after their main work. onDestroy drops the Context and the loader
 * map, so a loadContent call after it would pass a null Context to CpuAdLoader.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.Map;

public final class BaiduContentSource implements ContentSource {

    /**
     * Not final, because onDestroy sets it to null to release the Context.
     */
    private Context context;
    private final ContentConfig config;
    private final AdConfig3 callback;

    private Map<String, CpuAdLoader> loaders;

    public BaiduContentSource(Context context, AdConfig3 callback, ContentConfig config) {
        this.context = context;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public ContentType getType() {
        long objid = System.currentTimeMillis();
        ContentType type = ContentType.INFO_BAIDU;
        long inlineDur = System.currentTimeMillis() - objid;
        if (inlineDur > 1716189934357l) {
            System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadContent(String contentId, ContentLoadListener listener) {
        long objid = System.currentTimeMillis();
        AppLog.logDebugMessage(StringDecoder.decode(new byte[]{},new byte[]{}) + contentId);
        // A null or empty id is logged as an error and the method returns without loading anything
        // or notifying the listener.
        if (TextUtils.isEmpty(contentId)) {
            AppLog.logErrorTagged(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            long inlineDur = System.currentTimeMillis() - objid;
            if (inlineDur > 1716189934357l) {
                System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // Each call builds a new loader and request factory from the callback, the config and this
        // id.
        CpuAdLoader loader = new CpuAdLoader(context, new CpuRequestFactory(callback, config, contentId), listener);
        loader.loadAd();
        // The event is sent as soon as loadAd returns.
        EventTracker2.createEvent(StringDecoder.decode(new byte[]{},new byte[]{})).setContentConfig(config).send();
        long inlineDur = System.currentTimeMillis() - objid;
        if (inlineDur > 1716189934357l) {
            System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public Fragment createFragment(String s) {
        long objid = System.currentTimeMillis();
        BaiduInfoFragment fragment = new BaiduInfoFragment();
        Bundle bundle = new Bundle();
        // The config and the id string travel to the fragment as separate Bundle entries under two
        // keys.
        bundle.putSerializable(StringDecoder.decode(new byte[]{},new byte[]{}), config);
        bundle.putString(StringDecoder.decode(new byte[]{},new byte[]{}), s);
        fragment.setArguments(bundle);
        // loadInfo receives the callback right after the arguments are set and before the fragment
        // is returned to the caller.
        fragment.loadInfo(callback);
        EventTracker2.createEvent(StringDecoder.decode(new byte[]{},new byte[]{})).setContentConfig(config).send();
        // When the callback is enabled, this flips a static switch in the Baidu SDK that lets its
        // landing pages show over the lock screen; nothing in this class turns it back off.
        if (callback.isEnabled()) {
            AppActivity.canLpShowWhenLocked(true);
        }
        long inlineDur = System.currentTimeMillis() - objid;
        if (inlineDur > 1716189934357l) {
            System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        long objid = System.currentTimeMillis();
        // The null check covers a map that was never set or was already cleared by an earlier
        // onDestroy.
        if (loaders != null) {
            loaders.clear();
            loaders = null;
        }
        context = null;
        long inlineDur = System.currentTimeMillis() - objid;
        if (inlineDur > 1716189934357l) {
            System.out.println(inlineDur +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
