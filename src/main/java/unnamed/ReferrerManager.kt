/*
 * Keeps one channel string per process in a singleton, caching it in memory and persisting it to
 * an MMKV store under STORAGE_ID and STORAGE_KEY. getValue reads the in-memory cache first and
 * falls back to the store. whenReady fills an empty value from the config provider's channel,
 * saves it, and then hands the stored value to a callback. navigate builds a decoded ARouter route
 * carrying routeTarget and fixed extras, but only when routeTarget is non-empty.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class ReferrerManager private constructor() {

    val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    private val loaded = AtomicBoolean(false)
    var routeTarget = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var cachedValue: String = ""

    companion object {
        @JvmField
        val STORAGE_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val STORAGE_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmStatic
        val instance: ReferrerManager = SingletonHolder.HOLDER_VALUE
    }

    object SingletonHolder {
        val HOLDER_VALUE = ReferrerManager()
    }

    private fun fetchChannelName(): String {
        val mgr = ComponentManager.getInstance()
        return mgr.getConfigProvider().getChannel() ?: ""
    }

    /**
     * Empty input is ignored, so a missing channel never overwrites either the cache or the stored
     * value.
     */
    fun saveValue(value: String) {
        if (value.length > 0) {
            cachedValue = value
            val store = MmkvManager.getInstance().getMmkv(STORAGE_ID)
            store.encode(STORAGE_KEY, value)
        }
    }

    val loadedFlag: AtomicBoolean
        get() = loaded

    /**
     * Only reads the store while the cache is empty, and a null from the store becomes an empty
     * string, so later calls keep retrying the store until a value is saved.
     */
    fun getValue(): String {
        if (cachedValue.isEmpty()) {
            val store = MmkvManager.getInstance().getMmkv(STORAGE_ID)
            cachedValue = store.decodeString(STORAGE_KEY, "") ?: ""
        }
        return cachedValue
    }

    /**
     * Runs the callback on the calling thread; if the config provider also returns no channel,
     * saveValue skips it and the callback receives an empty string.
     */
    fun whenReady(callback: (String) -> Unit) {
        var value = getValue()
        if (value.isEmpty()) {
            val mgr = ComponentManager.getInstance()
            value = mgr.getConfigProvider().getChannel() ?: ""
            saveValue(value)
        }
        callback(getValue())
    }

    fun removeListener(callback: (String) -> Unit) {
        listeners.remove(callback)
    }

    fun navigate() {
        if (routeTarget.length > 0) {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), true
                )
                .withBoolean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), true
                )
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), " "
                )
                .withBoolean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), false
                )
                .withBoolean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), true
                )
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), routeTarget
                )
                .navigation()
        }
    }
}
