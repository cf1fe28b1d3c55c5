/*
 * Wraps one reward-video ad from the com.qq.e SDK so that it fits the bidding and loading flow of
 * its RewardBidAd base. finishLoad builds an SDK listener, creates the ad and starts loading it.
 * The listener then drives the rest: it records price and extra data on first load, forwards show,
 * reward, complete, click and close events to the shared listener, and on failure either reports
 * the error or moves on to the next source. showAd guards against double display and registers a
 * scene rule with ActivityAdLayoutManager; the onADShow and onADClose callbacks later read that
 * manager back. Two separate loaded flags exist, this class's own and the AdLoader one, and both
 * are set on first load. The static helpers expose or set single fields of a given instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * The SDK ad object is null until finishLoad runs, so showAd, isShown, sendBidEvent and retryLoad
 * each check it first. getAdInfoJson does not check it.
 */
public class RewardVideoAdWrapper extends RewardBidAd {
   private RewardVideoAD rewardVideoAd;
   /**
    * This private flag hides the inherited loaded field. Inside this class, plain `loaded` means
    * this one, and the AdLoader flag is reached through super or a cast. onADLoad uses this flag
    * to ignore repeat load callbacks, and onError uses it to tell a show-time failure from a
    * load-time failure.
    */
   private boolean loaded = false;
   /**
    * These tags are built once in the constructor and passed unchanged to
    * ActivityAdLayoutManager.addRule on every accepted showAd.
    */
   private ArrayList<String> reportTags;
   /**
    * Once set by showAd, nothing shown here clears this flag. Both later showAd calls and isShown
    * therefore treat the ad as already used.
    */
   private boolean showRequested = false;
   /**
    * The key combines a decoded prefix, the position type and this object's hashCode, so two
    * wrappers for the same position type normally get different keys. showAd registers a rule
    * under this key, and onADShow and onError consume it.
    */
   private String sceneKey;

