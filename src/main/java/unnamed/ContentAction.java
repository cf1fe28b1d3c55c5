/*
 * Implementations open content from an Activity, given the options and a ContentConfig.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 打开视频内容
 */
public interface ContentAction {
    void open(Activity activity, Options options, ContentConfig contentConfig);
}
