/*
 * Binds a native ad to the yg_sdk_native_ad_style_29 layout by returning child views looked up in
 * the container field inherited from AbstractNativeAdView. The four setters fill in the app
 * version and developer texts and store the privacy and permission links as view tags. Each getter
 * looks its view up again by id on every call.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.AbstractNativeAdView;

/**
 * Native ad style 29: a card with the advertised app's version, developer, privacy and permission links.
 */
public class NativeAdStyle29 extends AbstractNativeAdView {

    public NativeAdStyle29(Context context, ViewGroup root) {
        super(context, root);
    }

    /**
     * The cast requires tv_app_version to be a TextView in the layout; the same applies to
     * tv_app_author below.
     */
    public void setVersionName(String versionName) {
        ((TextView) container.findViewById(R.id.tv_app_version)).setText(versionName);
    }

    public void setAuthorName(String authorName) {
        ((TextView) container.findViewById(R.id.tv_app_author)).setText(authorName);
    }

    /**
     * The link goes into the view's tag, not its text, so it is stored without being shown.
     */
    public void setPrivacyAgreement(String privacyAgreement) {
        container.findViewById(R.id.tv_app_privacy).setTag(privacyAgreement);
    }

    public void setPermissionsUrl(String permissionsUrl) {
        container.findViewById(R.id.tv_app_permission).setTag(permissionsUrl);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    /**
     * The info view is tv_ad_title, while getTitleView returns tv_ad_desc.
     */
    @Override
    public TextView getInfoView() {
        return container.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public TextView getActionButton() {
        return container.findViewById(R.id.tv_ad_btn);
    }

    /**
     * The same tv_ad_btn view serves as both the action button and the action view.
     */
    @Override
    public View getActionView() {
        return container.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getIconView() {
        return container.findViewById(R.id.iv_tag);
    }

    @Override
    public ImageView getLogoView() {
        // Null means this style has no logo view.
        return null;
    }

    @Override
    public View getCloseView() {
        return container.findViewById(R.id.close_btn);
    }

    /**
     * The ad image goes into fl_ad_img.
     */
    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.fl_ad_img);
    }
}
