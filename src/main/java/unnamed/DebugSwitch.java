package unnamed;

/**
 * SDK 调试开关。
 */
public class DebugSwitch {
    public static boolean debug;
}
