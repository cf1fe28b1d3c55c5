/*
 * Process-wide singleton that holds four ad slots sharing one load callback. Each slot's
 * successful load is passed on to every registered listener. Callers subscribe with addListener,
 * start loading with loadAll, and can query getValidCaches to gather cache entries across all slot
 * positions.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.CollectionFactory
import unnamed.StringDecoder

class AHighEcpmPool private constructor() {
    private val dramas = arrayListOf<AHighEcpmDramaA>()
    private val listeners = arrayListOf<((AHighEcpmDramaA) -> Unit)>()
    /**
     * Each slot receives this callback. It reads listeners when it is invoked, so listeners added
     * after loadAll still hear about later loads.
     */
    private val onAdLoadedCallback = {
        dramaA: AHighEcpmDramaA ->
        listeners.forEach {
                it.invoke(dramaA)
        }
    }

    companion object {
        /**
         * Because of lazy, the pool and its four slots are built on the first getInstance call.
         */
        private val INSTANCE by lazy { AHighEcpmPool() }

        fun getInstance(): AHighEcpmPool {
            return INSTANCE
        }
    }

    init {
        dramas.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
        dramas.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
        dramas.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
        dramas.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
    }

    fun loadAll() {
        dramas.forEach {
            it.loadAd()
        }
    }

    fun removeListener(listener: (AHighEcpmDramaA) -> Unit) {
        // Removal matches by equality of the function object, so the same lambda instance given to
        // addListener must be passed here.
        listeners.remove(listener)
    }

    fun addListener(listener: (AHighEcpmDramaA) -> Unit) {
        listeners.add(listener)
    }

    fun getValidCaches(): MutableSet<ValidCache>{
        val list = CollectionFactory.newTreeSet<ValidCache>(arrayOf())
        dramas.forEach {
            // The cache component is asked once per slot position, with 6 as the second argument,
            // and non-empty results are merged into the returned set.
            val validCache = ComponentManager.getInstance().getCacheComponent().getValidCaches(it.position, 6)
            if(validCache.isNotEmpty()){
                list.addAll(validCache)
            }
        }
        return list
    }

}
