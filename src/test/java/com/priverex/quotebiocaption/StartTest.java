/*
 * Checks the launch flow in one test, since the second launch depends on what the first one left
 * behind. The manifest's launcher is walkthrough, the first launch shows three slides with skip
 * until the last one, start opens MainActivity, and a later launch forwards to MainActivity at
 * once without building the slides.
 */
package com.priverex.quotebiocaption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;

import com.google.firebase.messaging.FirebaseMessaging;
import com.priverex.quotebiocaption.Start.walkthrough;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The launcher activity, its first-run slides and the later launch. */
public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchShowsSlidesThenLaterLaunchGoesHome() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(walkthrough.class.getName(), info.activityInfo.name);
        // The post_push topic must already be listed before any activity is started here.
        assertTrue(FirebaseMessaging.a().getTopics().contains("post_push"));

        walkthrough intro = start(walkthrough.class, launch);
        Button skip = intro.findViewById(R.id.skip_app);
        Button startButton = intro.findViewById(R.id.start_app);
        assertEquals(3, intro.dotedLayout.getChildCount());
        assertTrue(skip.isShown());
        assertFalse(startButton.isShown());

        // The ViewPager stub sends onPageSelected synchronously, so button visibility can be
        // checked straight after setCurrentItem without idling.
        intro.mSlideviewPager.setCurrentItem(1);
        assertTrue(skip.isShown());
        intro.mSlideviewPager.setCurrentItem(2);
        assertFalse(skip.isShown());
        assertTrue(startButton.isShown());
        startButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

        walkthrough again = start(walkthrough.class, launch);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // A null pager shows the slides were never built on this launch.
        assertNull(again.mSlideviewPager);
        assertTrue(again.isFinishing());
    }
}
