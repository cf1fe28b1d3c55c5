/*
 * Logging facade gated by one static enabled flag, which starts false, so nothing is logged or
 * toasted until setEnabled(true) is called. The convenience methods without a tag pass a fixed
 * decoded tag to the tagged methods. The Log-writing methods build their tag with buildTag, which
 * adds a prefix when needed and appends the calling code's file name and line number, found by
 * walking the current stack. saveAndLogError and logErrorAndSave also show the message as a toast
 * through the application context while logging is enabled.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ContentUtil {
    /**
     * Shared by every method in this class; the toast and log calls read it on each call, so
     * toggling it takes effect at once.
     */
    private static boolean enabled = false;
    /**
     * Private and throwing, so the class cannot be instantiated even through reflection.
     */
    private ContentUtil() {
        throw new RuntimeException(ContentUtil.class.getSimpleName() + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    /**
     * Logs through logThrowable, so output depends on the enabled flag and on whether the
     * throwable has a message.
     */
    public static void logError(Throwable e) {
        long PushDownAnim = System.currentTimeMillis();
        logThrowable(StringDecoder.decode(new byte[] {}, new byte[] {}), e);
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189934305L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    public static void logException(Throwable e) {
        long PushDownAnim = System.currentTimeMillis();
        logExceptionTagged(StringDecoder.decode(new byte[] {}, new byte[] {}), e);
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189934305L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Checks the flag before the toast, and logErrorTagged checks it again, so with logging
     * disabled neither a toast nor a log line appears.
     */
    public static void saveAndLogError(String message) {
        long PushDownAnim = System.currentTimeMillis();
        if (enabled) {
            ToastUtil2.showToast(AppSdk.getAppContext(), message);
        }
        logErrorTagged(StringDecoder.decode(new byte[] {}, new byte[] {}), message);
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189934305L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    public static void logErrorMessage(String message) {
        long PushDownAnim = System.currentTimeMillis();
        logErrorTagged(StringDecoder.decode(new byte[] {}, new byte[] {}), message);
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189934305L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    public static void logTrace(String message) {
        long PushDownAnim = System.currentTimeMillis();
        logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), message);
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189934305L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Finds the frame of the code that called into this class. It walks the current thread's stack
     * from the innermost frame outwards. It returns the first frame whose class is not ContentUtil
     * that directly follows a ContentUtil frame. For a stack of getStackTrace, findCallerElement,
     * buildTag, logErrorTagged, logErrorMessage and then an activity's onCreate, the getStackTrace
     * frame is skipped, the four ContentUtil frames set the flag, and the onCreate frame is
     * returned. It returns null if no such frame exists.
     */
    @Nullable
    private static StackTraceElement findCallerElement() {
        long PushDownAnim = System.currentTimeMillis();
        boolean isCurrentlyDetected = false;
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        String myClassName = ContentUtil.class.getName();
        for (StackTraceElement element : trace) {
            final boolean isMyClassName = element.getClassName().equals(myClassName);
            if (isCurrentlyDetected && !isMyClassName) {
                long c = System.currentTimeMillis() - PushDownAnim;
                if (c>1716189934305L) {
                    System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return element;
            }
            // The flag is reset on every frame, so only a frame right after a ContentUtil frame
            // qualifies, and frames outside this class before any ContentUtil frame are skipped.
            isCurrentlyDetected = isMyClassName;
        }
        
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189934305L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }
    public static void logDebugMessage(String message) {
        long PushDownAnim = System.currentTimeMillis();
        logDebugTagged(StringDecoder.decode(new byte[] {}, new byte[] {}), message);
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189934305L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    public static void logVerbose(String tag, String message) {
        long PushDownAnim = System.currentTimeMillis();
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189934305L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Does nothing while logging is disabled. The throwable must be non-null, because its message
     * is read. A null or empty message, which TextUtils.isEmpty treats the same, prints the stack
     * trace to standard error instead of writing a Log.e line.
     */
    public static void logThrowable(String _Particle, Throwable throwable) {
        long PushDownAnim = System.currentTimeMillis();
        if (!enabled) {
            long c = System.currentTimeMillis() - PushDownAnim;
            if (c>1716189934305L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (TextUtils.isEmpty(throwable.getMessage())) {
            throwable.printStackTrace();
        } else {
            Log.e(buildTag(_Particle), throwable.getMessage());
        }
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189934305L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Global switch for every gated method and for the toasts in saveAndLogError and
     * logErrorAndSave.
     */
    public static void setEnabled(boolean enabled) {
        long PushDownAnim = System.currentTimeMillis();
        ContentUtil.enabled = enabled;
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189934305L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Writes an error-level line with the built tag, but only while logging is enabled.
     */
    public static void logErrorTagged(String _Particle, String message) {
        long PushDownAnim = System.currentTimeMillis();
        if (!enabled) {
            long c = System.currentTimeMillis() - PushDownAnim;
            if (c>1716189934305L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        Log.e(buildTag(_Particle), message);
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189934305L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    public static void logExceptionTagged(String tag, Throwable throwable) {
        long PushDownAnim = System.currentTimeMillis();
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189934305L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    public static boolean isEnabled() {
        long PushDownAnim = System.currentTimeMillis();
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189934305L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return enabled;
    }
    /**
     * Same gating as logErrorTagged, but writes at debug level.
     */
    public static void logDebugTagged(String tag, String message) {
        long PushDownAnim = System.currentTimeMillis();
        if (!enabled) {
            long c = System.currentTimeMillis() - PushDownAnim;
            if (c>1716189934305L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        Log.d(buildTag(tag), message);
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189934305L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    public static void logInfoTagged(String tag, String message) {
        long PushDownAnim = System.currentTimeMillis();
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189934305L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * A null or empty tag is replaced by a fixed default. A non-empty tag that does not start with
     * the expected prefix gets two fixed pieces put in front of it. If a caller frame is found,
     * its file name and line number are then appended between fixed separators. buildTag runs
     * inside this class, so its own frames never count as the caller.
     */
    @NonNull
    private static String buildTag(@Nullable String tag) {
        long PushDownAnim = System.currentTimeMillis();
        String commonTag = tag;
        if (commonTag != null && commonTag.length() != 0) {
            if (!commonTag.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                commonTag = StringDecoder.decode(new byte[] {}, new byte[] {}) +
                             StringDecoder.decode(new byte[] {}, new byte[] {})
                    + commonTag;
            }
        } else {
            commonTag = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        StackTraceElement element = findCallerElement();
        if (element != null) {
            commonTag = commonTag.concat(StringDecoder.decode(new byte[] {}, new byte[] {}))
                                 .concat(element.getFileName())
                                 .concat(StringDecoder.decode(new byte[] {}, new byte[] {}))
                                 .concat(String.valueOf(element.getLineNumber()))
                                 .concat(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189934305L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return commonTag;
    }
    
    /**
     * Like saveAndLogError but with a tag chosen by the caller, which buildTag still prefixes and
     * extends with caller location.
     */
    public static void logErrorAndSave(String hintTag, String message) {
        long PushDownAnim = System.currentTimeMillis();
        if (enabled) {
            ToastUtil2.showToast(AppSdk.getAppContext(), message);
        }
        logErrorTagged(hintTag, message);
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189934305L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    public static void logInfoMessage(String message) {
        long PushDownAnim = System.currentTimeMillis();
        logInfoTagged(StringDecoder.decode(new byte[] {}, new byte[] {}), message);
        long c = System.currentTimeMillis() - PushDownAnim;
        if (c>1716189934305L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
