/*
 * Alias for a two-argument function type, which Java sees as Function2.
 */
package unnamed

typealias TwoArgCallback<P1, P2, R> = (P1, P2) -> R
