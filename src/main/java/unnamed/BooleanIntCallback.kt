package unnamed

/**
 * 两个参数的回调
 */
fun interface BooleanIntCallback<in P1, in P2, out R> {
    operator fun invoke(p1: P1, p2: P2): R
}
