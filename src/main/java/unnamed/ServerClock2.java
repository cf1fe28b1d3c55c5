/*
 * Eager singleton whose three methods all return the same ServerClock.getServerTime value, so
 * callers may use any of them interchangeably.
 */
package unnamed;

/**
 * 服务器时间（由 ServerClock 按服务器下发的时间校准）
 */
public class ServerClock2 {
    private static final ServerClock2 instance = new ServerClock2();

    public static ServerClock2 getInstance() {
        return instance;
    }

    public long now() {
        return ServerClock.getServerTime();
    }

    public long getServerTime() {
        return ServerClock.getServerTime();
    }

    public long getCurrentTime() {
        return ServerClock.getServerTime();
    }
}
