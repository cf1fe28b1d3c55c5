/*
 * Keeps small pieces of app state in MMKV stores obtained from MmkvManager: daily-check dates,
 * usage counters, a history list, per-item counters, install and expiry times and two
 * visit-counter objects in the main store, profile strings and flags in the user store, and
 * per-item playback positions in two keyed stores. Every accessor fetches its store again from
 * MmkvManager.getInstance() and does not cache it. When the store comes back null, writers mostly
 * return without writing and readers return a default. Lists and counter objects go through
 * fastjson as JSON strings, and unparsable data is read as absent rather than thrown. Item
 * positions are saved as "episode,value" text and are only returned when the saved episode matches
 * the item's current one.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import java.util.Date

/**
 * MMKV存储管理工具类
 */
object AppPrefs {

    // ==================== StoreId 常量 ====================
    private val mainStoreId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * The stats and daily-counter keys live in the main store, not in a store of their own, and
     * each holds one object serialized as JSON.
     */
    private val statsKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val dailyCounterKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val userStoreId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // ==================== Key 常量 ====================
    // 用户相关 - 字符串类型
    private val userUrlKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val userTagKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val userTextKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val userCommentKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val userAvatarKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 基础信息
    private val installTimeKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * These two ids name stores whose keys are built at runtime from each item's drama id, not
     * from fixed key constants.
     */
    private val recordStoreId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val itemStoreId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Prepended to an item id to form a per-item counter key in the main store, so each item id
     * gets its own Long counter.
     */
    private val itemCountKeyPrefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val historyListKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastDateKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val expiryKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val userNickKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val userSignatureKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val userAliasKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val userTitleKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val userLabelKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val userCoverKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 用户相关 - 布尔类型
    private val userEnabledKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val userHashKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val userBannerKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val userFooterKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val countKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val userThumbKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val flagKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // ==================== 基础信息方法 ====================

    /**
     * 获取最后记录的日期
     */
    fun getLastDate(): String? {
        // Returns null both when the store is unavailable and when no date has been written yet.
        return MmkvManager.getInstance().getStore(mainStoreId)?.decodeString(lastDateKey, null)
    }

    /**
     * 保存今天的日期
     */
    fun markCheckedToday() {
        val store = MmkvManager.getInstance().getStore(mainStoreId) ?: return
        // The date is stored as formatted text, so isCheckedToday can compare it as a plain string
        // with no parsing.
        store.encode(lastDateKey, DateUtils3.formatDateWithStyle(Date(), DateStyle.YYYY_MM_DD))
    }

    /**
     * 检查最后记录的日期是否为今天
     */
    fun isCheckedToday(): Boolean {
        val lastDate = getLastDate()
        val today = DateUtils3.formatDateWithStyle(Date(), DateStyle.YYYY_MM_DD)
        // A missing date (null) never equals today's string, so the result is false until
        // markCheckedToday has run on the current calendar day.
        return today == lastDate
    }

    /**
     * 获取使用次数
     */
    fun getUserCount(): Int {
        // Reads as 0 when the key was never written and also when the store is unavailable.
        return MmkvManager.getInstance().getStore(mainStoreId)?.decodeInt(countKey, 0) ?: 0
    }

    /**
     * 增加使用次数
     */
    fun incrementUserCount() {
        val store = MmkvManager.getInstance().getStore(mainStoreId) ?: return
        // Read-then-write on the same store: a stored 4 becomes 5, and a missing key starts from 0
        // and becomes 1.
        val count = store.decodeInt(countKey, 0)
        store.encode(countKey, count + 1)
    }

    /**
     * 重置计数为0
     */
    fun resetUserCount() {
        MmkvManager.getInstance().getStore(mainStoreId).encode(countKey, 0)
    }

