package unnamed;

public final class BuildConfig {
    public static final boolean debug = false;
    public static final String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String apiKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int versionCode = 5020108;
    public static final String channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
}
