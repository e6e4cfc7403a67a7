/*
 * Drives a launch under Robolectric and reports where it ends: start resolves the launcher
 * activity, builds it and passes it to follow, which keeps building whatever activity the current
 * top starts. Each tap from qbc.taps finds a shown view by its exact text, climbs to a clickable
 * ancestor, clicks it and follows again. The final screen's texts are printed and its decor view
 * is saved as a PNG.
 */
package com.priverex.quotebiocaption;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see README): launches the app as a phone's launcher does, follows each
 * activity it starts, prints the top screen's texts and writes its screenshot to target/.
 * It is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // With no launcher activity the list is empty, and get(0) throws
        // IndexOutOfBoundsException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // setup() runs create, start and resume and makes the activity visible; follow then
        // catches any activity it starts at once.
        Activity top = follow(Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get());
        // -Dqbc.taps=Skip,Girl taps the shown views with those texts in turn, as a user would.
        for (String text : System.getProperty("qbc.taps", "").split(",")) {
            // The default empty property splits to one empty string, which taps nothing.
            View view = text.isEmpty() ? null : find(top.getWindow().getDecorView(), text);
            // The matched text is often a label inside a clickable parent; if no ancestor has a
            // listener, this stops at the topmost view.
            while (view != null && !view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view != null) {
                view.performClick();
                // A click may start another activity, so the next tap is looked up in the new top.
                top = follow(top);
            }
        }
        System.out.println("Top activity: " + top.getClass().getName());
        printTexts(top.getWindow().getDecorView());

        View root = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target folder, so it must already exist.
        File png = new File("target", top.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getPath());
    }

    /** Resumes each app activity that top starts, in turn, and returns the last one. */
    private static Activity follow(Activity top) throws Exception {
        // At most ten hops, so activities that start one another cannot loop forever.
        for (int steps = 0; steps < 10; steps++) {
            // Only posted work due within this 100 ms runs before the check.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(top).getNextStartedActivity();
            // An implicit intent names no class to build, so the walk ends there.
            if (next == null || next.getComponent() == null) {
                break;
            }
            top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        return top;
    }

    /**
     * Searches depth-first in child order and returns the first shown TextView whose whole text
     * matches exactly; hidden subtrees are skipped.
     */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
