/*
 * Extends ImageRenderer so that a positive value is applied as the aspect ratio of a RatioLayout
 * container before the inherited ad binding runs.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioAdHolder extends ImageRenderer {
    public RatioAdHolder(RatioLayout container) {
        super(container);
    }

    @Override
    public void bindAd(AdLifecycleBase<?> ad) {
        long __timestamp = System.currentTimeMillis();
        // 设置宽高比
        if (value > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(value);
        }
        // Runs after the ratio step. A zero or negative value skips setRatio, leaving the layout's
        // current ratio unchanged.
        super.bindAd(ad);
        long __elapsed = System.currentTimeMillis() - __timestamp;
        if (__elapsed > 1716189927710L)
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
