/*
 * An alias for a two-argument function type, with the same shape as BiCallback.
 */
package unnamed

typealias BooleanIntCallback<P1, P2, R> = (P1, P2) -> R
