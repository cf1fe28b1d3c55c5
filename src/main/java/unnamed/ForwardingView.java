/*
 * Forwards page-selection events and indicator-view requests to a wrapped BannerActions, timing
 * each forwarded call in milliseconds.
 */
package unnamed;

import android.widget.TextView;

public class ForwardingView extends NativeAdContainerHolder implements BannerActions {

    public final BannerActions delegate;

    public ForwardingView(BannerActions delegate) {
        // The delegate goes to the superclass constructor and is also kept here for the forwarding
        // methods.
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public void onPageSelected(int position) {
        long _l = System.currentTimeMillis();
        delegate.onPageSelected(position);
        // Elapsed milliseconds of the delegate call; output happens only above the fixed constant.
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927827L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    @Override
    public TextView getIndicatorView() {
        long _l = System.currentTimeMillis();
        TextView view = delegate.getIndicatorView();
        _l= System.currentTimeMillis()-_l;
if(_l>1716189927827L) {
    System.out.println(_l+StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return view;
    }
}
