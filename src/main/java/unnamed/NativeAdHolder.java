/*
 * Binds the roles of a native ad to views inside layout yg_sdk_native_ad_style_2, for use by
 * AbstractNativeAdView. Nothing is cached: every getter calls findViewById on the container at the
 * time it runs, so each returns null if its id is absent. The action view and the action button
 * both resolve to default_btn, and the logo role always returns null. setupViews attaches an
 * ImageRenderer to the advanced_view_container group, so that group must exist when setup runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdHolder extends AbstractNativeAdView {
	public NativeAdHolder(Context context, ViewGroup container) {
		super(context, container);
	}

	@Override
	public TextView getTitleView() {
		long start = System.currentTimeMillis();
		// The title role uses ad_subtitle, while the info role uses sceneadsdk_default_ad_title.
		TextView view = (TextView) this.container.findViewById(R.id.ad_subtitle);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927724L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return view;
	}

	@Override
	public ImageView getImageView() {
		long start = System.currentTimeMillis();
		// The image role resolves to the ad_icon view.
		ImageView view = (ImageView) this.container.findViewById(R.id.ad_icon);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927724L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return view;
	}

	@Override
	public void setupViews() {
		long start = System.currentTimeMillis();
		// getBannerContainer is resolved once at this moment, and the renderer keeps that group.
		this.setListener(new ImageRenderer(this.getBannerContainer()));
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927724L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

	}

	@Override
	public ViewGroup getBannerContainer() {
		long start = System.currentTimeMillis();
		ViewGroup view = (ViewGroup) this.container.findViewById(R.id.advanced_view_container);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927724L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return view;
	}

	@Override
	public TextView getActionButton() {
		long start = System.currentTimeMillis();
		TextView view = (TextView) this.container.findViewById(R.id.default_btn);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927724L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return view;
	}

	@Override
	@Nullable
	public ViewGroup getShakeTarget() {
		long start = System.currentTimeMillis();
		ViewGroup view = (ViewGroup) this.container.findViewById(R.id.fl_shake_group);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927724L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return view;
	}

	@Override
	@NonNull
	public View getActionView() {
		long start = System.currentTimeMillis();
		// Delegates to getActionButton, so changing the button id changes both roles together.
		TextView view = this.getActionButton();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927724L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return view;
	}

	@Override
	public ImageView getIconView() {
		long start = System.currentTimeMillis();
		// The icon role is the ad_tag view.
		ImageView view = (ImageView) this.container.findViewById(R.id.ad_tag);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927724L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return view;
	}

	@Override
	public int getLayoutResId() {
		long start = System.currentTimeMillis();
		// Every id looked up in this class must exist in this layout, or the matching getter
		// returns null.
		int layoutId = R.layout.yg_sdk_native_ad_style_2;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927724L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return layoutId;
	}

	@Override
	public TextView getInfoView() {
		long start = System.currentTimeMillis();
		TextView view = (TextView) this.container.findViewById(R.id.sceneadsdk_default_ad_title);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927724L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return view;
	}

	@Override
	public View getCloseView() {
		long start = System.currentTimeMillis();
		View view = this.container.findViewById(R.id.close_btn);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927724L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return view;
	}

	@Override
	public TextView getDescriptionView() {
		long start = System.currentTimeMillis();
		// The description role is shown in the discount_tag view.
		TextView view = (TextView) this.container.findViewById(R.id.discount_tag);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927724L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		return view;
	}

	@Override
	public ImageView getLogoView() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1716189927724L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		// This style has no logo view, so the logo role is always null.
		return null;
	}
}
