/*
 * Filters each incoming batch of drama items down to those whose title contains dramaName, adds
 * them to the result list, and posts the callback with that list through ThreadUtils2.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.ThreadUtils2

class DramaSearchCallback constructor(private val dramaName: String, private val dramaItemResult: MutableList<DramaItem>, private val callback: (List<DramaItem>) -> Unit) :
    Function1<List<DramaItem>, Unit> {
    override fun invoke(dramaItems: List<DramaItem>) {
        var dramaName = dramaName
        var dramaItemList = dramaItemResult
        dramaItems.forEach { dramaItem ->
            if (dramaItem.title.contains(dramaName)) {
                dramaItemList.add(dramaItem)
            }
        }
        // The callback gets the same list that was passed in, not a copy, so matches from earlier
        // invocations stay in it along with the new ones.
        ThreadUtils2.post {
            callback.invoke(dramaItemResult)
        }
    }
}
