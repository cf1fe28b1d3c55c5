/*
 * Keeps thirteen group lists as strings, each read lazily from AppPrefs on first access and
 * written back to AppPrefs when set to a non-null value. Each matches method passes one list to
 * containsCurrentGroup, which checks whether the string form of CodeChecksum.currentCheckDigit()
 * appears as a whole piece of that list. resolveGroupLevel scans the gray list for a matching tag,
 * stores a level that getGroupLevel reports, and caches its answer. An enabled flag is read and
 * written separately from all matching. One shared instance is reached through getInstance.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.AppPrefs
import unnamed.CodeChecksum
import unnamed.StringDecoder


class UserGroupTestManager private constructor() {
    // 定义不同用户群体的标识符
    private var newUserGroupList: String? = null
    private var activeGroupList: String? = null
    private var vipGroupList: String? = null
    private var trialGroupList: String? = null
    private var fallbackGroupList: String? = null
    private var grayGroupList: String? = null
    private var regionGroupList: String? = null
    private var channelGroupList: String? = null
    private var abGroupList: String? = null
    private var lowGroupList: String? = null
    private var paidGroupList: String? = null
    private var experimentGroupList: String? = null
    /**
     * Has a getter and setter but no matches method, and matchesAnyGroup does not consult it.
     */
    private var defaultGroupList: String? = null





    /**
     * Starts true and changes only through setEnabled; neither matching nor resolveGroupLevel
     * reads it.
     */
    private var enabled: Boolean = true
    /**
     * Null until resolveGroupLevel finds a qualifying tag whose second piece parses as Int;
     * getGroupLevel substitutes 30 while it is null.
     */
    private var groupLevel: Int? = null
    /**
     * Null means resolveGroupLevel has not yet decided; once it holds true or false that value is
     * returned directly, and nothing here resets it.
     */
    private var groupMatchCache: Boolean? = null

    /**
     * Backs resolveGroupLevel rather than containsCurrentGroup.
     */
    fun getGrayGroupList(): String? {
        if (grayGroupList == null) {
            grayGroupList = AppPrefs.getUserComment()
        }
        return grayGroupList
    }

    // 判断用户属于哪个群体
    fun containsCurrentGroup(groupStr: String?): Boolean {
        // Null and empty input both count as no match, before any split is attempted.
        if (groupStr == null || TextUtils.isEmpty(groupStr)) {
            return false
        }
        // Compared as text, so a match needs a piece exactly equal to the digit's string form: for
        // a current value of 7, pieces 3 and 7 match, but 17 or " 7" do not.
        val currentGroup = CodeChecksum.currentCheckDigit().toString()
        try {
            // The delimiter comes from StringDecoder and is compiled as a regex on every call;
            // trailing empty pieces are dropped, and any exception from decoding or splitting
            // makes the method return false.
            val groups = groupStr.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            return groups.any { currentGroup == it }
        } catch (e: Exception) {
            return false
        }
    }

    // 判断用户属于哪个群体
    fun matchesNewUserGroup(): Boolean {
        // The getter may read AppPrefs on the first call; every later call reuses the cached
        // string unless a setter replaces it.
        return containsCurrentGroup(getNewUserGroupList())
    }

    // 判断用户属于哪个群体
    fun matchesActiveGroup(): Boolean {
        return containsCurrentGroup(getActiveGroupList())
    }

    // 判断用户属于哪个群体
    fun matchesVipGroup(): Boolean {
        return containsCurrentGroup(getVipGroupList())
    }

    // 判断用户属于哪个群体
    fun matchesTrialGroup(): Boolean {
        return containsCurrentGroup(getTrialGroupList())
    }

    // 判断用户属于哪个群体
    fun matchesFallbackGroup(): Boolean {
        return containsCurrentGroup(getFallbackGroupList())
    }
    // 判断用户属于哪个群体
    fun matchesLowGroup(): Boolean {
        return containsCurrentGroup(getLowGroupList())
    }


    // 判断用户属于哪个群体
    fun matchesExperimentGroup(): Boolean {
        return containsCurrentGroup(getExperimentGroupList())
    }

    // 判断用户属于哪个群体
    fun matchesChannelGroup(): Boolean {
        return containsCurrentGroup(getChannelGroupList())
    }

    // 判断用户属于哪个群体
    fun matchesAbGroup(): Boolean {
        return containsCurrentGroup(getAbGroupList())
    }
    // 判断用户属于哪个群体
    fun matchesPaidGroup(): Boolean {
        return containsCurrentGroup(getPaidGroupList())
    }



    // 判断用户属于哪个群体
    fun matchesRegionGroup(): Boolean {
        return containsCurrentGroup(getRegionGroupList())
    }

    // 全局开关
    fun isActive(): Boolean {
        // Returns the same flag as isEnabled.
        return enabled
    }

    // Looks up the current check digit in the gray list; on a match the level is stored and the result cached
    fun resolveGroupLevel(): Boolean {
        // After the first completed call the cached answer is returned, so later changes to the
        // gray list do not alter the result.
        groupMatchCache?.let {
            return it
        }

        // Null and empty gray lists both cache false and leave groupLevel untouched.
        if (getGrayGroupList() == null) {
            groupMatchCache = false
            return false
        }

        if (getGrayGroupList()!!.isEmpty()) {
            groupMatchCache = false
            return false
        }

        val currentGroup = CodeChecksum.currentCheckDigit()
        // A tag qualifies only if it splits into at least two pieces, its first piece equals the
        // current digit as text, and its second parses as Int.
        val splitTags = getGrayGroupList()!!.split(*emptyArray<String>())
        for (tag in splitTags) {
            val tagSplit = tag.split(*emptyArray<String>())
            if (tagSplit.size > 1 && currentGroup.toString() == tagSplit[0]) {
                try {
                    // The cache is set to true before parsing; if toInt throws, the scan moves on
                    // to the next tag, and the final false overwrites it unless a later tag
                    // qualifies.
                    groupMatchCache = true
                    groupLevel = tagSplit[1].toInt()
                    return true
                } catch (e: Exception) {
                }
            }
        }
        // Reached when no tag qualified; groupLevel keeps whatever value it already had.
        groupMatchCache = false
        return false
    }
    fun isEnabled(): Boolean {
        return enabled
    }
    fun setEnabled(isEnabled: Boolean) {
        this.enabled = isEnabled
    }
    fun getGroupLevel(): Int {
        return groupLevel ?: 30
    }
    fun getNewUserGroupList(): String? {
        if (newUserGroupList == null) {
            newUserGroupList = AppPrefs.getUserThumb()
        }
        return newUserGroupList
    }
    /**
     * A null argument clears only the in-memory copy and leaves AppPrefs unchanged, so the next
     * getNewUserGroupList call reloads the stored value; every other setter here follows the same
     * pattern.
     */
    fun setNewUserGroupList(newUserGroupList: String?) {
        this.newUserGroupList = newUserGroupList
        newUserGroupList?.let {
            AppPrefs.setUserThumb(newUserGroupList)
        }
    }
    fun getActiveGroupList(): String? {
        if (activeGroupList == null) {
            activeGroupList = AppPrefs.getUserFooter()
        }
        return activeGroupList
    }
    fun setActiveGroupList(activeGroupList: String?) {
        this.activeGroupList = activeGroupList
        activeGroupList?.let {
            AppPrefs.setUserFooter(activeGroupList)
        }
    }
    fun getVipGroupList(): String? {
        if (vipGroupList == null) {
            vipGroupList = AppPrefs.getUserTag()
        }
        return vipGroupList
    }
    fun setVipGroupList(vipGroupList: String?) {
        this.vipGroupList = vipGroupList
        vipGroupList?.let {
            AppPrefs.setUserTag(vipGroupList)
        }
    }
    fun getTrialGroupList(): String? {
        if (trialGroupList == null) {
            trialGroupList = AppPrefs.getUserCover()
        }
        return trialGroupList
    }
    fun setTrialGroupList(trialGroupList: String?) {
        this.trialGroupList = trialGroupList
        trialGroupList?.let {
            AppPrefs.setUserCover(trialGroupList)
        }
    }
    fun getFallbackGroupList(): String? {
        if (fallbackGroupList == null) {
            fallbackGroupList = AppPrefs.getUserNick()
        }
        return fallbackGroupList
    }
    fun setFallbackGroupList(fallbackGroupList: String?) {
        this.fallbackGroupList = fallbackGroupList
        fallbackGroupList?.let {
            AppPrefs.setUserNick(fallbackGroupList)
        }
    }

    fun getLowGroupList(): String? {
        if (lowGroupList == null) {
            lowGroupList = AppPrefs.getUserLabel()
        }
        return lowGroupList
    }
    fun setLowGroupList(lowGroupList: String?) {
        this.lowGroupList = lowGroupList
        lowGroupList?.let {
            AppPrefs.setUserLabel(lowGroupList)
        }
    }
    /**
     * Does not clear groupMatchCache or groupLevel, so a new gray list has no effect once
     * resolveGroupLevel has cached an answer.
     */
    fun setGrayGroupList(grayGroupList: String?) {
        this.grayGroupList = grayGroupList
        grayGroupList?.let {
            AppPrefs.setUserComment(grayGroupList)
        }
    }
    fun getRegionGroupList(): String? {
        if (regionGroupList == null) {
            regionGroupList = AppPrefs.getUserBanner()
        }
        return regionGroupList
    }
    fun setRegionGroupList(regionGroupList: String?) {
        this.regionGroupList = regionGroupList
        regionGroupList?.let {
            AppPrefs.setUserBanner(regionGroupList)
        }
    }
    fun getChannelGroupList(): String? {
        if (channelGroupList == null) {
            channelGroupList = AppPrefs.getUserText()
        }
        return channelGroupList
    }
    fun setChannelGroupList(channelGroupList: String?) {
        this.channelGroupList = channelGroupList
        channelGroupList?.let {
            AppPrefs.setUserText(channelGroupList)
        }
    }

    fun getAbGroupList(): String? {
        if (abGroupList == null) {
            abGroupList = AppPrefs.getUserAlias()
        }
        return abGroupList
    }
    fun setAbGroupList(abGroupList: String?) {
        this.abGroupList = abGroupList
        abGroupList?.let {
            AppPrefs.setUserAlias(abGroupList)
        }
    }

    fun getPaidGroupList(): String? {
        if (paidGroupList == null) {
            paidGroupList = AppPrefs.getUserSignature()
        }
        return paidGroupList
    }
    fun setPaidGroupList(paidGroupList: String?) {
        this.paidGroupList = paidGroupList
        paidGroupList?.let {
            AppPrefs.setUserSignature(paidGroupList)
        }
    }

    fun getExperimentGroupList(): String? {
        if (experimentGroupList == null) {
            experimentGroupList = AppPrefs.getUserTitle()
        }
        return experimentGroupList
    }
    fun setExperimentGroupList(experimentGroupList: String?) {
        this.experimentGroupList = experimentGroupList
        experimentGroupList?.let {
            AppPrefs.setUserTitle(experimentGroupList)
        }
    }

    fun getDefaultGroupList(): String? {
        if (defaultGroupList == null) {
            defaultGroupList = AppPrefs.getUserUrl()
        }
        return defaultGroupList
    }
    fun setDefaultGroupList(defaultGroupList: String?) {
        this.defaultGroupList = defaultGroupList
        defaultGroupList?.let {
            AppPrefs.setUserUrl(defaultGroupList)
        }
    }








    /**
     * 是否有效[user group manager]
     *
     * @return [true]
     */
    fun isAvailable(): Boolean {
        // The result depends on neither the enabled flag nor any list.
        return true
    }

    fun matchesAnyGroup(): Boolean {
        // Only four lists are checked, in this order, and evaluation stops at the first match;
        // each check may trigger its first AppPrefs read.
        return matchesExperimentGroup() || matchesChannelGroup() || matchesNewUserGroup() || matchesActiveGroup()
    }

    companion object {
        /**
         * Kotlin's lazy uses synchronized initialization by default, so one instance is created on
         * the first getInstance call and shared after that.
         */
        private val userGroupTestManager: UserGroupTestManager by lazy { UserGroupTestManager() }

        fun getInstance(): UserGroupTestManager = userGroupTestManager
    }
}
