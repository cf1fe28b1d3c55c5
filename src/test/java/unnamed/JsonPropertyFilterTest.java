/*
 * Serializes a ReportModel subclass with fastjson through JsonPropertyFilter. A field whose
 * @JSONField sets only an ordinal must keep its Java name as the JSON key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonPropertyFilterTest {

    public static class Visit extends ReportModel {
        /**
         * Only ordinal is given, with no name: the case under test.
         */
        @JSONField(ordinal = 1)
        public int count = 3;
    }

    @Test
    public void aFieldAnnotatedWithoutANameIsWrittenUnderItsOwnName() {
        assertEquals("{\"count\":3}", JSON.toJSONString(new Visit(), new JsonPropertyFilter(Visit.class)));
    }
}
