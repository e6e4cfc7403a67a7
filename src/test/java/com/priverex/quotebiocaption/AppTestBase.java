package com.priverex.quotebiocaption;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.d.d.e.d_2;
import c.d.d.e.e_2;
import c.d.d.e.k;
import c.d.d.e.v;

import com.google.firebase.auth.FirebaseAuth;
import com.priverex.quotebiocaption.Start.walkthrough;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Shared set-up: an empty database, a signed-in anonymous user, English, and a few lookups. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void signIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.REQUIRED_SDK_PERMISSIONS);
        k.reset();
        FirebaseAuth.reset();
        walkthrough.switch_language = 0;
        FirebaseAuth.getInstance().b();
        idle();
    }

    /** Runs what is queued on the main thread, including a few frames so new rows get laid out. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    /** Idles the main thread until done holds, giving worker threads up to 2 s to post their answers. */
    public static void waitFor(BooleanSupplier done) {
        boolean held = done.getAsBoolean();
        for (int i = 0; i < 200 && !held; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
            held = done.getAsBoolean();
        }
        assertTrue(held);
    }

    /**
     * Binds one row holder in turn to item 0 (not liked), item 1 (liked at likedPath) and item 0
     * again, as a list does when it reuses rows; then unlikes item 1 in the database and binds it.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void reuseRow(RecyclerView.Adapter rows, int likeId, String plainPath, String likedPath) {
        RecyclerView.x row = rows.onCreateViewHolder(null, 0);
        CheckBox like = row.itemView.findViewById(likeId);
        rows.onBindViewHolder(row, 0);
        rows.onBindViewHolder(row, 1);
        assertTrue(like.isChecked());
        assertNull(read(plainPath));
        rows.onBindViewHolder(row, 0);
        assertFalse(like.isChecked());
        k.b().a(likedPath).a((Object) null);
        idle();
        rows.onBindViewHolder(row, 1);
        assertFalse(like.isChecked());
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    public static String uid() {
        return FirebaseAuth.getInstance().a().h();
    }

    /** The value stored at path, read through the app's own database calls (a Map for a node with children). */
    public static Object read(String path) {
        final Object[] value = new Object[1];
        v listener = new v() {
            @Override
            public void onDataChange(d_2 snapshot) {
                value[0] = snapshot.a() ? snapshot.a.b_4.getValue() : null;
            }

            @Override
            public void onCancelled(e_2 error) {
            }
        };
        k.b().a(path).a(listener);
        idle();
        k.b().a(path).removeEventListener(listener);
        return value[0];
    }

    /** The texts of the shown TextViews (buttons included) under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, null);
        return out;
    }

    /** The first shown view under root whose text is the given one. */
    public static View withText(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), found);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
    }

    private static void collect(View view, List<String> out, List<View> views) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
            if (views != null) {
                views.add(view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, views);
            }
        }
    }
}
