// Stand-in for KSTubeChannelData of the Kuaishou ad and content SDK (com.kwad): only the members this app calls.
package com.kwad.sdk.api.tube;

public class KSTubeChannelData {
    public long authorId;
    public String authorName;
    public long tubeId;
    public String tubeName;
    public int totalEpisodeCount;
    public long playCount;
    public String coverUrl;
    public boolean isFinished;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
}
