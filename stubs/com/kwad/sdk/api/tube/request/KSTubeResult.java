// Stand-in for KSTubeResult of the Kuaishou ad and content SDK (com.kwad): only the members this app calls.
package com.kwad.sdk.api.tube.request;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import java.util.ArrayList;
import java.util.List;

public class KSTubeResult {
    public List<KSTubeChannelData> tubeList = new ArrayList<>();
}
