/*
 * Checks both screens when google.com cannot be reached: the home screen hands over to NoInternet
 * and finishes, and a retry shows progress, then restores its button without launching anything.
 */
package com.priverex.quotebiocaption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

/** Run with a hosts file where google.com does not resolve (the pom's offline execution). */
public class OfflineTest extends AppTestBase {

    @Test
    public void homeOpensNoInternetAndFinishes() {
        MainActivity home = start(MainActivity.class);
        // Finishing follows a check that completes later, so the test waits for it before reading
        // the launch.
        waitFor(home::isFinishing);
        assertEquals(NoInternet.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void noInternetRetryResetsButton() {
        NoInternet screen = start(NoInternet.class);
        Button retry = screen.findViewById(R.id.retry_btn);
        retry.performClick();
        assertTrue(screen.findViewById(R.id.retry_progress).isShown());
        // Advances the main looper's clock by 2 s so the retry's delayed work runs; hiding the
        // progress may still come later, hence the wait.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        waitFor(() -> screen.findViewById(R.id.retry_progress).getVisibility() == View.GONE);
        assertEquals("TRY AGAIN", retry.getText().toString());
        // Null means no launch happened at all, neither at start nor from the failed retry.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
