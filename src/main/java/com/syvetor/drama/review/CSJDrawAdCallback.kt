/*
 * Implements each PageNavigator2 callback as an empty method, so page, load and bind events are
 * ignored and only createView does any work.
 */
package com.syvetor.drama.review

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.PageNavigator2

class CSJDrawAdCallback : PageNavigator2 {
    override fun onPageEnd(params: Map<String, Any>?) {
    }

    override fun onPageError(code: Int, params: Map<String, Any>?) {
    }

    override fun onPageSelected(params: Map<String, Any>) {
    }

    override fun onBindView(
        view: View,
        items: List<String>,
        first: Int,
        second: Int,
        loadCallback: PageNavigator2.PageLoadCallback,
        params: Map<String, Any>
    ) {
    }

    override fun onLoadStart(params: Map<String, Any>) {
    }

    override fun createView(parent: ViewGroup): View {
        // Returns a new, empty FrameLayout built from the parent's context, without adding it to
        // the parent.
        return FrameLayout(parent.context)
    }

    override fun onPageRemoved() {
    }
}
