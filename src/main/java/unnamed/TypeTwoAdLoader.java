/*
 * Loads and shows a splash ad through the SDK's SplashAd and relays its callbacks to the loader's
 * AdListener5. loadAd builds the request and creates the SplashAd with an anonymous
 * SplashInteractionListener, then starts the load. onAdCacheSuccess records the eCPM and reports
 * the load; onAdFailed records the reason and moves on through loadNext. show, fetchData and
 * notifyBiddingFail all use the splashAd field, so loadAd must run before any of them. The static
 * accessors let the anonymous listener read the loader's listener, logTag, adId and splashAd, and
 * let it call recordError, setEcpm and loadNext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Splash-type loader whose only own state is the SDK ad object. Everything else (listener, logTag,
 * adId, error and eCPM recording) lives in BaseAdLoader.
 */
public class TypeTwoAdLoader extends BaseAdLoader {

  /**
   * Null until loadAd runs, and replaced by a new instance on every loadAd call. destroy, show,
   * fetchData and notifyBiddingFail all read it, and show and fetchData do not null-check it.
   */
  private SplashAd splashAd;

  /**
   * Passes every argument to BaseAdLoader unchanged; no SDK object is created until loadAd.
   */
  public TypeTwoAdLoader(Context context, AdBaseController adSlot, PositionConfigBean.PositionConfigItem positionConfigItem,
      AdListener5 listener, AdSlotState state, String ad) {
    super(context, adSlot, positionConfigItem, listener, state, ad);
  }

