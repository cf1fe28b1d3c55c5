/*
 * Holds one static int state, writable through setState; this class has no getter.
 */
package unnamed;

/**
 * 登录流程所处的状态。
 */
public class LoginStats {
    private static int state;

    public static void setState(int value) {
        state = value;
    }
}
