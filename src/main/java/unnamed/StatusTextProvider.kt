/*
 * Chooses display strings from decoded tables according to user state read from DataCenter and
 * UserGroupTestManager. getVipLabel, getStatusLabel and getBadgeText share one priority order:
 * first a cached drama index whose fastAdConfig.interactionAdType equals 1, then membership in the
 * low user-test group, then a default. getVipLabel also checks the new-user red-pocket value
 * before falling back to its default. getHintText looks only at the test group.
 */
package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

object StatusTextProvider {

    /**
     * A missing index or fastAdConfig makes the ?. chain yield null, which never equals 1, so
     * trial mode is treated as off and the test-group check runs next.
     */
    fun getVipLabel(): String {
        val isTrialMode = DataCenter.getInstance().getDramaIndexByCache()?.fastAdConfig
            ?.interactionAdType == 1

        if (isTrialMode) {
            return TRIAL_LABEL
        }

        val ugMgr = UserGroupTestManager.getInstance()
        if (ugMgr.matchesLowGroup()) {
            return TEST_GROUP_LABEL
        }

        // With a red-pocket value of 7, NOT_VIP_HINT is returned only while AppPrefs reports a
        // count below 1 for it; a count of 1 or more falls back to UNKNOWN_LABEL.
        if (DataCenter.getInstance().getNewUserRedPocketValue() == 7) {
            val hits = AppPrefs.getItemCount(NOT_VIP_HINT)
            if (hits >= 1L) {
                return UNKNOWN_LABEL
            }
            return NOT_VIP_HINT
        }

        return UNKNOWN_LABEL
    }

    fun getStatusLabel(): String {
        val isTrialMode = DataCenter.getInstance().getDramaIndexByCache()?.fastAdConfig
            ?.interactionAdType == 1
        if (isTrialMode) {
            return TRIAL_STATUS
        }

        val ugMgr = UserGroupTestManager.getInstance()
        if (ugMgr.matchesLowGroup()) {
            return TEST_GROUP_STATUS
        }

        return STATUS_TEXT
    }

    /**
     * Unlike the other getters, this one ignores the trial-mode flag.
     */
    fun getHintText(): String {
        val ugMgr = UserGroupTestManager.getInstance()
        if (ugMgr.matchesLowGroup()) {
            return VIP_HINT
        }
        return NOT_VIP_HINT
    }

    fun getBadgeText(): String {
        val isTrialMode = DataCenter.getInstance().getDramaIndexByCache()?.fastAdConfig
            ?.interactionAdType == 1
        if (isTrialMode) {
            return BADGE_VIP
        }

        val ugMgr = UserGroupTestManager.getInstance()
        if (ugMgr.matchesLowGroup()) {
            return BADGE_TEST
        }

        return BADGE_TEXT
    }

    // ---- string tables ----

    @JvmField
    val VIP_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val DEFAULT_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val LOGIN_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val KEYWORDS_LIST: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val NOT_VIP_HINT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val VIP_HINT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val UNKNOWN_LABEL: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val TRIAL_LABEL: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val TEST_GROUP_LABEL: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val HINT_DEFAULT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val STATUS_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val TRIAL_STATUS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val TEST_GROUP_STATUS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val BADGE_DEFAULT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val BADGE_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val BADGE_VIP: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val BADGE_TEST: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * This list is mutable and built once at initialization, so a change made by any caller is
     * seen by every other caller.
     */
    val keywords: ArrayList<String> = arrayListOf(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )
}
