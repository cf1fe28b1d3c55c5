/*
 * Base for banner renderers that forwards the selected page position to one IndexChangeListener.
 * The constructor installs a CountdownTextView over the indicator TextView when there is one, and
 * setupViews installs an ImageRenderer over the banner container. listener2 holds only one
 * listener, so whichever setListener call runs last decides which one receives positions.
 * Subclasses can choose an image style by overriding getImageStyle.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BannerBase extends BaseNativeAdRenderer implements BannerActions {
    /**
     * Null until a listener is set; positions arriving while it is null are dropped.
     */
    private IndexChangeListener listener2;


    public BannerBase(Context context, ViewGroup parent) {
        super(context, parent);
        initTextIndicator();
    }

    /**
     * A style of 0 skips setImageStyle, so the ImageRenderer keeps its own default. Any nonzero
     * style from a subclass is applied.
     */
    @Override
    public void setupViews() {
        long startTime = System.currentTimeMillis();
        ImageRenderer imageRenderer = new ImageRenderer(getBannerContainer());
        @ImageStyle
        int imageStyle = getImageStyle();
        if (imageStyle != 0) {
            imageRenderer.setImageStyle(imageStyle);
        }
        setListener(imageRenderer);
        long i = System.currentTimeMillis() - startTime;
        long slowThreshold = 1716189927711L;
        if (i > slowThreshold) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0, meaning no explicit style; subclasses override this to pick one.
     */
    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long i = System.currentTimeMillis() - startTime;
        long slowThreshold = 1716189927711L;
        if (i > slowThreshold) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }


    /**
     * Runs from the constructor; a null indicator view leaves listener2 unset at this point.
     */
    public void initTextIndicator() {
        long startTime = System.currentTimeMillis();
        TextView tvTextIndicator = getIndicatorView();
        if (tvTextIndicator != null) {
            IndexChangeListener countdownTextTransfer = new CountdownTextView(tvTextIndicator);
            setListener(countdownTextTransfer);
        }
        long i = System.currentTimeMillis() - startTime;
        long slowThreshold = 1716189927711L;
        if (i > slowThreshold) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces rather than adds, so an earlier listener stops receiving positions.
     */
    public void setListener(IndexChangeListener listener2) {
        long startTime = System.currentTimeMillis();
        this.listener2 = listener2;
        long i = System.currentTimeMillis() - startTime;
        long slowThreshold = 1716189927711L;
        if (i > slowThreshold) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The page position is passed through unchanged as the countdown value.
     */
    @Override
    public void onPageSelected(int position) {
        long startTime = System.currentTimeMillis();
        if (listener2 != null) {
            listener2.setCountdown(position);
        }
        long i = System.currentTimeMillis() - startTime;
        long slowThreshold = 1716189927711L;
        if (i > slowThreshold) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Interactivity is ignored in this class; subclasses may override it.
     */
    @Override
    public void setInteractive(boolean interactive) {
        long startTime = System.currentTimeMillis();
        long i = System.currentTimeMillis() - startTime;
        long slowThreshold = 1716189927711L;
        if (i > slowThreshold) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(AdLifecycleBase<?> data) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(data);
        long i = System.currentTimeMillis() - startTime;
        long slowThreshold = 1716189927711L;
        if (i > slowThreshold) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
