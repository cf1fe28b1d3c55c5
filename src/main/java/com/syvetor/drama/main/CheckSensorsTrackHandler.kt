/*
 * Tracks an open event only when the routed path equals the main page path; other paths do
 * nothing.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath

import unnamed.EventTracker

internal object CheckSensorsTrackHandler : Function1<String, Unit> {
    override fun invoke(path: String) {
        when (path) {
            DramaRouterPath.mainPagePath -> {
                EventTracker.trackOpen()
            }
        }
    }
}
