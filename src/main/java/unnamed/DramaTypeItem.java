/*
 * A type id and name with one list reachable under three property names.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/** 按热度类型分组的剧列表（首页/网页按类型展示）。 */
public class DramaTypeItem {
    public int type;
    public String typeName;
    public List<DramaItem> dramaList;

    /**
     * getDramaItems and getRecords return dramaList and are left out of fastjson output, so the
     * list is written once; their setters let input under either name fill it.
     */
    @JSONField(serialize = false)
    public List<DramaItem> getDramaItems() {
        return dramaList;
    }

    public void setDramaItems(List<DramaItem> dramaItems) {
        this.dramaList = dramaItems;
    }

    @JSONField(serialize = false)
    public List<DramaItem> getRecords() {
        return dramaList;
    }

    public void setRecords(List<DramaItem> records) {
        this.dramaList = records;
    }
}
