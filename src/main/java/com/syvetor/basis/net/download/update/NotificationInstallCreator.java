/*
 * Passes a finished download's absolute path to AppHelper2.installApk, together with the
 * application that AppHelper2 supplies.
 */
package com.syvetor.basis.net.download.update;

import java.io.File;

import unnamed.AppHelper2;

/**
 * 下载完成的安装包交给系统安装
 */
public class NotificationInstallCreator {
    public void onDownloaded(File file) {
        AppHelper2.installApk(file.getAbsolutePath(), AppHelper2.getApplication());
    }
}
