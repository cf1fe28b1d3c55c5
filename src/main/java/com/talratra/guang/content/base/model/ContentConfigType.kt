/*
 * Pairs each content-slot config type with its type string, which getType returns as
 * StringDecoder.decode produced it.
 */
package com.talratra.guang.content.base.model

import unnamed.StringDecoder

/** 内容类型：内容位配置的 type。 */
enum class ContentConfigType(private val type: String) {
    INFO(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
    HOT_SEARCH(StringDecoder.decode(byteArrayOf(), byteArrayOf()));

    fun getType(): String = type
}
