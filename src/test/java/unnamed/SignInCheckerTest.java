package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SignInCheckerTest {

    // first value: 0 needs more than one day since the last check, 1 exactly one, 2 either;
    // second value: the same rule on the run of days signed in a row
    @Test
    public void theComboRuleReadsBothValues() {
        assertTrue(SignInChecker.isComboAllowed(0, 0, 2, 2));
        assertFalse(SignInChecker.isComboAllowed(0, 0, 1, 2));
        assertTrue(SignInChecker.isComboAllowed(0, 1, 3, 1));
        assertFalse(SignInChecker.isComboAllowed(0, 1, 3, 2));
        assertTrue(SignInChecker.isComboAllowed(1, 2, 1, 5));
        assertFalse(SignInChecker.isComboAllowed(1, 2, 2, 5));
        assertTrue(SignInChecker.isComboAllowed(2, 0, 9, 2));
        assertFalse(SignInChecker.isComboAllowed(2, 1, 9, 2));
        assertTrue(SignInChecker.isComboAllowed(2, 2, 1, 1));
        assertFalse(SignInChecker.isComboAllowed(3, 0, 2, 2));
    }
}
