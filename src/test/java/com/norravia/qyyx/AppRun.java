/*
 * Runs the whole app start under Robolectric and makes a rough screenshot. start builds and sets
 * up MainActivity, then passes its decor view to dump and draw. dump prints the tree depth first,
 * two spaces deeper per level. draw paints into a BufferedImage and passes each parent's absolute
 * offset down to its children.
 */
package com.norravia.qyyx;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Starts the app: the Application from the manifest, then the launcher activity; prints its view tree and writes
 * target/app-start.png (views drawn as their bounds, background colours and texts, since Robolectric's legacy
 * graphics draw no pixels). Run it with Launch (mvn -q test-compile exec:java).
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("application " + activity.getApplication().getClass().getName()
                + ", started " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        // Math.max(1, ...) keeps BufferedImage from throwing on a zero size, for example when the
        // decor view has no size.
        BufferedImage image = new BufferedImage(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        draw(g, root, 0, 0);
        g.dispose();
        File png = new File("target/app-start.png");
        ImageIO.write(image, "png", png);
        System.out.println("screen written to " + png.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Only ids with a nonzero top byte are looked up by name. NO_ID and small generated ids
        // print nothing instead of failing the lookup; resource ids carry their package in that
        // byte.
        String id = v.getId() != View.NO_ID && (v.getId() >>> 24) != 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void draw(Graphics2D g, View v, int x, int y) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // getLeft and getTop are relative to the parent, so adding them gives image coordinates; a
        // child at left 10 inside a parent drawn at x 100 lands at 110.
        x += v.getLeft();
        y += v.getTop();
        Drawable background = v.getBackground();
        if (background instanceof ColorDrawable) {
            // Only ColorDrawable backgrounds are painted; the true flag keeps the alpha byte of
            // Android's ARGB int.
            g.setColor(new Color(((ColorDrawable) background).getColor(), true));
            g.fillRect(x, y, v.getWidth(), v.getHeight());
        }
        if (v instanceof TextView) {
            g.setColor(new Color(((TextView) v).getCurrentTextColor(), true));
            // The text starts 4 px in and 5 px below the vertical middle as a rough baseline, with
            // no wrapping or clipping.
            g.drawString(String.valueOf(((TextView) v).getText()), x + 4, y + v.getHeight() / 2 + 5);
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Subtracting the parent's scroll shifts the children the way a scrolled container
                // shows them.
                draw(g, group.getChildAt(i), x - v.getScrollX(), y - v.getScrollY());
            }
        }
    }
}
