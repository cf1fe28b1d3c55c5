/*
 * Plain data holder with two public id lists; both stay null until set.
 */
package unnamed;

import java.util.List;

/** 服务端按历史记录返回的两组剧 id。 */
public class IdListResponse {
    public List<String> firstIds;
    public List<String> secondIds;
}
