/*
 * Resolves and caches two integer modes for the user, an operate mode and a real operate mode,
 * each derived from a string that DataCenter returns. getOperateMode and getRealOperateMode answer
 * from their companion cache when it is set. Otherwise they ask DataCenter, map the string to a
 * MODE_ constant by the first marker it contains, store that value and pass it to the callback
 * through ThreadUtils.runInUiThread. The callback-style is... helpers turn a resolved mode into a
 * boolean, while the plain getters read the caches directly and only give meaningful answers after
 * a lookup has finished.
 */
package com.syvetor.drama.util

import androidx.annotation.IntDef
import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.ThreadUtils
import unnamed.TwoArgCallback

class OperateModeUtil {
    /**
     * Holds the instance that getInstance hands out; the caches live in the companion, so every
     * instance shares them.
     */
    object Holder {
        val instance = OperateModeUtil()
    }

    fun isOperateModeLotteryAndLevelWithdraw(callback: (isEnable: Boolean) -> Unit) {
        getOperateMode { mode -> callback(mode == MODE_ONE) }
    }

    /**
     * Unlike the mode checks, these two ask DataCenter for a separate version number on every
     * call, with no caching here; the result is true only for version 1 here, or version 2 below.
     */
    fun isOperateModeLotteryAndLevelWithdraw1(callback: (isEnable: Boolean) -> Unit) {
        DataCenter.getInstance().getLotteryAndLevelWithdrawVersion { version -> callback(version == 1) }
    }
    
    fun isOperateModeLotteryAndLevelWithdraw2(callback: (isEnable: Boolean) -> Unit) {
        DataCenter.getInstance().getLotteryAndLevelWithdrawVersion { version -> callback(version == 2) }
    }

    fun isOperateModeBigCashBack(callback: (isEnable: Boolean) -> Unit) {
        getOperateMode { mode -> callback(mode == MODE_THREE) }
    }

    fun isOperateModeWeakNetEarn(callback: (isEnable: Boolean) -> Unit) {
        getOperateMode { mode -> callback(mode == MODE_FOUR) }
    }

    fun isOperateModeVIP(callback: (isEnable: Boolean) -> Unit) {
        getOperateMode { mode -> callback(mode == MODE_TWO) }
    }

    fun isBigCashbackTryOutMode(callback: (isEnable: Boolean) -> Unit) {
        // Chains both lookups, so the callback runs only once both are resolved; it is true only
        // for operate mode 3 with real mode 7, so (3, 6) gives false.
        getOperateMode { mode -> getRealOperateMode { realMode -> callback(mode == MODE_THREE && realMode == MODE_SEVEN) } }
    }

