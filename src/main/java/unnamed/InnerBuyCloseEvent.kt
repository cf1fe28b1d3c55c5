package unnamed

/** 内购页关闭。 */
class InnerBuyCloseEvent
