/*
 * A native news-banner ad layout binds its ad slots to views found by id inside the inflated
 * container. Only the banner image holder, info text, action area and close button are looked up;
 * the title, action button, icon and logo slots return null. setupViews attaches an ImageRenderer
 * built on the banner container, so any image the superclass hands to its listener is drawn into
 * that holder.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Each getter searches the container on every call instead of caching, so the result follows
 * whatever the container currently holds.
 */
public class NewsBannerAd extends AbstractNativeAdView {

  /**
   * The container is stored by the superclass and is read by every findViewById getter below.
   */
  public NewsBannerAd(final Context context, final ViewGroup container) {
    super(context, container);
  }

  @Override
  public TextView getTitleView() {
    long __StartTime = System.currentTimeMillis();
    // This layout has no title slot, so callers get null here and must handle that.
    TextView var0 = null;
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927723L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

  @Override
  public void setupViews() {
    long __StartTime = System.currentTimeMillis();
    // getBannerContainer is looked up at this point, so the container must already hold the
    // inflated layout when setupViews runs.
    setListener(new ImageRenderer(getBannerContainer()));
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927723L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public ViewGroup getBannerContainer() {
    long __StartTime = System.currentTimeMillis();
    // The banner image holder is the view with id news_single_img; a layout without that id makes
    // this null, and the renderer gets a null parent.
    ViewGroup var0 = container.findViewById(R.id.news_single_img);
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927723L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

  @Override
  public TextView getActionButton() {
    long __StartTime = System.currentTimeMillis();
    // No separate action button exists; the clickable area is the view returned by getActionView.
    TextView var0 = null;
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927723L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

  @Override
  @NonNull
  public View getActionView() {
    long __StartTime = System.currentTimeMillis();
    // Declared @NonNull, yet findViewById returns null when the id is missing, so the layout must
    // contain news_info.
    View var0 = container.findViewById(R.id.news_info);
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927723L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

  @Override
  public ImageView getIconView() {
    long __StartTime = System.currentTimeMillis();
    ImageView var0 = null;
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927723L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

  @Override
  public int getLayoutResId() {
    long __StartTime = System.currentTimeMillis();
    // The resource id chosen here decides which layout the other getters search, so their ids must
    // all exist in it.
    int var0 = R.layout.yg_sdk_native_ad_style_14;

    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927723L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

  @Override
  public TextView getInfoView() {
    long __StartTime = System.currentTimeMillis();
    // The info slot is filled from the news_title view, not from a title slot, since getTitleView
    // returns null.
    TextView var0 = container.findViewById(R.id.news_title);
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927723L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

  @Override
  public View getCloseView() {
    long __StartTime = System.currentTimeMillis();
    View var0 = container.findViewById(R.id.close_btn);
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927723L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

  @Override
  public ImageView getLogoView() {
    long __StartTime = System.currentTimeMillis();
    ImageView var0 = null;
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927723L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

}
