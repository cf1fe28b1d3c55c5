/*
 * Static Android logging helper that sends tagged messages to logcat at warn, info, debug, verbose
 * and error levels, and can append info and error lines to a file through FileUtils3. The write
 * methods first ask isLoggable, which combines the shared enabled flag with the LogFilter
 * singleton, and then withPrefix normalises the tag before the Log call. Long info, debug and
 * verbose messages are cut into fixed-size pieces up to a capped count, and whatever remains goes
 * out in one final call. Each method also times itself and prints the elapsed milliseconds only
 * when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * All members are static, so the enabled flag and the constants are shared by every caller in the
 * process.
 */
public class Logger {

    /**
     * Largest piece, in chars, passed to one Log call by the chunking loops. A message of exactly
     * 4,000 chars is not split, because the loops run only while the length exceeds this value.
     */
    public static final int MAX_CHUNK_SIZE = 4_000;

    /**
     * Caps the loop iterations. Because the loops test i <= count, info, verbose and debugChunked
     * emit up to 5 pieces, and debugLongMessage, which doubles the cap, emits up to 9 before
     * logging the rest in one call.
     */
    public static final int MAX_CHUNK_COUNT = 4;

    /**
     * Tiền tố mặc định cho mọi tag log.
     */
    private static final String LOG_PREFIX = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Cờ bật/tắt log. Mặc định tắt.
     */
    private static boolean enabled = false;

    /**
     * Ghi log mức WARN kèm thông báo.
     */
    public static void warn(String tag, String message) {
        // Start time for the self-timing check that is repeated before every exit of this and the
        // other methods.
        final long startTime = System.currentTimeMillis();

        // A rejected tag logs nothing, but the timing check at the end still runs.
        if (isLoggable(tag)) {
            String tagAttached = withPrefix(tag);

            // A null message ends the call early after the timing check, so Log.w never receives
            // null.
            if (message == null) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                // Prints only when the elapsed milliseconds exceed the fixed threshold; the same
                // check appears before each return in the class.
                if (elapsedTime > 1716189928211L) {
                    System.out.println(elapsedTime + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                };
                return;
            }

            Log.w(tagAttached, message);

        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716189928211L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        };
    }

