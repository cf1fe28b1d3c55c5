package unnamed

/** 余额变化。 */
class BalanceChangeEvent
