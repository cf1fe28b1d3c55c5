/*
 * Ignores its string argument and reports the index captured at construction as selected.
 */
package com.syvetor.drama.play.csj

class EpisodeSelectCallback(
    private val fragment: CSJDramaPlayFragment,
    private val current: Int
) : (String) -> Unit {

    override fun invoke(p1: String) {
        fragment.dramaPlayCallBack?.onEpisodeSelected(current)
    }
}