    /**
     * Ghi log mức INFO, không ghi ra file.
     */
    public static void info(String tag, String message) {
        final long startTime = System.currentTimeMillis();

        // Delegates with needWriteFile false, so only logcat receives the message.
        infoWithFile(tag, message, false);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716189928211L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        };
    }

    /**
     * Cập nhật cờ bật tắt log.
     */
    public static void setEnabled(boolean enable) {
        final long startTime = System.currentTimeMillis();

        // Sets the shared static flag read by isLoggable and isEnabled; the change applies to
        // every tag at once.
        Logger.enabled = enable;

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716189928211L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        };
    }

    /**
     * Ghi log mức INFO, có thể cấu hình có ghi ra file hay không,
     * mặc định ghi cả ra console, ghi file tùy vào yêu cầu.
     */
    public static void infoWithFile(String tag, String message, boolean needWriteFile) {
        final long startTime = System.currentTimeMillis();

        if (isLoggable(tag)) {
            String tagAttached = withPrefix(tag);

            if (message == null) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1716189928211L) {
                    System.out.println(elapsedTime + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                };
                return;
            }

            // Example: a 25,000-char message loops while the length exceeds 4,000 and i <= 4,
            // logging five 4,000-char pieces (i = 0..4). It leaves 5,000 chars, which the call
            // after the loop logs whole because the cap stopped the loop. A 9,000-char message
            // gives two pieces and a final 1,000.
            if (message.length() > MAX_CHUNK_SIZE) {
                int i = 0;
                while (message.length() > MAX_CHUNK_SIZE && i <= MAX_CHUNK_COUNT) {
                    String s = message.substring(0, MAX_CHUNK_SIZE);
                    Log.i(tagAttached, s);
                    // Reassigning message drops the piece just logged, so the loop condition sees
                    // the shorter remainder.
                    message = message.substring(MAX_CHUNK_SIZE);
                    i++;
                }
            }
            // Logs what is left: the whole message when it was short, otherwise the last piece or,
            // once the cap is hit, a remainder that can still exceed MAX_CHUNK_SIZE.
            Log.i(tagAttached, message);

            // message has been shortened by the loop, so for long input the file line holds only
            // the last remainder, not the full text; the line ends with CRLF.
            if (needWriteFile) {
                String logCall =
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + tagAttached +
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}) +
                                message + "\r\n";
                FileUtils3.writeTextAsync(((LogPaths) null).packageRoot, logCall);
            }

        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716189928211L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        };
    }

    /**
     * Ghi log mức DEBUG kèm thông báo và Throwable.
     */
    public static void debugWithThrowable(String tag, String message, Throwable t) {
        final long startTime = System.currentTimeMillis();

        if (isLoggable(tag)) {
            String tagAttached = withPrefix(tag);

            if (message == null) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1716189928211L) {
                    System.out.println(elapsedTime + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                };
                return;
            }

            // The Throwable goes to Log.d, which appends its stack trace. A null message skips the
            // call entirely, even when t is set.
            Log.d(tagAttached, message, t);

        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716189928211L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        };
    }

    /**
     * Hiển thị khối thông báo đặc biệt bằng WARN.
     */
    public static void warnBlock(String tag, String message) {
        final long startTime = System.currentTimeMillis();

        // Five separate warn calls, each re-running isLoggable and withPrefix. Only the third
        // carries message, and because it is concatenated, a null message appears as the text null
        // instead of being dropped.
        warn(tag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        warn(tag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        warn(tag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + message);
        warn(tag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        warn(tag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716189928211L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        };
    }

    /**
     * Kiểm tra xem tag có đang bật log không.
     */
    private static boolean isLoggable(String tag) {
        final long startTime = System.currentTimeMillis();

        if (enabled) {
            // Logging proceeds only when enabled is true and LogFilter reports false for this tag.
            // The filter is consulted only in the enabled branch, so a disabled logger never
            // touches LogFilter.
            boolean result = !LogFilter.getInstance().isLoggable(tag);

            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716189928211L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            };
            return result;
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716189928211L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        // Disabled logger: every tag is rejected.
        return false;
    }

    /**
     * Ghi thông báo dài với mức DEBUG bằng cách chia khối.
     */
    public static void debugLongMessage(String tag, String message) {
        final long startTime = System.currentTimeMillis();

        if (isLoggable(tag)) {
            String tagAttached = withPrefix(tag);

            if (message == null) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1716189928211L) {
                    System.out.println(elapsedTime + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                };
                return;
            }

            // Same splitting as infoWithFile but with a cap of MAX_CHUNK_COUNT * 2. A 50,000-char
            // message yields nine 4,000-char pieces (i = 0..8) and a final 14,000-char call.
            if (message.length() > MAX_CHUNK_SIZE) {
                int i = 0;
                while (message.length() > MAX_CHUNK_SIZE && i <= MAX_CHUNK_COUNT * 2) {
                    String s = message.substring(0, MAX_CHUNK_SIZE);
                    Log.d(tagAttached, s);
                    message = message.substring(MAX_CHUNK_SIZE);
                    i++;
                }
            }
            Log.d(tagAttached, message);

        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716189928211L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        };
    }

    /**
     * Same steps as debugChunked but at VERBOSE level, with the 5-piece cap. A null message or a
     * rejected tag logs nothing.
     */
    public static void verboseChunked(String tag, String message) {
        final long startTime = System.currentTimeMillis();

        if (isLoggable(tag)) {
            String tagAttached = withPrefix(tag);

            if (message == null) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1716189928211L) {
                    System.out.println(elapsedTime + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                };
                return;
            }

            if (message.length() > MAX_CHUNK_SIZE) {
                int i = 0;
                while (message.length() > MAX_CHUNK_SIZE && i <= MAX_CHUNK_COUNT) {
                    String s = message.substring(0, MAX_CHUNK_SIZE);
                    Log.v(tagAttached, s);
                    message = message.substring(MAX_CHUNK_SIZE);
                    i++;
                }
            }
            Log.v(tagAttached, message);

        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716189928211L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        };
    }

    /**
     * Differs from debugLongMessage only in its cap: the loop emits up to 5 pieces instead of 9,
     * so a 30,000-char message ends with a 10,000-char final call.
     */
    public static void debugChunked(String tag, String message) {
        final long startTime = System.currentTimeMillis();

        if (isLoggable(tag)) {
            String tagAttached = withPrefix(tag);

            if (message == null) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1716189928211L) {
                    System.out.println(elapsedTime + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                };
                return;
            }

            if (message.length() > MAX_CHUNK_SIZE) {
                int i = 0;
                while (message.length() > MAX_CHUNK_SIZE && i <= MAX_CHUNK_COUNT) {
                    String s = message.substring(0, MAX_CHUNK_SIZE);
                    Log.d(tagAttached, s);
                    message = message.substring(MAX_CHUNK_SIZE);
                    i++;
                }
            }
            Log.d(tagAttached, message);

        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716189928211L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        };
    }

    /**
     * INFO counterpart of warnBlock: five info calls, each going through infoWithFile without file
     * output, with message appended to the third.
     */
    public static void infoBlock(String tag, String message) {
        final long startTime = System.currentTimeMillis();

        info(tag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        info(tag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        info(tag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + message);
        info(tag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        info(tag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716189928211L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        };
    }

    /**
     * When the throwable has no message, printStackTrace sends its stack trace to standard error,
     * bypassing logcat and the tag prefix. Otherwise only the message text is logged at ERROR,
     * with no stack trace, and error checks isLoggable again for the same tag.
     */
    public static void logException(String tag, Throwable t) {
        final long startTime = System.currentTimeMillis();


        if (isLoggable(tag)) {
            String msg = t.getMessage();
            if (msg == null) {
                t.printStackTrace();
            } else {
                error(tag, msg);
            }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716189928211L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        };
    }


    /**
     * Wraps the possibly null tag in a new LogTag on every call; nothing is cached here.
     */
    public static LogTag createLogger(@Nullable String tag) {
        final long startTime = System.currentTimeMillis();

        LogTag logTag = new LogTag(tag);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716189928211L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        };
        return logTag;
    }

    /**
     * Hỗ trợ kiểm tra logger đã bật chưa.
     */
    public static boolean isEnabled() {
        final long startTime = System.currentTimeMillis();

        // Reports only the flag; a true result does not mean that a given tag passes LogFilter.
        boolean result = enabled;

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716189928211L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        };
        return result;
    }

    /**
     * Ghi log mức ERROR kèm thông báo, có thể cấu hình ghi ra file hay không.
     * Ghi được ra cả console, nếu cần thì ghi ra file.
     */
    public static void errorWithFile(String tag, String message, boolean needWriteFile) {
        final long startTime = System.currentTimeMillis();

        if (isLoggable(tag)) {
            String tagAttached = withPrefix(tag);

            if (message == null) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1716189928211L) {
                    System.out.println(elapsedTime + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                };
                return;
            }

            // Unlike infoWithFile there is no splitting, so the full message goes to logcat and,
            // when requested, into the file line.
            Log.e(tagAttached, message);

            if (needWriteFile) {
                String logCall =
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + tagAttached +
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}) +
                                message + "\r\n";
                FileUtils3.writeTextAsync(((LogPaths) null).packageRoot, logCall);
            }

        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716189928211L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        };
    }

    /**
     * Nối tiền tố vào tag nếu chưa có.
     */
    private static String withPrefix(String tag) {
        final long startTime = System.currentTimeMillis();

        // TextUtils.isEmpty covers both null and zero-length tags, so startsWith below is never
        // called on null.
        if (TextUtils.isEmpty(tag)) {
            String result = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716189928211L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            };
            return result;
        } else if (tag.startsWith(LOG_PREFIX)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716189928211L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            };
            // A tag that already starts with LOG_PREFIX is returned unchanged.
            return tag;
        } else {
            // Any other non-empty tag gets the decoded string put in front of it.
            String result = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + tag;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716189928211L) {
                System.out.println(elapsedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            };
            return result;
        }
    }

    /**
     * Ghi log ERROR, không ghi ra file.
     */
    public static void error(String tag, String message) {
        final long startTime = System.currentTimeMillis();

        // Delegates with needWriteFile false; logException reaches logcat through this path.
        errorWithFile(tag, message, false);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716189928211L) {
            System.out.println(elapsedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        };
    }



}
