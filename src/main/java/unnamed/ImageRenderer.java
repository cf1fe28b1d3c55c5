/*
 * Places an ad's creative inside a host ViewGroup and resizes the host (or the media view) to
 * match the creative's aspect ratio. bindAd either attaches the ad's own view and registers a
 * global-layout listener chosen by videoMode, or, when the ad has no view, builds an ImageView,
 * loads the first image URL through Universal Image Loader and posts displayBitmap onto the
 * container once loading completes. displayBitmap derives the container height from the bitmap's
 * ratio and, if the container has no width yet, defers a single redraw to the ImageView's first
 * layout change. A failed load goes through startLoad and loadImageOnce, which share retryCount so
 * that at most one retry request is issued. videoMode is read when bindAd runs, so setVideoMode
 * must be called before it; imageStyle is read later, when the bitmap or layout callbacks fire.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Renders one ad into the container passed at construction; each renderer keeps per-load state
 * (URL, retry count, layout flags), so one instance serves one binding.
 */
public class ImageRenderer extends ScalableAdView {
    public static final String TAG = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * Host view; bindAd does nothing when it is null, and both sizing paths overwrite its layout
     * height.
     */
    public ViewGroup container;

    public static final int DEFAULT_STYLE = 1;

    /**
     * The corner settings are only read by createImageView, in the order autoCircle, then a
     * positive cornerRadius, then useCustomCorners.
     */
    private boolean autoCircle;
    private int cornerRadius;

    private boolean useCustomCorners;
    private int cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft;

    /**
     * Set from the first entry of the ad's image URL list; requestImage issues no request while it
     * is null or empty.
     */
    private String imageUrl;

    /**
     * Style 1 is the default; in displayBitmap it keeps the 16:9 box for tall images, and in
     * adjustImageLayout it selects the portrait branch.
     */
    @ImageStyle
    private int imageStyle = DEFAULT_STYLE;

    /**
     * 0 sends an attached ad view to adjustImageLayout, 1 to adjustMediaLayout; any other value
     * adds the view without resizing.
     */
    @VideoMode
    private int videoMode = 0;

    /**
     * Never reset, so a renderer registers at most one deferred layout listener in displayBitmap
     * over its lifetime.
     */
    private boolean layoutListenerAdded = false;
    /**
     * Only the caller that reads 0 from this counter redraws, so later layout callbacks on the
     * same renderer do nothing.
     */
    private final AtomicInteger layoutCounter = new AtomicInteger(0);
    /**
     * Counts load attempts made through loadImageOnce; it is never reset, so the one-retry limit
     * covers the renderer's whole life.
     */
    private int retryCount;

    /**
     * Plain rectangular image: no circle and a radius of -1, which createImageView treats as no
     * rounding.
     */
    public ImageRenderer(ViewGroup container) {
        this(container, false);
    }

