/*
 * Builds and fills a native ad view from an ad object. The constructor inflates the layout named
 * by getLayoutResId into container and then calls setupViews, which may install a listener.
 * setNativeDate is the main path: it fills the text, icon and image slots that subclasses return
 * from their getters, passes the ad to the listener, and adds a shake overlay when enabled. It
 * then tags the banner container, gathers the non-null clickable views, and hands the banner,
 * container and click list back to the ad object. The extras stored by bindExtras only serve as
 * fallback text when the ad has no title or description.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseNativeAdRenderer implements AdView2 {
    public static final boolean DEBUG = true;
    public static final boolean RELEASE_MODE = false;

    /**
     * Always the application context, not the one passed to the constructor, so getContext never
     * returns the caller's activity context.
     */
    private Context context;
    /**
     * Read only when shake is enabled and getShakeTarget is null; the value 51 selects the overlay
     * drawn over the banner.
     */
    private int styleType;
    public boolean closeVisible;
    private boolean shakeEnabled;
    /**
     * Root of the inflated layout, created without being attached to the root passed in; subclass
     * getters are expected to look their views up inside it.
     */
    public ViewGroup container;
    public boolean interactive;
    public boolean enabled;
    /**
     * Receives bindAd for every non-null ad bound through setNativeDate; setupViews may set it
     * during construction.
     */
    public AdViewContract listener;
    /**
     * Fallback text, together with description, chosen by resolveFallbackText when the ad's own
     * title or description is empty.
     */
    private String titleText;
    private String description;

    /**
     * container must be inflated before setupViews runs, because overriding setupViews methods
     * read views from it. Both calls run before any subclass fields are initialised. Inflation
     * uses the passed context, so themed attributes come from it even though only its application
     * context is kept.
     */
    public BaseNativeAdRenderer(Context context, ViewGroup root) {
        this.context = context.getApplicationContext();
        container = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutResId(), root, false);
        setupViews();
    }

    /**
     * Leaves titleText and description unchanged when the map is null or empty; otherwise both are
     * overwritten, possibly with null when a key is absent.
     */
    public void bindExtras(Map<String, String> extras) {
        long startTime = System.currentTimeMillis();
        if (extras != null && extras.size() > 0) {
            this.titleText = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.description = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + titleText + StringDecoder.decode(new byte[]{}, new byte[]{}) + description);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Replaces any earlier listener; only one receives bindAd.
     */
    public void setListener(AdViewContract listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShakeEnabled(boolean shakeEnabled) {
        long startTime = System.currentTimeMillis();
        this.shakeEnabled = shakeEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Installs an ImageBindCallback on the logo view as the listener only when a subclass supplies
     * one; otherwise the listener stays null.
     */
    public void setupViews() {
        long startTime = System.currentTimeMillis();
        ImageView logoView = getLogoView();
        if (logoView != null) {
            setListener(new ImageBindCallback(logoView));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets collectClickViews ask for every slot without checking each for null first.
     */
    public void addIfNotNull(List<View> viewList, View view) {
        long startTime = System.currentTimeMillis();
        if (view != null) {
            viewList.add(view);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = this.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStyleType(int styleType) {
        long startTime = System.currentTimeMillis();
        this.styleType = styleType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public ViewGroup getShakeTarget() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setCloseVisible(boolean closeVisible) {
        long startTime = System.currentTimeMillis();
        this.closeVisible = closeVisible;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public <T extends ViewGroup> T getContainer() {
        long startTime = System.currentTimeMillis();
        T t = (T) container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * Collects the views that respond to clicks, in a fixed order, skipping slots a subclass
     * leaves null.
     */
    public List<View> collectClickViews() {
        long startTime = System.currentTimeMillis();
        ArrayList<View> clicks = new ArrayList<View>();
        addIfNotNull(clicks, getActionButton());
        addIfNotNull(clicks, getBannerContainer());
        addIfNotNull(clicks, getImageView());
        addIfNotNull(clicks, getTitleView());
        addIfNotNull(clicks, getInfoView());
        addIfNotNull(clicks, getActionView());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clicks;
    }

    @Override
    public void setInteractive(boolean interactive) {
        long startTime = System.currentTimeMillis();
        this.interactive = interactive;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public AdViewContract getListener() {
        long startTime = System.currentTimeMillis();
        AdViewContract listener = this.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public void setNativeDate(AdLifecycleBase<?> adLifecycle) {
        long startTime = System.currentTimeMillis();
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adLifecycle == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927712L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TextView titleView = getTitleView();
        if (titleView != null) {
            // The view from getTitleView gets the ad's description, while the view from
            // getInfoView below gets its title.
            titleView.setText(resolveDescription(adLifecycle));
        }
        TextView descriptionView = getDescriptionView();
        if (descriptionView != null) {
            // An empty id hides the view with GONE, so it takes no space in the layout.
            String id = adLifecycle.getAdId();
            if (!TextUtils.isEmpty(id)) {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(id);
            } else {
                descriptionView.setVisibility(View.GONE);
            }
        }

        // A local icon resource wins; with resource id 0 the ad-type string is loaded as an image
        // URI instead, and with neither the icon is hidden.
        if (adLifecycle.getIconResId() != 0) {
            ImageView iconView = getIconView();
            if (iconView != null) {
                iconView.setImageResource(adLifecycle.getIconResId());
            }
            ViewUtils.show(iconView);
        } else {
            if (!TextUtils.isEmpty(adLifecycle.getAdType())) {
                ImageView iconView = getIconView();
                if (iconView != null) {
                    ImageLoader.getInstance().displayImage(adLifecycle.getAdType(), iconView, ImageLoaderHelper.getLoaderConfig());
                }
                ViewUtils.show(iconView);
            } else {
                ViewUtils.hide(getIconView());
            }
        }
        TextView actionButton = getActionButton();
        if (actionButton != null) {
            actionButton.setText(adLifecycle.getLandingUrl());
        }
        TextView infoView = getInfoView();
        if (infoView != null) {
            infoView.setText(resolveTitle(adLifecycle));
        }
        // Called after all text and icon slots are filled, so the listener sees the view already
        // populated.
        if (listener != null) {
            listener.bindAd(adLifecycle);
        }
        // A subclass-supplied shake target gets the shake layer attached directly inside it;
        // otherwise the overlay is drawn over the banner only for style 51.
        if (shakeEnabled) {
            ViewGroup shakeTarget = getShakeTarget();
            if (shakeTarget != null) {
                LayoutInflater.from(shakeTarget.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeTarget, true);
            } else {
                if (styleType == 51) {
                    showShakeLayer();
                }
            }
        }
        ImageView imageView = getImageView();
        if (imageView != null) {
            // The icon URL takes priority; the first entry of the image URL list is used only when
            // it is empty, and an empty list leaves the URL as it was.
            String url = adLifecycle.getIconUrl();
            if (TextUtils.isEmpty(url)) {
                List<String> urls = adLifecycle.getImageUrls();
                if (urls != null) {
                    if (urls.size() > 0) {
                        url = urls.get(0);
                    }
                }
            }
            // Only null hides the image. An empty icon URL with no image list stays an empty
            // string, so the view is still made visible and the load is started.
            if (url != null) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderHelper.getLoaderConfig());
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        ViewGroup msgLl = getBannerContainer();
        // Tags the banner with this renderer and its layout id, so code holding only the view can
        // find its way back here.
        msgLl.setTag(R.id.tag_layout_id, getLayoutResId());
        msgLl.setTag(R.id.tag_native_render, this);
        List<View> clickViews = collectClickViews();
        ViewGroup container = getContainer();
        // The delegate is set before showAdView and startRendering, so both already see this
        // renderer as the delegate.
        adLifecycle.setDelegate(this);
        adLifecycle.showAdView(msgLl, container);
        adLifecycle.startRendering(msgLl, clickViews);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the ad's title, falling back to the extras text when it is empty.
     */
    private String resolveTitle(AdLifecycleBase<?> adLifecycle) {
        long startTime = System.currentTimeMillis();
        String title = adLifecycle.getAdTitle();
        if (TextUtils.isEmpty(title)) {
            title = resolveFallbackText();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    private String resolveDescription(AdLifecycleBase<?> adLifecycle) {
        long startTime = System.currentTimeMillis();
        String title = adLifecycle.getAdDescription();
        if (TextUtils.isEmpty(title)) {
            title = resolveFallbackText();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Prefers titleText. For example, titleText "" and description "Sale" gives "Sale"; if both
     * are empty or null, description is returned, which may be null.
     */
    private String resolveFallbackText() {
        long startTime = System.currentTimeMillis();
        String fallback = TextUtils.isEmpty(titleText) ? description : titleText;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    // Overlays the shake layer on the banner once the banner has been laid out.
    private void showShakeLayer() {
        long startTime = System.currentTimeMillis();
        Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ViewGroup bannerContainer = getBannerContainer();
        // The banner has no size until it is laid out, so the overlay waits for the first global
        // layout pass.
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long layoutStart = System.currentTimeMillis();
                // Removing the listener first means the overlay is added once, not on every later
                // layout pass.
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup parent = (ViewGroup) bannerContainer.getParent();
                View view = LayoutInflater.from(bannerContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                // Added last to the banner's parent so it draws on top, sized to the banner's
                // measured size and moved to its position; the parent must be a ViewGroup or the
                // cast fails.
                parent.addView(view, new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(), bannerContainer.getMeasuredHeight()));
                view.setX(bannerContainer.getX());
                view.setY(bannerContainer.getY());
                long layoutElapsed = System.currentTimeMillis() - layoutStart;
                if (layoutElapsed > 1716189927712L) {
                    System.out.println(layoutElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
