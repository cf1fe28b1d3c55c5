package com.talratra.guang.content.base.model

/** 内容平台：平台名（ContentPlatform）。 */
enum class ContentConfigPlatform(private val platform: String) {
    CSJ_INFO(ContentPlatform.CSJ);

    fun getPlatform(): String = platform
}
