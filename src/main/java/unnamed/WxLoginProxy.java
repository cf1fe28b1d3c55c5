/*
 * Passes onResp and onEntry calls to one delegate ResultListener set through setDelegate, and
 * ignores onUserInfo. Callbacks that arrive before a delegate is set, or after it is set to null,
 * are dropped.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class WxLoginProxy implements ResultListener {

    /**
     * Holds one delegate at a time. Each setDelegate call replaces it, and nothing synchronizes
     * access to it.
     */
    private ResultListener delegate;

    @Override
    public void onUserInfo(UserInfo userInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928157L) {
            System.out.println(l
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        long currentTimeMillis = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onResp(resp);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928157L) {
            System.out.println(l
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onEntry(Entry entry) {
        long currentTimeMillis = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onEntry(entry);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928157L) {
            System.out.println(l
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passing null detaches the current delegate, so later callbacks are dropped.
     */
    public void setDelegate(ResultListener result) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate = result;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716189928157L) {
            System.out.println(l
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
