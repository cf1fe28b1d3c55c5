/*
 * Stateless error callback that ignores its message, so a single shared object instance serves
 * every caller.
 */
package com.syvetor.drama.play

internal object ReceiveAwardNewUserErrorLambda : (String) -> Unit {
    override fun invoke(s: String) = Unit
}
