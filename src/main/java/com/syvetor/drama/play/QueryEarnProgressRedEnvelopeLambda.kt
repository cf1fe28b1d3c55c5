/*
 * Applies one red packet bean from a config response to the presenter's host. A null config is
 * ignored.
 */
package com.syvetor.drama.play

import unnamed.ConfigResponse

/**
 * 进度红包
 */
internal class QueryEarnProgressRedEnvelopeLambda(
    private val presenter: DramaPlayPresenter,
) : (ConfigResponse?) -> Unit {

    override fun invoke(config: ConfigResponse?) {
        config?.let {
            // progressRedpack takes precedence over radarRedpack. When both are present, only the
            // progress bean is applied.
            if (it.progressRedpack != null) {
                presenter.host?.applyProgressRedpackBean(it.progressRedpack)
            } else if (it.radarRedpack != null) {
                presenter.host?.applyRadarRedpackBean(it.radarRedpack)
            }
        }
    }
}
