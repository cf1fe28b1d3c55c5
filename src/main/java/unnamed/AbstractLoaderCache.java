/*
 * Keeps a bounded set of AdLoader objects for one ad channel, guarded by a read-write lock. The
 * bound comes from setMaxSize. tryAdd compares count() with maxSize and rejects and logs when the
 * set is full. Otherwise it posts the loader's onEnterCache to the main thread, adds the loader
 * under the write lock and logs. removeLoader removes under the write lock, first by equality and
 * then by matching source and position ids. getSize reads the size under the read lock, while
 * count reads it without locking.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractLoaderCache implements AdChannel {
    /**
     * Upper bound checked by tryAdd. It is 0 until setMaxSize runs, and at 0 or below every tryAdd
     * is rejected, because count() is never below it.
     */
    public int maxSize;
    /**
     * A HashSet, so a loader equal to one already held is not stored twice. removeLoader, getSize
     * and tryAdd's insert all access it through lock.
     */
    public Set<AdLoader> loaders = new HashSet<>();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Built once by log from the first loader it sees. Later loaders reuse that prefix even if
     * their source tag differs.
     */
    public String logPrefix;

    // Fallback removal: drops the first loader with the same source and position ids
    private void removeMatching(AdLoader loader) {
        long marker = System.currentTimeMillis();
        Iterator<AdLoader> iterator = loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader cached = iterator.next();
            // Compares ids with equals, so it can remove a different loader object that shares
            // both ids with the one passed in. The break after the first hit limits this to one
            // removal per call.
            if (cached.getSourceId().equals(loader.getSourceId()) && cached.getPositionId().equals(loader.getPositionId())) {
                iterator.remove();
                break;
            }
        }
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927578L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int count() {
        long marker = System.currentTimeMillis();
        int size = loaders.size();
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927578L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Holds the write lock for both the equality removal and the fallback scan, so removeMatching
     * always iterates and removes with the lock held.
     */
    @Override
    public void removeLoader(AdLoader loader, boolean removeName) {
        long marker = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            if (!loaders.remove(loader)) {
                removeMatching(loader);
            }
        } finally {
            lock.writeLock().unlock();
            long delta = System.currentTimeMillis() - marker;
            if (delta > 1716189927578L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void log(AdLoader loader, String message) {
        long marker = System.currentTimeMillis();
        if (TextUtils.isEmpty(logPrefix)) {
            logPrefix = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getSourceTag();
        }
        Logger.debugChunked(logPrefix, message);
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927578L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setMaxSize(int maxSize) {
        long marker = System.currentTimeMillis();
        this.maxSize = maxSize;
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927578L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike count, this takes the read lock, so it can wait while tryAdd or removeLoader holds
     * the write lock.
     */
    @Override
    public int getSize() {
        long marker = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            long delta = System.currentTimeMillis() - marker;
            if (delta > 1716189927578L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * With maxSize 3 and three loaders held, built is 3, so it logs and returns false without
     * touching the set. With two held, it adds and returns true. A loader equal to one already
     * held still returns true, though the size stays the same.
     */
    @Override
    public boolean tryAdd(AdLoader loader) {
        long marker = System.currentTimeMillis();
        int built = count();
        // Rejects the loader once the cache holds maxSize entries
        if (built >= maxSize) {
            log(loader,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getChannelName()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + built + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long delta = System.currentTimeMillis() - marker;
            if (delta > 1716189927578L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Only loaders that passed the bound check get onEnterCache, and it is handed to the main
        // thread before the loader is added.
        ThreadUtils3.postOnMainThread(loader::onEnterCache);
        lock.writeLock().lock();
        try {
            loaders.add(loader);
        } catch (Throwable throwable) {
            lock.writeLock().unlock();
            long delta = System.currentTimeMillis() - marker;
            if (delta > 1716189927578L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw throwable;
        }
        // The success path releases the lock before logging. built still holds the count read
        // before the add.
        lock.writeLock().unlock();
        log(loader,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + built
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long delta = System.currentTimeMillis() - marker;
        if (delta > 1716189927578L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
