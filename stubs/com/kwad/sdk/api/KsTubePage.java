// Stand-in for KsTubePage of the Kuaishou ad and content SDK (com.kwad): only the members this app calls.
package com.kwad.sdk.api;

import com.qq.e.comm.StandInScreen;
import android.content.Context;
import androidx.fragment.app.Fragment;
import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;
import java.util.List;

/** The drama channel of the content SDK. The stand-in has no catalogue of its own: a page of the list is empty; dramas asked for by id answer with their id. */
public class KsTubePage {
    private final KsScene scene;
    private final KSTubeParam param;

    KsTubePage(Context context, KsScene scene, KSTubeParam param) {
        this.scene = scene;
        this.param = param;
    }

    public void requestTube(int pageNum, int pageSize, KSTubeLoadListener listener) {
        StandInScreen.post(() -> listener.onSuccess(new KSTubeResult()));
    }

    public void requestTube(List<Long> ids, KSTubeLoadListener listener) {
        StandInScreen.post(() -> {
            KSTubeResult result = new KSTubeResult();
            for (Long id : ids) {
                KSTubeChannelData data = new KSTubeChannelData();
                data.tubeId = id;
                data.tubeName = String.valueOf(id);
                data.freeEpisodeCount = param.freeEpisodeCount;
                data.unlockEpisodeCount = param.unlockEpisodeCount;
                result.tubeList.add(data);
            }
            listener.onSuccess(result);
        });
    }

    /** The list page: the stand-in has no catalogue, so a plain empty page. */
    public Fragment getFragment() {
        return new Fragment();
    }

    /** Told when a drama is picked in the list page (the stand-in's list is empty). */
    public void setPageInteractListener(PageInteractListener listener) {
    }

    public interface PageInteractListener {
        void onTubeClick(KSTubeChannelData channelData);
    }

    public KsContentPage loadTubeContentPage(KSTubeChannelData channel) {
        return channel == null ? null : new KsContentPage(channel);
    }
}
