/*
 * Opens content from an Activity using a Request2 and a ContentConfig; nothing is returned.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 打开小说内容
 */
public interface ContentListener {
    void loadContent(Activity activity, Request2 request, ContentConfig contentConfig);
}
