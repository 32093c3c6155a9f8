/*
 * Starts the app the way a launcher would, under Robolectric with native graphics. It then follows
 * each activity that the start opens in turn and reports what the last one shows. The launch
 * intent comes from the package manager, and each later activity is built from the intent that the
 * one before it recorded. After each start, settle lets posted work reach the screen before the
 * view tree is printed and drawn to a PNG. Nothing is asserted: the results are the lines on
 * standard out and the image file.
 */
package com.evroren.recradio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the launcher activity that the manifest names, with the manifest's Application, under
 * Robolectric; prints the texts on the screen and writes target/screenshots/start.png.
 * Not matched by surefire's default includes, so it runs only on request: see the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The printed class shows which Application class Robolectric built from the manifest.
        System.out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // With no launcher entry the test returns early and passes.
        if (launch == null) {
            System.out.println("the manifest names no launcher activity yet");
            return;
        }
        String name = launch.getComponent().getClassName();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // setup runs create, start, resume and the first layout, so the window already has views
        // before settle runs.
        Activity a = Robolectric.buildActivity(cls, launch).setup().get();
        settle();
        System.out.println("launcher activity: " + name);
        // follow the activities that the start opens (the splash opens the main screen)
        for (Intent next; (next = shadowOf(a).getNextStartedActivity()) != null; ) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextCls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            a = Robolectric.buildActivity(nextCls, next).setup().get();
            settle();
            System.out.println("then: " + nextCls.getName());
        }
        // Only the final activity of the chain is printed and drawn.
        print(a.getWindow().getDecorView(), "  ");

        View root = a.getWindow().getDecorView();
        // A view that has not been laid out has width or height 0, and createBitmap rejects zero
        // sizes, so each side is at least 1 pixel.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screenshots/start.png");
        // The result of mkdirs is ignored; if the folder still does not exist, the stream below
        // throws.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // The file path is relative to the working directory; the "app/" prefix appears only in
        // the printed text.
        System.out.println("screenshot: app/" + out + " " + bmp.getWidth() + "x" + bmp.getHeight());
    }

    /** Lets the main looper run what the app's background work (the server's answers) posts to it. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of idle plus a 100 ms sleep give background threads about three seconds of
        // real time. The last idle runs whatever they posted during the final sleep.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the tree depth first and prints each TextView that has text, adding its resource entry
     * name when it has an id. isShown is false when the view or any ancestor is not visible, so a
     * hidden subtree is skipped whole. The indent is passed down unchanged, so every line gets the
     * same indent.
     */
    private static void print(View v, String indent) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
            System.out.println(indent + v.getClass().getSimpleName() + id + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent);
        }
    }
}
