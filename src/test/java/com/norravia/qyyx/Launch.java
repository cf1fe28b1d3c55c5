package com.norravia.qyyx;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the app under Robolectric (the host here): runs AppRun, or the classes named, with JUnitCore. */
public final class Launch {
    public static void main(String[] args) throws Exception {
        Class<?>[] classes = new Class<?>[Math.max(1, args.length)];
        classes[0] = AppRun.class;
        for (int i = 0; i < args.length; i++) {
            classes[i] = Class.forName(args[i]);
        }
        Result result = new JUnitCore().run(classes);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTestHeader() + ": " + f.getTrace());
        }
        System.out.println(result.getRunCount() - result.getFailureCount() + " passed, " + result.getFailureCount() + " failed");
        // Robolectric leaves non-daemon threads behind: exec:java would wait for them forever
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
