/*
 * Shows a one-time guide overlay over a drama item and removes itself once the user dismisses it.
 * The host creates the fragment with a result callback and hands it the holder event through
 * setDramaHolderBUIDone. onViewCreated binds the guide view and its mask listener, and onStart
 * shows the guide once. Showing can also place a glowing animator view over the target view at its
 * on-screen position. Removing the fragment marks the new-user guide as shown, stops the glow and
 * removes the fragment at once. Back presses and mask clicks both pass a boolean to the callback
 * before removal.
 */
package com.syvetor.drama.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.syvetor.drama.util.UserUtil;
import com.syvetor.drama.view.LightAnimatorView;

import unnamed.BooleanCallback;
import unnamed.DramaHolderEvent;
import unnamed.SensorsEventReporter;
import unnamed.StringDecoder;

public class GuideViewFragment extends LayoutBaseFragment {
    public static final String TAG = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    private GuideView guideView;
    private BooleanCallback<Boolean> clickLookMoreRunnable;
    private DramaHolderEvent mDramaHolderBUIDone;
    /**
     * Set in onStart before showing, so a later onStart does not show the guide again.
     */
    private boolean isShowing;

    /**
     * 返回键拦截
     */
    private boolean enableBackPressed = true;

    /**
     * 点击遮罩
     */
    private boolean enableDismissByClickTheMask = true;
    /**
     * 动画发光
     */
    private LightAnimatorView lightAnimatorView = null;

    /**
     * When false, showGuideView places no glow view.
     */
    private boolean enableLightAnimator = true;

    /**
     * Returns the view's screen x and y, or null if it has no size yet. This is the case before
     * layout, and a null result makes addLightAnimatorView skip the glow.
     */
    private int[] getTargetViewPosition(View view) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            int[] positions = new int[2];
            view.getLocationOnScreen(positions);
            return positions;
        } else {
            return null;
        }
    }

    /**
     * The callback is set here rather than in arguments, so it is not restored if the fragment is
     * recreated.
     */
    public static GuideViewFragment newInstance(BooleanCallback<Boolean> clickLookMoreRunnable) {
        GuideViewFragment fragment = new GuideViewFragment();
        fragment.clickLookMoreRunnable = clickLookMoreRunnable;
        return fragment;
    }


    private void removeMySelf() {
        UserUtil.INSTANCE.setNewUserGuideShown(true);
        stopLightAnimator();
        // Commits right away and allows state loss, so removal still happens after the host's
        // state is saved.
        getParentFragmentManager()
                .beginTransaction()
                .remove(this)
        .commitNowAllowingStateLoss();
    }

    private void showGuideView() {
        // With no holder the guide is never shown. isShowing is already true, so a holder set
        // later does not show it either.
        if (mDramaHolderBUIDone == null)
            return;
        guideView.setDramaHolder(mDramaHolderBUIDone);
        if (enableLightAnimator && mDramaHolderBUIDone.targetView != null) {
            addLightAnimatorView(mDramaHolderBUIDone.targetView,
                    getTargetViewPosition(mDramaHolderBUIDone.targetView));
            startLightAnimator();
        }
        guideView.show();

        SensorsEventReporter.reportEvent2();
    }

    private void startLightAnimator() {
        if (lightAnimatorView != null) {
            lightAnimatorView.setVisibility(View.VISIBLE);
            lightAnimatorView.startLightAnimation();
        }
    }

    private void stopLightAnimator() {
        if (lightAnimatorView != null) {
            lightAnimatorView.stopLightAnimation();
        }
    }

    /**
     * Sizes the glow view to the target and offsets it by the target's screen coordinates. For
     * example, a 200x80 target at (40, 300) gets a 200x80 view with left margin 40 and top margin
     * 300.
     */
    public void addLightAnimatorView(View targetView, int[] dramaHolderBUITargetViewPosition) {
        if (dramaHolderBUITargetViewPosition == null) {
            return;
        }
        if (lightAnimatorView == null) {
            lightAnimatorView = new LightAnimatorView(getContext());
        }
        ViewGroup.MarginLayoutParams lightViewLp = new ViewGroup.MarginLayoutParams(targetView.getWidth(),
                targetView.getHeight());
        lightViewLp.topMargin = dramaHolderBUITargetViewPosition[1];
        lightViewLp.leftMargin = dramaHolderBUITargetViewPosition[0];

        // A view can only have one parent, so it is detached before being added again to avoid an
        // exception.
        if (lightAnimatorView.getParent() instanceof ViewGroup) {
            ((ViewGroup) (lightAnimatorView.getParent())).removeViewInLayout(lightAnimatorView);
        }
        View contentView = getView();
        if (contentView instanceof ViewGroup) {
            ((ViewGroup) (contentView)).addView(lightAnimatorView, lightViewLp);
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.gz_drama_layout_guide_container;
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press even when it is disabled, so the host does not
        // handle it.
        if (!enableBackPressed)
            return true;

        if (clickLookMoreRunnable != null)
            clickLookMoreRunnable.onResult(true);

        removeMySelf();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the glow again in case the fragment is destroyed without removeMySelf.
        stopLightAnimator();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!isShowing) {
            isShowing = true;
            showGuideView();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        guideView = view.findViewById(R.id.guide_view);
        guideView.setOnMaskClickListener((lookMore) -> {
            if (clickLookMoreRunnable != null)
                clickLookMoreRunnable.onResult(lookMore);

            // With mask dismissal enabled every click removes the fragment. Otherwise only a click
            // that reports lookMore as false removes it.
            if (enableDismissByClickTheMask) {
                removeMySelf();
            } else if (!lookMore) {
                removeMySelf();
            }
        });
    }


    public void setDramaHolderBUIDone(DramaHolderEvent mDramaHolderBUIDone) {
        // The first holder set is kept and later calls are ignored.
        if (this.mDramaHolderBUIDone == null)
            this.mDramaHolderBUIDone = mDramaHolderBUIDone;
    }

    public void setEnableBackPressed(boolean enableBackPressed) {
        this.enableBackPressed = enableBackPressed;
    }

    public void setEnableDismissByClickTheMask(boolean enableDismissByClickTheMask) {
        this.enableDismissByClickTheMask = enableDismissByClickTheMask;
    }
}
