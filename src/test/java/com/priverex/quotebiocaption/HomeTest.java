/*
 * Drives the home screen and the screens it opens under Robolectric. Each test starts an activity
 * through the base class's start, clicks views found by their visible text, and checks the
 * intents, dialogs, toasts and static fields those clicks leave behind. Launches are read with
 * shadowOf(activity).getNextStartedActivity, which removes each intent as it is read, so each
 * check follows the click that caused it. One test installs a JVM security manager that holds each
 * google.com lookup, and it removes the manager in a finally block so no later test runs under it.
 * The language choice lives in the static walkthrough.switch_language, so it carries over between
 * tests in the same JVM.
 */
package com.priverex.quotebiocaption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.priverex.quotebiocaption.Start.walkthrough;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/** Home, no internet (online), drawer, options menu, exit, games, about and privacy. */
public class HomeTest extends AppTestBase {

    @Test
    public void tabsAndPagesFollowEachOther() {
        MainActivity home = start(MainActivity.class);
        // The tab labels come in page order, so Games is page 1 and Quotes is page 3.
        assertEquals(Arrays.asList("Caption", "Games", "Bio's", "Quotes"), texts(home.tabLayout));
        withText(home.tabLayout, "Games").performClick();
        // Clicking a tab moves the pager: the cct view lives on the Games page and is shown once
        // that page is current.
        assertTrue(home.findViewById(R.id.cct).isShown());
        // Moving the pager directly must move the tab selection too, so the link works in both
        // directions.
        home.viewPager.setCurrentItem(3);
        assertTrue(withText(home.tabLayout, "Quotes").isSelected());
        assertFalse(withText(home.tabLayout, "Games").isSelected());
        // With the pager two pages away from Games, that page is no longer in the activity's view
        // tree, so cct is not found at all.
        assertNull(home.findViewById(R.id.cct));
        // The ad view held in home.adView must be the banner container's first child.
        assertEquals(home.adView, ((ViewGroup) home.findViewById(R.id.banner_container)).getChildAt(0));
    }

    @Test
    public void noInternetRetryOpensIntroAndBackCloses() {
        NoInternet screen = start(NoInternet.class);
        // Reads, and so removes, the launch the screen makes by itself after starting, so the
        // intent checked after the retry can only come from the retry.
        waitFor(() -> shadowOf(screen).getNextStartedActivity() != null);
        screen.findViewById(R.id.retry_btn).performClick();
        // The progress indicator appears at the click itself, before any delayed work runs.
        assertTrue(screen.findViewById(R.id.retry_progress).isShown());
        // Advances the main looper's clock by 2 s so work that the retry posts with a delay gets
        // to run.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // peek leaves the intent in place so the next line can still read it; get inside the wait
        // would remove it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(walkthrough.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Back finishes this screen outright, with no question as on the home screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void slowLookupLeavesTheMainThreadFree() {
        SlowLookup slow = new SlowLookup();
        // Installed before any screen starts, so the lookups the screens make pass through
        // checkConnect.
        System.setSecurityManager(slow);
        try {
            start(MainActivity.class);
            // There are three answers for three lookups: home start, NoInternet start and retry.
            // If a lookup ran on the test thread, start would sit in checkConnect for 3 s with
            // nobody to answer, and unanswered would count it.
            slow.answer();
            NoInternet screen = start(NoInternet.class);
            slow.answer();
            waitFor(() -> shadowOf(screen).getNextStartedActivity() != null);
            screen.findViewById(R.id.retry_btn).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            slow.answer();
            waitFor(() -> shadowOf(screen).getNextStartedActivity() != null);
        } finally {
            // Removed in finally, so a failed assertion still leaves later tests without the
            // manager; the no-op checkPermission lets this call through.
            System.setSecurityManager(null);
        }
        // Zero means every google.com lookup got its answer within 3 s, so none of them blocked
        // the thread that answers.
        assertEquals(0, slow.unanswered);
    }

