/*
 * Success gives the content source and the channel names; errors come through the inherited
 * LoadErrorListener.
 */
package unnamed;

import java.util.List;

/**
 * 资讯配置加载的结果：内容源与频道，或出错
 */
public interface ContentLoadCallback extends LoadErrorListener {
    void onLoaded(ContentSource loader, List<String> channels);
}
