package com.priverex.quotebiocaption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

/** Run with a hosts file where google.com does not resolve (the pom's offline execution). */
public class OfflineTest extends AppTestBase {

    @Test
    public void homeOpensNoInternetAndFinishes() {
        MainActivity home = start(MainActivity.class);
        assertEquals(NoInternet.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
