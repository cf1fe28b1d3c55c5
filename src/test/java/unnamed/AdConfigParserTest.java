package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The reading of an Alipay auth answer (AlipayAuthHelper): an answer that carries its status but no result part still
 * reads its status.
 */
@RunWith(RobolectricTestRunner.class)
public class AdConfigParserTest {
    // the answer's keys are hidden strings
    private static final String HIDDEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Test
    public void anAnswerWithoutAResultStillReadsItsStatus() {
        AdConfigParser answer = new AdConfigParser(Collections.singletonMap(HIDDEN, "6001"), true);
        assertEquals("6001", answer.getDeviceId());
        assertNull(answer.getRawParams());
    }
}
