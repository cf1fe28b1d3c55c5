package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.EventReporter2
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserProfile

// This part of the DataCenter class covers unlock-range handling, drama detail, search and
// user-status requests, and member goods. Members it uses that are declared in other parts
// of the class: dataCenter (the Lazy holding the shared instance), statsInfo, loadData,
// subscribeBoolean, loadIndexConfig, requestDramaDetails and requestDramaSearch.
class DataCenter {

    companion object {
        const val FLAG_TWO: Int = 2
        const val MAX_LONG: Long = Long.MAX_VALUE
        const val FIRST_HEAT_TYPE: Int = 1
        @JvmField
        val EMPTY_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CACHE_KEY_PREFIX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private const val CACHE_EXPIRE_MS: Long = 1800000L

        val instance: DataCenter
            get() = dataCenter.value
    }

    private var cachedConfig: UserProfile.ConfigInfo? = null
    private var balanceCode = 0
    private var currentDrama: DramaItem? = null
    private var lastUpdateTime: Long = 0
    private var config: UserProfile.MemberInfo? = null
    private var lastFetchTime: Long = 0
    private var lastQuery: String? = null
    private var dramaList: List<UserProfile.ViewDramaRecord>? = null


    fun applyUnlockRanges(drama: DramaItem, updateViewNo: Boolean) {
        if (this.dramaList == null) return
        for (record in this.dramaList!!) {
            if (drama.sourceType != record.dramaSourceType) continue

            var unlockedIndex = 0
            var shouldApply = false
            if (drama.sourceType == 1) {
                if (drama.dramaId == record.id) {
                    if (updateViewNo) {
                        drama.dpDrama.lastViewNo = record.lastViewNo
                    }
                    unlockedIndex = drama.maxUnlockedIndex
                    shouldApply = true
                }
            } else if (drama.sourceType == 3) {
                if (drama.dzpDrama.id == record.id) {
                    if (updateViewNo) {
                        drama.dzpDrama.lastViewNo = record.lastViewNo
                    }
                    unlockedIndex = drama.dzpDrama.unlockIndex
                    shouldApply = true
                }
            }

            if (shouldApply) {
                drama.lastViewNo = record.lastViewNo
                drama.lastViewTime = record.lastViewTime
                drama.unlockedEpisodeIds = record.unLockEpisodes
                drama.finishedEpisodeIds = record.finishEpisodes
                drama.viewOrder = record.viewOrder
                drama.finishAwardNo = record.receiveFinishAwardNo

                val sortedEpisodes: MutableSet<DramaItem.Episode> = java.util.TreeSet()
                var i = 0
                while (i < unlockedIndex) {
                    sortedEpisodes.add(DramaItem.Episode.create(i + 1, true))
                    i++
                }

                val unlockedEpisodeSet: MutableSet<DramaItem.Episode> = java.util.TreeSet()
                if (drama.unlockedEpisodeIds != null) {
                    for (episodeStr in drama.unlockedEpisodeIds) {
                        val parts = episodeStr.split(*arrayOf<String>())
                        if (parts.size == 0) continue

                        try {
                            if (parts.size > 1) {
                                val startEp = parts[0].toInt()
                                val endEp = parts[1].toInt()
                                for (`ep` in startEp..endEp) {
                                    unlockedEpisodeSet.add(DramaItem.Episode.create(`ep`, false))
                                }
                            } else {
                                unlockedEpisodeSet.add(DramaItem.Episode.create(parts[0].toInt(), false))
                            }
                        } catch (e: Exception) {
                            // ignore
                        }
                    }
                }

                i = 1
                while (i <= drama.unlockIndex) {
                    unlockedEpisodeSet.add(DramaItem.Episode.create(i, false))
                    i++
                }

                sortedEpisodes.removeAll(unlockedEpisodeSet)
                sortedEpisodes.addAll(unlockedEpisodeSet)

                val episodes: MutableList<DramaItem.Episode> = ArrayList()
                episodes.addAll(sortedEpisodes)
                drama.episodes = episodes

                if (drama.finishedEpisodeIds != null) {
                    for (finishStr in drama.finishedEpisodeIds) {
                        val parts = finishStr.split(*arrayOf<String>())
                        if (parts.size == 0) continue

                        try {
                            if (parts.size > 1) {
                                val startEp = parts[0].toInt()
                                val endEp = parts[1].toInt()
                                for (`ep` in startEp..endEp) {
                                    drama.episodes[`ep` - 1].finished = true
                                }
                            } else {
                                drama.episodes[parts[0].toInt() - 1].finished = true
                            }
                        } catch (e: Exception) {
                            // ignore
                        }
                    }
                }
                return
            }
        }
    }

    fun requestUnlockInfo(
            mode: Int,
            type: Int,
            flag: Int,
            callback: (String) -> Unit
    ) {
        this.requestDramaSearch(mode, type, flag, null, callback)
    }

    fun queryUnlockEpisodeConfig(callback: (Int) -> Unit) {
        val configInfo = this.cachedConfig
        if (configInfo != null) {
            val config = configInfo.unlockEpisodeConfigInfo
            if (config != null) {
                ThreadUtils2.post { callback(config.unlockNum) }
                return
            }
        }

        this.loadData {
            val configInfo = this.cachedConfig
            if (configInfo != null) {
                val config = configInfo.unlockEpisodeConfigInfo
                if (config != null) {
                    ThreadUtils2.post { callback(config.unlockNum) }
                    return@loadData
                }
            }

            ThreadUtils2.post { callback(0) }
        }
    }


    fun requestDramaDetail(
            id: String,
            callback: (DramaItem?) -> Unit
    ) {
        val idList: MutableList<String> = ArrayList()
        idList.add(id)
        this.requestDramaDetails(idList) { dramas -> callback(dramas.firstOrNull()) }
    }


    fun getRealUserMode(callback: (String?) -> Unit) {
        if (this.lastQuery != null) {
            callback(this.lastQuery)
            return
        }
        this.loadData {
            val query = this.lastQuery
            if (query != null) {
                callback(query)
            } else {
                callback(null)
            }
        }
    }


    fun requestUserStatisticalData(callback: (UserProfile.UserStatistics) -> Unit) {
        this.subscribeBoolean(CACHE_EXPIRE_MS) {
            ThreadUtils2.post(Runnable {
                val stats = this@DataCenter.statsInfo
                if (stats != null) callback(stats)
            })
        }
    }

    fun requestMinEcpm(callback: (String) -> Unit) {
        this.loadIndexConfig(MAX_LONG) {
            val configInfo = this@DataCenter.cachedConfig
            if (configInfo != null) {
                callback(configInfo.minEcpm)
            }
        }
    }


    fun getMemberGoodsConfigs(callback: (List<UserProfile.MemberInfo.MemberGoods>?) -> Unit) {
        if (this.cachedConfig != null) {
            callback(this.config?.memberGoodsConfigs)
            return
        }
        this.loadData { callback(this.config?.memberGoodsConfigs) }
    }

    fun getUserExpAndLevel(callback: (Long, Int) -> Unit) {
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val response = EventReporter2.getValue(params)
        if (response != null) {
            try {
                val profile = JSON.parseObject(response, UserProfile::class.java)
                if (profile != null) {
                    this.lastUpdateTime = profile.userExp
                    this.balanceCode = profile.userLevel
                    callback(profile.userExp, profile.userLevel)
                    return
                }
            } catch (e: Exception) {
                // ignore
            }
        }

        this.loadData { callback(this.lastUpdateTime, this.balanceCode) }
    }

    fun setDrama(drama: DramaItem?) {
        currentDrama = drama
    }


}
