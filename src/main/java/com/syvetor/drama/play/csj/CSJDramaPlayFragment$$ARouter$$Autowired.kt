/*
 * Fills the fragment's dramaId, moduleName, moduleOrder, searchKeywords and continueEntrance from
 * its arguments Bundle, each lookup defaulting to the field's present value so a missing key
 * leaves it unchanged.
 */
package com.syvetor.drama.play.csj

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `CSJDramaPlayFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // Looked up from ARouter on every inject and kept in the field.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as CSJDramaPlayFragment).run {
            // Arguments must be set before inject, or the !! throws NullPointerException.
            dramaId = arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
            moduleName = arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
            moduleOrder = arguments!!.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
            searchKeywords =
                arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
            continueEntrance =
                arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), continueEntrance)
        }
    }
}
