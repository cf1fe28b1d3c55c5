package unnamed;

/**
 * 广告回调附带的数据（曝光、奖励）
 */
public class AdDataInfo {
}
