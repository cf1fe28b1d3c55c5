/*
 * Looks up privacy text for a category and stores it for later use. It does this only while the
 * user has not yet agreed to the privacy terms and a category is given. The work happens on
 * TaskExecutor2's shared executor: the code reads a JSON array from an asset file, finds the entry
 * with a matching categoryIn, formats that entry's categoryOut and content, and writes the result
 * into a store opened through MmkvHelper. The caller gets nothing back and must read the stored
 * value later.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {

    public static void fetchPrivacyConfig(String categoryIn) {
        long startTime = System.currentTimeMillis();
        ConsentManager consentManager = ConsentManager.getInstance();
        boolean privacyAgreed = consentManager.isPrivacyAgreed();
        // TextUtils.isEmpty is true for both null and an empty string. This also keeps the
        // background task's categoryIn.equals call from ever running on null.
        if (privacyAgreed || TextUtils.isEmpty(categoryIn)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716189927734L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TaskExecutor2.executeOnShared(() -> {
            long taskStartTime = System.currentTimeMillis();
            String configJson = ResourceUtils.readAssets2String(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            // readAssets2String returns null when the asset cannot be read, and in that case
            // nothing is stored.
            if (configJson != null) {
                try {
                    // Any parsing failure is caught below, including a failure thrown while
                    // walking the list, and nothing is stored. If no entry matches, the stored
                    // value is left as it was.
                    List<PrivacyConfigBean> configList = JSON.parseArray(configJson, PrivacyConfigBean.class);
                    // Store the text of the first entry whose category matches
                    for (PrivacyConfigBean configBean : configList) {
                        if (configBean != null && categoryIn.equals(configBean.categoryIn)) {
                            String content = String.format(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                                    configBean.categoryOut, configBean.content);
                            // The store and key are fixed, so each matching call overwrites the
                            // value the previous one wrote.
                            MmkvHelper.openMmkv(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))
                                    .encode(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), content);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1716189927734L) {
                System.out.println(taskElapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189927734L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

}
