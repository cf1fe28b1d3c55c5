/*
 * Injects route arguments into the fragment. It reads five values from the fragment's arguments
 * bundle, each under a key produced by StringDecoder, and assigns them to the matching fields.
 */
package com.syvetor.drama.play.inner

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `InnerDramaPlayFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as InnerDramaPlayFragment
        // Each field's current value serves as the default, so a missing key keeps it. The !!
        // throws when the fragment has no arguments bundle.
        target.dramaId = target.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.dramaId)
        target.moduleName = target.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.moduleName)
        // moduleOrder is read as an Int, and the others are read as Strings.
        target.moduleOrder = target.arguments!!.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.moduleOrder)
        target.searchKeywords = target.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.searchKeywords)
        target.continueEntrance = target.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), target.continueEntrance)
    }
}
