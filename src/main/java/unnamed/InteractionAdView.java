/*
 * Binds an interstitial-style ad layout to the view slots BannerBase asks for, returning views
 * found by id in container. The bottom button is looked up once into a field and given a pulsing
 * scale animation in the constructor. setNativeDate then writes the ad's landing URL onto that
 * same button. Slots this layout does not fill (image, title, logo) return null. getLayoutResId
 * names the layout resource, and the id lookups find views only if container holds that layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView extends BannerBase {
	
	/**
	 * Field initializers run after the BannerBase constructor returns, so this reads container as
	 * that constructor left it. A null container would throw here, before the animation setup
	 * below.
	 */
	private final TextView bottomButton = (TextView) container.findViewById(R.id.bottom_btn);
	
	public InteractionAdView(Context context, ViewGroup group) {
		super(context, group);
		
		// Milliseconds per half-cycle. With REVERSE and INFINITE, the button grows from 90% to
		// 100% in 200 ms and shrinks back in another 200 ms, giving a 400 ms pulse.
		int animTime = 200;
		
		// Pivots at 0.5 of the view's own width and height, so the button scales about its centre
		// rather than its top-left corner.
		ScaleAnimation animation = new ScaleAnimation(0.9f, 1f, 0.9f,
				1f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setRepeatMode(Animation.REVERSE);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		animation.setDuration(animTime);
		
		// Attaching the animation and then calling start() begins the pulse at once. With an
		// infinite repeat count it keeps running until it is cleared from the view.
		bottomButton.setAnimation(animation);
		animation.start();
		
	}
	
	@Override
	public TextView getInfoView() {
		
		long startTime = System.currentTimeMillis();
		
		
		TextView view = container.findViewById(R.id.sceneadsdk_sub_title);
		
		
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927715L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		
		return view;
	}
	
	@Override
	public ImageView getImageView() {
		
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927715L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		// This style has no image slot, so the result is always null.
		return null;
	}
	
	@Override
	public ViewGroup getBannerContainer() {
		
		long startTime = System.currentTimeMillis();
		
		
		ViewGroup group = container.findViewById(R.id.advanced_view_container);
		
		
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927715L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		
		return group;
	}
	
	@Override
	public TextView getActionButton() {
		
		long startTime = System.currentTimeMillis();
		
		
		// Looks up the same id as the bottomButton field, so it returns that same button when the
		// layout has one view with this id.
		TextView view = container.findViewById(R.id.bottom_btn);
		
		
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927715L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		
		return view;
	}
	
	@Override
	public int getImageStyle() {
		
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927715L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		
		// A constant style value, the same for every ad shown in this view.
		return 1;
	}
	
	@Override
	@NonNull
	public View getActionView() {
		
		long startTime = System.currentTimeMillis();
		
		
		// Returns the cached field rather than doing a fresh lookup, so the animated button is the
		// action target.
		TextView view = this.bottomButton;
		
		
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927715L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		
		return view;
	}
	
	@Override
	public ImageView getIconView() {
		
		long startTime = System.currentTimeMillis();
		
		
		// The icon slot is served by the ad_tag view.
		ImageView view = container.findViewById(R.id.ad_tag);
		
		
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927715L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		
		return view;
	}
	
	@Override
	public int getLayoutResId() {
		
		long startTime = System.currentTimeMillis();
		
		
		// The id lookups in this class resolve only against this layout.
		int layoutId = R.layout.yg_sdk_interction_style_11;
		
		
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927715L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		
		return layoutId;
	}
	
	@Override
	public TextView getTitleView() {
		
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927715L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		// This layout supplies no title view, so the result is always null.
		return null;
	}
	
	@Override
	public TextView getIndicatorView() {
		
		long startTime = System.currentTimeMillis();
		
		
		// The countdown text view serves as the indicator slot.
		TextView view = container.findViewById(R.id.native_interction_countdown_text);
		
		
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927715L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		
		return view;
	}
	
	@Override
	public View getCloseView() {
		
		long startTime = System.currentTimeMillis();
		
		
		View view = container.findViewById(R.id.close_btn);
		
		
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927715L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		
		return view;
	}
	
	@Override
	public ImageView getLogoView() {
		
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927715L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		return null;
	}
	
	@Override
	public void setNativeDate(AdLifecycleBase<?> data) {
		
		long startTime = System.currentTimeMillis();
		// Superclass handling runs before the button text is set, so the landing URL is the last
		// text this method writes.
		super.setNativeDate(data);
		
		
		// A null ad leaves the button text as it was; only non-null data replaces it with the
		// landing URL.
		if (data != null) {
			this.bottomButton.setText(data.getLandingUrl());
		}
		
		
		
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927715L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
	}
}
