/*
 * Fans each ad callback out to one replaceable delegate and then to every non-null listener in a
 * list, in list order, so several AdListener5 observers can sit behind a single AdListener4.
 * Callbacks that only AdListener4 declares (exposure, state change, detailed error) reach only
 * those targets that are AdListener4 instances. onAdError does not dispatch by itself: it builds a
 * StatusInfo and goes through onAdErrorDetail, so each target gets the detailed error first and
 * the plain onAdError after it. The delegate can be swapped at any time, and a null delegate or a
 * null list just skips that target.
 */
package unnamed;

import java.util.List;

public class AdListenerGroup implements AdListener4 {

    /**
     * 可单独替换的监听器
     */
    private AdListener5 delegate;

    /**
     * 同样接收全部回调的监听器列表
     */
    private final List<AdListener5> listeners;

    /**
     * Builds a group with no delegate, so only the list receives callbacks until setDelegate
     * supplies one.
     */
    public AdListenerGroup(List<AdListener5> listeners) {
        this(null, listeners);
    }

    /**
     * Stores the list reference itself rather than a copy, so entries the caller adds or removes
     * later change who later callbacks reach. Either argument may be null.
     */
    public AdListenerGroup(AdListener5 delegate, List<AdListener5> listeners) {
        this.delegate = delegate;
        this.listeners = listeners;
    }

    /**
     * Replaces the single delegate for every callback that starts after this call and leaves the
     * list alone. Passing null stops delegate dispatch, while list listeners keep receiving
     * events.
     */
    public void setDelegate(AdListener5 listener) {
        // Each method times itself this way and prints the duration with decoded text only when it
        // exceeds the fixed threshold. That check never changes what is dispatched.
        long start = System.currentTimeMillis();
        this.delegate = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStart() {
        // The delegate is notified before any list listener. Nothing here catches exceptions, so
        // one thrown by a target stops the rest of this dispatch.
        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdStart();
        }
        if (listeners != null) {
            // Null entries in the list are skipped instead of failing the loop; the same holds in
            // every dispatch below.
            for (AdListener5 item : listeners) {
                if (item != null) {
                    item.onAdStart();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdError() {
        // Turns the plain error into a detailed one with code -500 and an empty message, so
        // onAdError and onAdErrorDetail reach targets along the same path. AdListener4 targets
        // therefore see code -500, and other targets get only onAdError.
        long start = System.currentTimeMillis();
        StatusInfo mt = new StatusInfo();
        mt.setCode(-500);
        mt.setMessage("");
        onAdErrorDetail(mt);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExposed(AdDataInfo adDataInfo) {
        long start = System.currentTimeMillis();
        // Exposure carries ad data that only AdListener4 declares, so plain AdListener5 targets,
        // the delegate included, are left out of this event.
        if (delegate != null && delegate instanceof AdListener4) {
            AdListener5 listener = delegate;
            ((AdListener4) listener).onAdExposed(adDataInfo);
        }
        if (listeners != null) {
            for (AdListener5 item : listeners) {
                if (item != null && item instanceof AdListener4) {
                    AdListener5 listener = item;
                    ((AdListener4) listener).onAdExposed(adDataInfo);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdPause() {
        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdPause();
        }
        if (listeners != null) {
            for (AdListener5 item : listeners) {
                if (item != null) {
                    item.onAdPause();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStateChanged(StatusInfo mt) {
        long start = System.currentTimeMillis();
        // As with exposure, the state change is delivered only to targets that also implement
        // AdListener4, and other targets never see it.
        if (delegate != null && delegate instanceof AdListener4) {
            AdListener5 listener = delegate;
            ((AdListener4) listener).onAdStateChanged(mt);
        }
        if (listeners != null) {
            for (AdListener5 item : listeners) {
                if (item != null && item instanceof AdListener4) {
                    AdListener5 listener = item;
                    ((AdListener4) listener).onAdStateChanged(mt);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdResume() {
        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdResume();
        }
        if (listeners != null) {
            for (AdListener5 item : listeners) {
                if (item != null) {
                    item.onAdResume();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdErrorDetail(StatusInfo mt) {
        long start = System.currentTimeMillis();
        // Each target gets a fixed order. The detailed error goes first, and only to an
        // AdListener4. Then onAdError goes to every non-null target, so an AdListener4 sees one
        // failure as two calls in that order.
        if (delegate != null) {
            if (delegate instanceof AdListener4) {
                ((AdListener4) delegate).onAdErrorDetail(mt);
            }
            if (delegate != null) {
                delegate.onAdError();
            }
        }
        // List listeners get the same two-step treatment, but only after the delegate has received
        // both of its calls.
        if (listeners != null) {
            for (AdListener5 item : listeners) {
                if (item != null) {
                    if (item instanceof AdListener4) {
                        ((AdListener4) item).onAdErrorDetail(mt);
                    }
                    item.onAdError();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRelease() {
        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdRelease();
        }
        if (listeners != null) {
            for (AdListener5 item : listeners) {
                if (item != null) {
                    item.onAdRelease();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdClicked();
        }
        if (listeners != null) {
            for (AdListener5 item : listeners) {
                if (item != null) {
                    item.onAdClicked();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdClosed();
        }
        if (listeners != null) {
            for (AdListener5 item : listeners) {
                if (item != null) {
                    item.onAdClosed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String msg) {
        long start = System.currentTimeMillis();
        // The message is passed on unchanged, null included, to the delegate and then the list.
        // Unlike onAdError, it does not go through the detailed-error path.
        if (delegate != null) {
            delegate.onAdFailed(msg);
        }
        if (listeners != null) {
            for (AdListener5 item : listeners) {
                if (item != null) {
                    item.onAdFailed(msg);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdLoaded();
        }
        if (listeners != null) {
            for (AdListener5 item : listeners) {
                if (item != null) {
                    item.onAdLoaded();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onSkippedVideo();
        }
        if (listeners != null) {
            for (AdListener5 item : listeners) {
                if (item != null) {
                    item.onSkippedVideo();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowed() {
        // This callback and the two below dispatch in the same delegate-then-list order, but
        // without the timing check.
        if (delegate != null) {
            delegate.onAdShowed();
        }
        if (listeners != null) {
            for (AdListener5 item : listeners) {
                if (item != null) {
                    item.onAdShowed();
                }
            }
        }
    }

    @Override
    public void onRewardFinish() {
        // Reward completion fans out the same way. With no delegate and a null list the call does
        // nothing.
        if (delegate != null) {
            delegate.onRewardFinish();
        }
        if (listeners != null) {
            for (AdListener5 item : listeners) {
                if (item != null) {
                    item.onRewardFinish();
                }
            }
        }
    }

    @Override
    public void onVideoFinish() {
        if (delegate != null) {
            delegate.onVideoFinish();
        }
        if (listeners != null) {
            for (AdListener5 item : listeners) {
                if (item != null) {
                    item.onVideoFinish();
                }
            }
        }
    }
}
