/*
 * Holds the attributes of one request/response exchange (method, path, host, port, status,
 * timings, retry settings and several strings) as plain mutable fields behind getters and setters,
 * and derives a few values from them. recordStatus writes the status and then a severity level
 * through the setters. getDuration and computeElapsed subtract startTime from endTime or from
 * lastTime, and formatCode turns an integer code into text. Every method except the last three
 * reads the clock before and after its body and prints a message when the difference passes a
 * fixed threshold. Nothing here synchronizes, so start and end times must be set before spans are
 * read, and concurrent writers need outside locking.
 */
package unnamed;

/**
 * A fresh instance has every numeric field at zero, every boolean false and every reference null,
 * including lastTime and success; there is no constructor that sets other defaults.
 */
public class AdSession {

    /**
     * Sentinel for formatCode: this value, and only this value, takes the branch that returns text
     * from StringDecoder instead of a number.
     */
    public static final int CODE_UNRESOLVED = -2;

    /**
     * formatCode renders this as "-1", which is the same text String.valueOf gives in its general
     * branch, so the separate branch does not change the output.
     */
    public static final int  CODE_NONE = -1;

    /**
     * Severity levels run from 1 to 4, lowest to highest. recordStatus assigns exactly one of LOW,
     * MEDIUM, HIGH or SEVERE, while a fresh instance holds 0, which matches none of them.
     */
    public static final int SEVERITY_LOW = 1;

    public static final int SEVERITY_MEDIUM = 2;

    /**
     * Same value as SEVERITY_MEDIUM, so a stored 2 cannot tell the two names apart.
     */
    public static final int SEVERITY_WARN = 2;

    public static final int SEVERITY_HIGH = 3;

    public static final int SEVERITY_SEVERE = 4;

    /**
     * Alias of SEVERITY_SEVERE (4), so comparisons against either name behave identically.
     */
    public static final int SEVERITY_ERROR = SEVERITY_SEVERE;

    /**
     * The DEFAULT_ constants copy the four severity levels one to one and are private to this
     * class.
     */
    private static final int DEFAULT_LOW = SEVERITY_LOW;

    private static final int DEFAULT_MEDIUM = SEVERITY_MEDIUM;

    private static final int DEFAULT_HIGH = SEVERITY_HIGH;

    private static final int DEFAULT_SEVERE = SEVERITY_SEVERE;

    private String requestId;

    private int index;

    /**
     * Boxed so that null can mean "not recorded". computeElapsed checks for null before unboxing
     * and returns -1 in that case.
     */
    private Long lastTime;

    /**
     * After recordStatus this is 1 to 4, but setSeverity can store any int.
     */
    private int severity;

    private int port;

    private double delay;

    private boolean enabled;

    private int version;

    private int maxSize;
    /**
     * Shared base for both derived spans: getDuration subtracts it from endTime, and
     * computeElapsed subtracts it from lastTime.
     */
    private long startTime;
    private double scale;
    /**
     * Boxed, so it may be null as well as true or false. getSuccess and getEncoding2 both return
     * it unchanged.
     */
    private Boolean success;
    private int httpStatus;
    private String host;
    private int retryCount;
    private String userAgent;
    private int maxRetries;
    private int errorCode;
    private String protocol;

    private double ratio;
    private String body;

    private String method;
    private String message;
    private String encoding;
    private String path;
    private String token;
    private  String query;

    private String locale;
    private String contentType;
    private  String statusText;
    /**
     * Stored as given; no method in this class compares it with startTime, endTime or lastTime.
     */
    private long deadline;
    private String reasonPhrase;

    private int limit;
    private long endTime;
    private boolean retryable;

