package unnamed;

import android.widget.TextView;

/**
 * A native ad view that pages through banner images and shows the page index on its indicator.
 */
public interface BannerActions extends AdView2 {
    void onPageSelected(int position);

    TextView getIndicatorView();
}
