/*
 * Pauses and resumes a video view as system audio focus changes. requestFocus asks AudioManager
 * for focus; focus callbacks are posted to the main thread, where handleFocusChange pauses on loss
 * and restarts on gain if it paused the view or a request was refused. The view is held through a
 * WeakReference, so events arriving after it is collected are ignored. focusState is shared by
 * requestFocus and the callback.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.syvetor.drama.play.inner.BaseVideoView;

import java.lang.ref.WeakReference;

public class VideoAudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
    private WeakReference<BaseVideoView> videoViewRef;
    private AudioManager audioManager;
    private Handler handler;
    private boolean resumeWhenFocused;
    private boolean pausedByFocus;
    private int focusState;

    public VideoAudioFocusManager(@NonNull final BaseVideoView videoView) {
        this.handler = new Handler(Looper.getMainLooper());
        this.resumeWhenFocused = false;
        this.pausedByFocus = false;
        this.focusState = 0;
        this.videoViewRef = new WeakReference<>(videoView);
        this.audioManager = (AudioManager) videoView.getContext().getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void dispatchFocusChange(final VideoAudioFocusManager manager, final int focusChange) {
        manager.handleFocusChange(focusChange);
    }

    private void handleFocusChange(final int focusChange) {
        final BaseVideoView baseVideoView = this.videoViewRef.get();
        if (baseVideoView == null) {
            return;
        }
        // -2 and -1 are transient and permanent loss; 1 and 2 are gain and transient gain. Other
        // values such as -3 change nothing.
        if (focusChange == -2 || focusChange == -1) {
            if (baseVideoView.isPlaying()) {
                this.pausedByFocus = true;
                baseVideoView.pause();
            }
        } else if (focusChange == 1 || focusChange == 2) {
            if (this.resumeWhenFocused || this.pausedByFocus) {
                baseVideoView.start();
                // Both flags are cleared so a later gain does not restart playback again.
                this.pausedByFocus = (this.resumeWhenFocused = false);
            }
            if (!baseVideoView.isMute()) {
                baseVideoView.IlllIIiIi(1.0f, 1.0f);
            }
        }
    }

    public void requestFocus() {
        // focusState holds the last focus value, so after a loss a new request goes through.
        if (this.focusState == 1) {
            return;
        }
        if (this.audioManager == null) {
            return;
        }
        // Asks for stream 3 with gain 1; a result of 1 means granted. On refusal,
        // resumeWhenFocused makes a later gain start playback.
        if (1 == this.audioManager.requestAudioFocus(this, 3, 1)) {
            this.focusState = 1;
        } else {
            this.resumeWhenFocused = true;
        }
    }

    public void abandonFocus() {
        if (this.audioManager == null) {
            return;
        }
        this.resumeWhenFocused = false;
        this.audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        // Repeats are dropped: a gain of 1 right after a granted request is ignored.
        if (this.focusState == focusChange) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                dispatchFocusChange(VideoAudioFocusManager.this, focusChange);
            }
        });
        // Updated at once, before the posted runnable runs.
        this.focusState = focusChange;
    }
}
