/*
 * A callback that accepts a string and does nothing with it.
 */
package com.syvetor.drama.play.csj

object IgnoreStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {

    }
}