    /** Holds each lookup of google.com until the test answers it, as a slow network would. */
    private static class SlowLookup extends SecurityManager {
        /**
         * Starts with no permits, so each lookup blocks until answer releases one.
         */
        final Semaphore answers = new Semaphore(0);
        /**
         * Volatile because lookup threads write it and the test thread reads it after the last
         * answer.
         */
        volatile int unanswered;

        void answer() {
            // Waits until a lookup is actually blocked before releasing. A permit released early
            // would be kept, and a later lookup would pass without waiting.
            waitFor(answers::hasQueuedThreads);
            answers.release();
        }

        @Override
        public void checkConnect(String host, int port) {
            // No answer within 3 s means the test thread, which answers, was kept waiting.
            try {
                // Lookups of other hosts pass at once. A google.com lookup waits up to 3 s for a
                // permit and counts as unanswered if none arrives.
                if ("google.com".equals(host) && !answers.tryAcquire(3, TimeUnit.SECONDS)) {
                    unanswered++;
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching InterruptedException clears, so code
                // above the lookup can still see it.
                Thread.currentThread().interrupt();
            }
        }

        /**
         * Doing nothing here means the installed manager denies no permission, including the one
         * checked when the test sets the manager back to null.
         */
        @Override
        public void checkPermission(Permission permission) {
        }
    }

    @Test
    public void drawerItemsOpenTheirScreensAndClose() {
        MainActivity home = start(MainActivity.class);
        // Both Rate and Share must carry this store address, built from the app's own package
        // name.
        String store = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
        assertEquals(MainActivity.class.getName(), tapDrawer(home, "Home").getComponent().getClassName());
        assertEquals(user_add.class.getName(), tapDrawer(home, "Add").getComponent().getClassName());
        Intent rate = tapDrawer(home, "Rate");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());
        assertEquals(ActivityPrivacy_Policy.class.getName(), tapDrawer(home, "Privacy Policy").getComponent().getClassName());
        Intent chooser = tapDrawer(home, "Share");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the end of the shared text is checked: it must be the store address.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        assertEquals(ActivityAboutus.class.getName(), tapDrawer(home, "About").getComponent().getClassName());
        Intent more = tapDrawer(home, "More apps");
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // More apps opens the address held in the play_more_apps string resource.
        assertEquals(home.getString(R.string.play_more_apps), more.getDataString());
    }

