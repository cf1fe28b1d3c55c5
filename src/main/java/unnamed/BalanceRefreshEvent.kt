package unnamed

/** 余额变化后经 EventBus 通知余额视图刷新。 */
class BalanceRefreshEvent
