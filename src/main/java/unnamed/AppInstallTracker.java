/*
 * Tracks apps whose ads were clicked until they are installed or their click record expires, and
 * reports the installs. addRequest feeds addPending, which stores one click record per package
 * name in pendingApps and calls scheduleCheck to run checkInstalled on a dedicated HandlerThread.
 * Each check drops expired entries, reports and drops installed ones, saves the map to MMKV as
 * JSON through saveAsync, and schedules itself again a minute later while entries remain. The
 * constructor reloads saved entries and checkPendingInstalls restarts checking for them; it and
 * addRequest return early when the install check is disabled in the AppSdk config.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppInstallTracker {

   private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String backupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Key under which saveToStore writes the whole pending map as JSON.
    */
   private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

   /**
    * Created lazily by scheduleCheck and reused afterwards; null until the first check is
    * scheduled.
    */
   private HandlerWorker saveWorker;
   /**
    * Package name to click record; a concurrent map because it is written by callers of
    * addRequest, read and pruned on the worker thread, and serialized by the TaskExecutor task.
    */
   private final Map<String, AdClickInfo> pendingApps = new ConcurrentHashMap<>();
   private final MMKV store;

   /**
    * Queues saveToStore on the shared TaskExecutor instead of writing on the calling thread.
    */
   private void saveAsync() {
      long startTime = System.currentTimeMillis();

      TaskExecutor.getShared().execute(this::saveToStore);

      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1716189927497L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   private void saveToStore() {
      long startTime = System.currentTimeMillis();
      // Each save replaces the stored value with the full current map, so removed packages
      // disappear from storage too.
      store.encode(cacheKey, GsonUtils.toJson(pendingApps));

      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1716189927497L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Holder idiom: INSTANCE is built, and the constructor reads MMKV, only when this class is
    * first initialized through getSingleton.
    */
   public static class InstanceHolder {
      private static final AppInstallTracker INSTANCE = new AppInstallTracker();

      private InstanceHolder() {
      }

      public static AppInstallTracker getSingleton() {
         long startTime = System.currentTimeMillis();

         AppInstallTracker tracker = INSTANCE;

         long duration = System.currentTimeMillis() - startTime;
         if (duration > 1716189927496L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return tracker;
      }
   }

   public static AppInstallTracker getInstance() {
      long startTime = System.currentTimeMillis();

      AppInstallTracker tracker = InstanceHolder.getSingleton();

      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1716189927496L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tracker;
   }

   /**
    * HandlerThread that runs one fixed task; startWorker must be called before scheduleWithDelay,
    * since postTask uses the handler created in startHandler.
    */
   public static class HandlerWorker extends HandlerThread {
      private final Runnable task;
      private Handler handler;

      public HandlerWorker(Runnable task) {
         super(StringDecoder.decode(new byte[]{}, new byte[]{}));
         this.task = task;
      }

      private void startHandler() {
         long startTime = System.currentTimeMillis();

         // start must run before getLooper, which waits for the new thread's looper; a second
         // start throws IllegalThreadStateException, and scheduleCheck starts the worker only
         // while saveWorker is null.
         start();
         if (handler == null) {
            handler = new Handler(getLooper());
         }

         long duration = System.currentTimeMillis() - startTime;
         if (duration > 1716189927496L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      public static void startWorker(HandlerWorker worker) {
         long startTime = System.currentTimeMillis();

         worker.startHandler();

         long duration = System.currentTimeMillis() - startTime;
         if (duration > 1716189927496L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      private void postTask(long delayMillis) {
         long startTime = System.currentTimeMillis();

         // Clears any queued run first, so at most one check is pending: scheduling with 0
         // replaces a pending 60000 ms recheck instead of adding a second run.
         handler.removeCallbacksAndMessages(null);
         handler.postDelayed(task, delayMillis);

         long duration = System.currentTimeMillis() - startTime;
         if (duration > 1716189927496L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }

      public static void scheduleWithDelay(HandlerWorker worker, long delayMillis) {
         long startTime = System.currentTimeMillis();

         worker.postTask(delayMillis);

         long duration = System.currentTimeMillis() - startTime;
         if (duration > 1716189927496L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }

   private void scheduleCheck() {
      long startTime = System.currentTimeMillis();

      // First call builds the worker around checkInstalled and starts its thread.
      if (saveWorker == null) {
         Runnable task = this::checkInstalled;
         saveWorker = new HandlerWorker(task);
         HandlerWorker.startWorker(saveWorker);
      }
      // With nothing pending no run is posted; a later addPending call comes back here.
      if (!pendingApps.isEmpty()) {
         Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
         HandlerWorker.scheduleWithDelay(saveWorker, 0L);
      }

      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1716189927497L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Runs on the worker thread. Example: two packages pending, one whose isClickExpired returns
    * true and one not installed; the first is dropped, the second kept, the map saved, and another
    * check posted 60 s later.
    */
   private void checkInstalled() {
      long startTime = System.currentTimeMillis();

      // An empty map ends the cycle without saving or rescheduling.
      if (pendingApps.isEmpty()) {
         Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

         long duration = System.currentTimeMillis() - startTime;
         if (duration > 1716189927497L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }

      String logTag = AppInstallTracker.logTag;
      Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (AppSdk.isDebugMode()) {
         Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingApps);
      }

      Iterator<String> iterator = pendingApps.keySet().iterator();

      // Packages to drop are collected here and removed after the scan.
      List<String> unReal = new ArrayList<>();
      while (iterator.hasNext()) {
         String pkg = iterator.next();

         AdClickInfo info = pendingApps.get(pkg);
         // Expiry is tested before installation, so an app installed after its record expired is
         // dropped without a report.
         if (info.isClickExpired()) {
            Logger.info(this.logTag, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}));

            unReal.add(pkg);

            continue;
         }

         if (AppUtils.isAppInstalled(pkg)) {
            Logger.info(this.logTag, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // adId holds the serialized source object written by addPending; it is parsed back as
            // ReportData, flagged with setActive2(true) and sent through EventReporter5.
            String adJsonStr = pendingApps.get(pkg).getAdId();
            if (adJsonStr != null) {
               ReportData report = GsonUtils.fromJson(adJsonStr, ReportData.class);
               report.setActive2(true);
               EventReporter5.reportDetailed(report);
            }

            unReal.add(pkg);

            continue;
         }

         // Not yet installed and not expired: the entry stays for the next check.
         Logger.info(this.logTag, pkg + StringDecoder.decode(new byte[]{}, new byte[]{}));

      }

      for (String pkg : unReal) {
         pendingApps.remove(pkg);
      }

      // Saved after every non-empty check, whether or not anything was removed.
      saveAsync();

      if (!pendingApps.isEmpty()) {
         Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

         // check the remaining packages again in a minute
         HandlerWorker.scheduleWithDelay(saveWorker, 60000L);
      } else {
         Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

      }

      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1716189927497L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Packages already installed at click time are ignored, so only later installs get reported.
    */
   private void addPending(TimedSource source) {
      long startTime = System.currentTimeMillis();

      AdClickInfo info = new AdClickInfo();
      String pkgName = source.getKey();
      if (AppUtils.isAppInstalled(pkgName)) {
         Logger.info(this.logTag, pkgName + StringDecoder.decode(new byte[]{}, new byte[]{}));

         long duration = System.currentTimeMillis() - startTime;
         if (duration > 1716189927496L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }

      info.setAppPackageName(pkgName);
      info.setClickTime(source.getTimestamp());
      info.setAdId(GsonUtils.toJson(source.source));

      // A second click on the same package replaces the earlier record, resetting its click time.
      pendingApps.put(pkgName, info);
      // The map is not saved here; it reaches storage on the next saveAsync from checkInstalled.
      scheduleCheck();

      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1716189927496L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Restarts checking for entries already in pendingApps, such as those loaded from storage by
    * the constructor, which itself schedules nothing.
    */
   public void checkPendingInstalls() {
      long startTime = System.currentTimeMillis();

      if (!AppSdk.getConfig().isInstallCheckEnabled()) {
         Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

         long duration = System.currentTimeMillis() - startTime;
         if (duration > 1716189927496L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }

      if (pendingApps.isEmpty()) {
         Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

         long duration = System.currentTimeMillis() - startTime;
         if (duration > 1716189927496L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }

      scheduleCheck();

      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1716189927496L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void addRequest(TimedSource ts) {
      long startTime = System.currentTimeMillis();

      if (!AppSdk.getConfig().isInstallCheckEnabled()) {
         Logger.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

         long duration = System.currentTimeMillis() - startTime;
         if (duration > 1716189927496L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }

      // A null request is ignored without logging.
      if (ts == null) {
         long duration = System.currentTimeMillis() - startTime;
         if (duration > 1716189927496L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }

      addPending(ts);

      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1716189927496L) {
         System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Runs once, from InstanceHolder; saved entries are merged only when the stored string is
    * non-empty and parses to a non-null map.
    */
   private AppInstallTracker() {
      store = MmkvHelper.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

      String jsonStr = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (!TextUtils.isEmpty(jsonStr)) {
         Map<String, AdClickInfo> cachedApps = GsonUtils.fromJson(jsonStr, new TypeToken<Map<String, AdClickInfo>>() {
         }.getType());
         if (cachedApps != null) {
            pendingApps.putAll(cachedApps);
         }
      }
   }
}
