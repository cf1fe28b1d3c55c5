/*
 * Copies launch parameters from the activity's intent into DramaPlayActivity fields, one extra per
 * field, and keeps a field's current value when its extra is absent. String fields go through
 * intent.extras with an explicit null check. Int fields use getIntExtra, which returns the given
 * default by itself. Until inject runs, the fields hold whatever values the activity set.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

// ARouter finds this class by its name and uses it to fill DramaPlayActivity's fields from the intent extras.
class `DramaPlayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is null or not a DramaPlayActivity.
        val substitute: DramaPlayActivity = target as DramaPlayActivity
        // With no extras at all, dramaId keeps its prior value. With extras present but the key
        // missing, getString returns the passed default, which is again the prior value.
        substitute.dramaId =
            if (substitute.intent.extras == null) substitute.dramaId else substitute.intent.extras!!.getString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                substitute.dramaId)
        // getIntExtra needs no null check. If the extra is missing, from is reassigned its own
        // value.
        substitute.from =
            substitute.intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                substitute.from)
        substitute.moduleName =
            if (substitute.intent.extras == null) substitute.moduleName else substitute.intent.extras!!.getString(
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()),
                substitute.moduleName)
        substitute.moduleOrder =
            substitute.intent.getIntExtra(
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()),
                substitute.moduleOrder)
        substitute.searchKeywords =
            if (substitute.intent.extras == null) substitute.searchKeywords else substitute.intent.extras!!.getString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.searchKeywords)
        substitute.continueEntrance =
            if (substitute.intent.extras == null) substitute.continueEntrance else substitute.intent.extras!!.getString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                substitute.continueEntrance)
        // dramaSourceType is the value MovieTicketSuccessUnlockCallback later compares with 1.
        substitute.dramaSourceType = substitute.intent.getIntExtra(
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf()), substitute.dramaSourceType)
    }
}
