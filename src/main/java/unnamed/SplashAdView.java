/*
 * A full-screen splash ad view shows the ad image, a blurred copy as background, and a circular
 * progress ring that counts down three seconds before closing itself. setNativeDate is the entry
 * point: it finds the progress, close and background views, styles them, builds the 0-to-1
 * animator, hands the ad to the superclass, links the animator to the progress ring and then calls
 * showAdLayout. showAdLayout makes the ad area visible and posts startAnimation, which picks
 * whether the background shows from the container's aspect ratio and starts the countdown. When
 * the animator ends it clicks the close view itself; cancelAnimation removes the listeners first
 * so a cancel does not close the ad.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdView extends AbstractNativeAdView {
  /**
   * Set in setNativeDate and updated by the animator on every frame; it is null before
   * setNativeDate runs.
   */
  private CircleProgressView2 progressView;
  /**
   * Returned by getCloseView and clicked when the countdown ends; it is null until setNativeDate
   * assigns it.
   */
  private View closeView;
  /**
   * Receives the blurred copy of the ad image; its visibility is decided by startAnimation from
   * the screen shape.
   */
  private ImageView backgroundImage;
  /**
   * Rebuilt by each setNativeDate and set to null by cancelAnimation, after which startAnimation
   * starts nothing.
   */
  private ValueAnimator animator;

  public SplashAdView(final Context mContext, final ViewGroup container) {
    super(mContext, container);
  }

  @Override
  public TextView getTitleView() {
    long __StartTime = System.currentTimeMillis();
    TextView var0 = container.findViewById(R.id.ad_subtitle);
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

  @Override
  public ImageView getImageView() {
    long __StartTime = System.currentTimeMillis();
    ImageView var0 = container.findViewById(R.id.ad_icon);
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

  @Override
  public void setupViews() {
    long __StartTime = System.currentTimeMillis();
    // The anonymous renderer keeps the normal image display and adds a background step, so each
    // displayed bitmap also yields a blurred backdrop.
    final ImageRenderer renderer = new ImageRenderer(getBannerContainer()) {
      @Override
      public void displayBitmap(final Bitmap bitmap, final ImageView imageView) {
        long __StartTime = System.currentTimeMillis();
        super.displayBitmap(bitmap, imageView);
        // blurBitmap returns null on any failure, and that null picks the hide branch below
        // instead of showing a stale or empty background.
        final Bitmap blurBitmap = SplashAdView.this.blurBitmap(imageView.getContext(), bitmap);
        if (null != blurBitmap) {
          // CENTER_CROP fills the whole background view with the blurred image, cropping the edges
          // rather than leaving bars.
          getBackgroundImage(SplashAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
          getBackgroundImage(SplashAdView.this).setImageBitmap(blurBitmap);
        } else {
          ViewUtils.hide(getBackgroundImage(SplashAdView.this));
        }
        long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
        if (__Time > 1716189927731L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    };
    renderer.setImageStyle(1);
    setListener(renderer);
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public void startAnimation() {
    long __StartTime = System.currentTimeMillis();
    if (container != null) {
      // The 1.0f factor forces float division; with integer division a 1080x2400 container would
      // give 2, not 2.22. For 1080x2400, 2.22 is above 16/9 (about 1.78), so the background shows;
      // for 1080x1920 the ratio equals 16/9 exactly and it is hidden. A width of 0 gives Infinity
      // (show) when height is positive, and 0/0 gives NaN, which fails the comparison (hide).
      if (container.getMeasuredHeight() * 1.0f / container.getMeasuredWidth() > 16.0f / 9.0f) {
        ViewUtils.show(backgroundImage);
      } else {
        ViewUtils.hide(backgroundImage);
      }
    }
    // Null after cancelAnimation or before setNativeDate, in which case only the background
    // visibility is updated.
    if (animator != null) {
      animator.start();
    }
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public ViewGroup getBannerContainer() {
    long __StartTime = System.currentTimeMillis();
    // The ad image holder; the blurring renderer from setupViews draws into it.
    ViewGroup var0 = container.findViewById(R.id.fl_ad_img);
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

  @Override
  public TextView getActionButton() {
    long __StartTime = System.currentTimeMillis();
    TextView var0 = container.findViewById(R.id.default_btn);
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

  public void cancelAnimation() {
    long __StartTime = System.currentTimeMillis();
    if (animator != null) {
      // Listeners are dropped before cancel because Animator.cancel also calls onAnimationEnd,
      // which would otherwise click the close view and close the ad on a plain cancel.
      animator.removeAllUpdateListeners();
      animator.removeAllListeners();
      animator.cancel();
      // Clearing the reference makes later startAnimation and cancelAnimation calls do nothing
      // until setNativeDate builds a new animator.
      animator = null;
    }
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @NonNull
  @Override
  public View getActionView() {
    long __StartTime = System.currentTimeMillis();
    View var0 = container.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

  @Override
  public ImageView getIconView() {
    long __StartTime = System.currentTimeMillis();
    ImageView var0 = container.findViewById(R.id.ad_tag);
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

  @Override
  public int getLayoutResId() {
    long __StartTime = System.currentTimeMillis();
    int var0 = R.layout.yg_sdk_splash_style_layout_1;

    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

  @Override
  public TextView getInfoView() {
    long __StartTime = System.currentTimeMillis();
    TextView var0 = container.findViewById(R.id.sceneadsdk_default_ad_title);
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

  public void showAdLayout() {
    long __StartTime = System.currentTimeMillis();
    final ViewGroup baseContainer = getBannerContainer();
    // Visibility goes through a fresh lookup of the same id that getActionView searches; a layout
    // missing it throws a NullPointerException here.
    container.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
    // startAnimation reads measured height and width, so it is posted to the view's message queue
    // to run later on the UI thread instead of now, when those sizes may still be zero.
    baseContainer.post(new Runnable() {
      @Override
      public void run() {
        long __StartTime = System.currentTimeMillis();
        startAnimation();
        long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
        if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    });
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public View getCloseView() {
    long __StartTime = System.currentTimeMillis();
    // The field set in setNativeDate, not a fresh lookup, so this returns null when called before
    // setNativeDate.
    View var0 = closeView;
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

  public Bitmap blurBitmap(Context context, Bitmap bitmap) {
    long __StartTime = System.currentTimeMillis();
    Bitmap outBitmap;
    RenderScript rs = null;
    try {
      // The output has the same size as the input and the 8-bit RGBA format that the U8_4 blur
      // element works on.
      outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
      // The application context is used for the RenderScript instance, which the finally block
      // destroys however the method ends.
      rs = RenderScript.create(context.getApplicationContext());
      Allocation input = Allocation.createFromBitmap(rs, bitmap);
      Allocation output = Allocation.createFromBitmap(rs, outBitmap);
      ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
      // ScriptIntrinsicBlur accepts radii above 0 up to 25, so 5 is a light blur.
      script.setRadius(5f);
      script.setInput(input);
      script.forEach(output);
      output.copyTo(outBitmap);
      Canvas canvas = new Canvas(outBitmap);
      // Color.parseColor throws IllegalArgumentException for text it cannot parse, which the catch
      // below turns into a null result.
      canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
      return outBitmap;
    } catch (Exception e) {
      // Any failure, including an input bitmap whose format does not match the allocation, returns
      // null so the caller hides the background.
      return null;
    } finally {
      if (rs != null) {
        rs.destroy();
      }
      long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
      if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Static accessors let the anonymous renderer and animator listeners read the private fields
   * through the outer instance.
   */
  public static ImageView getBackgroundImage(SplashAdView that) {
    long __StartTime = System.currentTimeMillis();
    ImageView var0 = that.backgroundImage;
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

  public static CircleProgressView2 getProgressView(SplashAdView that) {
    long __StartTime = System.currentTimeMillis();
    CircleProgressView2 var0 = that.progressView;
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

  public static View getCloseButton(SplashAdView that) {
    long __StartTime = System.currentTimeMillis();
    View var0 = that.closeView;
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

  @Override
  public ImageView getLogoView() {
    long __StartTime = System.currentTimeMillis();
    ImageView var0 = null;
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return var0;
  }

  @Override
  public void setNativeDate(final AdLifecycleBase<?> nativeAd) {
    long __StartTime = System.currentTimeMillis();
    // These lookups must come first: the context, stroke width and close-view margins below all
    // come from the views found here, and a layout without them throws a NullPointerException.
    progressView = container.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
    closeView = container.findViewById(R.id.close_btn);
    backgroundImage = container.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
    final Context context = progressView.getContext();
    final int width = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
    progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
    progressView.setProcessWidth(width);
    final ViewGroup.LayoutParams layoutParams = closeView.getLayoutParams();
    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
      // The close view is inset by half the ring's stroke width on every side; for a 10 px stroke
      // the margin is 5 px.
      final int margin = (int) (width / 2f);
      ((ViewGroup.MarginLayoutParams)layoutParams).setMargins(margin, margin, margin, margin);
      closeView.setLayoutParams(layoutParams);
    }
    // The animated value runs from 0 to 1 and is passed on unchanged as the fraction of the ring
    // to draw.
    animator = ValueAnimator.ofFloat(0, 1f);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        long __StartTime = System.currentTimeMillis();
        Float process = (Float) valueAnimator.getAnimatedValue();
        getProgressView(SplashAdView.this).updateProcess(process);
        long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
        if (__Time > 1716189927731L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    });
    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(final Animator animation) {
        long __StartTime = System.currentTimeMillis();
        long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
        if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onAnimationEnd(final Animator animation) {
        long __StartTime = System.currentTimeMillis();
        // The end of the countdown is turned into a click on the close view, so whatever click
        // handler is on it runs just as for a user tap.
        getCloseButton(SplashAdView.this).performClick();
        long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
        if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onAnimationCancel(final Animator animation) {
        long __StartTime = System.currentTimeMillis();
        long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
        if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      @Override
      public void onAnimationRepeat(final Animator animation) {
        long __StartTime = System.currentTimeMillis();
        long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
        if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    });
    // The countdown lasts 3000 ms, converted from seconds so the duration reads as 3.
    animator.setDuration(TimeUnit.SECONDS.toMillis(3));
    // Runs after the fields and animator are set, so getCloseView already returns the close view
    // while the superclass handles the ad.
    super.setNativeDate(nativeAd);
    progressView.setAnimator(animator);
    // Called last, so the animator is built and attached to the progress ring before showAdLayout
    // posts startAnimation.
    showAdLayout();
    long __EndTime = System.currentTimeMillis(); long __Time = __EndTime - __StartTime;
    if (__Time > 1716189927732L)
               System.out.println(__Time + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

}
