/*
 * Wraps a ContentInfo so it can also be used as a ContentItem. Each getter and both view callbacks
 * call the same method on the stored delegate, keep its result and return it unchanged. Around
 * every forwarded call the wrapper reads System.currentTimeMillis before and after. It prints the
 * elapsed milliseconds with a decoded suffix only when that difference exceeds a fixed constant.
 * The wrapper keeps no state besides the delegate, so its answers change whenever the delegate's
 * do, and clicks are also reported to the Sensors Data auto-track helper.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.io.PrintStream;
import java.util.List;

/**
 * Forwards every call to the wrapped content and measures how long it took.
 */
public class TimingContentWrapper implements ContentItem, ContentInfo {
    /**
     * Set once in the constructor and never reassigned. Every method reads through it, so the
     * wrapper caches no values of its own.
     */
    private final ContentInfo delegate;
    /**
     * The argument is stored without a null check. With null, construction succeeds, but the first
     * forwarded call throws NullPointerException.
     */
    public TimingContentWrapper(ContentInfo wrapper) {
        this.delegate = wrapper;
    }
    /**
     * Returns the delegate's list object itself. The wrapper makes no copy, so whatever list the
     * delegate hands out reaches the caller directly.
     */
    @Override
    public List<String> getImageUrls() {
        // Start time for the elapsed check. If the delegate throws, the exception propagates
        // before the check runs, and nothing is printed.
        long currentTimeMillis = System.currentTimeMillis();
        List<String> imageUrls = this.delegate.getImageUrls();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // A call taking 2 ms gives 2 > 1716189927902, which is false, so the value is returned
        // without output. The print branch runs only when the difference passes this constant.
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            // The message is built only inside this branch: the elapsed count, then the string
            // that StringDecoder.decode returns.
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return imageUrls;
    }
    /**
     * Forwards the package-name lookup. The value is not tested, so a null from the delegate is
     * returned as is.
     */
    @Override
    public String getAppPackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        String appPackageName = this.delegate.getAppPackageName();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return appPackageName;
    }
    /**
     * The permission URL from the delegate comes back untouched, after the same elapsed-time check
     * as the other getters.
     */
    @Override
    public String getAppPermissionUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String appPermissionUrl = this.delegate.getAppPermissionUrl();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return appPermissionUrl;
    }
    /**
     * Passes the privacy URL through unchanged. Nothing here checks its format or whether it is
     * present.
     */
    @Override
    public String getAppPrivacyUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String appPrivacyUrl = this.delegate.getAppPrivacyUrl();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return appPrivacyUrl;
    }
    /**
     * The publisher string is forwarded as the delegate supplies it.
     */
    @Override
    public String getAppPublisher() {
        long currentTimeMillis = System.currentTimeMillis();
        String appPublisher = this.delegate.getAppPublisher();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return appPublisher;
    }
    /**
     * The version string is returned exactly as the delegate formats it. The wrapper does no
     * parsing or comparison.
     */
    @Override
    public String getAppVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        String appVersion = this.delegate.getAppVersion();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return appVersion;
    }
    /**
     * Forwards the author; an empty or null value from the delegate is passed on unchanged.
     */
    @Override
    public String getAuthor() {
        long currentTimeMillis = System.currentTimeMillis();
        String author = this.delegate.getAuthor();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return author;
    }
    /**
     * The int count is copied by value at call time. A later change in the delegate shows up only
     * on the next call.
     */
    @Override
    public int getCommentCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int commentCount = this.delegate.getCommentCount();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return commentCount;
    }
    /**
     * The label is read fresh from the delegate on every call rather than stored in the wrapper.
     */
    @Override
    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String label = this.delegate.getLabel();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return label;
    }
    /**
     * Forwards the title. The timing code reads it only to hold it in a local and never alters it.
     */
    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = this.delegate.getTitle();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return title;
    }
    /**
     * Returns the delegate's ContentType unchanged. Code that switches on the type sees the
     * wrapped item's type, not one belonging to the wrapper.
     */
    @Override
    public ContentType getType() {
        long currentTimeMillis = System.currentTimeMillis();
        ContentType type = this.delegate.getType();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return type;
    }
    /**
     * The update time stays a String here. The wrapper does no conversion to a number or a date.
     */
    @Override
    public String getUpdateTime() {
        long currentTimeMillis = System.currentTimeMillis();
        String updateTime = this.delegate.getUpdateTime();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return updateTime;
    }
    /**
     * The duration is an int in whatever unit the delegate uses. It is returned without scaling.
     */
    @Override
    public int getVideoDuration() {
        long currentTimeMillis = System.currentTimeMillis();
        int videoDuration = this.delegate.getVideoDuration();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return videoDuration;
    }
    /**
     * Readiness is asked of the delegate on every call, not remembered. A delegate that becomes
     * ready later is reported as ready on the next call.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ready = this.delegate.isReady();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return ready;
    }
    /**
     * The summary text is forwarded as is, with the same before-and-after clock reads.
     */
    @Override
    public String getSummary() {
        long currentTimeMillis = System.currentTimeMillis();
        String summary = this.delegate.getSummary();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return summary;
    }
    /**
     * The rank int comes straight from the delegate. The wrapper does not clamp or reorder it.
     */
    @Override
    public int getRank() {
        long currentTimeMillis = System.currentTimeMillis();
        int rank = this.delegate.getRank();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return rank;
    }
    /**
     * The publish time is a long read once per call. The elapsed value computed next is a separate
     * local and never changes it.
     */
    @Override
    public long getPublishTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long publishTime = this.delegate.getPublishTime();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return publishTime;
    }
    /**
     * Like getImageUrls, this hands back the delegate's own tag list object and makes no copy
     * here.
     */
    @Override
    public List<String> getTags() {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> tags = this.delegate.getTags();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return tags;
    }
    /**
     * Forwards the content id. The wrapper creates no id of its own, so wrapped and unwrapped
     * items report the same id.
     */
    @Override
    public String getContentId() {
        long currentTimeMillis = System.currentTimeMillis();
        String contentId = this.delegate.getContentId();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return contentId;
    }
    /**
     * The cover URL is returned untouched from the delegate.
     */
    @Override
    public String getCoverUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String coverUrl = this.delegate.getCoverUrl();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return coverUrl;
    }
    /**
     * The icon URL is returned untouched from the delegate, after the elapsed check.
     */
    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String iconUrl = this.delegate.getIconUrl();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return iconUrl;
    }
    /**
     * Reports the delegate's InfoType, which sits alongside the ContentType from getType. Both
     * come from the same wrapped object.
     */
    @Override
    public InfoType getInfoType() {
        long currentTimeMillis = System.currentTimeMillis();
        InfoType infoType = this.delegate.getInfoType();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
        return infoType;
    }
    /**
     * The delegate's handler runs first and the analytics helper records the click afterwards. The
     * measured time covers both calls. If the delegate throws, trackViewOnClick is never reached
     * for that click.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate.onClick(view);
        // Receives the same view that was clicked. Keeping this after the delegate call means a
        // click is recorded only when the delegate's handler returns normally.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
    }
    /**
     * Unlike onClick, this makes no analytics call, so only the delegate learns of the impression
     * before the elapsed check runs.
     */
    @Override
    public void onImpression(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate.onImpression(view);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716189927902L) {
            PrintStream printStream = System.out;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(str);
            printStream.println(sb.toString());
        }
    }
}
