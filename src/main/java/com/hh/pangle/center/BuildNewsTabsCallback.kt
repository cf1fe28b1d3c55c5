/*
 * Same shape as the single-channel callback, but builds the multi-channel news fragment from
 * contentConfig alone.
 */
package com.hh.pangle.center

import androidx.fragment.app.Fragment
import com.talratra.guang.content.base.model.ContentConfig

/** 内容 SDK 登录后建多频道新闻页并交回。 */
class BuildNewsTabsCallback(
    private val callBack: (Fragment) -> Unit,
    private val helper: PangleContentADHelper,
    private val contentConfig: ContentConfig
) : () -> Unit {
    override fun invoke() {
        // callBack runs synchronously on whatever thread invokes this.
        callBack(helper.contentLoader.createNewsTabsFragment(contentConfig))
    }
}
