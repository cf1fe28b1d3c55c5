package unnamed;

/**
 * 按键登记到广告策略上的监听。
 */
public interface KeyedListener {
}