    public ImageRenderer(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    /**
     * A radius of zero or less also yields a plain ImageView.
     */
    public ImageRenderer(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    public ImageRenderer(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        retryCount = 0;
    }

    /**
     * Arguments arrive as top-left, bottom-right, bottom-left, top-right and are stored by corner
     * name, so the later setCusCorner call receives them as top-left, top-right, bottom-right,
     * bottom-left.
     */
    public ImageRenderer(ViewGroup container, int lt, int rb, int lb, int rt) {
        this.container = container;
        this.autoCircle = false;
        this.useCustomCorners = true;
        // A radius of -1 makes createImageView skip the uniform-radius branch and reach the
        // per-corner branch.
        this.cornerRadius = -1;
        this.cornerTopLeft = lt;
        this.cornerTopRight = rt;
        this.cornerBottomRight = rb;
        this.cornerBottomLeft = lb;
        retryCount = 0;
    }

    /**
     * Chooses the view class from the corner settings; for example, the four-corner constructor
     * gives autoCircle false and radius -1, so the third branch applies its per-corner radii.
     */
    public ImageView createImageView() {
        long timeSt = System.currentTimeMillis();
        ImageView imageView;
        if (autoCircle) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setAutoCircle(true);
        } else if (cornerRadius > 0) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerRadius);
        } else if (useCustomCorners) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft);
        } else {
            imageView = new ImageView(container.getContext());
        }
        // CENTER_CROP is only the starting scale type; displayBitmap switches to FIT_XY when the
        // container is resized to the bitmap's own ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long timeEd = System.currentTimeMillis() - timeSt;
        if (timeEd > 1716189927714L - 5) {
            System.out.println(timeEd + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    public void setImageStyle(@ImageStyle int style) {
        long timeSt = System.currentTimeMillis();
        this.imageStyle = style;
        long timeEd = System.currentTimeMillis() - timeSt;
        if (timeEd > 1716189927714L - 6) {
            System.out.println(timeEd + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must be set before bindAd, which copies the value once when it attaches the ad view.
     */
    public void setVideoMode(@VideoMode int mode) {
        long timeSt = System.currentTimeMillis();
        this.videoMode = mode;
        long timeEd = System.currentTimeMillis() - timeSt;
        if (timeEd > 1716189927714L - 6) {
            System.out.println(timeEd + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindAd(AdLifecycleBase<?> ad) {
        long timeSt = System.currentTimeMillis();
        // With no container or no ad there is nowhere to render, so nothing is added and no
        // request is made.
        if (container == null || ad == null) {
            long timeEd = System.currentTimeMillis() - timeSt;
            if (timeEd > 1716189927714L - 6) {
                System.out.println(timeEd + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        View adView = ad.getAdView();
        // No ready-made view: the creative is fetched as an image instead, and nothing happens if
        // the ad lists no URLs.
        if (adView == null) {
            List<String> imageUrls = ad.getImageUrls();
            if (imageUrls == null || imageUrls.size() == 0) {
                long timeEd = System.currentTimeMillis() - timeSt;
                if (timeEd > 1716189927714L - 6) {
                    System.out.println(timeEd + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return;
            }

            ImageView imageView = createImageView();
            // Only the first URL is used; the rest of the list is ignored.
            this.imageUrl = imageUrls.get(0);
            Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + imageUrl);

            // The same listener object handles the original request and its single retry, so both
            // outcomes end in the same display code.
            requestImage(new SimpleImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    long timeSt1 = System.currentTimeMillis();
                    // Routes the failure through loadImageOnce; a failure of the retry calls it
                    // again, sees retryCount above 1 and stops without another request.
                    ImageRenderer.startLoad(ImageRenderer.this, this);
                    long timeEd1 = System.currentTimeMillis() - timeSt1;
                    if (timeEd1 > 1716189927713L - 6) {
                        System.out.println(timeEd1 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    long timeSt1 = System.currentTimeMillis();
                    Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    // Posting queues the display on the container's message queue, so it runs on
                    // the UI thread and after the ImageView has been added at the end of bindAd.
                    container.post(() -> displayLoadedBitmap(loadedImage, imageView));
                    long timeEd1 = System.currentTimeMillis() - timeSt1;
                    if (timeEd1 > 1716189927713L - 6) {
                        System.out.println(timeEd1 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                private void displayLoadedBitmap(Bitmap loadedImage, ImageView imageView) {
                    long timeSt1 = System.currentTimeMillis();
                    displayBitmap(loadedImage, imageView);
                    long timeEd1 = System.currentTimeMillis() - timeSt1;
                    if (timeEd1 > 1716189927713L - 6) {
                        System.out.println(timeEd1 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The ImageView is added immediately, before any bitmap arrives, filling the
            // container.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // A View can have only one parent, and addView throws if adView is still attached
            // elsewhere, so it is detached first.
            ViewUtils.detachFromParent(adView);
            container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Read once here; changing videoMode afterwards has no effect on this binding.
            int videoMode = this.videoMode;
            if (videoMode == 0) {
                adjustImageLayout(adView);
            } else if (videoMode == 1) {
                adjustMediaLayout(adView);
            }
        }
        long timeEd = System.currentTimeMillis() - timeSt;
        if (timeEd > 1716189927714L - 6) {
            System.out.println(timeEd + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the bitmap and resizes the container height to suit it; must run on the UI thread
     * because it edits layout params and requests layout.
     */
    public void displayBitmap(Bitmap bitmap, ImageView imageView) {
        long timeSt = System.currentTimeMillis();
        Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int containerWidth = container.getWidth();
        if (containerWidth != 0) {
            // Baseline 16:9 height; for a container 1080 wide this is (int)(1080 / 1.7778) = 607.
            int originalContainerHeight = (int) (containerWidth / (16f / 9f));
            int containerHeight = originalContainerHeight;
            double targetRatio = (double) width / (double) height;
            // Example with width 1080: a 600x900 bitmap (ratio 0.667) in style 1 keeps 607 and
            // CENTER_CROP; a 1200x600 bitmap (ratio 2.0) gives 1080 / 2.0 = 540 and switches to
            // FIT_XY so the whole image fills the resized box.
            if (imageStyle == 1 && targetRatio <= 0.8) {
                Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + containerHeight);
            } else {
                containerHeight = (int) (containerWidth / targetRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + containerHeight);
            }
            Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + width
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + height
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + containerWidth
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + containerHeight);

            // The height is always written, but a new layout pass is only requested when it
            // differs from the 16:9 baseline.
            container.getLayoutParams().height = containerHeight;
            if (originalContainerHeight != containerHeight) {
                Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + originalContainerHeight
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + containerHeight);

                container.requestLayout();
            }
        } else if (!layoutListenerAdded) {
            Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            layoutListenerAdded = true;

            // The container has no width yet; retry once after the first layout pass
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    long timeSt1 = System.currentTimeMillis();
                    Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + left
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + top
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + right
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + bottom);

                    // Removed before anything else so the listener fires only once.
                    imageView.removeOnLayoutChangeListener(this);
                    // getAndIncrement lets only the first callback that reads 0 redraw; the
                    // recursive displayBitmap then finds a measured width and resizes normally.
                    int count = getLayoutCounter(ImageRenderer.this).getAndIncrement();
                    if (count == 0) {
                        displayBitmap(bitmap, imageView);
                    }
                    long timeEd1 = System.currentTimeMillis() - timeSt1;
                    if (timeEd1 > 1716189927713L - 5) {
                        System.out.println(timeEd1 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // Runs on every path, including the deferred one, so the image shows at once even before
        // the container has its final height.
        imageView.setImageBitmap(bitmap);
        long timeEd = System.currentTimeMillis() - timeSt;
        if (timeEd > 1716189927714L - 5) {
            System.out.println(timeEd + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sizes the container to the attached ad view once that view has been laid out; the listener
     * removes itself on its first callback, so the adjustment runs once.
     */
    public void adjustImageLayout(View targetView) {
        long timeSt = System.currentTimeMillis();
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long timeSt1 = System.currentTimeMillis();
                targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int sourceWidth = targetView.getWidth();
                int sourceHeight = targetView.getHeight();
                double sourceRatio = (double) sourceWidth / (double) sourceHeight;
                boolean isPortrait = getImageStyle(ImageRenderer.this) == 1;

                double targetRatio;
                // Example with a 1080-wide container: a 1920x1080 view gives ratio 1.778 when
                // style is 1 (height 607) and 9/16 otherwise (height 1920); a 1080x1920 view gives
                // 16/9 when style is 1 (607) and its own 0.5625 otherwise (1920).
                if (sourceHeight < sourceWidth) {
                    targetRatio = isPortrait ? sourceRatio : (9f / 16);
                } else {
                    targetRatio = isPortrait ? (16f / 9) : sourceRatio;
                }

                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                // Divided in floating point, then truncated toward zero by the int cast.
                int requiredHeight = (int) ((float) containerWidth / targetRatio);

                Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sourceWidth
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sourceHeight);
                Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + containerWidth
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + containerHeight);

                // The container is resized and relaid out only when its current height differs
                // from the computed one.
                if (requiredHeight != containerHeight) {
                    Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + containerHeight
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + requiredHeight);

                    container.getLayoutParams().height = requiredHeight;
                    container.requestLayout();
                }
                long timeEd1 = System.currentTimeMillis() - timeSt1;
                if (timeEd1 > 1716189927713L - 5) {
                    System.out.println(timeEd1 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        long timeEd = System.currentTimeMillis() - timeSt;
        if (timeEd > 1716189927714L - 5) {
            System.out.println(timeEd + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sizes the media view (the inner view of a MediaViewLayout, otherwise the target itself) to
     * the container width, keeping the listener registered until a resize is actually applied.
     */
    public void adjustMediaLayout(View targetView) {
        long timeSt = System.currentTimeMillis();
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long timeSt1 = System.currentTimeMillis();
                View actualView = targetView instanceof MediaViewLayout ? ((MediaViewLayout) targetView).getMediaView() : targetView;
                int sourceWidth = actualView.getWidth();
                int sourceHeight = actualView.getHeight();
                // An unmeasured media view gives no usable ratio; returning leaves the listener in
                // place to try again on the next layout pass.
                if (sourceWidth == 0 || sourceHeight == 0) {
                    long timeEd1 = System.currentTimeMillis() - timeSt1;
                    if (timeEd1 > 1716189927713L - 5) {
                        System.out.println(timeEd1 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                double sourceRatio = (double) sourceWidth / sourceHeight;
                double targetRatio;
                boolean expectLandscape;

                // Landscape sources keep their own ratio; portrait and square sources are placed
                // in a 16:9 box and flagged so a background can fill the unused sides.
                if (sourceHeight < sourceWidth) {
                    targetRatio = sourceRatio;
                    expectLandscape = false;
                } else {
                    targetRatio = 16f / 9;
                    expectLandscape = true;
                }

                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                // Example with a 1080-wide container: a 720x1280 source gives height 607 and width
                // (int)(607 * 0.5625) = 341; a 1280x720 source gives height 607 and width 1079, so
                // the width check below is true even in the landscape case.
                int requiredHeight = (int) ((float) containerWidth / targetRatio);
                int requiredWidth = (int) ((float) requiredHeight * sourceRatio);

                Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sourceWidth
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + sourceHeight);
                Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + containerWidth
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + containerHeight);

                if (requiredHeight != containerHeight || requiredWidth != containerWidth) {
                    Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                            IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + containerHeight
                            + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + requiredHeight);

                    // Only the media view's layout params change here; the container itself keeps
                    // its size and is merely asked to lay out again.
                    actualView.getLayoutParams().height = requiredHeight;
                    // A zero width comes from a zero height after truncation and is not applied,
                    // leaving the previous width in place.
                    if (requiredWidth != 0) {
                        actualView.getLayoutParams().width = requiredWidth;
                    }
                    // Only the portrait and square case paints the target view's background,
                    // covering the area beside the narrower media view.
                    if (expectLandscape) {
                        targetView.setBackgroundColor(Color.parseColor(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})));
                    }
                    container.requestLayout();
                    // Removed only after a resize, so when the sizes already match the listener
                    // stays registered and re-runs on each global layout.
                    targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                long timeEd1 = System.currentTimeMillis() - timeSt1;
                if (timeEd1 > 1716189927713L - 5) {
                    System.out.println(timeEd1 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        });
        long timeEd = System.currentTimeMillis() - timeSt;
        if (timeEd > 1716189927714L - 5) {
            System.out.println(timeEd + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    // Retries a failed load at most once
    private void loadImageOnce(SimpleImageLoadingListener listener) {
        long timeSt = System.currentTimeMillis();
        // Incremented before the check, so the first call reads 1 and requests, and every later
        // call reads 2 or more and only logs an error.
        retryCount++;
        Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + retryCount);
        if (retryCount > 1) {
            Logger.error(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long timeEd = System.currentTimeMillis() - timeSt;
            if (timeEd > 1716189927714L - 5) {
                System.out.println(timeEd + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(TAG, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        requestImage(listener);
        long timeEd = System.currentTimeMillis() - timeSt;
        if (timeEd > 1716189927714L - 5) {
            System.out.println(timeEd + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the current imageUrl to the shared ImageLoader; with a null or empty URL no request is
     * made and the listener is never called.
     */
    private void requestImage(ImageLoadingListener listener) {
        long timeSt = System.currentTimeMillis();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, ImageLoaderHelper.getLoaderConfig(), listener);
        }
        long timeEd = System.currentTimeMillis() - timeSt;
        if (timeEd > 1716189927714L - 5) {
            System.out.println(timeEd + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by the layout listener in displayBitmap to reach the shared one-shot
     * counter.
     */
    public static AtomicInteger getLayoutCounter(ImageRenderer renderer) {
        long timeSt = System.currentTimeMillis();
        AtomicInteger counter = renderer.layoutCounter;
        long timeEd = System.currentTimeMillis() - timeSt;
        if (timeEd > 1716189927714L - 5) {
            System.out.println(timeEd + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return counter;
    }

    /**
     * Entry point for the load-failure callback; it delegates to loadImageOnce, which enforces the
     * retry limit.
     */
    public static void startLoad(ImageRenderer renderer, SimpleImageLoadingListener listener) {
        long timeSt = System.currentTimeMillis();
        renderer.loadImageOnce(listener);
        long timeEd = System.currentTimeMillis() - timeSt;
        if (timeEd > 1716189927714L - 5) {
            System.out.println(timeEd + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read at callback time in adjustImageLayout, so a setImageStyle call made before the layout
     * pass still takes effect.
     */
    public static int getImageStyle(ImageRenderer renderer) {
        long timeSt = System.currentTimeMillis();
        int style = renderer.imageStyle;
        long timeEd = System.currentTimeMillis() - timeSt;
        if (timeEd > 1716189927714L - 5) {
            System.out.println(timeEd + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return style;
    }

}
