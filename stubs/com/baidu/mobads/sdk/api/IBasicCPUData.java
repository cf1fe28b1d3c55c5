// Stand-in for IBasicCPUData of the Baidu mobads SDK (com.baidu.mobads): only the members this app calls.
package com.baidu.mobads.sdk.api;

import java.util.ArrayList;
import java.util.List;

/** One content item of a content page: the stand-in has no content of its own, only the item's place. */
public class IBasicCPUData {
    private final String title;

    IBasicCPUData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return "news";
    }

    public String getAuthor() {
        return null;
    }

    public String getBrandName() {
        return null;
    }

    public String getLabel() {
        return null;
    }

    public String getHotWord() {
        return null;
    }

    public String getImage() {
        return null;
    }

    public String getThumbUrl() {
        return null;
    }

    public List<String> getImageUrls() {
        return new ArrayList<>();
    }

    public List<String> getSmallImageUrls() {
        return new ArrayList<>();
    }

    public int getDuration() {
        return 0;
    }

    public int getPlayCounts() {
        return 0;
    }

    public int getCommentCounts() {
        return 0;
    }

    public String getUpdateTime() {
        return null;
    }

    public double getScore() {
        return 0;
    }

    public boolean isNeedDownloadApp() {
        return false;
    }

    public String getAppPackageName() {
        return null;
    }

    public String getAppPublisher() {
        return null;
    }

    public String getAppVersion() {
        return null;
    }

    public String getAppPermissionUrl() {
        return null;
    }

    public String getAppPrivacyUrl() {
        return null;
    }
}
