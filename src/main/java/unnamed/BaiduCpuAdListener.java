/*
 * An abstract base for the Baidu native CPU ad listener that gives five callbacks default bodies,
 * so a subclass overrides only the ones it needs. Each body reads the clock before and after its
 * work. Only if the difference exceeds a fixed threshold does it print the duration and a decoded
 * suffix to standard output. The dislike and video download callbacks also write a verbose AppLog
 * entry with a decoded tag and text. The callbacks share no state and need no particular call
 * order.
 */
package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.io.PrintStream;
import java.util.List;

/**
 * Being abstract, the class can't be created directly; callers must subclass it, even anonymously.
 */
public abstract class BaiduCpuAdListener implements NativeCPUManager.CPUAdListener {

    /**
     * The error message and code are ignored here; only the timing check runs, so a subclass must
     * override this to react to load failures.
     */
    @Override
    public void onAdError(String message, int code) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189934360L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189934360L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    @Override
    public void onDisLikeAdClick(int index, String message) {
        long startTime = System.currentTimeMillis();
        // The message is joined to a decoded prefix by string concatenation, so a null message is
        // logged as the text "null" rather than throwing.
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189934360L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        long startTime = System.currentTimeMillis();
        // The log call sits between the two clock reads, so the measured duration covers only this
        // logging.
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189934360L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        long startTime = System.currentTimeMillis();
        AppLog.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716189934360L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }
}
