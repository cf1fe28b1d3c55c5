/*
 * Contract for the candidate pipeline. requestAds delivers its list through the callback, while
 * the list methods take and return lists, so steps chain, for example
 * assignRanks(sortByPrice(list, cmp)).
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/**
 * 广告位的候选列表：生成、排序、排名、创建加载器
 */
public interface AdListProcessor {

    void requestAds(ResultCallback3<List<AdCandidate>> callback);

    List<AdCandidate> sortByPrice(List<AdCandidate> list, Comparator<AdCandidate> comparator);

    List<AdCandidate> assignRanks(List<AdCandidate> list);

    List<AdCandidate> createCandidates();

    void setPositionConfig(PositionConfigBean config);

    void setLogTag(String logTag, String logPrefix);

    List<AdCandidate> loadAndFilter(List<AdCandidate> list);
}
