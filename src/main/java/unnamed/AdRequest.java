package unnamed;

/** 广告请求：广告位 ID 等参数。 */
public class AdRequest {
    private String unitId;

    public String getUnitId() {
        return unitId;
    }
}
