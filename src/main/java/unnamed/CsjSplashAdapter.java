package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * The fields adId, adMarkup, slotState, listener, logTag and context are not declared in this
 * class, so they come from its supertypes, as do loadNext, recordError, handleExtras,
 * applyAdSlotParams, buildAdSlot and createAdNative2.
 */
public class CsjSplashAdapter extends BiddingAdSource {
      /**
       * Holds the rendered ad. It stays null until onSplashRenderSuccess stores it through
       * setSplashAd, and showAd does nothing while it is null; a later successful render
       * overwrites it.
       */
      private CSJSplashAd splashAd;

      /**
       * Assigned only inside bindClickEye, so it is still null unless showAd ran in icon mode with
       * a non-null splash view; showSplashTip checks for that null before calling isEnabled.
       */
      private SplashClickEyeManager clickEyeManager;

      /**
       * Read once from the position item in the constructor and never changed afterwards. It picks
       * the container-sized AdSlot in buildAdSlot2, turns on click-eye binding in showAd, selects
       * the branch in showSplashTip, and allows the manager to be cleared on close.
       */
      private final boolean useIcon;

      /**
       * Passes every argument to the supertype unchanged; item must not be null, because isUseIcon
       * is called on it after the super call.
       */
      public CsjSplashAdapter(
              Context activity, AdBaseController controller, PositionConfigBean.PositionConfigItem item,
              AdListener5 adListener, AdSlotState adSlotState, String userId) {
            super(activity, controller, item,
                    adListener, adSlotState, userId);
            useIcon = item.isUseIcon();
      }

      /**
       * Holds the helper made by the latest bindClickEye call that had a non-null ad and view;
       * each such call replaces it with a new helper.
       */
      private CsjSplashAdapter.ClickEyeHelper clickEyeHelper;

      /**
       * Receives the SDK's click-eye events for one splash ad. It keeps the view and container
       * given at bind time, and when the SDK reports the click-eye view as ready, it asks
       * SplashClickEyeManager to animate the splash view and then shows the SDK's click-eye view
       * in the same container.
       */
      public static class ClickEyeHelper implements CSJSplashAd.SplashClickEyeListener {
            /**
             * Log tag shared by every debug message this helper writes.
             */
            private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            /**
             * Comes from slotState.getActive() when the helper is built; when it is false,
             * showClickEye returns before attaching anything.
             */
            private boolean enableClickEye = false;
            /**
             * A SoftReference does not keep the activity reachable by itself and may be cleared by
             * the garbage collector, so showClickEye and finishActivity check get() for null
             * before using it.
             */
            private SoftReference<Activity> activityRef;
            private CSJSplashAd splashAd;
            private ViewGroup container;
            private View splashView;

            /**
             * Only stores its arguments: the activity is wrapped in a SoftReference and the other
             * three are held strongly. The ad and container may be null and are checked in
             * showClickEye.
             */
            public ClickEyeHelper(Activity activity, CSJSplashAd csjSplashAd, ViewGroup container, View splashView, boolean enableClickEye) {
                  activityRef = new SoftReference<>(activity);
                  this.splashAd = csjSplashAd;
                  this.container = container;
                  this.splashView = splashView;
                  this.enableClickEye = enableClickEye;
            }

            /**
             * Flags the manager as enabled before calling showClickEye, so the flag is set even
             * when showClickEye returns early because the activity, ad or container is missing or
             * the helper is disabled. The adapter's onSplashAdClose skips its clear while
             * isEnabled returns true.
             */
            @Override
            public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
                  long start = System.currentTimeMillis();
                  Logger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                  SplashClickEyeManager.getInstance().setEnabled(true);
                  showClickEye(csjSplashAd);
                  long end = System.currentTimeMillis();
                  if (end - start > 1716189927263L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
            }

