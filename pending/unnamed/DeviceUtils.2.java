package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceUtils {

    private DeviceUtils() {
        throw new RuntimeException(DeviceUtils.class.getSimpleName() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * Использовать по возможности для получения контекста.
     *
     * @see ModuleRegistry
     */
    public static Context getContext() {

        final long startTime = System.currentTimeMillis();

        final Context result = ModuleRegistry.getModule(ContentLoaderFactory.class).getApplicationContent();

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189934361L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return result;

    }

    /**
     * Возвращает сохранённый идентификатор; при первом вызове создаёт случайный из 16 символов.
     */
    public static String getDeviceId() {

        final long startTime = System.currentTimeMillis();

        final PrefsStore scopeStore = new PrefsStore(getContext(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        final String currentScope = scopeStore.getString(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        final String result;

        if (TextUtils.isEmpty(currentScope)) {

            final String newScope = UUID.randomUUID().toString()
                    .replace(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), "")
                    .substring(0, 16);

            result = newScope;

            scopeStore.saveString(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), result);

        } else {

            result = currentScope;

        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189934361L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return result;

    }

}