   /**
    * The base constructor runs first, so item is already stored when its position type is read for
    * sceneKey. A null item would throw here.
    */
   public RewardVideoAdWrapper(Context ctx, AdBaseController ctrl, PositionConfigBean.PositionConfigItem item, AdListener5 callback, AdSlotState cacheState, String slotId) {
      super(ctx, ctrl, item, callback, cacheState, slotId);
      this.sceneKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + this.hashCode();
      this.reportTags = new ArrayList<>();
      // All four report tags come from the same decoder call shape and are added in a fixed order.
      // addRule receives them in that order.
      this.reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   @Override
   public void showAd(Activity act) {
      long time = System.currentTimeMillis();
      if (this.showRequested) {
         Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else if (this.rewardVideoAd != null) {
         if (!this.rewardVideoAd.hasShown()) {
            // The flag is set before addRule and showAD. If either of them calls back
            // synchronously, isShown already reports true and a re-entrant showAd is refused.
            this.showRequested = true;
            // The rule must be registered before showAD, because onADShow consumes it by sceneKey
            // once the SDK reports the display.
            ActivityAdLayoutManager.getInstance().addRule(this.sceneKey, this.reportTags);
            this.rewardVideoAd.showAD();
         } else {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
      // This measures the time spent in the method and prints it with a decoded suffix only when
      // it exceeds the fixed millisecond threshold. Every method in this class ends with the same
      // check.
      long t = System.currentTimeMillis() - time;
      if (t > 1716189927843L) {
         System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public boolean isAdValid() {
      long time = System.currentTimeMillis();
      long t = System.currentTimeMillis() - time;
      if (t > 1716189927843L) {
         System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
   }

   /**
    * This always reports that the ad can be preloaded, whatever state the instance is in.
    */
   public boolean canPreload() {
      long time = System.currentTimeMillis();
      long t = System.currentTimeMillis() - time;
      if (t > 1716189927843L) {
         System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
   }

   @Override
   public boolean isSupported() {
      long time = System.currentTimeMillis();
      long t = System.currentTimeMillis() - time;
      if (t > 1716189927843L) {
         System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
   }

   @Override
   public boolean isShown() {
      long time = System.currentTimeMillis();
      // && binds tighter than ||, so the null check only guards the hasShown call. For example,
      // showRequested=false with a null ad gives false without touching the SDK.
      boolean shown = this.showRequested || this.rewardVideoAd != null && this.rewardVideoAd.hasShown();
      long t = System.currentTimeMillis() - time;
      if (t > 1716189927843L) {
         System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return shown;
   }

   @Override
   public Object fetchData() throws Throwable {
      long time = System.currentTimeMillis();
      JSONObject adInfo = this.getAdInfoJson();
      long t = System.currentTimeMillis() - time;
      if (t > 1716189927843L) {
         System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return adInfo;
   }

   @Override
   public void sendBidEvent(String tag, int ecpm) {
      long time = System.currentTimeMillis();
      if (this.rewardVideoAd != null) {
         // The log message joins the position id, ad id, tag and ecpm with decoded separators.
         Logger.debugChunked(super.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + super.adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
         this.rewardVideoAd.sendLossNotification(ecpm, 1, tag);
      }
      long t = System.currentTimeMillis() - time;
      if (t > 1716189927843L) {
         System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * This reads a JSONObject out of the SDK ad through four chained private-field reads. The first
    * field is declared two levels up the ad's class hierarchy. The next two are looked up on each
    * value's own runtime class. The last is declared on the superclass of the third value.
    * finishLoad must have run first, because a null rewardVideoAd, or any null link along the
    * chain, throws here. A value that is not a JSONObject fails the cast.
    */
   public JSONObject getAdInfoJson() throws Throwable {
      long l = System.currentTimeMillis();
      // getSuperclass() is called twice here, so the field is looked for on the grandparent class,
      // not on the ad's own class.
      Object ad = ReflectHelper.getFieldValue(this.rewardVideoAd, this.rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      Object adImpl = ReflectHelper.getFieldValue(ad, ad.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      Object nativeUnifiedADData = ReflectHelper.getFieldValue(adImpl, adImpl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      // The cast assumes the field holds a JSONObject. Any other type raises ClassCastException,
      // which reaches the caller through the throws clause.
      JSONObject jsonObject = (JSONObject)ReflectHelper.getFieldValue(nativeUnifiedADData, nativeUnifiedADData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      long l2 = System.currentTimeMillis() - l;
      if (l2 > 1716189927843L) {
         System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return jsonObject;
   }

   @Override
   public void finishLoad() {
      long time = System.currentTimeMillis();
      RewardVideoADListener listener = new RewardVideoADListener() {
         @Override
         public void onADShow() {
            long time = System.currentTimeMillis();
            Logger.debugChunked(RewardVideoAdWrapper.this.logTag, RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWrapper.this.adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWrapper.this.adId);
            // consumeMatch reads and uses up the rule that showAd registered under sceneKey, and
            // its result becomes the matched value in the statistics. If showAd never ran, there
            // is no rule for this key to consume.
            RewardVideoAdWrapper.this.adStatistics.setMatched(ActivityAdLayoutManager.getInstance().consumeMatch(RewardVideoAdWrapper.this.sceneKey));
            // markShown receives a decoded fixed name and the statistics' source key, and its
            // result is stored as the marked value.
            RewardVideoAdWrapper.this.adStatistics.setMarked(ActivityAdLayoutManager.getInstance().markShown(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdWrapper.this.adStatistics.getSourceKey()));
            // Every forwarding callback checks for a null listener, because the wrapper may be
            // built without one and events are then only logged.
            if (RewardVideoAdWrapper.this.listener != null) {
               RewardVideoAdWrapper.this.listener.onShow();
            }

            long l = System.currentTimeMillis() - time;
            if (l > 1716189927842L) {
               System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         @Override
         public void onReward(Map<String, Object> map) {
            long time = System.currentTimeMillis();
            Logger.debugChunked(RewardVideoAdWrapper.this.logTag, RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The reward value is read from the SDK map under a decoded key and only logged. A
            // null map throws here before the listener hears about the reward.
            Object rewardInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.debugChunked(RewardVideoAdWrapper.this.logTag, RewardVideoAdWrapper.this.toString() + rewardInfo);
            if (RewardVideoAdWrapper.this.listener != null) {
               // The listener is told the reward is verified whatever value was found. A missing
               // key still reaches this call.
               RewardVideoAdWrapper.this.listener.onRewardVerified();
            }

            long l = System.currentTimeMillis() - time;
            if (l > 1716189927842L) {
               System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         @Override
         public void onVideoCached() {
            long time = System.currentTimeMillis();
            Logger.debugChunked(RewardVideoAdWrapper.this.logTag, RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - time;
            if (l > 1716189927842L) {
               System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         @Override
         public void onVideoComplete() {
            long time = System.currentTimeMillis();
            Logger.debugChunked(RewardVideoAdWrapper.this.logTag, RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (RewardVideoAdWrapper.this.listener != null) {
               // The completion event is forwarded as-is, with no check of show or reward state.
               RewardVideoAdWrapper.this.listener.onVideoComplete();
            }

            long l = System.currentTimeMillis() - time;
            if (l > 1716189927842L) {
               System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         @Override
         public void onError(AdError adError) {
            long time = System.currentTimeMillis();
            // These defaults apply only to a null error, and a null error skips both branches
            // below. So the values passed to notifyError always come from adError.
            int errorCode = 500;
            String errorMsg = "";
            if (adError != null) {
               errorCode = adError.getErrorCode();
               errorMsg = adError.getErrorMsg();
            }

            Logger.debugChunked(RewardVideoAdWrapper.this.logTag, RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWrapper.this.adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWrapper.this.adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : ""));
            if (adError != null) {
               // A failure after load is treated as a show failure. It consumes the pending scene
               // rule so it does not linger, records the error and notifies the listener.
               if (RewardVideoAdWrapper.this.loaded) {
                  ActivityAdLayoutManager.getInstance().consumeMatch(RewardVideoAdWrapper.this.sceneKey);
                  RewardVideoAdWrapper.this.recordError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                  RewardVideoAdWrapper.this.notifyError(errorCode, errorMsg);
               } else {
                  // A failure before load sends a tracking URL with an empty URL, a zero value and
                  // type 3. It then records the error and calls loadNext, so the next source is
                  // tried and the listener is not notified.
                  RewardVideoAdWrapper.this.sendTrackingUrl("", 0, 3);
                  RewardVideoAdWrapper.this.recordError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                  RewardVideoAdWrapper.this.loadNext();
               }
            }

            long l = System.currentTimeMillis() - time;
            if (l > 1716189927842L) {
               System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         @Override
         public void onADLoad() {
            long time = System.currentTimeMillis();
            Logger.debugChunked(RewardVideoAdWrapper.this.logTag, RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWrapper.this.adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWrapper.this.adId);
            if (RewardVideoAdWrapper.this.loaded) {
               long l = System.currentTimeMillis() - time;
               if (l > 1716189927842L) {
                  System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            } else {
               // The private flag is set before applyPrice and applyCustomData. A re-entrant
               // onADLoad from those calls therefore takes the ignore branch.
               RewardVideoAdWrapper.this.loaded = true;
               // The price and its level are read from the SDK ad stored by finishLoad, which is
               // non-null here because it was assigned before loadAD.
               RewardVideoAdWrapper.this.applyPrice(RewardVideoAdWrapper.this.rewardVideoAd.getECPM(), RewardVideoAdWrapper.this.rewardVideoAd.getECPMLevel());
               RewardVideoAdWrapper.this.applyCustomData(RewardVideoAdWrapper.this.rewardVideoAd.getExtraInfo());
               // The inherited AdLoader flag is set separately and after the price and custom
               // data, so code that checks the base flag sees a fully priced ad.
               RewardVideoAdWrapper.super.loaded = true;
               if (RewardVideoAdWrapper.this.listener != null) {
                  RewardVideoAdWrapper.this.listener.onAdLoaded();
               }

               long l = System.currentTimeMillis() - time;
               if (l > 1716189927842L) {
                  System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            }
         }

         @Override
         public void onADExpose() {
            long time = System.currentTimeMillis();
            Logger.debugChunked(RewardVideoAdWrapper.this.logTag, RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWrapper.this.adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWrapper.this.adId);
            long l = System.currentTimeMillis() - time;
            if (l > 1716189927842L) {
               System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         @Override
         public void onADClick() {
            long time = System.currentTimeMillis();
            Logger.debugChunked(RewardVideoAdWrapper.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (RewardVideoAdWrapper.this.listener != null) {
               // The tapped page is stored only when a listener exists, and always before
               // onAdClicked, so the listener can read it from the statistics.
               RewardVideoAdWrapper.this.adStatistics.setPage(ActivityAdLayoutManager.getInstance().getTapped());
               RewardVideoAdWrapper.this.listener.onAdClicked();
            }

            long l = System.currentTimeMillis() - time;
            if (l > 1716189927842L) {
               System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         @Override
         public void onADClose() {
            long time = System.currentTimeMillis();
            Logger.debugChunked(RewardVideoAdWrapper.this.logTag, RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (RewardVideoAdWrapper.this.listener != null) {
               // The reward-specific close goes out first. The page is then recorded before the
               // generic onAdClosed, so that call sees the updated statistics. Without a listener,
               // nothing is updated.
               RewardVideoAdWrapper.this.listener.onRewardVideoClosed();
               RewardVideoAdWrapper.this.adStatistics.setPage(ActivityAdLayoutManager.getInstance().getTapped());
               RewardVideoAdWrapper.this.listener.onAdClosed();
            }

            long l = System.currentTimeMillis() - time;
            if (l > 1716189927842L) {
               System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }
      };
      // createRewardVideoAd is inherited. It receives the context, ad id and position id stored by
      // the base constructor together with the listener built above.
      this.rewardVideoAd = this.createRewardVideoAd(super.context, super.adId, listener, super.positionId);
      this.rewardVideoAd.loadAD();
      long t = System.currentTimeMillis() - time;
      if (t > 1716189927843L) {
         System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public void retryLoad() {
      long time = System.currentTimeMillis();
      if (this.rewardVideoAd != null) {
         this.rewardVideoAd.sendWinNotification(super.upperBidPrice);
      }
      long t = System.currentTimeMillis() - time;
      if (t > 1716189927843L) {
         System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Each static helper of this shape returns the instance's shared listener unchanged. The
    * different names all read the same field, so all of them return the same object.
    */
   public static AdListener5 getAdListenerForLoadCheck(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      AdListener5 result = instance.listener;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static AdListener5 getAdListenerForVideoComplete(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      AdListener5 result = instance.listener;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static AdListener5 getAdListenerForShowCheck(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      AdListener5 result = instance.listener;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   /**
    * The ad-unit and slot-id helpers all return the same adId field.
    */
   public static String getAdUnitIdForShow(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      String result = instance.adId;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   /**
    * The statistics helpers all return the same adStatistics object, so a change made through one
    * of them is seen through all the others and by the callbacks.
    */
   public static AdStatBean getAdStatsForShowLabel(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      AdStatBean result = instance.adStatistics;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static AdListener5 getAdListenerForClickCheck(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      AdListener5 result = instance.listener;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   /**
    * Despite its name, this only calls loadNext, the same step onError takes for a failure before
    * load. No fields of this class are reset.
    */
   public static void resetState(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      instance.loadNext();
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public static String getSlotIdForLoad(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      String result = instance.adId;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static AdListener5 getAdListenerForVideoCompleteCheck(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      AdListener5 result = instance.listener;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static String getSlotIdForShow(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      String result = instance.adId;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static AdStatBean getAdStatsForClose(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      AdStatBean result = instance.adStatistics;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   /**
    * This exposes the per-instance key that showAd registers and onADShow and onError consume.
    */
   public static String getSceneKey(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      String result = instance.sceneKey;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   /**
    * The log-tag helpers all return the instance's logTag, the same tag the callbacks pass to
    * Logger.
    */
   public static String getLogTagForVideoCached(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      String result = instance.logTag;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static String getAdUnitIdForLoad(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      String result = instance.adId;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static AdStatBean getAdStatsForShown(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      AdStatBean result = instance.adStatistics;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static String getLogTagForClick(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      String result = instance.logTag;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static AdStatBean getAdStatsForConsumed(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      AdStatBean result = instance.adStatistics;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   /**
    * The cast reaches the AdLoader loaded flag, which the private field of the same name hides.
    * Only the base flag changes, and the value passed in is returned.
    */
   public static boolean setAdLoaded(RewardVideoAdWrapper instance, boolean adLoaded){
      long now = System.currentTimeMillis();
      ((AdLoader) instance).loaded = adLoaded;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return adLoaded;
   }

   public static String getLogTagForError(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      String result = instance.logTag;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   /**
    * This sets the private flag that onADLoad and onError test, not the AdLoader one. Setting it
    * true before a load makes onADLoad ignore the load and routes errors to the show-failure path.
    */
   public static boolean setLoaded(RewardVideoAdWrapper instance, boolean loaded){
      long now = System.currentTimeMillis();
      instance.loaded = loaded;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return loaded;
   }

   public static String getSlotIdForError(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      String result = instance.adId;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static AdStatBean getAdStatsForClick(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      AdStatBean result = instance.adStatistics;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static String getLogTagForShow(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      String result = instance.logTag;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   /**
    * This records the reason string as an error without notifying the listener or changing any
    * flag.
    */
   public static void reportError(RewardVideoAdWrapper instance, String reason){
      long now = System.currentTimeMillis();
      instance.recordError(reason);
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public static AdListener5 getAdListenerForShow(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      AdListener5 result = instance.listener;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static AdListener5 getAdListenerForClose(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      AdListener5 result = instance.listener;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   /**
    * The SDK ad is returned as stored, null before finishLoad.
    */
   public static RewardVideoAD getRewardVideoAd(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      RewardVideoAD result = instance.rewardVideoAd;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static AdListener5 getAdListenerForClick(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      AdListener5 result = instance.listener;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static String getLogTagForReward(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      String result = instance.logTag;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static String getLogTagForLoad(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      String result = instance.logTag;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static String getAdUnitIdForError(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      String result = instance.adId;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static AdListener5 getAdListenerForLoad(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      AdListener5 result = instance.listener;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static String getSlotIdForExpose(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      String result = instance.adId;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static String getLogTagForClose(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      String result = instance.logTag;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static String getAdUnitIdForExpose(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      String result = instance.adId;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static String getLogTagForRewardInfo(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      String result = instance.logTag;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   /**
    * This does exactly what reportError does: it records the reason and does nothing more, so the
    * listener is not told about the failure.
    */
   public static void handleShowFailure(RewardVideoAdWrapper instance, String reason){
      long now = System.currentTimeMillis();
      instance.recordError(reason);
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public static AdListener5 getAdListenerForRewardCheck(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      AdListener5 result = instance.listener;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static AdListener5 getAdListenerForCloseCheck(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      AdListener5 result = instance.listener;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static String getLogTagForComplete(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      String result = instance.logTag;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static String getLogTagForExpose(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      String result = instance.logTag;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static AdListener5 getAdListenerForReward(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      AdListener5 result = instance.listener;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public static AdListener5 getAdListenerForCloseNotify(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      AdListener5 result = instance.listener;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   /**
    * This reads the private flag set on first load, not the AdLoader flag that setAdLoaded writes.
    */
   public static boolean isLoaded(RewardVideoAdWrapper instance){
      long now = System.currentTimeMillis();
      boolean result = instance.loaded;
      long duration = System.currentTimeMillis() - now;
      if (duration > 1716189927843L){
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

}