    /**
     * Returns endTime minus startTime without checking their order or whether either was set, so
     * an unset endTime gives a negative span. Example: startTime 1000 and endTime 1500 give 500;
     * startTime 1000 and endTime 0 give -1000.
     */
    public long getDuration() {
        long startMillis = System.currentTimeMillis();
        // The subtraction runs between the two clock reads, so the timing covers only this step.
        long duration = endTime - startTime;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        // The check compares two clock readings taken around the body against a fixed constant and
        // prints only when the difference exceeds it, with message text from StringDecoder. The
        // same block recurs in nearly every method, and it only prints, so it never alters the
        // stored or returned value.
        if (elapsed > 1716189927586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return duration;
    }


    /**
     * Stores the method string exactly as given, null included; no case folding or validation
     * happens here.
     */
    public void setMethod(String method) {
        long startMillis = System.currentTimeMillis();
        this.method = method;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Returns whatever setSeverity or recordStatus last stored, or 0 until one of them runs.
     */
    public int getSeverity() {
        long startMillis = System.currentTimeMillis();
        int value = severity;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    /**
     * Accepts null, which getSuccess and getEncoding2 then return. The field is not derived from
     * httpStatus.
     */
    public void setSuccess(Boolean success) {
        long startMillis = System.currentTimeMillis();
        this.success = success;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Returns 0 until setIndex runs; no range is kept.
     */
    public int getIndex() {
        long startMillis = System.currentTimeMillis();
        int value = index;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    /**
     * Returns 0.0 on a fresh instance; no bound is applied on set or get.
     */
    public double getScale() {
        long startMillis = System.currentTimeMillis();
        double scale0 = scale;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return scale0;
    }


    /**
     * May return null, and unboxing the result into a long without a check throws
     * NullPointerException.
     */
    public Long getLastTime() {
        long startMillis = System.currentTimeMillis();
        Long value = lastTime;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    /**
     * Any int is accepted, negative included, and nothing compares it with retryCount.
     */
    public void setMaxRetries(int maxRetries) {
        long startMillis = System.currentTimeMillis();
        this.maxRetries = maxRetries;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public String getEncoding() {
        long startMillis = System.currentTimeMillis();
        String value = encoding;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    /**
     * Stored as a plain int. The special values CODE_NONE and CODE_UNRESOLVED get no handling
     * here; only formatCode treats them specially.
     */
    public void setErrorCode(int errorCode) {
        long startMillis = System.currentTimeMillis();
        this.errorCode = errorCode;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Independent of httpStatus: recordStatus does not touch this text, so a caller that changes
     * the status must set it separately.
     */
    public void setStatusText(String statusText) {
        long startMillis = System.currentTimeMillis();
        this.statusText = statusText;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Chooses the output by comparing code to the two sentinels in order. Example: -2 returns the
     * StringDecoder text, -1 returns "-1" and 404 returns "404". Each branch runs its own copy of
     * the timing check before returning.
     */
    public String formatCode(int code) {
        long startMillis = System.currentTimeMillis();
        String text;
        if (code == CODE_UNRESOLVED) {
            // Only this branch produces text that is not the decimal form of the code.
            text = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endMillis = System.currentTimeMillis();
            long elapsed = endMillis - startMillis;

            if (elapsed > 1716189927586L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return text;
        } else if (code == CODE_NONE) {
            // Gives the same string the else branch would produce for -1.
            text = String.valueOf(CODE_NONE);
            long endMillis = System.currentTimeMillis();
            long elapsed = endMillis - startMillis;

            if (elapsed > 1716189927586L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return text;
        } else {
            text = String.valueOf(code);
            long endMillis = System.currentTimeMillis();
            long elapsed = endMillis - startMillis;

            if (elapsed > 1716189927586L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return text;
        }
    }


    public String getMethod() {
        long startMillis = System.currentTimeMillis();
        String value = method;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    /**
     * Stored as given, null allowed; getToken returns the same reference.
     */
    public void setToken(String token) {
        long startMillis = System.currentTimeMillis();
        this.token = token;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Returns 0 on a fresh instance, which makes both getDuration and computeElapsed measure from
     * zero.
     */
    public long getStartTime() {
        long startMillis = System.currentTimeMillis();
        long value = startTime;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    public void setPath(String path) {
        long startMillis = System.currentTimeMillis();
        this.path = path;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public int getPort() {
        long startMillis = System.currentTimeMillis();
        int value = port;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    /**
     * Not set by recordStatus, so mapping a status to any severity leaves this flag as it was.
     */
    public void setRetryable(boolean retryable) {
        long startMillis = System.currentTimeMillis();
        this.retryable = retryable;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Stored without unit conversion or bound.
     */
    public void setDelay(double delay) {
        long startMillis = System.currentTimeMillis();
        this.delay = delay;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public void setRequestId(String requestId) {
        long startMillis = System.currentTimeMillis();
        this.requestId = requestId;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Read only by getDuration. Setting it below startTime makes that span negative.
     */
    public void setEndTime(long endTime) {
        long startMillis = System.currentTimeMillis();
        this.endTime = endTime;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Subtracts startTime from lastTime when lastTime is set, and returns -1 when it is null.
     * Example: startTime 2000 and lastTime 2750 give 750; a null lastTime gives -1 whatever
     * startTime holds.
     */
    public long computeElapsed() {
        long startMillis = System.currentTimeMillis();
        Long elapsedTime;
        if (this.lastTime != null) {
            // Auto-unboxes lastTime; the null check above keeps this from throwing.
            elapsedTime = lastTime - startTime;
            long endMillis = System.currentTimeMillis();
            long elapsed = endMillis - startMillis;

            if (elapsed > 1716189927586L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The boxed Long is unboxed again on return to match the long return type.
            return elapsedTime;
        } else {
            elapsedTime = -1L;
            long endMillis = System.currentTimeMillis();
            long elapsed = endMillis - startMillis;

            if (elapsed > 1716189927586L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return elapsedTime;
        }
    }


    /**
     * Returns the text last passed to setMessage, or null on a fresh instance.
     */
    public String getMessage() {
        long startMillis = System.currentTimeMillis();
        String value = message;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    /**
     * Stored as given, with no size check against maxSize.
     */
    public void setBody(String body) {
        long startMillis = System.currentTimeMillis();
        this.body = body;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public void setScale(double scale) {
        long startMillis = System.currentTimeMillis();
        this.scale = scale;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public int getVersion() {
        long startMillis = System.currentTimeMillis();
        int value = version;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    /**
     * Stored as given, with no check that it lies after startTime.
     */
    public void setDeadline(long deadline) {
        long startMillis = System.currentTimeMillis();
        this.deadline = deadline;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public void setQuery(String query) {
        long startMillis = System.currentTimeMillis();
        this.query = query;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public void setContentType(String contentType) {
        long startMillis = System.currentTimeMillis();
        this.contentType = contentType;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public boolean isEnabled() {
        long startMillis = System.currentTimeMillis();
        boolean value = enabled;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    /**
     * Kept apart from statusText and reasonPhrase; recordStatus updates none of the three.
     */
    public void setMessage(String message) {
        long startMillis = System.currentTimeMillis();
        this.message = message;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * The host string is stored verbatim; the port is kept separately through setPort.
     */
    public void setHost(String host) {
        long startMillis = System.currentTimeMillis();
        this.host = host;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Passing null clears the marker, so computeElapsed goes back to returning -1.
     */
    public void setLastTime(Long lastTime) {
        long startMillis = System.currentTimeMillis();
        this.lastTime = lastTime;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public void setLocale(String locale) {
        long startMillis = System.currentTimeMillis();
        this.locale = locale;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public int getRetryCount() {
        long startMillis = System.currentTimeMillis();
        int value = retryCount;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    public long getEndTime() {
        long startMillis = System.currentTimeMillis();
        long value = endTime;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    /**
     * Changing it moves the base of getDuration and computeElapsed at once.
     */
    public void setStartTime(long startTime) {
        long startMillis = System.currentTimeMillis();
        this.startTime = startTime;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * The encoding name is kept as a plain string; nothing here checks it against known charsets.
     */
    public void setEncoding(String encoding) {
        long startMillis = System.currentTimeMillis();
        this.encoding = encoding;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Stores only the status and leaves severity as it is; recordStatus updates both.
     */
    public void setHttpStatus(int status) {
        long startMillis = System.currentTimeMillis();
        this.httpStatus = status;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public String getUserAgent() {
        long startMillis = System.currentTimeMillis();
        String value = userAgent;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    public String getQuery() {
        long startMillis = System.currentTimeMillis();
        String value = query;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    /**
     * Stores the status, then maps it to a severity with the checks in order: 501 to 504, 506 and
     * 507 give LOW; 500, 505 and 509 give MEDIUM; anything from 1000 up gives HIGH; every other
     * value, including 200, 404, 508 and negatives, gives SEVERE. Example: 503 gives 1, 505 gives
     * 2, 1200 gives 3 and 404 gives 4.
     */
    public void recordStatus(int status) {
        long startMillis = System.currentTimeMillis();
        // Runs first, so getHttpStatus already returns the new status by the time severity
        // changes. Both writes go through the setters and their timing checks.
        this.setHttpStatus(status);
        if (status == 503
                || status == 501
                || status == 502
                || status == 504
                || status == 507
                || status == 506) {
            this.setSeverity(SEVERITY_LOW);
        } else if (status == 500 || status == 509 || status == 505) {
            this.setSeverity(SEVERITY_MEDIUM);
        } else if (status >= 1000) {
            this.setSeverity(SEVERITY_HIGH);
        } else {
            // The final else catches every status not matched above, so this method always
            // overwrites severity.
            this.setSeverity(SEVERITY_SEVERE);
        }



        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public String getPath() {
        long startMillis = System.currentTimeMillis();
        String value = path;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    /**
     * Stored verbatim and not derived from httpStatus.
     */
    public void setReasonPhrase(String reasonPhrase) {
        long startMillis = System.currentTimeMillis();
        this.reasonPhrase = reasonPhrase;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Any int is stored, negative included.
     */
    public void setIndex(int index) {
        long startMillis = System.currentTimeMillis();
        this.index = index;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public void setVersion(int version) {
        long startMillis = System.currentTimeMillis();
        this.version = version;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public int getErrorCode() {
        long startMillis = System.currentTimeMillis();
        int value = errorCode;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    public double getDelay() {
        long startMillis = System.currentTimeMillis();
        double delay0 = delay;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return delay0;
    }


    /**
     * Any int is stored, not only the SEVERITY_ levels; recordStatus is the path that keeps the
     * value within 1 to 4.
     */
    public void setSeverity(int severity) {
        long startMillis = System.currentTimeMillis();
        this.severity = severity;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public String getProtocol() {
        long startMillis = System.currentTimeMillis();
        String value = protocol;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    public String getToken() {
        long startMillis = System.currentTimeMillis();
        String value = token;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    /**
     * Not enforced against body or any other field in this class.
     */
    public void setMaxSize(int maxSize) {
        long startMillis = System.currentTimeMillis();
        this.maxSize = maxSize;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public String getRequestId() {
        long startMillis = System.currentTimeMillis();
        String value = requestId;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    public void setEnabled(boolean enabled) {
        long startMillis = System.currentTimeMillis();
        this.enabled = enabled;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public String getStatusText() {
        long startMillis = System.currentTimeMillis();
        String value = statusText;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    public long getDeadline() {
        long startMillis = System.currentTimeMillis();
        long value = deadline;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    /**
     * Nothing in this class increments it, and nothing caps it at maxRetries.
     */
    public void setRetryCount(int retryCount) {
        long startMillis = System.currentTimeMillis();
        this.retryCount = retryCount;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Reflects the last setHttpStatus or recordStatus call, or 0 before either.
     */
    public int getHttpStatus() {
        long startMillis = System.currentTimeMillis();
        int value = httpStatus;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    public String getReasonPhrase() {
        long startMillis = System.currentTimeMillis();
        String value = reasonPhrase;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    public int getLimit() {
        long startMillis = System.currentTimeMillis();
        int value = limit;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    public String getContentType() {
        long startMillis = System.currentTimeMillis();
        String value = contentType;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    public int getMaxRetries() {
        long startMillis = System.currentTimeMillis();
        int value = maxRetries;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    /**
     * Returns the locale string exactly as set, null on a fresh instance.
     */
    public String getLocale() {
        long startMillis = System.currentTimeMillis();
        String value = locale;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    public void setRatio(double ratio) {
        long startMillis = System.currentTimeMillis();
        this.ratio = ratio;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * No range is enforced, so negative values or values above 65535 are stored unchanged.
     */
    public void setPort(int port) {
        long startMillis = System.currentTimeMillis();
        this.port = port;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public String getBody() {
        long startMillis = System.currentTimeMillis();
        String value = body;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    /**
     * Returns 0.0 on a fresh instance; only setRatio changes it.
     */
    public double getRatio() {
        long startMillis = System.currentTimeMillis();
        double ratio0 = ratio;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ratio0;
    }


    /**
     * Stored verbatim, null allowed.
     */
    public void setUserAgent(String userAgent) {
        long startMillis = System.currentTimeMillis();
        this.userAgent = userAgent;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Stored without any check against maxSize or other fields.
     */
    public void setLimit(int limit) {
        long startMillis = System.currentTimeMillis();
        this.limit = limit;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * The protocol string is stored verbatim.
     */
    public void setProtocol(String protocol) {
        long startMillis = System.currentTimeMillis();
        this.protocol = protocol;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Returns the success field, the same value getSuccess returns, including null.
     */
    public Boolean getEncoding2() {
        long startMillis = System.currentTimeMillis();
        Boolean success0 = success;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return success0;
    }


    /**
     * Returns the flag last set by setRetryable, or false on a fresh instance.
     */
    public boolean isRetryable() {
        long startMillis = System.currentTimeMillis();
        boolean retryable0 = retryable;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return retryable0;
    }


    public String getHost() {
        long startMillis = System.currentTimeMillis();
        String value = host;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    /**
     * Returns 0 until setMaxSize runs.
     */
    public int getMaxSize() {
        long startMillis = System.currentTimeMillis();
        int value = maxSize;
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;

        if (elapsed > 1716189927587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Declared after the accessors; like the other int fields it starts at 0.
     */
    private int strategyType;

    /**
     * This accessor and the strategyType pair below read and write their fields directly, with no
     * timing check.
     */
    public Boolean getSuccess() {
        return success;
    }

    public int getStrategyType() {
        return strategyType;
    }

    /**
     * Any int is stored; nothing in this class reads it except getStrategyType.
     */
    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }
}
