/*
 * Alias for any function from three arguments of types P1, P2 and P3 to R.
 */
package unnamed

typealias DramaCache<P1, P2, P3, R> = (P1, P2, P3) -> R
