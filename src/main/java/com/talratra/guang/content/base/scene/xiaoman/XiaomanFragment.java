/*
 * Defines a holder that hands out an androidx Fragment for a host to place, takes an extra
 * function, can be destroyed, answers back presses and, through AdViewHolder, accepts a
 * LoadingState. SimpleXiaomanFragment fulfils this contract minimally. It gives a new empty
 * Fragment on each call, ignores the extra function, the loading state and destroy, and returns
 * false for back presses.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.AdViewHolder;
import unnamed.ExtraFunction;
import unnamed.LoadingState;
import unnamed.StringDecoder;

/**
 * 小满 Fragment
 */
public interface XiaomanFragment extends AdViewHolder {

    /**
     * Returns the Fragment that the host adds to its own layout.
     */
    Fragment getNativeFragment();

    void setExtraFunction(ExtraFunction extraFunction);

    void destroy();

    boolean backPressed();

    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment {


        @Override
        public Fragment getNativeFragment() {
            long start = System.currentTimeMillis();
            // A new, empty Fragment is built on every call, so two calls return two distinct
            // instances and no state carries between them.
            Fragment fragment = new Fragment();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934324L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        /**
         * The extra function is not stored, so nothing here calls it later.
         */
        @Override
        public void setExtraFunction(ExtraFunction extraFunction) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934324L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * No resources are held, so there is nothing to release.
         */
        @Override
        public void destroy() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934324L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public boolean backPressed() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934324L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Always false, whatever the fragment state.
            return false;
        }

        /**
         * Inherited from AdViewHolder. The LoadingState is not kept, so no loading or error change
         * is ever reported to it.
         */
        @Override
        public void setLoading(LoadingState loadingState) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716189934324L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