    private static Intent tapDrawer(MainActivity home, String title) {
        View drawer = home.findViewById(R.id.nav_view);
        // The drawer must start closed, so each call relies on the previous item having closed it.
        assertFalse(drawer.isShown());
        ArrayList<View> found = new ArrayList<>();
        // The toolbar's navigation button is found by its content description rather than by an
        // id; the first match is clicked.
        home.toolbar.findViewsWithText(found, "Open navigation drawer", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        assertTrue(drawer.isShown());
        withText(drawer, title).performClick();
        // Runs pending main-thread work so the drawer has closed and the item's launch has
        // happened before either is checked.
        idle();
        assertFalse(drawer.isShown());
        // Returns, and so removes, the intent the item launched.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void menuChoosesLanguageAndOpensFavouritesAndHashtags() {
        MainActivity home = start(MainActivity.class);
        ListView list = chooseLanguage(home, 1);
        // Three languages are offered, English at 0 and Hindi at 2, so choosing 1 picks Gujarati,
        // as the toast below confirms.
        assertEquals(3, list.getCount());
        assertEquals(" English ", list.getItemAtPosition(0).toString());
        assertEquals(" Hindi ", list.getItemAtPosition(2).toString());
        // The chosen list index is stored unchanged in the static walkthrough.switch_language.
        assertEquals(1, walkthrough.switch_language);
        assertEquals("Language is Gujarati. Click to Change", ShadowToast.getTextOfLatestToast());
        home.toolbar.getMenu().performIdentifierAction(R.id.action_language, 0);
        // Reopening the dialog pre-checks the stored index.
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
        home.toolbar.getMenu().performIdentifierAction(R.id.action_fav, 0);
        assertEquals(Favourite_activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.toolbar.getMenu().performIdentifierAction(R.id.action_hash, 0);
        assertEquals(activityHash.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static ListView chooseLanguage(MainActivity home, int which) {
        home.toolbar.getMenu().performIdentifierAction(R.id.action_language, 0);
        // The dialog just opened by the menu action is the most recent one, so
        // getLatestAlertDialog returns it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Clicks the item at position which, then idles so the dialog's dismissal runs before it
        // is checked.
        shadowOf(dialog).clickOnItem(which);
        idle();
        assertFalse(dialog.isShowing());
        // Returns the dismissed dialog's list so callers can inspect the offered items.
        return dialog.getListView();
    }

    @Test
    public void languageChoiceSetsItsIndex() {
        MainActivity home = start(MainActivity.class);
        // Index 2 gives Hindi and a later 0 gives English, so each later choice overwrites the
        // stored index.
        chooseLanguage(home, 2);
        assertEquals(2, walkthrough.switch_language);
        assertEquals("Language is Hindi. Click to Change", ShadowToast.getTextOfLatestToast());
        chooseLanguage(home, 0);
        assertEquals(0, walkthrough.switch_language);
        assertEquals("Language is English. Click to Change", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivity home = start(MainActivity.class);
        // Back does not finish the home screen; it asks first.
        home.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you really want to exit?", shadowOf(ask).getMessage().toString());
        // Cancelling dismisses the question and leaves the activity running.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // A second back builds a new dialog, so it is fetched again; confirming finishes the
        // activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void gamesButtonOpensGameInChrome() {
        MainActivity home = start(MainActivity.class);
        withText(home.tabLayout, "Games").performClick();
        // The cct button exists only on the Games page, so that tab is clicked first.
        home.findViewById(R.id.cct).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(nav_game.class.getName(), open.getComponent().getClassName());
        // nav_game is started with the very intent the home screen launched, and its own first
        // launch is read.
        Intent view = shadowOf(start(nav_game.class, open)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The view intent names a fixed browser package rather than letting the system pick one.
        assertEquals("com.android.chrome", view.getPackage());
        assertEquals("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", view.getDataString());
        // The extra is the Custom Tabs session key, which marks the intent as a Custom Tabs
        // launch.
        assertTrue(view.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void aboutAndPrivacyShowTextAndGoUp() {
        ActivityAboutus about = start(ActivityAboutus.class);
        assertTextAndUp(about, "About App", about.textView, "QBC gathers captions");
        // About goes up through the home menu item, and the click must be reported as handled.
        assertTrue(shadowOf(about).clickMenuItem(android.R.id.home));
        assertTrue(about.isFinishing());
        ActivityPrivacy_Policy policy = start(ActivityPrivacy_Policy.class);
        assertTextAndUp(policy, "Privacy Policy", policy.textView, "QBC signs you in anonymously");
        // Privacy Policy goes up through onNavigateUp instead; either path must finish the screen.
        assertTrue(policy.onNavigateUp());
        assertTrue(policy.isFinishing());
    }

    private static void assertTextAndUp(Activity screen, String title, TextView text, String start) {
        View decor = screen.getWindow().getDecorView();
        // The title is searched for in the whole decor view, because the action bar title sits
        // outside the content view.
        assertTrue(texts(decor).contains(title));
        assertTrue(text.isShown());
        assertTrue(text.getText().toString().startsWith(start));
        // Only the home-as-up bit of the display options is checked; the other bits may take any
        // value.
        assertTrue((screen.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void bounceStartsAtZeroAndSettlesAtOne() {
        MyBounceInterpolator bounce = new MyBounceInterpolator(0.2, 20);
        // The start must be 0 to within 1e-6, while the end only needs to come within 0.01 of 1.
        assertEquals(0f, bounce.getInterpolation(0f), 1e-6f);
        assertEquals(1f, bounce.getInterpolation(1f), 0.01f);
    }
}
