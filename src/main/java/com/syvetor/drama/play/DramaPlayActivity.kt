package com.syvetor.drama.play

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DataListener
import unnamed.DramaItem
import unnamed.StringDecoder

/** The player's entry points the screens call and the callback its play fragments report to; the player itself comes with part I's DramaPlayActivity. */
class DramaPlayActivity : AppCompatActivity() {

    companion object {
        /**
         * 查询参数名
         */
        @JvmField
        val DRAMA_ID: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val FROM: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_ORDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val SEARCH_KEYWORDS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val CONTINUE_ENTRANCE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val DRAMA_SOURCE_TYPE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * 打开剧集
         * @param dramaId 剧集ID
         * @param moduleName 模块名
         * @param moduleOrder 模块序
         * @param searchKeywords 搜索词
         */
        fun openDramaPlay(
            dramaId: String,
            moduleName: String,
            moduleOrder: Int,
            searchKeywords: String,
            context: Context
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val params = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }

        fun openDramaPlayFromBean(context: Context, bean: DataListener) {
            DataCenter.instance.listener = bean
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
                .navigation(context)
        }

        fun openDramaPlayWithType(
            dramaId: String,
            moduleName: String,
            moduleOrder: Int,
            searchKeywords: String,
            dramaSourceType: Int,
            context: Context
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val params = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaSourceType)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }
    }

    interface DramaPlayCallback {
        fun onPlayStarted()

        fun onPlayPaused()

        fun onDramaReset()

        fun onIndexChanged(index: Int)

        fun closeOnClick()

        fun onCountChanged(count: Int)

        fun onPlayCompleted()

        fun onProgressChanged(progress: Int)

        fun onRewardArrived(episode: DramaItem.Episode)

        fun onUnlockRequested(episode: DramaItem.Episode)

        fun onDramaItemChanged(dramaItem: DramaItem)

        fun onDramaItemUpdated(dramaItem: DramaItem)

        fun onEpisodeChanged(index: Int)

        fun onStatusChanged(index: Int)

        fun onDurationChanged(duration: Int)
    }
}
