package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An ad listener for the tests: writes down each event it hears, in order. */
class AdEventRecorder implements AdListener5 {
    final List<String> events = new ArrayList<>();

    @Override
    public void onAdLoaded() {
        events.add("loaded");
    }

    @Override
    public void onAdFailed(String msg) {
        events.add("failed");
    }

    @Override
    public void onAdShowed() {
        events.add("showed");
    }

    @Override
    public void onAdShowFailed() {
        events.add("showFailed");
    }

    @Override
    public void onRewardFinish() {
        events.add("reward");
    }

    @Override
    public void onAdClosed() {
        events.add("closed");
    }
}
