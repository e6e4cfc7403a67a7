/*
 * Seeds data by passing a path to k.b().a and an object to the result's a. It then starts the list
 * screens and checks what they render and what their row buttons do: copy to the clipboard, share
 * through a chooser, and like or unlike by writing or removing an entry under the user's favourite
 * path. Rows are reached from a visible text with near, which climbs parents until the wanted id
 * is inside. They are clicked with tap, which climbs to the first view that has a click listener.
 * Data written after a screen starts is followed by idle so the screen's listeners can react.
 * Language selection comes from the static walkthrough.switch_language.
 */
package com.priverex.quotebiocaption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toolbar;

import c.d.d.e.k;

import com.priverex.quotebiocaption.Notification.NotificationIdService;
import com.priverex.quotebiocaption.Notification.NotificationService;
import com.priverex.quotebiocaption.Start.walkthrough;
import com.priverex.quotebiocaption.classes.category;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Category grids, caption/quote/hashtag lists, push notification; language rule. */
public class ListsTest extends AppTestBase {

    @Test
    public void captionTabShowsCategoriesWithImageAndOpensCaptions() throws Exception {
        // A real 6 by 4 PNG on disk gives the row image a known width to check once it has loaded.
        File png = File.createTempFile("cat", ".png");
        png.deleteOnExit();
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        category friends = new category();
        friends.name = "friendship";
        friends.img = png.toURI().toString();
        category love = new category();
        love.name = "love";
        // The two categories go under different keys, a and b, and both must appear on the Caption
        // tab.
        k.b().a("categories").a("a").a(friends);
        k.b().a("categories").a("b").a(love);

        MainActivity home = start(MainActivity.class);
        View decor = home.getWindow().getDecorView();
        assertTrue(texts(decor).containsAll(List.of("friendship", "love")));
        // Takes the image in the row that holds the friendship text, found by climbing from that
        // text.
        ImageView image = near(withText(decor, "friendship"), R.id.post_image);
        // The image arrives after the row is drawn, so the test waits for a drawable.
        waitFor(() -> image.getDrawable() != null);
        // A width of 6 ties the drawable to the file written above.
        assertEquals(6, image.getDrawable().getIntrinsicWidth());

        // The text itself has no click listener, so tap climbs to the row that has one.
        tap(withText(decor, "friendship"));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(nav_caption.class.getName(), next.getComponent().getClassName());
        // The category name travels to the caption list in the cat extra.
        assertEquals("friendship", next.getStringExtra("cat"));
    }

    @Test
    public void captionsCopyShareLikeAndClose() {
        // c1 gets no favourite entry while c2 gets one below, so only c2 should start liked.
        k.b().a("captions/category/friendship/English/c1").a(new Caption("c1", "friendship", "Be kind", "#kind", "English"));
        Caption liked = new Caption("c2", "friendship", "Stay true", "#true", "English");
        k.b().a("captions/category/friendship/English/c2").a(liked);
        k.b().a("users/" + uid() + "/favourite/caption/c2").a(liked);
        nav_caption screen = captions("friendship");
        View decor = screen.getWindow().getDecorView();
        View kind = withText(decor, "Be kind");

        near(kind, R.id.capCopy).performClick();
        // Copy puts the caption text alone on the clipboard.
        assertEquals("Be kind", clip());
        assertEquals("Caption copied", ShadowToast.getTextOfLatestToast());

        near(kind, R.id.sharebtn).performClick();
        Intent send = chosen(screen);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text carries both the caption and the share_link string.
        assertTrue(text.contains("Be kind") && text.contains(screen.getString(R.string.share_link)));

        CheckBox like = near(kind, R.id.likeCap);
        assertFalse(like.isChecked());
        // A like writes the caption under the user's favourites, keyed by its id; the second click
        // below removes the entry.
        like.performClick();
        idle();
        // read returns the stored object as a map, so the check goes through its caption field.
        assertEquals("Be kind", ((Map<?, ?>) read("users/" + uid() + "/favourite/caption/c1")).get("caption"));
        like.performClick();
        idle();
        assertNull(read("users/" + uid() + "/favourite/caption/c1"));
        // A caption added while the screen is open makes the list refresh, and idle delivers it.
        k.b().a("captions/category/friendship/English/c3").a(new Caption("c3", "friendship", "New one", "#n", "English"));
        idle();
        // After the refresh, c1 must still be unliked and c2 still liked, so the rebound rows take
        // their like state from the favourites.
        assertFalse(((CheckBox) near(withText(decor, "Be kind"), R.id.likeCap)).isChecked());
        assertLiked(withText(decor, "Stay true"));

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Leaving by back requests exactly one interstitial load.
        assertEquals(1, screen.interstitialAd.loadRequests);
        nav_caption other = captions("friendship");
        Toolbar toolbar = other.findViewById(R.id.toolbarCaption);
        // Every ImageButton child of the toolbar is clicked, which reaches its up button without
        // an id. Leaving this way must also request exactly one load.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(other.isFinishing());
        assertEquals(1, other.interstitialAd.loadRequests);
    }

