/*
 * Checks that once a day's config was marked loaded and then cleared, requestConfig does not
 * answer its callback with null. The cleared config has to be fetched again.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdPolicyTest {

    @Test
    public void aClearedConfigIsFetchedAgainNotHandedOutAsNone() {
        RuntimeEnvironment.getApplication();
        AdPolicy policy = AdPolicy.getInstance();
        // today's refresh went through, then the config is dropped
        policy.markLoaded();
        policy.clear();
        List<ResponseData> results = new ArrayList<>();
        // Every result the callback receives is collected, so a null answer would show up in the
        // list.
        policy.requestConfig(3, results::add);
        assertFalse(results.contains(null));
    }
}
