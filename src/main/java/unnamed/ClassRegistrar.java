/*
 * Registers implementation classes with ModuleManager under the canonical name of the class they
 * are bound to. registerAll makes four register calls in a fixed order, and each call passes the
 * key class's canonical name together with the value class object to ModuleManager.registerModule.
 * Both methods also time themselves.
 */
package unnamed;

public class ClassRegistrar {

    private static void register(Class<?> key, Class<?> value) {
        long start = System.currentTimeMillis();
        String canonicalName = key.getCanonicalName();
        value.getCanonicalName();
        // The lookup key is the canonical name, so a nested key class is registered under its
        // dotted outer-class form. For local or anonymous classes getCanonicalName returns null,
        // and null would be the name passed here.
        ModuleManager.registerModule(canonicalName, value);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerAll() {
        long start = System.currentTimeMillis();
        // Each pair binds the first class, used as the lookup name, to the second class, which is
        // registered as the module. The pairs are independent of each other in this method.
        register(AppConfig.class, SdkHostImpl.class);
        register(ConfigProvider2.class, AdConfigProvider.class);
        register(RegistrySourceC.class, SettingsBridge.class);
        register(UserService.class, UserServiceImpl.class);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716189927697L){
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
