/*
 * Holds one match outcome bound by fastjson to the JSON keys isMatch, testName and owner, with
 * isMatch kept as an int; toString joins the three values between decoded labels.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class MatchResult {
    /**
     * 是否匹配
     */
    @JSONField(name = "isMatch")
    public int match;
    /**
     * 测试名称
     */
    @JSONField(name = "testName")
    public String testName;

    @JSONField(name = "owner")
    public String owner;


    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + match +
        StringDecoder.decode(new byte[]{}, new byte[]{}) + owner + '\'' +
        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                testName + '\'' +
                '}';
    }
}
