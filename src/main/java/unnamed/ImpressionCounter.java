/*
 * Counts shown ads of two types and keeps the total in an MMKV store. The count is read once when
 * the instance is built. Each qualifying recordShown call increments it under a write lock,
 * reports it to the callback, then writes it back. prepare does nothing, and getPriority returns a
 * fixed 5.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ImpressionCounter implements AdSource {
  private static final String logTag = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
  private static final String cacheKey = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
  private static final String countKey = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

  private final ReadWriteLock lock = new ReentrantReadWriteLock();
  private final MMKV storage = KeyValueStore.getStore(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

  /**
   * Starts from the stored integer, or 0 when nothing is stored under that key.
   */
  private int count = this.storage.getInt(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), 0);

  @Override
  public void prepare(AdSource.AdSourceCallback callback) {
    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1716189927620L) {
      System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void recordShown(AdLoader result, AdSource.AdSourceCallback callback) {
    long startTime = System.currentTimeMillis();
    if (result == null) {
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1716189927620L) {
        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return;
    }

    int adType = result.IiIl();
    // Only results whose IiIl() is 6 or 4 are counted. Other values, like a null result, leave the
    // count and storage untouched.
    if (adType != 6 && adType != 4) {
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1716189927620L) {
        System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // The increment, callback and write share one write lock, so concurrent calls get distinct
    // consecutive values. The callback runs while the lock is held.
    this.lock.writeLock().lock();
    try {
      this.count++;
      String adId = result.liilli1iI();
      Logger.debugChunked(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + adId);
      Logger.debugChunked(logTag, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + this.count);

      // The callback gets the new count as a decimal string, e.g. "8" when the count was 7.
      // Storage is written only after the callback returns.
      callback.onResult(String.valueOf(this.count));
      this.storage.encode(countKey, this.count);
    } finally {
      this.lock.writeLock().unlock();
    }

    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1716189927620L) {
      System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public int getPriority() {
    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis();
    long elapsed = endTime - startTime;
    if (elapsed > 1716189927620L) {
      System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }
    return 5;
  }
}
