/*
 * Declares a factory that turns a context, an ad configuration and a content configuration into a
 * ContentSource, and combines it with the SdkProvider and ContentInfo3 contracts. The nested
 * default implementation is a fallback: it hands out an empty source and only logs an error when
 * asked to load info.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容加载器工厂
 */
public interface ContentLoaderFactory extends SdkProvider, ContentInfo3 {

    /**
     * 创建内容加载器
     *
     * @param activity      上下文
     * @param preLoader     广告配置
     * @param contentConfig 内容配置信息
     * @return 内容加载器
     */
    ContentSource createLoader(Context activity, AdConfig3 preLoader, ContentConfig contentConfig);

    /**
     * Declared final, so this fallback behaviour cannot be changed by subclassing; the provider
     * methods come from DefaultSdkProvider.
     */
    final class DefaultContentLoaderFactory extends SdkProvider.DefaultSdkProvider implements ContentLoaderFactory {
        @Override
        public ContentSource createLoader(Context activity, AdConfig3 preLoader, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            try {
                // Returns a fresh ContentSource.Empty on every call, never null, and ignores all
                // three arguments.
                return new ContentSource.Empty();
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716189934312L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        @Override
        public void loadInfo(Context activity, AdConfig3 preLoader, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            try {
                // All arguments are ignored; the only effect is the error message that is saved
                // and logged.
                AppLog.saveAndLogError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } finally {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716189934312L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
