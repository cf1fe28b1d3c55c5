/*
 * Results per channel: a loaded list comes with its channel name, and a failure with a message.
 */
package unnamed;

import java.util.List;

/**
 * 某频道资讯的加载结果
 */
public interface ContentLoadListener {
    void onLoadedContent(String channel, List<ContentInfo> list);

    void onLoadedContentError(String message);
}
