/*
 * Pairs each content platform with a platform name string, built once per constant by
 * StringDecoder.decode when the enum class loads; getPlatform hands that string back unchanged.
 */
package com.talratra.guang.content.base.model

import unnamed.StringDecoder

/** 内容平台：各内容源的平台名。 */
enum class ContentConfigPlatform(private val platform: String) {
    BAIDU(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
    CSJ_INFO(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
    CSJ_NOVEL(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
    CSJ_VIDEO(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
    KS_VIDEO(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
    KS_SHOP(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
    XIAOMAN(StringDecoder.decode(byteArrayOf(), byteArrayOf()));

    fun getPlatform(): String = platform
}
