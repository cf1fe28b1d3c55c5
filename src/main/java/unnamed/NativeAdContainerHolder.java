/*
 * Wraps an AdView2 so that its container view is reparented inside a NativeAdContainer from the ad
 * SDK, while the other view accessors pass through to the wrapped object. The constructor does a
 * one-time swap in the view tree, and getContainer then hands out the new wrapper instead of the
 * original container. Most methods read the millisecond clock before and after the delegate call
 * and print the elapsed time with a decoded suffix only when it exceeds a fixed threshold literal.
 * getActionButton calls through directly without this timing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * NativeAdContainer helper class
 */
public class NativeAdContainerHolder implements AdView2 {
    /**
     * Wrapped view holder; every accessor except getContainer returns whatever this object
     * returns.
     */
    public final AdView2 delegate;
    /**
     * Created in the constructor and made the parent of the delegate's original container; this is
     * the view that getContainer exposes.
     */
    public final NativeAdContainer adContainer;

    /**
     * The delegate's getContainer must return a non-null view, because its context and parent are
     * read immediately.
     */
    public NativeAdContainerHolder(AdView2 delegate) {
        
        this.delegate = delegate;
        ViewGroup orgAdContainer = delegate.getContainer();
        // The wrapper is built with the original container's context, so both views share the same
        // context.
        adContainer = new NativeAdContainer(orgAdContainer.getContext());
        // Set up the adContainer hierarchy
        if (orgAdContainer.getParent() != null) {
            // When the original is already attached, the wrapper takes its exact slot, with the
            // same sibling index and the same layout params, so the surrounding layout does not
            // shift. For example, an original at index 2 of its parent leaves the wrapper at index
            // 2.
            ViewGroup parent = (ViewGroup) orgAdContainer.getParent();
            int index = parent.indexOfChild(orgAdContainer);
            // Removal has to come before adContainer.addView below, because Android throws
            // IllegalStateException when a view that still has a parent is added elsewhere.
            parent.removeView(orgAdContainer);
            parent.addView(adContainer, index, orgAdContainer.getLayoutParams());
            // The original's old layout params now belong to the wrapper, so the original gets
            // fresh MATCH_PARENT params and fills the wrapper entirely.
            orgAdContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Without a parent the wrapper stays detached, and callers must attach the view returned
        // by getContainer themselves.
        adContainer.addView(orgAdContainer);
        
    }

    @Override
    public TextView getTitleView() {
        // The timing pattern used in the accessors below works like this: the variable holds
        // currentTimeMillis despite its name, and the print runs only when the elapsed
        // milliseconds exceed the fixed literal.
        long nanoTime = System.currentTimeMillis();
        TextView __result = delegate.getTitleView();
        long spent = (System.currentTimeMillis() - nanoTime);
        if (spent > 1716189927829L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public ImageView getIconView() {
        long nanoTime = System.currentTimeMillis();
        ImageView __result = delegate.getIconView();
        long spent = (System.currentTimeMillis() - nanoTime);
        if (spent > 1716189927829L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long nanoTime = System.currentTimeMillis();
        ViewGroup __result = delegate.getBannerContainer();
        long spent = (System.currentTimeMillis() - nanoTime);
        if (spent > 1716189927829L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public Context getContext() {
        long nanoTime = System.currentTimeMillis();
        Context __result = delegate.getContext();
        long spent = (System.currentTimeMillis() - nanoTime);
        if (spent > 1716189927829L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public void setEnabled(boolean visible) {
        long nanoTime = System.currentTimeMillis();
        delegate.setEnabled(visible);
        long spent = (System.currentTimeMillis() - nanoTime);
        if (spent > 1716189927829L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescriptionView() {
        long nanoTime = System.currentTimeMillis();
        TextView __result = delegate.getDescriptionView();
        long spent = (System.currentTimeMillis() - nanoTime);
        if (spent > 1716189927829L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public void setCloseVisible(boolean visible) {
        long nanoTime = System.currentTimeMillis();
        delegate.setCloseVisible(visible);
        long spent = (System.currentTimeMillis() - nanoTime);
        if (spent > 1716189927829L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Declared NonNull, but the value is whatever the delegate returns, and it is not checked
     * here.
     */
    @NonNull
    @Override
    public View getActionView() {
        long nanoTime = System.currentTimeMillis();
        View __result = delegate.getActionView();
        long spent = (System.currentTimeMillis() - nanoTime);
        if (spent > 1716189927829L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public <T extends ViewGroup> T getContainer() {
        long nanoTime = System.currentTimeMillis();
        // This returns the wrapper, not the delegate's original container. Because the cast is
        // unchecked, a caller that expects an incompatible ViewGroup subtype gets a
        // ClassCastException at its own assignment.
        T __result = (T) adContainer;
        long spent = (System.currentTimeMillis() - nanoTime);
        if (spent > 1716189927829L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public ImageView getLogoView() {
        long nanoTime = System.currentTimeMillis();
        ImageView __result = delegate.getLogoView();
        long spent = (System.currentTimeMillis() - nanoTime);
        if (spent > 1716189927829L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public int getLayoutResId() {
        long nanoTime = System.currentTimeMillis();
        int __result = delegate.getLayoutResId();
        long spent = (System.currentTimeMillis() - nanoTime);
        if (spent > 1716189927829L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public TextView getInfoView() {
        long nanoTime = System.currentTimeMillis();
        TextView __result = delegate.getInfoView();
        long spent = (System.currentTimeMillis() - nanoTime);
        if (spent > 1716189927829L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Unlike the other pass-through methods, this one skips the elapsed-time check.
     */
    @Override
    public TextView getActionButton() {
        return delegate.getActionButton();
    }

    @Override
    public View getCloseView() {
        long nanoTime = System.currentTimeMillis();
        View __result = delegate.getCloseView();
        long spent = (System.currentTimeMillis() - nanoTime);
        if (spent > 1716189927829L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    @Override
    public void setInteractive(boolean visible) {
        long nanoTime = System.currentTimeMillis();
        delegate.setInteractive(visible);
        long spent = (System.currentTimeMillis() - nanoTime);
        if (spent > 1716189927829L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long nanoTime = System.currentTimeMillis();
        ImageView __result = delegate.getImageView();
        long spent = (System.currentTimeMillis() - nanoTime);
        if (spent > 1716189927829L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * The ad data object is forwarded unchanged, and the wrapper keeps no reference of its own.
     */
    @Override
    public void setNativeDate(AdLifecycleBase<?> nativeDate) {
        long nanoTime = System.currentTimeMillis();
        delegate.setNativeDate(nativeDate);
        long spent = (System.currentTimeMillis() - nanoTime);
        if (spent > 1716189927829L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