    /**
     * 获取运营模式
     */
    fun getOperateMode(callback: (mode: Int) -> Unit) {
        // Once a mode has been stored, the DataCenter lookup is skipped; nothing here resets the
        // cache, so the first resolved mode stays for the life of the class.
        if (cachedOperateMode != MODE_NONE) {
            ThreadUtils.runInUiThread({ callback(cachedOperateMode) }, false)
            return
        }

        DataCenter.getInstance().getUserMode {
            ThreadUtils.runInUiThread({
                // A null or empty mode string falls back to membership: members get MODE_TWO and
                // everyone else gets MODE_ONE.
                if (it.isNullOrEmpty()) {
                    //判断是否是付费用户
                    DataCenter.getInstance().isMemberUser { isMember ->
                        if (isMember) {
                            //如果是会员用户就是模式2
                            cachedOperateMode = MODE_TWO
                            callback(MODE_TWO)
                        } else {
                            //别的也全部是模式1
                            cachedOperateMode = MODE_ONE
                            callback(MODE_ONE)
                        }
                    }
                } else {
                    // Markers are tested in order and the first one contained wins; a string that
                    // matches none of them maps to MODE_ONE.
                    if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        cachedOperateMode = MODE_THREE
                        callback(MODE_THREE)
                    } else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        cachedOperateMode = MODE_FOUR
                        callback(MODE_FOUR)
                    } else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        cachedOperateMode = MODE_FIVE
                        callback(MODE_FIVE)
                    } else {
                        cachedOperateMode = MODE_ONE
                        callback(MODE_ONE)
                    }
                }
            }, false)
        }

        // Starts the real-mode lookup without a callback so its cache is filled alongside; this is
        // skipped when the early return above is taken.
        getRealOperateMode()
    }

    /**
     * 是否是实际的模式6或模式7
     */
    fun isRealOperateMode6(): Boolean = realOperateMode == MODE_SIX

    /**
     * Both read the cache synchronously and return false until getRealOperateMode has stored a
     * value, because the cache starts at MODE_NONE (0).
     */
    fun isRealOperateMode7(): Boolean = realOperateMode == MODE_SEVEN

    /**
     * With the default null callback, this only warms both caches; otherwise the callback receives
     * the operate mode first and the real mode second.
     */
    fun getAllOperateMode(callback: TwoArgCallback<Int, Int?, Unit>? = null) {
        getOperateMode { mode ->
            getRealOperateMode { realMode -> callback?.invoke(mode, realMode) }
        }
    }

    fun getRealOperateMode(callback: ((operateMode: Int) -> Unit)? = null) {
        //判断缓存中是否有值
        if (realOperateMode != MODE_NONE) {
            ThreadUtils.runInUiThread({ callback?.invoke(realOperateMode) }, false)
            return
        }
        DataCenter.getInstance().getRealUserMode {
            ThreadUtils.runInUiThread({
                // Here an empty answer means MODE_THREE, not the membership fallback used for the
                // operate mode.
                if (it.isNullOrEmpty()) {
                    realOperateMode = MODE_THREE
                    callback?.invoke(MODE_THREE)
                } else {
                    // Same first-match rule, here with five markers; strings that match none of
                    // them give MODE_ONE.
                    if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {  //模式6
                        realOperateMode = MODE_SIX
                        callback?.invoke(MODE_SIX)
                    } else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        realOperateMode = MODE_SEVEN
                        callback?.invoke(MODE_SEVEN)
                    } else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        realOperateMode = MODE_THREE
                        callback?.invoke(MODE_THREE)
                    } else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        realOperateMode = MODE_FOUR
                        callback?.invoke(MODE_FOUR)
                    } else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        realOperateMode = MODE_FIVE
                        callback?.invoke(MODE_FIVE)
                    } else {
                        realOperateMode = MODE_ONE
                        callback?.invoke(MODE_ONE)
                    }
                }
            }, false)
        }
    }

    /**
     * Needs a cached mode of 4 and DataCenter.isActive(); before the first getOperateMode has
     * stored a mode, the cache is 0, so this is false.
     */
    fun isOperateMode4Enabled() = cachedOperateMode == MODE_FOUR && DataCenter.getInstance().isActive()

    fun isOperateMode5(): Boolean = cachedOperateMode == MODE_FIVE

    fun isModeDefault(mode:Int) = mode == MODE_ONE

    fun isModeFour(mode: Int) = mode == MODE_FOUR

    fun isModeFive(mode: Int) = mode == MODE_FIVE

    /**
     * The allowed values are 2 through 7; MODE_ONE and MODE_NONE are not in the list.
     */
    @IntDef(MODE_TWO, MODE_THREE, MODE_FOUR, MODE_FIVE, MODE_SIX, MODE_SEVEN)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class OperateMode

    companion object {
        /**
         * Marks an empty cache; no lookup stores it, since every branch assigns a mode from 1 to
         * 7.
         */
        private const val MODE_NONE = 0
        const val MODE_ONE = 1

        const val MODE_TWO = 2

        const val MODE_THREE = 3

        const val MODE_FOUR = 4

        const val MODE_FIVE = 5

        const val MODE_SIX = 6

        const val MODE_SEVEN = 7

        //当前的运营模式实体
        private var cachedOperateMode = MODE_NONE

        /**
         * Cache for getRealOperateMode, filled independently of cachedOperateMode.
         */
        private var realOperateMode = MODE_NONE

        fun getInstance(): OperateModeUtil {
            return Holder.instance
        }
    }
}
