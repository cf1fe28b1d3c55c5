/*
 * Loads an ad for a placement and publishes its price to one observer through a shared singleton.
 * The listener set up in load feeds updateValue with the price, a debug override, or 0.0 on
 * failure. subscribe and updateValue share a lock: an observer registered before a value waits for
 * it, and one registered after is called at once.
 */
package unnamed

import android.content.Context
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.UserUtil
import java.util.concurrent.atomic.AtomicBoolean

class LoaderController private constructor() {
    private var loader: AdController? = null
    /**
     * Only one observer is kept; a second subscribe before any value replaces the first.
     */
    private var callback: ((Double) -> Unit)? = null  // 观察者
    private var latestValue: Double = 0.0  // 最新值
    private var hasValue = AtomicBoolean(false)  // 是否已有值
    // 用于保护观察者和数据访问的锁
    private val lock = Any()

    object InstanceHolder {
        private val instance = LoaderController()
        fun getInstance() = instance
    }

    companion object {
        val instance = InstanceHolder.getInstance()
    }

    /**
     * True when the code matches any of eight UserUtil user-code checks; load does not consult it.
     */
    fun isAllowed(userCode: Int): Boolean {
        val userUtil = UserUtil
        return userUtil.isUserCode4(userCode)
                || userUtil.isUserCode9(userCode)
                || userUtil.isUserCode13(userCode)
                || userUtil.isUserCode11(userCode)
                || userUtil.isUserCode12(userCode)
                || userUtil.isUserCode10(userCode)
                || userUtil.isUserCode14(userCode)
                || userUtil.isUserCode15(userCode)
    }


    fun load(activity: Context, posId: String) {
        val builder = AdRequest()
        builder.setContext(activity)
        builder.setPosId(posId)
        // Each call replaces loader, and the listener reads the price from whatever loader holds
        // when the callback runs.
        loader = AdController(builder)
        loader!!.setAdListener(object : AdListener3() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // 调试开关打开且配置了调试值时，直接使用该值
                if (DebugFlags.isEnabled()) {
                    val debugEcpm = DramaDebug.getEcpm()
                    if (debugEcpm.isNotEmpty()) {
                        updateValue(debugEcpm.toDouble())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + debugEcpm.toDouble()
                        return
                    }
                }

                // A missing ad info or price publishes 0.0, the same as a failure.
                val price = loader?.getAdInfo()?.price ?: 0.0
                updateValue(price)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + latestValue
            }

            override fun onAdFailed(error: String?) {
                super.onAdFailed(error)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error
                updateValue(0.0)
            }
        })
        this.loader!!.loadWithTimeout(20000)
    }


    // 订阅观察者
    fun subscribe(callback: (Double) -> Unit) {
        synchronized(lock) {
            if (hasValue.get()) {
                // 如果已经有值，立即通知观察者
                callback(latestValue)
            } else {
                // 如果还没有值，则保存观察者等待通知
                this.callback = callback
            }
        }
    }

    // 设置最新的值，并通知观察者
    fun updateValue(newValue: Double) {
        // Every update overwrites latestValue and calls the stored observer again, so a second
        // load notifies it twice; the callback runs while the lock is held.
        synchronized(lock) {
            latestValue = newValue
            hasValue.set(true)
            callback?.invoke(latestValue)
        }
    }
}