            /**
             * Finishes the activity if the soft reference still holds it; if the activity was
             * collected there is nothing to finish and the method just returns.
             */
            private void finishActivity() {
                  long start = System.currentTimeMillis();
                  Activity activity = activityRef.get();
                  if (activity == null) {
                        long end = System.currentTimeMillis();
                        if (end - start > 1716189927263L) {
                              System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                  }
                  activity
            .finish();
                  long end = System.currentTimeMillis();
                  if (end - start > 1716189927263L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
            }

            /**
             * The parameter shadows the splashAd field: the null guard checks the field, while the
             * callback below shows the click-eye view on the parameter the SDK passed in. Returns
             * early when the activity has been collected, when the stored ad or container is null,
             * or when enableClickEye is false.
             */
            private void showClickEye(CSJSplashAd splashAd) {
                  long start = System.currentTimeMillis();
                  if (activityRef.get() == null || this.splashAd == null || container == null) {
                        long end = System.currentTimeMillis();
                        if (end - start > 1716189927263L) {
                              System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                  }
                  // The caller has already flagged the manager as enabled, so returning here
                  // leaves it enabled with no view attached.
                  if (!enableClickEye) {
                        {
                              long end = System.currentTimeMillis();
                              if (end - start > 1716189927263L) {
                                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                              }
                              return;
                        }
                  }
                  // Hands the full-size splash view and its container to the manager; the callback
                  // below is told when the manager's animation starts and ends.
                  SplashClickEyeManager.getInstance()
                          .attachClickEye(
                                  splashView, container, new SplashClickEyeManager.ClickEyeCallback() {
                                        // Nothing needs to happen when the animation starts; the
                                        // gravity value is ignored.
                                        @Override
                                        public void onAnimationStart2(int gravity) {
                                              long start = System.currentTimeMillis();
                                              long end = System.currentTimeMillis();
                                              if (end - start > 1716189927263L) {
                                                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                              }

                                        }

                                        // Runs when the manager's animation ends. The SDK's
                                        // click-eye view is shown in this helper's container, read
                                        // through getContainer, and only after that is the manager
                                        // cleared, so the view is in place before the shared state
                                        // is reset.
                                        @Override
                                        public void onAnimationEnd2() {
                                              long start1 = System.currentTimeMillis();
                                              splashAd.showSplashClickEyeView(
                                                      ClickEyeHelper.getContainer(ClickEyeHelper.this)); // 显示头条SDK返回的开屏点睛View，显示创意点睛View，隐藏原来开屏View
                                              SplashClickEyeManager.getInstance().clear();
                                              long end1 = System.currentTimeMillis();
                                              if (end1 - start1 > 1716189927263L) {
                                                    System.out.println(end1 - start1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                              }

                                        }
                                  });
                  long end = System.currentTimeMillis();
                  if (end - start > 1716189927263L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

            }

            /**
             * Static access to a helper's container for the anonymous callback in showClickEye. It
             * is non-null on that path, because showClickEye returns before attaching when the
             * container is null, and the field is never reassigned.
             */
            public static ViewGroup getContainer(ClickEyeHelper helper) {
                  long start = System.currentTimeMillis();
                  ViewGroup container1 = helper.container;
                  long end = System.currentTimeMillis();
                  if (end - start > 1716189927263L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return container1;
            }

            /**
             * A tap on the click-eye view is only logged; no AdListener5 callback is made for it
             * here.
             */
            @Override
            public void onSplashClickEyeClick() {
                  long start = System.currentTimeMillis();
                  Logger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                  long end = System.currentTimeMillis();
                  if (end - start > 1716189927263L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
            }

            /**
             * Closing the click-eye view logs and then clears the shared SplashClickEyeManager
             * state.
             */
            @Override
            public void onSplashClickEyeClose() {
                  long start = System.currentTimeMillis();
                  Logger.debugChunked(tag,
                          StringDecoder.decode(new byte[]{}, new byte[]{}));
                  SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
                  manager.isEnabled();
                  manager.clear();
                  long end = System.currentTimeMillis();
                  if (end - start > 1716189927263L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
            }
      }

      /**
       * 注册点睛监听，并把开屏View交给SplashClickEyeManager
       *
       * @param activity
       * @param ad
       * @param bottom
       */
      private void bindClickEye(Activity activity, CSJSplashAd ad, View bottom) {
            // A null ad or splash view returns before anything is created, leaving clickEyeHelper
            // and clickEyeManager as they were. On a first show this means clickEyeManager stays
            // null, so showSplashTip later logs nothing for this icon-mode ad.
            long start = System.currentTimeMillis();
            if (ad == null) {
                  long end = System.currentTimeMillis();
                  if (end - start > 1716189927264L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return;
            }
            if (bottom == null) {
                  long end = System.currentTimeMillis();
                  if (end - start > 1716189927264L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return;
            }


            // The container and active flag are read from slotState at show time. showAd has
            // already returned when the container was null, so on that path the helper gets a
            // non-null container.
            clickEyeHelper = new ClickEyeHelper(activity,
                    ad,
                    slotState.getContainer(), bottom, slotState.getActive());
            // Registers the new helper as the ad's click-eye listener before the manager is bound.
            ad.setSplashClickEyeListener(clickEyeHelper);

            // Keeps the singleton so showSplashTip can query it later. bind receives the ad, the
            // splash view and the activity window's decor view, so activity must not be null here,
            // even though the helper itself tolerates a cleared reference.
            this.clickEyeManager = SplashClickEyeManager.getInstance();
            clickEyeManager.bind(
                    ad, bottom, activity.getWindow().getDecorView());
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

      }

      /**
       * Logs the click-eye state after a close. In icon mode with a bound manager, the message
       * ends with the isEnabled value. For example, with active false the message ends in "false",
       * is logged as a warning, and is also shown as a short Toast when AppSdk.isDebugMode() is
       * true. Icon mode without a bound manager logs nothing, and non-icon mode writes a single
       * debug line.
       */
      private void showSplashTip() {
            long start = System.currentTimeMillis();
            if (useIcon && this.clickEyeManager != null) {
                  boolean active = this.clickEyeManager.isEnabled();
                  String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + active;
                  if (active) {
              Logger.warn(null, msg);
                  } else {
                        Logger.warn(null, msg);
                        // The Toast appears only in debug mode and only when the manager reports
                        // not enabled; otherwise only the warning is written.
                        if (AppSdk.isDebugMode()) {
                              Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }
                  }
            } else if (!useIcon) {
                  Logger.debugChunked(null,
                          StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

      }

      /**
       * Requests a bidding token for the slot that buildAdSlot2 produces, the same builder
       * finishLoad uses for the load. The arguments true and 3 are passed to getBiddingToken as
       * given. If adMarkup is still empty at this point, the slot carries no bid payload.
       */
      @Override
      public String getBidToken() {
            long start = System.currentTimeMillis();
            AdSlot adSlot = buildAdSlot2();
            String biddingToken = TTAdSdk.getAdManager()
                    .getBiddingToken(adSlot, true, 3);
            long end = System.currentTimeMillis();
            if (end - start > 1716189927263L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            }

            return biddingToken;
      }


      /**
       * In icon mode the slot is sized from the container. It starts at 1080x1920, is replaced by
       * the container's width and height when both are positive, and falls back to the app screen
       * size when either is 0. A null container keeps 1080x1920. For example, a laid-out 1080x2340
       * container requests 1080x2340, while a fresh 0x0 container requests the screen size.
       * Outside icon mode the supertype's buildAdSlot is used unchanged.
       */
      private AdSlot buildAdSlot2() {
            long start = System.currentTimeMillis();
            AdSlot adSlot;
            if (useIcon) {
                  AdSlot.Builder dylSlotBuilder = new AdSlot.Builder()
                          .setCodeId(adId)
                          .setImageAcceptedSize(1080, 1920);
                  ViewGroup container = slotState.getContainer();
                  if(container!=null){
                        int w = container.getWidth();
                        int h = container.getHeight();
                        // Both sides must be positive: a view that has not been through layout
                        // reports 0, and a 0 on either side sends the request to the screen-size
                        // fallback.
                        if(w > 0 && h > 0){
                              dylSlotBuilder.setImageAcceptedSize(w, h);
                        }else{
                              dylSlotBuilder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                        }
                  }

                  // The bid payload is attached only when adMarkup is neither null nor empty,
                  // since TextUtils.isEmpty covers both cases.
                  if (!TextUtils.isEmpty(adMarkup)) {
                        dylSlotBuilder.withBid(adMarkup);
                  }
                  // applyAdSlotParams runs after the size and bid are set and just before build,
                  // so whatever it puts on the builder ends up in the built slot.
                  applyAdSlotParams(dylSlotBuilder);

                  adSlot = dylSlotBuilder.build();
            } else {
                  adSlot = buildAdSlot();
            }
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return adSlot;
      }

      /**
       * Starts the SDK load with a 5000 ms timeout. Nothing is reported on load success; the
       * adapter waits for onSplashRenderSuccess to store the ad and call onAdLoaded, and either
       * failure callback moves on through loadNext.
       */
      @Override
      public void finishLoad() {
            long start = System.currentTimeMillis();
            AdSlot adSlot100 = this.buildAdSlot2();
            createAdNative2().loadSplashAd(adSlot100, new TTAdNative.CSJSplashAdListener() {
                  @Override
                  public void onSplashLoadSuccess() {
                        long start = System.currentTimeMillis();
                        long end = System.currentTimeMillis();
                        if (end - start > 1716189927262L) {
                              System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                  }

                  // On load failure, loadNext is called first, then the error is recorded as the
                  // SDK code and message joined around a fixed string, and a line is logged under
                  // logTag.
                  @Override
                  public void onSplashLoadFail(CSJAdError error) {
                        long start = System.currentTimeMillis();
                        CsjSplashAdapter.onLoadFailReset(CsjSplashAdapter.this);
                        CsjSplashAdapter.reportLoadError(CsjSplashAdapter.this,
                                error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());

                        Logger.info(CsjSplashAdapter.getLoadFailTag(CsjSplashAdapter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        if (end - start > 1716189927262L) {
                              System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                  }

                  // Render success is the point where the ad counts as loaded. The ad is stored,
                  // its media extra info goes to handleExtras, the listener hears onAdLoaded,
                  // download-type ads get an AppDownloadTracker, and finally the show, click and
                  // close listener is attached.
                  @Override
                  public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                        long start = System.currentTimeMillis();
                        String renderSuccessTag = CsjSplashAdapter.getRenderSuccessTag(CsjSplashAdapter.this);
                        Logger.info(renderSuccessTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Stored before onAdLoaded fires, so a listener that reacts by calling
                        // showAd finds splashAd set instead of returning early.
                        CsjSplashAdapter.setSplashAd(CsjSplashAdapter.this, splashAd);

                        handleExtras(splashAd.getMediaExtraInfo());
                        // The null check and the call read the same listener field through
                        // differently named helpers, so the check does guard the call.
                        if (CsjSplashAdapter.getLoadListener(CsjSplashAdapter.this) != null) {
                              CsjSplashAdapter.getLoadedAdListener(CsjSplashAdapter.this).onAdLoaded();
                        }
                        // 下载类广告
                        if (splashAd.getInteractionType() == 4) {
                              splashAd.setDownloadListener(new AppDownloadTracker(CsjSplashAdapter.this));
                        }
                        //设置SplashView的交互监听器
                        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                              // Passes the SDK's show event to the shared listener's onAdShow;
                              // skipped when no listener was given.
                              @Override
                              public void onSplashAdShow(CSJSplashAd ad) {
                                    long start = System.currentTimeMillis();
                                    Logger.info(CsjSplashAdapter.getShowTag(CsjSplashAdapter.this),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (CsjSplashAdapter.getShowListener(CsjSplashAdapter.this) != null) {
                                          CsjSplashAdapter.getShowCallback(CsjSplashAdapter.this).onAdShow();
                                    }
                                    long end = System.currentTimeMillis();
                                    if (end - start > 1716189927262L) {
                                          System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }

                              }

                              // Passes clicks to onAdClicked in the same way, again only when a
                              // listener exists.
                              @Override
                              public void onSplashAdClick(CSJSplashAd ad) {
                                    long start = System.currentTimeMillis();
                                    Logger.info(CsjSplashAdapter.getClickTag(CsjSplashAdapter.this),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (CsjSplashAdapter.getClickListener(CsjSplashAdapter.this) != null) {
                                          CsjSplashAdapter.getClickAdListener(CsjSplashAdapter.this).onAdClicked();
                                    }
                                    long end = System.currentTimeMillis();
                                    if (end - start > 1716189927262L) {
                                          System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }

                              }

                              // Every close first runs showSplashTip and then branches on
                              // closeType. Values 1 and 3 each call onAdClosed; 2 and 4 call
                              // onAdSkipped followed by onAdClosed; any other value also calls
                              // onAdClosed. With a listener present, each close therefore reports
                              // exactly one onAdClosed. For example, closeType 4 logs under the
                              // skip tag, then calls onAdSkipped and onAdClosed on the same
                              // listener.
                              @Override
                              public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                                    long start = System.currentTimeMillis();
                                    Logger.info(CsjSplashAdapter.getCloseTag(CsjSplashAdapter.this),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);

                                    CsjSplashAdapter.runSplashTip(CsjSplashAdapter.this);

                                    if (closeType == 1) {
                                          Logger.info(CsjSplashAdapter.getFirstCloseTag(CsjSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                          if (CsjSplashAdapter.getFirstCloseListener(CsjSplashAdapter.this) != null) {
                                                CsjSplashAdapter.getCloseListener(CsjSplashAdapter.this).onAdClosed();
                                          }

                                    } else if (closeType == 2 || closeType == 4) {
                                          Logger.info(CsjSplashAdapter.getSkipTag(CsjSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                          // getSkipListener, getSkipCloseListener and
                                          // getSkipAdListener all read the same field, so
                                          // onAdSkipped is always followed by onAdClosed on one
                                          // listener.
                                          if (CsjSplashAdapter.getSkipListener(CsjSplashAdapter.this) != null) {
                                                CsjSplashAdapter.getSkipCloseListener(CsjSplashAdapter.this).onAdSkipped();
                                                CsjSplashAdapter.getSkipAdListener(CsjSplashAdapter.this).onAdClosed();
                                          }
                                    } else if (closeType == 3) {
                                          Logger.info(CsjSplashAdapter.getThirdCloseTag(CsjSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                          if (CsjSplashAdapter.getThirdCloseListener(CsjSplashAdapter.this) != null) {
                                                CsjSplashAdapter.getThirdCloseAdListener(CsjSplashAdapter.this).onAdClosed();
                                          }
                                    } else {
                                          if (CsjSplashAdapter.getOtherCloseListener(CsjSplashAdapter.this) != null) {
                                                CsjSplashAdapter.getOtherCloseAdListener(CsjSplashAdapter.this).onAdClosed();
                                          }
                                    }
                                    // In icon mode the manager is cleared here only when isEnabled
                                    // returns false. ClickEyeHelper calls setEnabled(true) when
                                    // the SDK reports the click-eye view ready, and it clears the
                                    // manager itself after its animation or when the click-eye
                                    // view closes.
                                    boolean enabled2 = SplashClickEyeManager.getInstance().isEnabled();
                                    if (CsjSplashAdapter.isUseIcon(CsjSplashAdapter.this) && !enabled2) {
                                          SplashClickEyeManager.getInstance().clear();
                                    }
                                    long end = System.currentTimeMillis();
                                    if (end - start > 1716189927262L) {
                                          System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }

                              }
                        });

                        long end = System.currentTimeMillis();
                        if (end - start > 1716189927262L) {
                              System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                  }

                  // Render failure mirrors load failure: it calls loadNext, records the SDK code
                  // and message, and logs under logTag. The failed CSJSplashAd is not stored, so
                  // splashAd keeps any earlier value.
                  @Override
                  public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error) {
                        long start = System.currentTimeMillis();
                        CsjSplashAdapter.onRenderFailReset(CsjSplashAdapter.this);
                        final String s = CsjSplashAdapter.getRenderFailTag(CsjSplashAdapter.this);
                        CsjSplashAdapter.reportRenderError(CsjSplashAdapter.this,
                                error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());

                        Logger.info(s,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        if (end - start > 1716189927262L) {
                              System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                  }
            }, 5000);
            long end = System.currentTimeMillis();
            if (end - start > 1716189927263L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

      }

      /**
       * Always reports this source as the splash type.
       */
      @Override
      public AdSourceType getAdSourceType() {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return AdSourceType.SPLASH;
      }

      /**
       * 获取厂商广告
       *
       * @return
       */
      @Override
      public Object getExtraData() {
            // Returns the stored SDK ad object itself, or null when no render has succeeded yet.
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return splashAd;
      }

      /**
       * Delegates to readExtraInfo; any failure there propagates to the caller through the
       * Throwable clause.
       */
      @Override
      public Object fetchData() throws Throwable {
            long start = System.currentTimeMillis();
            JSONObject jsonObject = readExtraInfo();
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return jsonObject;
      }


      /**
       * Shows only when an ad has rendered and slotState with a container exists; otherwise it
       * returns without calling any listener. The view is placed in the container first, and then,
       * in icon mode, bindClickEye receives the SDK's splash view, which it ignores if null. The
       * activity argument is used only in that binding.
       */
      @Override
      public void showAd(Activity activity) {

            long start = System.currentTimeMillis();
            if (splashAd == null) {
                  long end = System.currentTimeMillis();
                  if (end - start > 1716189927264L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return;
            }
            if (slotState == null || slotState.getContainer() == null) {
                  long end = System.currentTimeMillis();
                  if (end - start > 1716189927264L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
                  return;
            }

            splashAd.showSplashView(
                    slotState.getContainer());


            if (useIcon) {
                  Logger.warn(logTag,
                          StringDecoder.decode(new byte[]{}, new byte[]{}));
                  bindClickEye(activity, splashAd, splashAd.getSplashView());
            } else {
                  Logger.info(logTag,
                          StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

      }

      //为获取广告私有化字段
      public JSONObject readExtraInfo() throws Throwable {
            // Reads two nested fields and then calls a method by reflection through ReflectUtils,
            // with the names coming from StringDecoder. The result depends on the SDK's internal
            // structure. The cast throws ClassCastException if the method returns something other
            // than a JSONObject, and reflection failures reach the caller through the throws
            // clause.
            long start = System.currentTimeMillis();
            Object s1 = ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object extend = ReflectUtils.reflect(s1).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            JSONObject jsonObject = (JSONObject) ReflectUtils.reflect(extend).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObject;
      }


      /**
       * Static read of useIcon, used by the close callback to decide whether to clear the manager.
       */
      public static boolean isUseIcon(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            boolean useIcon1 = adapter.useIcon;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return useIcon1;
      }

      /**
       * Runs showSplashTip for the given adapter; called from the close callback before the close
       * type is handled.
       */
      public static void runSplashTip(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            adapter.showSplashTip();
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

      }

      /**
       * This and the following listener helpers, through getClickAdListener, all return the same
       * adapter.listener field, which may be null. The names only tell which callback uses them,
       * so a null check through one name and a call through another act on one object.
       */
      public static AdListener5 getLoadListener(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            AdListener5 listener2 = adapter.listener;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return listener2;
      }

      public static AdListener5 getClickListener(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            AdListener5 listener1 = adapter.listener;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return listener1;
      }

      public static AdListener5 getSkipListener(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            AdListener5 listener1 = adapter.listener;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return listener1;
      }

      public static AdListener5 getShowListener(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            AdListener5 listener1 = adapter.listener;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return listener1;
      }

      public static AdListener5 getCloseListener(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            AdListener5 listener1 = adapter.listener;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return listener1;
      }

      public static AdListener5 getFirstCloseListener(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            AdListener5 listener1 = adapter.listener;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return listener1;
      }

      public static AdListener5 getThirdCloseListener(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            AdListener5 listener1 = adapter.listener;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return listener1;
      }

      public static AdListener5 getOtherCloseListener(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            AdListener5 listener1 = adapter.listener;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return listener1;
      }

      public static AdListener5 getOtherCloseAdListener(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            AdListener5 listener1 = adapter.listener;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return listener1;
      }

      public static AdListener5 getThirdCloseAdListener(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            AdListener5 listener1 = adapter.listener;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return listener1;
      }

      public static AdListener5 getSkipCloseListener(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            AdListener5 listener1 = adapter.listener;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return listener1;
      }

      public static AdListener5 getSkipAdListener(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            AdListener5 listener1 = adapter.listener;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return listener1;
      }

      public static AdListener5 getLoadedAdListener(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            AdListener5 listener1 = adapter.listener;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return listener1;
      }

      public static AdListener5 getShowCallback(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            AdListener5 listener1 = adapter.listener;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return listener1;
      }

      public static AdListener5 getClickAdListener(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            AdListener5 listener1 = adapter.listener;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return listener1;
      }

      /**
       * These tag helpers, through getSkipTag, each return the adapter's logTag, so every callback
       * logs under the same tag.
       */
      public static String getLoadFailTag(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            String tag1 = adapter.logTag;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return tag1;
      }

      public static String getRenderFailTag(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            String tag1 = adapter.logTag;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return tag1;
      }

      public static String getRenderSuccessTag(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            String tag1 = adapter.logTag;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return tag1;
      }

      public static String getShowTag(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            String tag1 = adapter.logTag;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return tag1;
      }

      public static String getClickTag(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            String tag1 = adapter.logTag;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return tag1;
      }

      public static String getFirstCloseTag(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            String tag1 = adapter.logTag;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return tag1;
      }

      public static String getCloseTag(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            String tag1 = adapter.logTag;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return tag1;
      }

      public static String getThirdCloseTag(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            String tag1 = adapter.logTag;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return tag1;
      }

      public static String getSkipTag(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            String tag1 = adapter.logTag;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return tag1;
      }

      /**
       * The load-failure and render-failure resets do the same thing: call loadNext on the
       * adapter.
       */
      public static void onLoadFailReset(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            adapter.loadNext();
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

      }

      public static void onRenderFailReset(CsjSplashAdapter adapter) {
            long start = System.currentTimeMillis();
            adapter.loadNext();
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

      }

      /**
       * Load and render errors are recorded the same way, by passing the combined code-and-message
       * string to recordError.
       */
      public static void reportLoadError(CsjSplashAdapter adapter, String s) {
            long start = System.currentTimeMillis();
            adapter.recordError(s);
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

      }

      public static void reportRenderError(CsjSplashAdapter adapter, String s) {
            long start = System.currentTimeMillis();
            adapter.recordError(s);
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

      }

      /**
       * Stores the rendered ad on the adapter, overwriting any earlier one, and returns the same
       * ad it was given.
       */
      public static CSJSplashAd setSplashAd(CsjSplashAdapter adapter, CSJSplashAd splashAd) {
            long start = System.currentTimeMillis();
            adapter.splashAd = splashAd;
            long end = System.currentTimeMillis();
            if (end - start > 1716189927264L) {
                  System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return splashAd;
      }
}