    @Test
    public void languageChoiceSelectsCaptionNodeAndMarksLikes() {
        String[] languages = {"English", "Gujarati", "Hindi"};
        for (String language : languages) {
            // Each language gets its own caption id and text, and each is also liked, so the liked
            // mark can be checked on whichever one shows.
            Caption caption = new Caption(language, "love", "in " + language, "#l", language);
            k.b().a("captions/category/love/" + language + "/" + language).a(caption);
            k.b().a("users/" + uid() + "/favourite/caption/" + language).a(caption);
        }
        // Index 7 lies outside 0 to 2 yet is paired with Hindi. With i at 2, only "in Hindi" may
        // be visible, so 7 is treated like 2.
        int[] choices = {0, 1, 7};
        for (int i = 0; i < 3; i++) {
            walkthrough.switch_language = choices[i];
            // A new caption screen is started after each change of the static choice.
            View decor = captions("love").getWindow().getDecorView();
            for (String language : languages) {
                // A caption must be visible exactly when its language is the chosen one; the
                // assertion message names the language that failed.
                assertEquals(language, language.equals(languages[i]), texts(decor).contains("in " + language));
            }
            assertLiked(withText(decor, "in " + languages[i]));
        }
    }

    @Test
    public void reusedCaptionAndQuoteRowsKeepTheirOwnLikeAndClosedListsStopListening() {
        String fav = "users/" + uid() + "/favourite/";
        Caption liked = new Caption("c2", "Love", "Liked", "#l", "English");
        k.b().a("captions/category/Love/English/c1").a(new Caption("c1", "Love", "Plain", "#p", "English"));
        k.b().a("captions/category/Love/English/c2").a(liked);
        k.b().a(fav + "caption/c2").a(liked);
        Quote likedQuote = new Quote("q2", "Liked", "English", "Love");
        k.b().a("quote/category/Love/English/q1").a(new Quote("q1", "Plain", "English", "Love"));
        k.b().a("quote/category/Love/English/q2").a(likedQuote);
        k.b().a(fav + "quote/q2").a(likedQuote);
        // Built through controllers so both screens can later be driven through pause, stop and
        // destroy.
        ActivityController<nav_caption> captions = Robolectric.buildActivity(nav_caption.class, new Intent().putExtra("cat", "Love")).setup();
        ActivityController<nav_quotes> quotes = Robolectric.buildActivity(nav_quotes.class, new Intent().putExtra("Qcat", "Love")).setup();
        // Runs pending work so both lists have loaded before their rows are examined.
        idle();
        // Each call gets the adapter, the like box id, and the favourite paths of the unliked item
        // and then the liked item.
        reuseRow(captions.get().RVadapter, R.id.likeCap, fav + "caption/c1", fav + "caption/c2");
        reuseRow(quotes.get().RVadapter, R.id.likeQuo, fav + "quote/q1", fav + "quote/q2");
        // After destroy, new favourites are written for both kinds. The closed screens' favourite
        // lists must stay empty, so neither picked up c3 or q3.
        captions.pause().stop().destroy();
        quotes.pause().stop().destroy();
        k.b().a(fav + "caption/c3").a(liked);
        k.b().a(fav + "quote/q3").a(likedQuote);
        idle();
        assertTrue(captions.get().favcaplist.isEmpty() && quotes.get().favQuolist.isEmpty());
    }

    @Test
    public void quotesTabShowsCategoriesAndOpensQuotes() {
        quote_cat life = new quote_cat();
        life.cat = "Life";
        // A quote category is named by its cat field, here Life.
        k.b().a("QuotesCat/a").a(life);
        MainActivity home = start(MainActivity.class);
        View decor = home.getWindow().getDecorView();
        // The Quotes tab is clicked by its label and idled so its page shows before Life is
        // sought.
        withText(decor, "Quotes").performClick();
        idle();
        tap(withText(decor, "Life"));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(nav_quotes.class.getName(), next.getComponent().getClassName());
        // The quote list gets its category in the Qcat extra, not in cat.
        assertEquals("Life", next.getStringExtra("Qcat"));
    }

