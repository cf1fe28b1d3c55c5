/*
 * Loads content from a Context, an AdConfig3 and a ContentConfig; nothing is returned to the
 * caller.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 加载资讯内容
 */
public interface ContentInfo3 {
    void loadInfo(Context context, AdConfig3 config, ContentConfig contentConfig);
}
