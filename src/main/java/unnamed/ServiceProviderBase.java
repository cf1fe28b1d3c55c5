/*
 * Base for AdLoader3 implementations that gives them getService, which looks up the AppConfig
 * module from ModuleManager on every call.
 */
package unnamed;

public abstract class ServiceProviderBase implements AdLoader3 {
    public AppConfig getService() {
        long _start = System.currentTimeMillis();
        AppConfig _result = ModuleManager.getModule(AppConfig.class);
        long _end = System.currentTimeMillis();
        long _d = _end - _start;
        if(_d>1716189927223L)
        {
            System.out.println(_d+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return _result;
    }
}
