/*
 * Drives an interaction-style ad card inflated from yg_sdk_interction_style_5. The constructor
 * starts two endless animations: a full spin of the light background and a pulsing scale on the
 * action button. The getters map each ad role to a view found by id in the container, or to null
 * where the layout has no such role. setNativeDate passes the ad to the base class and then
 * rewrites the button label from the ad's landing URL. initTextIndicator attaches a
 * CountdownHolder that writes the remaining seconds into the countdown view.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Interaction ad style with a rotating light background and a pulsing action button.
 */
public class InteractionAdHolder extends BannerBase {
	/**
	 * Looked up once in the constructor and cached, so getActionButton and getActionView both
	 * return this same view; it is null when the layout has no ad_btn, and setNativeDate then
	 * skips the label.
	 */
	private TextView ctaButton;

	public InteractionAdHolder(Context mContext, ViewGroup container) {
		super(mContext, container);
		View lightBg = this.container.findViewById(R.id.light_bg);
		if (lightBg != null) {
			// Mode 1 is Animation.RELATIVE_TO_SELF, so the 0.5/0.5 pivot is the view's own center
			// and the view turns a full 0 to 360 degrees in place.
			RotateAnimation anim = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
			anim.setDuration(3000L);
			// -1 is Animation.INFINITE, so with a linear interpolator the view keeps a steady
			// speed of one turn every 3 seconds for as long as it is attached.
			anim.setRepeatCount(-1);
			anim.setInterpolator(new LinearInterpolator());
			lightBg.startAnimation(anim);
		}

		this.ctaButton = (TextView) this.container.findViewById(R.id.ad_btn);
		if (this.ctaButton != null) {
			// Scales both axes from 70% to 105% of the button's size around its own center.
			ScaleAnimation scaleAnim = new ScaleAnimation(0.7F, 1.05F, 0.7F, 1.05F, 1, 0.5F, 1, 0.5F);
			// Mode 2 is Animation.REVERSE, so the button grows for 200 ms and then shrinks for 200
			// ms, giving a 400 ms pulse that repeats forever.
			scaleAnim.setRepeatMode(2);
			scaleAnim.setRepeatCount(-1);
			scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
			scaleAnim.setDuration(200L);
			// setAnimation only attaches the animation to the view, so the explicit start() on the
			// next line is what schedules it.
			this.ctaButton.setAnimation(scaleAnim);
			scaleAnim.start();
		}

	}

	@Override
	public TextView getTitleView() {
		long start = System.currentTimeMillis();
		// The title role is the ad_des view, not a dedicated title id.
		TextView view = (TextView) this.container.findViewById(R.id.ad_des);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927718L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return view;
	}

	@Override
	public ViewGroup getBannerContainer() {
		long start = System.currentTimeMillis();
		ViewGroup view = (ViewGroup) this.container.findViewById(R.id.banner_container);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927718L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return view;
	}

	@Override
	public TextView getActionButton() {
		long start = System.currentTimeMillis();
		TextView view = this.ctaButton;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927718L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return view;
	}

	@Override
	public int getImageStyle() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927718L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		// The constant style value 1 is passed to BannerBase, which decides what it means.
		return 1;
	}

	@Override
	@NonNull
	public View getActionView() {
		long start = System.currentTimeMillis();
		TextView view = this.ctaButton;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927718L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return view;
	}

	@Override
	public ImageView getIconView() {
		long start = System.currentTimeMillis();
		ImageView view = (ImageView) this.container.findViewById(R.id.native_interction_ad_tag);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927718L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return view;
	}

	@Override
	public int getLayoutResId() {
		long start = System.currentTimeMillis();
		int layoutId = R.layout.yg_sdk_interction_style_5;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927718L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return layoutId;
	}

	@Override
	public void initTextIndicator() {
		long start = System.currentTimeMillis();
		// The indicator view is looked up again at this point, so the holder wraps whatever
		// countdown_tv the container has when this runs.
		this.setListener(new InteractionAdHolder.CountdownHolder(this.getIndicatorView()));
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927718L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

	}

	@Override
	public TextView getInfoView() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927718L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		// This layout has no info view, so callers of this role receive null.
		return null;
	}

	@Override
	public TextView getIndicatorView() {
		long start = System.currentTimeMillis();
		TextView view = (TextView) this.container.findViewById(R.id.countdown_tv);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927718L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return view;
	}

	@Override
	public View getCloseView() {
		long start = System.currentTimeMillis();
		View view = this.container.findViewById(R.id.close_btn);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927718L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return view;
	}

	@Override
	public ImageView getLogoView() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927718L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return null;
	}

	@Override
	public void setNativeDate(AdLifecycleBase<?> nativeAd) {
		long start = System.currentTimeMillis();
		super.setNativeDate(nativeAd);
		String landUrl = nativeAd.getLandingUrl();
		// Needs both a button and a URL longer than 2 characters; a null URL or one of 0 to 2
		// characters leaves the button's existing label untouched.
		if (this.ctaButton != null && landUrl != null && landUrl.length() > 2) {
			// getLandingUrl is called again here, and replaceAll treats its first argument as a
			// regular expression.
			String newStr = nativeAd.getLandingUrl().replaceAll(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
			// drop a single trailing line break
			if (newStr.lastIndexOf("\n") == newStr.length() - 1) {
				// Only one break is removed, so "Go\n\n" becomes "Go\n".
				newStr = newStr.substring(0, newStr.length() - 1);
			}

			this.ctaButton.setText(newStr);
		}

		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927718L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

	}

	/**
	 * Countdown writer for the interaction card; WeakTextViewHolder holds the text view, so
	 * getTextView can return null and is checked before each use.
	 */
	public static class CountdownHolder extends WeakTextViewHolder {
		public CountdownHolder(TextView textView) {
			super(textView);
		}

		@Override
		public void setCountdown(int seconds) {
			long start = System.currentTimeMillis();
			TextView textView = this.getTextView();
			if (textView != null) {
				// The seconds value is substituted into a decoded format template, and the result
				// is parsed as HTML, so markup in the template renders as styled text.
				textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), Integer.valueOf(seconds))));
			}

			// The text is written first and the view is hidden only afterwards, so any negative
			// value, for example -1, hides the indicator.
			if (seconds < 0) {
				ViewUtils.hide(textView);
			}

			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1716189927718L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}

		}
	}
}
