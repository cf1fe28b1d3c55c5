package unnamed;

/** 宿主在 SDK 配置里给出的回调：设备身份（查询 ID）取得与否及当前的设备 ID。 */
public abstract class AdListener {
    public void onResult(boolean success, String deviceId) {
    }
}
