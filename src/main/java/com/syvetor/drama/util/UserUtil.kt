/*
 * Keeps per-process user state in a singleton and turns a numeric user code into decisions about
 * the new-user red pocket, the new-user guide and the withdraw guide. Each query answers from
 * cached fields (userCode, redPocketShown, isNewUser) when they are set, and otherwise asks
 * DataCenter and passes its answer to the caller's callback. needShowNewUserGuide is the main
 * writer of that cache: in operate mode 4 it stores the user code and the first red pocket result,
 * and in modes 4 and 5 it records the status that getNewUserGuideStatus later returns. The
 * isUserCodeN helpers are plain equality tests used to build these decisions.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.TwoArgCallback

object UserUtil {

    private val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * -1 means no code has been received yet; isWithdrawGuideTestGroup tests for exactly this
     * value, while needShowNewUserRedPocket requires a positive code before it trusts the cache.
     */
    private var userCode = -1;

    @JvmStatic
    fun setUserCode(userCode: Int) {
        this.userCode = userCode;
    }

    fun isUserCode1001(userCode: Int): Boolean {
        return userCode == 1001;
    }

    fun isUserCode1004(userCode: Int): Boolean {
        return userCode == 1004;
    }

    fun isUserCode1005(userCode: Int): Boolean {
        return userCode == 1005;
    }

    fun isUserCode1003(userCode: Int): Boolean {
        return userCode == 1003;
    }

    fun isUserCode1002(userCode: Int): Boolean {
        return userCode == 1002;
    }

    fun needShowNewUserRedPocket(callback: TwoArgCallback<in Boolean, in Int, Unit>) {
        // The cached answer is used only when a red pocket result and a positive user code are
        // both stored; otherwise DataCenter answers directly and nothing is cached here, so the
        // cache is filled by needShowNewUserGuide or setRedPocketShown.
        if (redPocketShown != null && userCode > 0) {
            callback.invoke(redPocketShown!!, userCode);
        } else {
            DataCenter.getInstance().checkNewUserRedPocket(callback)
        }
    }

    /**
     * Null means unknown; needShowNewUserGuide writes it only while it is still null, so the first
     * result is kept.
     */
    private var redPocketShown: Boolean? = null

    private var newUserGuideShown = false
    /**
     * Null until the first isNewUser lookup or setIsNewUser call; after that, isNewUser(function)
     * answers from it without asking DataCenter.
     */
    private var isNewUser: Boolean? = null
    /**
     * Stays 0 until a status is decided; needShowNewUserGuide sets 2 or 3 in mode 4 and 1 to 3 in
     * mode 5.
     */
    private var newUserGuideStatus = 0

    fun isWithdrawGuideTestGroup(function: (Boolean) -> Unit) {
        // Any value other than -1, including 0, counts as known here. Codes 1 to 4 form the test
        // group, so code 3 gives true and code 5 gives false.
        if (userCode != -1) {
            function.invoke(isUserCode1(userCode) || isUserCode2(userCode) || isUserCode3(userCode) || isUserCode4(userCode));
        } else {
            // The fetched code is used only for this answer and is not stored in userCode, so the
            // next call asks DataCenter again unless something else sets it.
            DataCenter.getInstance().checkNewUserRedPocket { hasNewUserProtect: Boolean, usercode: Int ->
                function.invoke(isUserCode1(usercode) || isUserCode2(usercode) || isUserCode3(usercode) || isUserCode4(usercode));
            }
        }
    }

    fun isUserCode10(userCode: Int): Boolean {
        return userCode == 10;
    }

    fun isUserCode9(userCode: Int): Boolean {
        return userCode == 9;
    }

    fun isUserCode8(userCode: Int): Boolean {
        return userCode == 8;
    }

    fun isUserCode7(userCode: Int): Boolean {
        return userCode == 7;
    }

    fun isUserCode6(userCode: Int): Boolean {
        return userCode == 6;
    }

    fun isUserCode5(userCode: Int): Boolean {
        return userCode == 5;
    }

    fun isUserCode4(userCode: Int): Boolean {
        return userCode == 4;
    }

    fun isUserCode3(userCode: Int): Boolean {
        return userCode == 3;
    }

    fun isUserCode2(userCode: Int): Boolean {
        return userCode == 2;
    }

    fun isUserCode1(userCode: Int): Boolean {
        return userCode == 1;
    }

    fun isUserCode1105(userCode: Int): Boolean {
        return userCode == 1105;
    }

    fun isUserCode1106(userCode: Int): Boolean {
        return userCode == 1106;
    }

    fun isUserCode1107(userCode: Int): Boolean {
        return userCode == 1107;
    }

    fun isUserCode1108(userCode: Int): Boolean {
        return userCode == 1108;
    }

    fun isUserCode1101(userCode: Int): Boolean {
        return userCode == 1101;
    }

    fun isUserCode1102(userCode: Int): Boolean {
        return userCode == 1102;
    }

    fun isUserCode1103(userCode: Int): Boolean {
        return userCode == 1103;
    }

    fun isUserCode14(userCode: Int): Boolean {
        return userCode == 14;
    }

    fun isUserCode13(userCode: Int): Boolean {
        return userCode == 13;
    }

    fun isUserCode12(userCode: Int): Boolean {
        return userCode == 12;
    }

    fun isUserCode11(userCode: Int): Boolean {
        return userCode == 11;
    }

    fun isUserCode1104(userCode: Int): Boolean {
        return userCode == 1104;
    }

    fun isUserCode15(userCode: Int): Boolean {
        return userCode == 15;
    }

    fun setRedPocketShown(show: Boolean?) {
        redPocketShown = show
    }

    fun getRedPocketShown(): Boolean? {
        return redPocketShown
    }

    fun setNewUserGuideShown(shown: Boolean) {
        newUserGuideShown = shown
    }

    fun setIsNewUser(isNewUser: Boolean?) {
        UserUtil.isNewUser = isNewUser
    }

    fun getNewUserGuideStatus(): Int {
        return newUserGuideStatus;
    }

    fun getIsNewUser(): Boolean? {
        return isNewUser
    }

    fun isNewUserGuideShown(): Boolean {
        return newUserGuideShown
    }

    fun getLogTag(): String {
        return logTag
    }

    fun needShowNewUserGuide(callback: TwoArgCallback<in Boolean, in Int, Unit>) {
        // Once the guide is marked shown, the answer is (false, 3) without any query, and
        // newUserGuideStatus is left unchanged.
        if (newUserGuideShown) {
            callback.invoke(false, 3)
            return
        }
        OperateModeUtil.getInstance().getOperateMode {
            // The operate mode selects the rule set: 4 uses the small codes, 5 uses codes 1101 to
            // 1103, and any other mode answers (false, 0).
            when (it) {
                4 -> {
                    getLogTag()
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getRedPocketShown() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getNewUserGuideStatus()
                    DataCenter.getInstance().checkNewUserRedPocket { hasNewUserProtect: Boolean, usercode: Int ->
                        if (getRedPocketShown() == null) {
                            setRedPocketShown(hasNewUserProtect)
                        }
                        // Stores the fetched code, so later calls to needShowNewUserRedPocket and
                        // isWithdrawGuideTestGroup can answer from the cache.
                        setUserCode(usercode)
                        var canShowGuide = true;
                        // With new-user protection, only codes 1, 5, 6, 7 and 15 hide the guide
                        // with status 3, and every other code, including codes not listed, shows
                        // it with status 2. For example, code 9 gives (true, 2) and code 6 gives
                        // (false, 3). Without protection the result is (false, 3).
                        if (hasNewUserProtect) {
                            if (isUserCode1(usercode)) {
                                setNewUserGuideStatus(3);
                                canShowGuide = false;
                            } else if (isUserCode4(usercode) || isUserCode9(usercode) || isUserCode13(usercode) || isUserCode11(usercode) || isUserCode12(usercode) || isUserCode10(usercode) || isUserCode14(usercode)) {
                                canShowGuide = true;
                                setNewUserGuideStatus(2);
                            } else if (isUserCode5(usercode) || isUserCode6(usercode) || isUserCode7(usercode)) {
                                setNewUserGuideStatus(3);
                                canShowGuide = false;
                            } else if (isUserCode8(usercode)) {
                                canShowGuide = true;
                                setNewUserGuideStatus(2);
                            } else if (isUserCode15(usercode)) {
                                setNewUserGuideStatus(3);
                                canShowGuide = false;
                            } else {
                                canShowGuide = true;
                                setNewUserGuideStatus(2);
                            }
                        } else {
                            setNewUserGuideStatus(3)
                            canShowGuide = false;
                        }
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + canShowGuide + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getNewUserGuideStatus()
                        // The callback receives the status just stored, so getNewUserGuideStatus
                        // matches the second argument afterwards.
                        callback.invoke(canShowGuide, getNewUserGuideStatus())
                    }
                }
                5 -> {
                    getLogTag()
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getRedPocketShown() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getNewUserGuideStatus()
                    // Unlike mode 4, this branch stores neither the user code nor the red pocket
                    // result.
                    DataCenter.getInstance().checkNewUserRedPocket { hasNewUserProtect: Boolean, usercode: Int ->
                        if (hasNewUserProtect) {
                            // Code 1101 gives (true, 1) and 1102 gives (true, 2); 1103, any other
                            // code, and users without protection all give (false, 3).
                            if (isUserCode1101(usercode)) {
                                setNewUserGuideStatus(1);
                                callback.invoke(true, getNewUserGuideStatus())
                            } else if (isUserCode1102(usercode)) {
                                setNewUserGuideStatus(2);
                                callback.invoke(true, getNewUserGuideStatus())
                            } else if (isUserCode1103(usercode)) {
                                setNewUserGuideStatus(3);
                                callback.invoke(false, getNewUserGuideStatus())
                            } else {
                                setNewUserGuideStatus(3);
                                callback.invoke(false, getNewUserGuideStatus())
                            }
                        } else {
                            setNewUserGuideStatus(3)
                            callback.invoke(false, getNewUserGuideStatus())
                        }
                    }

                }
                else -> {
                    // The status is not updated here, so getNewUserGuideStatus keeps whatever an
                    // earlier call set.
                    callback.invoke(false, 0)
                }
            }
        }
    }

    fun setNewUserGuideStatus(value: Int) {
        newUserGuideStatus = value;
    }

    fun isNewUser(function: (Boolean) -> Unit) {
        // Once cached, the value is never refreshed by this method; only setIsNewUser can change
        // it.
        if (isNewUser != null) {
            function.invoke(isNewUser!!);
        } else {
            DataCenter.getInstance().isNewUser {
                if (isNewUser != it) {
                    isNewUser = it;
                }
                function.invoke(it);
            }
        }
    }


    fun isUserCode2001(userCode: Int): Boolean {
        return userCode == 2001;
    }

    // 引导不能跳过的用户
    fun isForceGuideUser(userCode: Int): Boolean {
        return isUserCode12(userCode)
    }

    // 引导遮罩不能点掉的用户
    fun isMaskGuideUser(userCode: Int): Boolean {
        return isUserCode13(userCode)
    }

    // 先领红包、关掉红包弹窗后才显示引导的用户
    fun isDelayedGuideUser(userCode: Int): Boolean {
        return isUserCode8(userCode)
    }

    // 不显示新手引导的用户（同 needShowNewUserGuide 里不显示引导的状态码）
    fun isNoGuideUser(userCode: Int): Boolean {
        return isUserCode1(userCode) || isUserCode5(userCode) || isUserCode6(userCode) || isUserCode7(userCode) || isUserCode15(userCode)
    }

    /**
     * True for codes 10 and 11, both of which show the guide with status 2 in mode 4.
     */
    fun isOtherUserCode(userCode: Int): Boolean {
        return isUserCode10(userCode) || isUserCode11(userCode)
    }

}
