package unnamed;

import android.view.View;

/**
 * How a short-drama detail page is laid out and whom it reports to; -1 leaves the SDK's own value.
 */
public class DramaDetailConfig {
    public DramaDetailListener detailListener;
    public int bottomOffset = -1;
    public int scriptTipsTopMargin = -1;
    public View.OnClickListener backClickListener;
    public int currentDuration = -1;
}
