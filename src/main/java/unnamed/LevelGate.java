package unnamed;

/**日志等级门限。
 *
 * 级别说明（level 越大越严格，越升高越抑制低优先级日志）：
 *   100 -> NONE   完全抑制
 *   7   -> ASSERT 仅 ASSERT
 *   6   -> ERROR  ERROR + ASSERT
 *   5   -> WARN   WARN + ERROR + ASSERT
 *   4   -> INFO   INFO + WARN + ERROR + ASSERT
 *   3   -> DEBUG
 *   2   -> VERBOSE
 *
 * 当日志等级 >= level 才放行（level 越低越容易放行）。
 *
 */
public class LevelGate {
    // 当前生效等级
    private int level;
    // 默认等级
    private final int defaultLevel = 100;
    private final boolean debugFlag = false;
    private final boolean releaseFlag = true;

    public LevelGate() {
        level = defaultLevel;
        loadLevel();
    }

    private synchronized void loadLevel() {
        String lev = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (lev != null) {
            if (lev.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                level = 7;   // ASSERT
            } else if (lev.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                level = 6;   // ERROR
            } else if (lev.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                level = 5;   // WARN
            } else if (lev.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                level = 4;   // INFO
            } else if (lev.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                level = 3;   // DEBUG
            } else if (lev.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                level = 2;   // VERBOSE
            }

        }
    }

    public final boolean reachesThreshold(int v) {
        return v >= level;
    }

    public final boolean isAlwaysOff() {
        return true ;
    }

    public final boolean isAlwaysOn() {
        return false;
    }
}
