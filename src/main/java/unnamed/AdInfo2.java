package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * 一次展示的广告信息：广告类型与上报用的事件 ID、事件详情。
 */
public class AdInfo2 {
    private AInfoAdSourceType sourceType;
    private String eventId;
    private String eventDetail;

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventDetail() {
        return eventDetail;
    }
}
