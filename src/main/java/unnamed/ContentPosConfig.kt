/*
 * All fields are nullable and mutable; the channel ids and the session id start null.
 */
package unnamed

/** 内容位配置：内容位 ID、名称、频道与会话，建穿山甲新闻页时转成 ContentConfig。 */
class ContentPosConfig(var contentPosId: String? = null, var contentPosName: String? = null) {
    var channelIds: MutableList<String>? = null

    var sessionId: String? = null
}
