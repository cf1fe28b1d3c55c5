/*
 * Gives a module access to the application object, which it can get and set, and to its context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 模块桥接：持有应用对象的模块的公共接口。
 */
public interface BaseBridge {
    Context getApplicationContext();

    Application getApplication();

    void setApplication(Application application);
}
