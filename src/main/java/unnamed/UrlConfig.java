package unnamed;

import java.util.List;

/** The server URLs from the URL config: the primary ones, the allowed ones and the fallbacks. */
public class UrlConfig {
    public List<String> primaryUrls;
    public List<String> allowedUrlList;
    public List<String> fallbackUrls;
}