    /**
     * 获取历史记录列表
     */
    fun getHistoryList(): List<String> {
        val store = MmkvManager.getInstance().getStore(mainStoreId)
        val json = store?.decodeString(historyListKey, "")
        // TextUtils.isEmpty treats both null (store unavailable) and "" (key never written) as
        // empty.
        if (TextUtils.isEmpty(json)) {
            return emptyList()
        }
        return try {
            // The stored value is a JSON array of strings; a null parse result or a parse
            // exception both give an empty list instead of failing.
            JSON.parseArray(json, String::class.java) ?: emptyList()
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * 设置历史记录列表
     */
    fun setHistoryList(list: List<String>) {
        val store = MmkvManager.getInstance().getStore(mainStoreId)
        // Replaces the whole stored list with the given one, so callers must pass the full list,
        // not just new entries.
        store?.encode(historyListKey, JSON.toJSONString(list))
    }

    /**
     * 增加项目计数
     */
    fun incrementItemCount(itemId: String) {
        val store = MmkvManager.getInstance().getStore(mainStoreId) ?: return
        val key = itemCountKeyPrefix + itemId
        // The count is read through getItemCount, which builds the same prefixed key, then written
        // back as a Long; a never-counted item goes 0 to 1.
        val count = getItemCount(itemId) + 1
        store.encode(key, count)
    }

    /**
     * 获取项目计数
     */
    fun getItemCount(itemId: String): Long {
        val key = itemCountKeyPrefix + itemId
        return MmkvManager.getInstance().getStore(mainStoreId)?.decodeLong(key, 0) ?: 0
    }

    /**
     * 获取安装时间，未保存时返回当前时间
     */
    fun getInstallTime(): Long {
        // With no saved value, each call returns the moment of the call, so an install time never
        // saved with setUserTimestamp changes from call to call.
        return MmkvManager.getInstance().getStore(mainStoreId)?.decodeLong(installTimeKey, System.currentTimeMillis())
            ?: System.currentTimeMillis()
    }

    /**
     * 保存安装时间
     */
    fun setUserTimestamp(timestamp: Long) {
        val store = MmkvManager.getInstance().getStore(mainStoreId) ?: return
        store.encode(installTimeKey, timestamp)
    }

    /**
     * 保存过期时间
     */
    fun setExpiryTime(timestamp: Long) {
        val store = MmkvManager.getInstance().getStore(mainStoreId)
        store?.encode(expiryKey, timestamp)
    }

    /**
     * 获取过期时间，未保存时延长1小时
     */
    fun getExpiryTime(): Long {
        // A stored 0 and an absent key look the same here, and both count as unset.
        var timestamp = MmkvManager.getInstance().getStore(mainStoreId)?.decodeLong(expiryKey, 0) ?: 0
        if (timestamp == 0L) {
            // extendExpiry writes now plus 3600000 ms (one hour) to the store, and the line after
            // computes its own now plus one hour, so the returned value may differ by a few
            // milliseconds from the one saved.
            extendExpiry()
            timestamp = System.currentTimeMillis() + 3600000
        }
        return timestamp
    }

    /**
     * 获取统计数据
     */
    fun getStats(): CountStats? {
        val store = MmkvManager.getInstance().getStore(mainStoreId)
        val json = store?.decodeString(statsKey, "")
        if (TextUtils.isEmpty(json)) {
            return null
        }
        return try {
            // An empty value yields null, as does JSON that fails to parse as CountStats, so
            // recordDailyVisit then starts over from a new object.
            JSON.parseObject(json, CountStats::class.java)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * 记录每日访问
     */
    fun recordDailyVisit() {
        // The daily count restarts at 1 when lastTime is not today; otherwise it grows by one.
        // Example: count 3 and total 10 saved earlier today become count 4, total 11, while the
        // same values from yesterday become count 1, total 11.
        val stats = getStats() ?: CountStats()
        var dailyCount = stats.count.toInt()
        val totalCount = stats.total.toInt()
        if (DateUtils.isToday(stats.lastTime)) {
            stats.count = ++dailyCount
        } else {
            stats.count = 1
        }
        stats.total = totalCount + 1
        stats.lastTime = System.currentTimeMillis()
        // The whole object is re-serialized and overwrites the previous JSON under the stats key.
        saveStats(stats)
    }

    private fun saveStats(stats: CountStats) {
        val store = MmkvManager.getInstance().getStore(mainStoreId) ?: return
        store.encode(statsKey, JSON.toJSONString(stats))
    }

    /**
     * 记录统计访问
     */
    fun recordStatsVisit() {
        // Same daily and total counting as recordDailyVisit, applied to the DailyCounter object
        // under its own key, which getDailyCount reads.
        val counter = readDailyCounter() ?: DailyCounter()
        var dailyCount = counter.count.toInt()
        val totalCount = counter.total.toInt()
        if (DateUtils.isToday(counter.lastTime)) {
            counter.count = ++dailyCount
        } else {
            counter.count = 1
        }
        counter.total = totalCount + 1
        counter.lastTime = System.currentTimeMillis()
        saveDailyCounter(counter)
    }

    private fun readDailyCounter(): DailyCounter? {
        // With no store the reader gives null and saveDailyCounter also returns early, so nothing
        // is counted in that case.
        val store = MmkvManager.getInstance().getStore(mainStoreId) ?: return null
        return try {
            val json = store.decodeString(dailyCounterKey, "")
            if (TextUtils.isEmpty(json)) {
                null
            } else {
                JSON.parseObject(json, DailyCounter::class.java)
            }
        } catch (_: Exception) {
            null
        }
    }

    private fun saveDailyCounter(counter: DailyCounter) {
        val store = MmkvManager.getInstance().getStore(mainStoreId) ?: return
        store.encode(dailyCounterKey, JSON.toJSONString(counter))
    }

    // ==================== 用户信息方法 ====================

    /**
     * 保存用户Url
     */
    fun setUserUrl(url: String) {
        // Like every user-store setter below, this returns without writing when the store is
        // unavailable, and the matching getter returns null then or when the key was never
        // written.
        val store = MmkvManager.getInstance().getStore(userStoreId) ?: return
        store.encode(userUrlKey, url)
    }

    /**
     * 获取用户Url
     */
    fun getUserUrl(): String? {
        return MmkvManager.getInstance().getStore(userStoreId)?.decodeString(userUrlKey, null)
    }

    /**
     * 保存用户标签
     */
    fun setUserTag(tag: String) {
        val store = MmkvManager.getInstance().getStore(userStoreId) ?: return
        store.encode(userTagKey, tag)
    }

    /**
     * 获取用户标签
     */
    fun getUserTag(): String? {
        return MmkvManager.getInstance().getStore(userStoreId)?.decodeString(userTagKey, null)
    }

    /**
     * 设置用户文本
     */
    fun setUserText(text: String) {
        val store = MmkvManager.getInstance().getStore(userStoreId) ?: return
        store.encode(userTextKey, text)
    }

    /**
     * 获取用户文本
     */
    fun getUserText(): String? {
        return MmkvManager.getInstance().getStore(userStoreId)?.decodeString(userTextKey, null)
    }

    /**
     * 设置用户评论
     */
    fun setUserComment(comment: String) {
        val store = MmkvManager.getInstance().getStore(userStoreId) ?: return
        store.encode(userCommentKey, comment)
    }

    /**
     * 获取用户评论
     */
    fun getUserComment(): String? {
        return MmkvManager.getInstance().getStore(userStoreId)?.decodeString(userCommentKey, null)
    }

    /**
     * 设置用户头像
     */
    fun setUserAvatar(avatar: String) {
        val store = MmkvManager.getInstance().getStore(userStoreId) ?: return
        store.encode(userAvatarKey, avatar)
    }

    /**
     * 获取用户头像
     */
    fun getUserAvatar(): String? {
        return MmkvManager.getInstance().getStore(userStoreId)?.decodeString(userAvatarKey, null)
    }

    /**
     * 设置用户昵称
     */
    fun setUserNick(nick: String) {
        val store = MmkvManager.getInstance().getStore(userStoreId) ?: return
        store.encode(userNickKey, nick)
    }

    /**
     * 获取用户昵称
     */
    fun getUserNick(): String? {
        return MmkvManager.getInstance().getStore(userStoreId)?.decodeString(userNickKey, null)
    }

    /**
     * 设置用户签名
     */
    fun setUserSignature(signature: String) {
        val store = MmkvManager.getInstance().getStore(userStoreId) ?: return
        store.encode(userSignatureKey, signature)
    }

    /**
     * 获取用户签名
     */
    fun getUserSignature(): String? {
        return MmkvManager.getInstance().getStore(userStoreId)?.decodeString(userSignatureKey, null)
    }

    /**
     * 设置用户别名
     */
    fun setUserAlias(alias: String) {
        val store = MmkvManager.getInstance().getStore(userStoreId) ?: return
        store.encode(userAliasKey, alias)
    }

    /**
     * 获取用户别名
     */
    fun getUserAlias(): String? {
        return MmkvManager.getInstance().getStore(userStoreId)?.decodeString(userAliasKey, null)
    }

    /**
     * 设置用户头衔
     */
    fun setUserTitle(title: String) {
        val store = MmkvManager.getInstance().getStore(userStoreId) ?: return
        store.encode(userTitleKey, title)
    }

    /**
     * 获取用户头衔
     */
    fun getUserTitle(): String? {
        return MmkvManager.getInstance().getStore(userStoreId)?.decodeString(userTitleKey, null)
    }

    /**
     * 设置用户标题
     */
    fun setUserLabel(label: String) {
        val store = MmkvManager.getInstance().getStore(userStoreId) ?: return
        store.encode(userLabelKey, label)
    }

    /**
     * 获取用户标题
     */
    fun getUserLabel(): String? {
        return MmkvManager.getInstance().getStore(userStoreId)?.decodeString(userLabelKey, null)
    }

    /**
     * 设置用户封面
     */
    fun setUserCover(cover: String) {
        val store = MmkvManager.getInstance().getStore(userStoreId) ?: return
        store.encode(userCoverKey, cover)
    }

    /**
     * 获取用户封面
     */
    fun getUserCover(): String? {
        return MmkvManager.getInstance().getStore(userStoreId)?.decodeString(userCoverKey, null)
    }

    /**
     * 设置用户缩略图
     */
    fun setUserThumb(thumb: String) {
        val store = MmkvManager.getInstance().getStore(userStoreId) ?: return
        store.encode(userThumbKey, thumb)
    }

    /**
     * 获取用户缩略图
     */
    fun getUserThumb(): String? {
        return MmkvManager.getInstance().getStore(userStoreId)?.decodeString(userThumbKey, null)
    }

    /**
     * 设置用户横幅
     */
    fun setUserBanner(banner: String) {
        val store = MmkvManager.getInstance().getStore(userStoreId) ?: return
        store.encode(userBannerKey, banner)
    }

    /**
     * 获取用户横幅
     */
    fun getUserBanner(): String? {
        return MmkvManager.getInstance().getStore(userStoreId)?.decodeString(userBannerKey, null)
    }

    /**
     * 设置用户脚注
     */
    fun setUserFooter(footer: String) {
        val store = MmkvManager.getInstance().getStore(userStoreId) ?: return
        store.encode(userFooterKey, footer)
    }

    /**
     * 获取用户脚注
     */
    fun getUserFooter(): String? {
        return MmkvManager.getInstance().getStore(userStoreId)?.decodeString(userFooterKey, null)
    }

    /**
     * 设置用户标识
     */
    fun markUserFlag() {
        val store = MmkvManager.getInstance().getStore(userStoreId) ?: return
        // Only true is ever written to this key here, so once set the flag stays set for
        // isUserFlagged.
        store.encode(flagKey, true)
    }

    /**
     * 获取用户标识
     */
    fun isUserFlagged(): Boolean {
        return MmkvManager.getInstance().getStore(userStoreId)?.decodeBool(flagKey, false) ?: false
    }

    /**
     * 设置用户启用状态
     */
    fun setUserEnabled(enabled: Boolean) {
        val store = MmkvManager.getInstance().getStore(userStoreId) ?: return
        store.encode(userEnabledKey, enabled)
    }

    /**
     * 获取用户启用状态，存储不可用时返回null
     */
    fun getUserEnabled(): Boolean? {
        // An absent key reads as true; null comes back only when the user store itself is
        // unavailable.
        return MmkvManager.getInstance().getStore(userStoreId)?.decodeBool(userEnabledKey, true)
    }

    /**
     * 检查保存的标识是否与当前值不同
     */
    fun hasDateChanged(): Boolean {
        // With no store the answer is true, treating an unreadable saved value as a change.
        val store = MmkvManager.getInstance().getStore(userStoreId) ?: return true
        val currentHash = DeviceInfoBuilder.getDeviceIdentifier(AppHelper2.getApplication())
        val storedHash = store.decodeString(userHashKey, "")
        // Compares the device identifier saved by saveCheckedDate with the one computed now; a
        // never-saved value reads as "", which differs from any non-empty identifier.
        return storedHash != currentHash
    }

    /**
     * 保存当前标识
     */
    fun saveCheckedDate() {
        val store = MmkvManager.getInstance().getStore(userStoreId) ?: return
        // Stores the current identifier so hasDateChanged returns false until the identifier
        // computed later stops matching it.
        val hash = DeviceInfoBuilder.getDeviceIdentifier(AppHelper2.getApplication())
        store.encode(userHashKey, hash)
    }

    /**
     * 保存项目记录时间，无法识别的来源使用空键
     */
    fun saveItemTime(item: DramaItem?, time: Long) {
        val store = MmkvManager.getInstance().getStore(recordStoreId) ?: return
        item ?: return
        val key: String
        val episode: Int
        // Source type 1 takes the key and episode from dpDrama, type 3 from zpDrama; any other
        // type, or a missing drama object, falls back to key "" and episode 0.
        when (item.sourceType) {
            1 -> {
                val dpDrama = item.dpDrama
                if (dpDrama != null) {
                    key = dpDrama.dramaId.toString()
                    episode = dpDrama.currentEpisode
                } else {
                    key = ""
                    episode = 0
                }
            }
            3 -> {
                val zpDrama = item.zpDrama
                if (zpDrama != null) {
                    key = zpDrama.dramaId
                    episode = zpDrama.current
                } else {
                    key = ""
                    episode = 0
                }
            }
            else -> {
                key = ""
                episode = 0
            }
        }
        // Saved as "episode,time" under the drama id, e.g. episode 5 at time 120000 is stored as
        // "5,120000", which getItemTime splits on the comma.
        store.encode(key, "${episode},${time}")
    }

    /**
     * 获取项目记录时间，无法识别的来源使用空键
     */
    fun getItemTime(item: DramaItem?): Long {
        val store = MmkvManager.getInstance().getStore(recordStoreId) ?: return 0
        item ?: return 0
        val key: String
        val episode: String
        // Chooses the key and episode exactly as saveItemTime does, so both sides agree on where a
        // given item's record lives.
        when (item.sourceType) {
            1 -> {
                val dpDrama = item.dpDrama
                if (dpDrama != null) {
                    key = dpDrama.dramaId.toString()
                    episode = dpDrama.currentEpisode.toString()
                } else {
                    episode = ""
                    key = ""
                }
            }
            3 -> {
                val zpDrama = item.zpDrama
                if (zpDrama != null) {
                    key = zpDrama.dramaId
                    episode = zpDrama.current.toString()
                } else {
                    episode = ""
                    key = ""
                }
            }
            else -> {
                episode = ""
                key = ""
            }
        }
        // Absent or empty text gives 0, which is also the result for a store or item that is null.
        val value = store.decodeString(key, "")
        if (TextUtils.isEmpty(value)) {
            return 0
        }
        val parts = value!!.split(",", ignoreCase = true)
        // The time is returned only when the saved episode matches the item's current one: stored
        // "5,120000" gives 120000 at episode 5 and 0 at episode 6.
        if (parts[0] == episode) {
            return try {
                // A value with no comma makes parts[1] throw, and that exception, like a
                // non-numeric time, is caught and turned into 0.
                parts[1].toLong()
            } catch (_: Exception) {
                0
            }
        }
        return 0
    }

    /**
     * 保存项目索引
     */
    fun saveItemIndex(item: DramaItem?, index: Int) {
        val store = MmkvManager.getInstance().getStore(itemStoreId) ?: return
        item ?: return
        // Only dpDrama items are handled; an item without one is skipped here and reads -1 from
        // getItemIndex.
        val dpDrama = item.dpDrama ?: return
        // Saved as "episode,index", e.g. episode 2 and index 7 become "2,7" under the drama id in
        // the item store.
        store.encode(dpDrama.dramaId.toString(), dpDrama.currentEpisode.toString() + "," + index)
    }

    /**
     * 获取项目索引
     */
    fun getItemIndex(item: DramaItem?): Int {
        val store = MmkvManager.getInstance().getStore(itemStoreId) ?: return -1
        item ?: return -1
        val dpDrama = item.dpDrama ?: return -1
        val value = store.decodeString(dpDrama.dramaId.toString(), "")
        if (TextUtils.isEmpty(value)) {
            return -1
        }
        // Returns the saved index only when its episode matches the current one; stored "2,7"
        // gives 7 at episode 2 and -1 at episode 3, as does a missing comma or non-numeric index.
        val parts = value!!.split(",", ignoreCase = true)
        if (parts[0] == dpDrama.currentEpisode.toString()) {
            return try {
                parts[1].toInt()
            } catch (_: Exception) {
                -1
            }
        }
        return -1
    }

    /**
     * 获取今日使用次数
     */
    fun getDailyCount(): Int {
        val counter = readDailyCounter() ?: return 0
        // A counter last touched on an earlier day reads as 0 without being rewritten;
        // recordStatsVisit resets it to 1 on its next call.
        return if (DateUtils.isToday(counter.lastTime)) counter.count else 0
    }

    /**
     * 延长过期时间1小时
     */
    fun extendExpiry() {
        val currentTime = System.currentTimeMillis()
        // 3600000 ms is one hour from now, and it replaces any expiry already stored instead of
        // being added to it.
        val newExpiry = currentTime + 3600000
        setExpiryTime(newExpiry)
    }
}
