/*
 * Mutable settings for one download, filled in through setters and read by package code through
 * package-private fields.
 */
package unnamed;

import com.syvetor.basis.net.download.update.NotificationInstallCreator;

/**
 * 一次下载的配置：存放位置、回调、完成后的安装提示、完成后的文件校验
 */
public class DownloadBuilder {
    /**
     * Decides the temp and final file locations through CacheStrategy.
     */
    CacheStrategy cacheFactory;
    DownloadCallback callback;
    NotificationInstallCreator notificationCreator;
    AbstractCheckTask existenceCheck;

    /**
     * Returns a fresh instance with every field null; none of the setters validate their input.
     */
    public static DownloadBuilder create() {
        return new DownloadBuilder();
    }

    public void setCacheFactory(CacheStrategy cacheFactory) {
        this.cacheFactory = cacheFactory;
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    public void setNotificationCreator(NotificationInstallCreator notificationCreator) {
        this.notificationCreator = notificationCreator;
    }

    public void setExistenceCheck(AbstractCheckTask existenceCheck) {
        this.existenceCheck = existenceCheck;
    }
}
