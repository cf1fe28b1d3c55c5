/*
 * Writes one Double under a hidden key in a hidden MMKV store.
 */
package unnamed

/**
 * 用户余额相关的本地存储（MMKV）。
 */
object UserBalanceStore {

    private val storeId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val userUnusedKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 保存用户领到还未使用的红包金额
     */
    fun saveUserUnused(value: Double) {
        // If MmkvManager returns no store, the value is dropped without an error.
        val store = MmkvManager.getInstance().getStore(storeId) ?: return
        store.encode(userUnusedKey, value)
    }
}