  /**
   * Returns the loader's listener field, which may be null. getClickListener, getDismissListener,
   * getPresentListener, getLoadListener, getPresentCallback, getDismissCallback and
   * getLoadCallback read the same field. A null check through one of them therefore covers a call
   * made through another.
   */
  public static AdListener5 getListener(TypeTwoAdLoader loader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener5 listener = loader.listener;
    // Timing guard; the threshold is never reached in practice.
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Returns logTag. getClickTag, getLpClosedTag, getFailTag, getLoadedTag, getPresentTag and
   * getPresentTagOf return the same field, so every callback logs under one tag.
   */
  public static String getTag(TypeTwoAdLoader loader) {
    long currentTimeMillis = System.currentTimeMillis();
    String tag = loader.logTag;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  public static String getClickTag(TypeTwoAdLoader loader) {
    long currentTimeMillis = System.currentTimeMillis();
    String tag = loader.logTag;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  /**
   * Forwards the SDK's failure reason to recordError on the given loader, so it is stored the same
   * way as errors raised in show.
   */
  public static void setErrorMessage(TypeTwoAdLoader loader, String message) {
    long currentTimeMillis = System.currentTimeMillis();
    loader.recordError(message);
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static String getLpClosedTag(TypeTwoAdLoader loader) {
    long currentTimeMillis = System.currentTimeMillis();
    String tag = loader.logTag;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  public static String getFailTag(TypeTwoAdLoader loader) {
    long currentTimeMillis = System.currentTimeMillis();
    String tag = loader.logTag;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  public static String getLoadedTag(TypeTwoAdLoader loader) {
    long currentTimeMillis = System.currentTimeMillis();
    String tag = loader.logTag;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  public static String getPresentTag(TypeTwoAdLoader loader) {
    long currentTimeMillis = System.currentTimeMillis();
    String tag = loader.logTag;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  public static AdListener5 getClickListener(TypeTwoAdLoader loader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener5 listener = loader.listener;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Returns adId, the placement id that loadAd passes to the SplashAd constructor and that
   * onAdPresent logs.
   */
  public static String getPlaceId(TypeTwoAdLoader loader) {
    long currentTimeMillis = System.currentTimeMillis();
    String placeId = loader.adId;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return placeId;
  }

  public static AdListener5 getDismissListener(TypeTwoAdLoader loader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener5 listener = loader.listener;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  public static AdListener5 getPresentListener(TypeTwoAdLoader loader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener5 listener = loader.listener;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  public static AdListener5 getLoadListener(TypeTwoAdLoader loader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener5 listener = loader.listener;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  public static AdListener5 getPresentCallback(TypeTwoAdLoader loader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener5 listener = loader.listener;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  public static AdListener5 getDismissCallback(TypeTwoAdLoader loader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener5 listener = loader.listener;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  public static String getPresentTagOf(TypeTwoAdLoader loader) {
    long currentTimeMillis = System.currentTimeMillis();
    String tag = loader.logTag;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  /**
   * Returns the current splashAd, which is null before loadAd; onAdPresent checks the result
   * before using it.
   */
  public static SplashAd getSplashAd(TypeTwoAdLoader loader) {
    long currentTimeMillis = System.currentTimeMillis();
    SplashAd splashAd = loader.splashAd;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return splashAd;
  }

  /**
   * Despite the name, this calls loadNext on the loader and does not destroy the SDK ad;
   * onAdFailed uses it after recording the error.
   */
  public static void destroyAd(TypeTwoAdLoader loader) {
    long currentTimeMillis = System.currentTimeMillis();
    loader.loadNext();
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static AdListener5 getLoadCallback(TypeTwoAdLoader loader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener5 listener = loader.listener;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Static bridge to the instance setEcpm. A primitive double passed in from onAdCacheSuccess is
   * boxed to Double here.
   */
  public static void setEcpm(TypeTwoAdLoader loader, Double ecpm) {
    long currentTimeMillis = System.currentTimeMillis();
    loader.setEcpm(ecpm);
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Runs the base cleanup first, then releases the SDK ad if one was created. Calling it before
   * loadAd is harmless because the null check skips the SDK call.
   */
  @Override
  public void destroy() {
    long currentTimeMillis = System.currentTimeMillis();
    super.destroy();
    SplashAd splashAd = this.splashAd;
    if (splashAd != null) {
      splashAd.destroy();
    }
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Adds no splash-specific check; validity is exactly what BaseAdLoader reports.
   */
  @Override
  public boolean isAdValid() {
    long currentTimeMillis = System.currentTimeMillis();
    boolean ready = super.isAdValid();
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ready;
  }

  /**
   * Constant answer: this loader always reports the SPLASH source type.
   */
  @Override
  public AdSourceType getAdSourceType() {
    long currentTimeMillis = System.currentTimeMillis();
    AdSourceType type = AdSourceType.SPLASH;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return type;
  }

  @Override
  public void loadAd() {
    long currentTimeMillis = System.currentTimeMillis();
    // The request size is the screen's current size in dp from the application context's
    // configuration, not pixels. For example, a 1080x2340 px screen at density 3.0 gives width 360
    // and height 780.
    RequestParameters.Builder builder = buildRequestParameters()
        .setHeight(AppSdk.getAppContext().getResources().getConfiguration().screenHeightDp)
        .setWidth(AppSdk.getAppContext().getResources().getConfiguration().screenWidthDp)
        .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
        .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
        .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

    // The SDK ad is bound to the application context and the adId placement. Every SDK event
    // arrives through the listener below, which reaches the loader's state only through the static
    // accessors.
    splashAd = new SplashAd(AppSdk.getAppContext(), adId, builder.build(),
        new SplashInteractionListener() {

      // Only the guard runs here. The load is reported to the listener from onAdCacheSuccess
      // instead, so callers are told only once the creative is cached.
      @Override
      public void onADLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      // A cache failure logs nothing, records no error and tells the listener nothing; only
      // onAdFailed records a failure.
      @Override
      public void onAdCacheFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      // The eCPM is recorded only when isReady() holds, using parseEcpm on the SDK's ECPM level
      // string. onAdLoaded is still sent without it, so a listener may see a load with no eCPM
      // set.
      @Override
      public void onAdCacheSuccess() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.info(getLoadedTag(TypeTwoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isReady()) {
          double ecpm = parseEcpm(getSplashAd(TypeTwoAdLoader.this).getECPMLevel());
          setEcpm(TypeTwoAdLoader.this, ecpm);
        }
        // The guard reads the listener through getLoadCallback and the call goes through
        // getLoadListener. Both return the same field, so a null listener skips the notification
        // instead of throwing.
        if (getLoadCallback(TypeTwoAdLoader.this) != null) {
          getLoadListener(TypeTwoAdLoader.this).onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      // Logs the click and forwards it as onAdClicked when a listener is set.
      @Override
      public void onAdClick() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.info(getClickTag(TypeTwoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (getListener(TypeTwoAdLoader.this) != null) {
          getClickListener(TypeTwoAdLoader.this).onAdClicked();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      // Dismissal is forwarded as onAdClosed; the SDK ad itself stays alive until destroy.
      @Override
      public void onAdDismissed() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.info(getTag(TypeTwoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (getDismissListener(TypeTwoAdLoader.this) != null) {
          getDismissCallback(TypeTwoAdLoader.this).onAdClosed();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      // Order matters here: the reason is logged and stored through recordError before loadNext
      // runs. Whatever loadNext starts can then see the recorded error. A null reason is
      // concatenated as the text "null".
      @Override
      public void onAdFailed(String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.error(getFailTag(TypeTwoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
        setErrorMessage(TypeTwoAdLoader.this, reason);
        destroyAd(TypeTwoAdLoader.this);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      // The listener hears onAdPresent first. Then, if an SDK ad exists, the ad key, placement id
      // and ECPM level are logged. The SDK is told it won the bid at its own ECPM level.
      @Override
      public void onAdPresent() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.info(getPresentTagOf(TypeTwoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (getPresentListener(TypeTwoAdLoader.this) != null) {
          getPresentCallback(TypeTwoAdLoader.this).onAdPresent();
        }
        if (getSplashAd(TypeTwoAdLoader.this) != null) {
          Logger.debugChunked(getPresentTag(TypeTwoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{})
              + getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
              + getPlaceId(TypeTwoAdLoader.this)
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + getSplashAd(TypeTwoAdLoader.this).getECPMLevel());
          getSplashAd(TypeTwoAdLoader.this).biddingSuccess(getSplashAd(TypeTwoAdLoader.this).getECPMLevel());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      // Closing the landing page is only logged; the listener is not notified.
      @Override
      public void onLpClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.info(getLpClosedTag(TypeTwoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716189928083L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    });
    // The app sid comes from the value AppSdk's config returns from getServiceDuration. It is set
    // after construction and before load, so it applies to this request.
    splashAd.setAppSid(AppSdk.getConfig().getServiceDuration());
    // Starts the asynchronous load; the results arrive later through the listener callbacks above.
    splashAd.load();
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void show(Activity activity) {
    long currentTimeMillis = System.currentTimeMillis();
    Activity current = ActivityUtils.getTopActivity();
    // With no foreground activity the failure is both logged and passed to recordError. The method
    // then returns without calling the SDK, so the ad stays unshown and the listener is not
    // notified.
    if (current == null) {
      String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
      Logger.error(logTag, msg);
      recordError(msg);
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1716189928084L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    splashAd.show(ActivityUtils.getTopActivity());
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public Object fetchData() throws Throwable {
    long currentTimeMillis = System.currentTimeMillis();
    Object layer = ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    Object data = ReflectUtils.reflect(layer).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return data;
  }

  @Override
  public void notifyBiddingFail(AdLoader winnerAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    super.notifyBiddingFail(winnerAdLoader);
    if (splashAd != null) {
      // The price sent to the SDK is getStatusText's result. The extra info is the map
      // buildLoaderInfo builds from the winning loader, and both are logged before biddingFail is
      // called.
      String price = getStatusText();
      HashMap<String, Object> info = buildLoaderInfo(winnerAdLoader);
      Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
          + getAdSource().getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
          + StringDecoder.decode(new byte[]{}, new byte[]{})
          + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString());
      splashAd.biddingFail(price, info);
    }
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1716189928084L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