    @Test
    public void quotesCopyLikeAndShareAsImage() {
        k.b().a("quote/category/Life/English/q1").a(new Quote("q1", "Live well", "English", "Life"));
        nav_quotes screen = start(nav_quotes.class, new Intent().putExtra("Qcat", "Life"));
        View quote = withText(screen.getWindow().getDecorView(), "Live well");

        near(quote, R.id.quoteCopy).performClick();
        assertEquals("Live well", clip());

        CheckBox like = near(quote, R.id.likeQuo);
        like.performClick();
        idle();
        // Liked quotes are stored with a quote field under the favourite quote path, keyed by id.
        assertEquals("Live well", ((Map<?, ?>) read("users/" + uid() + "/favourite/quote/q1")).get("quote"));
        like.performClick();
        idle();
        assertNull(read("users/" + uid() + "/favourite/quote/q1"));

        near(quote, R.id.sharequote).performClick();
        Intent send = chosen(screen);
        // Quotes are shared as an image, not as plain text.
        assertEquals("image/*", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertNotNull(image);
        // The shared URI must start with the URI of some insert made through the content resolver,
        // so the image was stored there before being shared.
        assertTrue(shadowOf(screen.getContentResolver()).getInsertStatements().stream()
                .anyMatch(s -> image.toString().startsWith(s.getUri().toString())));
        // The share link goes along as text next to the image.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(screen.getString(R.string.share_link)));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void hashtagCategoriesOpenListAndCopy() {
        category travel = new category();
        travel.name = "Travel";
        // Hashtag categories are read from the same path as caption categories.
        k.b().a("categories/a").a(travel);
        // Hashtags sit under NotificationPost/hashtag, one node per category name.
        k.b().a("NotificationPost/hashtag/Travel/h1").a(new Hashtag("h1", "#wanderlust", "Travel"));
        activityHash grid = start(activityHash.class);
        tap(withText(grid.getWindow().getDecorView(), "Travel"));
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(nav_hash.class.getName(), next.getComponent().getClassName());

        // The list screen is started with the intent the grid launched.
        nav_hash list = start(nav_hash.class, next);
        near(withText(list.getWindow().getDecorView(), "#wanderlust"), R.id.hashtagCopy).performClick();
        assertEquals("#wanderlust", clip());
    }

    @Test
    public void pushPostsNotificationOpeningCaptions() {
        k.b().a("captions/category/Love/English/c1").a(new Caption("c1", "Love", "All you need", "#love", "English"));
        Map<String, String> data = new HashMap<>();
        data.put("title", "Love");
        data.put("body", "Fresh ones inside");
        NotificationService service = Robolectric.setupService(NotificationService.class);
        // The data map reaches onMessageReceived wrapped in c.d.d.p.b_2.
        service.onMessageReceived(new c.d.d.p.b_2(data));
        Notification posted = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        // The first posted notification uses this fixed channel id, with its title and body copied
        // from the data map.
        assertEquals("com.priverex.quotebiocaption.QBC", posted.getChannelId());
        assertEquals("Love", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Fresh ones inside", posted.extras.getString(Notification.EXTRA_TEXT));
        // The notification's content intent must open the caption list.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(nav_caption.class.getName(), opens.getComponent().getClassName());
        // Started with that intent, the list shows the Love caption seeded above with its Copy and
        // Share labels, so the intent carries that category.
        assertEquals(List.of("All you need", "Copy", "Share"), texts(start(nav_caption.class, opens).findViewById(R.id.RecycleCaption)));

        Robolectric.setupService(NotificationIdService.class).onNewToken("t0k");
        // A new token is logged as NEW_TOKEN followed by the token, under the service's TAG.
        assertEquals("NEW_TOKENt0k", ShadowLog.getLogsForTag(NotificationIdService.TAG).get(0).msg);
    }

    private static nav_caption captions(String cat) {
        return start(nav_caption.class, new Intent().putExtra("cat", cat));
    }

    private static void assertLiked(View text) {
        CheckBox like = near(text, R.id.likeCap);
        assertTrue(like.isChecked());
        // A liked box must also have a background created from the favorite drawable.
        assertEquals(R.drawable.favorite, shadowOf(like.getBackground()).getCreatedFromResId());
    }

    private static Intent chosen(Activity activity) {
        // Reads and removes the next launch, which must be a chooser, and returns the intent it
        // wraps.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    private static String clip() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns the text of the first clip item; the caller must have copied something first.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T near(View view, int id) {
        // Climbs from the given view until an ancestor holds the id, then returns that ancestor's
        // match. From a caption text the climb stops at its own row, so the copy button returned
        // belongs to that row. The id must exist somewhere above the view, since the loop has no
        // other stop.
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return (T) view.findViewById(id);
    }

    private static void tap(View view) {
        // Clicks the view itself or its nearest ancestor with a click listener; one must exist on
        // that path.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
