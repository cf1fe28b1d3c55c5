/*
 * Maps the native-ad layout onto the view slots AbstractNativeAdView requests. Only three results
 * touch the layout. The image slot is filled by iv_ad_icon and the close slot by close_btn, while
 * the banner container and the action view are both the root container itself. The info, action
 * button, icon, title and logo slots all return null, and setupViews adds no view setup of its
 * own.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView extends AbstractNativeAdView {
	
	public NativeAdView(Context context, ViewGroup root) {
		// All initialisation is left to the superclass; this class declares no fields.
		super(context, root);
	}
	
	@Override
	public TextView getInfoView() {
		
		long startTime = System.currentTimeMillis();
		
		
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927725L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		
		// This style has no info text view.
		return null;
	}
	
	@Override
	public ImageView getImageView() {
		
		long startTime = System.currentTimeMillis();
		
		
		// The icon-named view fills the image slot, while getIconView returns null.
		ImageView view = container.findViewById(R.id.iv_ad_icon);
		
		
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927725L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		
		return view;
	}
	
	@Override
	public void setupViews() {
		
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927725L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
	}
	
	@Override
	public ViewGroup getBannerContainer() {
		
		long startTime = System.currentTimeMillis();
		// No lookup is done: the root itself is the banner container.
		ViewGroup group = this.container;
		
		
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927725L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		
		return group;
	}
	
	@Override
	public TextView getActionButton() {
		
		long startTime = System.currentTimeMillis();
		
		
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927725L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		
		// There is no separate button in this style, so this returns null and the root serves as
		// the action view instead.
		return null;
	}
	
	@NonNull
	@Override
	public View getActionView() {
		
		long startTime = System.currentTimeMillis();
		// The same object that getBannerContainer returns, so the action view is the whole root
		// rather than a child button.
		ViewGroup group = this.container;
		
		
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927725L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		
		return group;
	}
	
	@Override
	public ImageView getIconView() {
		
		long startTime = System.currentTimeMillis();
		
		
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927725L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		
		// The icon view lives in the image slot instead, so this returns null.
		return null;
	}
	
	@Override
	public int getLayoutResId() {
		
		long startTime = System.currentTimeMillis();
		
		
		// getImageView and getCloseView find views only if container holds this layout.
		int layoutId = R.layout.yg_sdk_native_ad_style_22;
		
		
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927725L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		
		return layoutId;
	}
	
	@Override
	public TextView getTitleView() {
		
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927725L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		return null;
	}
	
	@Override
	public View getCloseView() {
		
		long startTime = System.currentTimeMillis();
		
		
		// Returns null if the layout has no close_btn, and that null reaches the caller unchanged.
		View view = container.findViewById(R.id.close_btn);
		
		
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927725L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		
		return view;
	}
	
	@Override
	public ImageView getLogoView() {
		
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if(elapsed > 1716189927725L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		
		// No logo view in this style; always null.
		return null;
	}
}
