/*
 * A content source reports its ContentType and receives onDestroy when it is torn down.
 */
package unnamed;

import com.talratra.guang.content.base.ContentType;

/**
 * 内容源的基础：内容类型与销毁
 */
public interface ContentBase {
    ContentType getType();

    void onDestroy();
}
