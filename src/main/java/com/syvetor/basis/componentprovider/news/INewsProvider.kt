/*
 * Declares two calls: one loads the channel names for a content request, and the other builds one
 * channel's news fragment. That fragment reaches the callback together with a Runnable.
 */
package com.syvetor.basis.componentprovider.news

import android.content.Context
import androidx.fragment.app.Fragment
import unnamed.ChannelRequest

/** 资讯（百度内容）服务：内容位的频道与频道的资讯页。 */
interface INewsProvider {
    fun loadNewsChannels(context: Context?, request: ChannelRequest, callback: (List<String>) -> Unit)

    fun loadNewsFragment(context: Context?, contentPosId: String?, channel: String?, refresh: Boolean, type: Int, callback: (Fragment, Runnable) -> Unit)
}
