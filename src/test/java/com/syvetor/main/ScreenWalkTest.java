/*
 * Walks the screens reachable from the main activity and checks each shown app view for size and
 * place. walk gathers views with collect, asserts each has a size and lies inside the display, and
 * for views with a click listener checks that touched, which mirrors the framework's hit test,
 * lands on them. It then taps them with touch and recurses into a newly shown dialog or started
 * activity with one touch fewer.
 */
package com.syvetor.main;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Walks the app from its start on a phone of 360 x 740 dp, by touch, up to three touches deep. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void everyControlWithinThreeTouchesOfTheStartIsOnTheScreenAndReachedByATouch() {
        Activity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        walk(start.getWindow().getDecorView(), 3, start.getClass().getSimpleName());
    }

    private static void walk(View root, int touchesLeft, String path) {
        // Work posted by the last touch or activity start runs first, so views are read after it
        // has finished.
        shadowOf(Looper.getMainLooper()).idle();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        List<View> shown = new ArrayList<>();
        collect(root, shown);
        assertTrue(path + " shows nothing", !shown.isEmpty());
        for (View view : shown) {
            String name = path + " > " + view.getResources().getResourceEntryName(view.getId());
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            // Bounds are screen pixels compared with the display size; for example, a view 100 px
            // wide at x 300 on a 360 px wide display ends at 400 and fails.
            assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= width && at[1] + view.getHeight() <= height);
            if (!view.hasOnClickListeners()) {
                continue;
            }
            float x = at[0] + view.getWidth() / 2f;
            float y = at[1] + view.getHeight() / 2f;
            // The hit test at the centre must end in this very view; a clickable view drawn over
            // it, or a clickable child under the centre, would take the touch instead.
            assertSame(name + " is not reached by a touch", view, touched(root, x, y));
            if (touchesLeft > 0) {
                // The latest dialog is read before the tap, so a dialog that was already showing
                // is not taken as opened by this touch.
                Dialog before = ShadowDialog.getLatestDialog();
                touch(root, x, y);
                Dialog dialog = ShadowDialog.getLatestDialog();
                // getNextStartedActivity also removes the intent from Robolectric's queue, so each
                // started activity is followed once.
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // A new showing dialog wins over a started activity; when a touch does both, only
                // the dialog is walked.
                if (dialog != null && dialog != before && dialog.isShowing()) {
                    walk(dialog.getWindow().getDecorView(), touchesLeft - 1, name);
                } else if (started != null && started.getComponent() != null) {
                    // Robolectric records the intent but does not launch it, so the activity is
                    // built here from the intent's class.
                    Activity next = Robolectric.buildActivity(activityClass(started), started).setup().get();
                    walk(next.getWindow().getDecorView(), touchesLeft - 1, name);
                }
            }
        }
    }

    /** The views code looks up (they have an id) that show: visible all the way up, and a text only with its words. */
    private static void collect(View view, List<View> shown) {
        // A view that is not visible ends the descent, so nothing inside it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean emptyText = view instanceof TextView && ((TextView) view).getText().length() == 0;
        // Only ids whose top byte is 0x7f, the package id of the app's own resources, are kept, so
        // framework ids are skipped.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) == 0x7f && !emptyText) {
            shown.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    /** The view a touch at (x, y) ends in: the topmost clickable view under it, as the framework hands it down. */
    private static View touched(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Children are tried from last to first because later children are drawn on top and
            // get the touch first.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View child = touched(((ViewGroup) view).getChildAt(i), x, y);
                if (child != null) {
                    return child;
                }
            }
        }
        // When no child takes the touch, the view itself counts only if it is clickable; null lets
        // the parent claim it.
        return view.isClickable() ? view : null;
    }

    private static void touch(View root, float x, float y) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up reuses the down time and is stamped 50 ms later, so the two events form one
        // gesture.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // A class that cannot be loaded fails the walk as an assertion.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
