/*
 * Names a two-argument function type, so callers can pass a lambda that returns R.
 */
package unnamed

typealias BiCallback<P1, P2, R> = (P1, P2) -> R
