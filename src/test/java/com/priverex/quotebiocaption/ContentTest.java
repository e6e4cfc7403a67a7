/*
 * Robolectric tests that drive the screens by clicks and check the results by reading paths back
 * with read. They cover the three bio pages and their like buttons, the favourites screen,
 * submissions through user_add, the admin editors and insertForm, and the review screen that moves
 * submissions into the public lists. Each test seeds its paths before starting a screen and calls
 * idle after every click or write, so listeners have run before it asserts. The helpers at the end
 * pick spinner entries, submit the form, read clipboard and share intents, and find rows and keys
 * by their text.
 */
package com.priverex.quotebiocaption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import c.d.b.b.h.a.kg;
import c.d.d.e.k;

import com.priverex.quotebiocaption.Admin.ActivityBio;
import com.priverex.quotebiocaption.Admin.ActivityConfig;
import com.priverex.quotebiocaption.Admin.ActivityQuote;
import com.priverex.quotebiocaption.Admin.activityCaption1;
import com.priverex.quotebiocaption.Admin.activityhash1;
import com.priverex.quotebiocaption.Admin.insertForm;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Bios, favourites, submitted content, admin insert and admin review. */
public class ContentTest extends AppTestBase {

    /**
     * SEXES and SEX_BUTTONS are parallel: button i shows the bios of category SEXES[i].
     */
    private static final String[] SEXES = {"Boy", "Girl", "Both"};
    private static final int[] SEX_BUTTONS = {R.id.boy, R.id.girl, R.id.both};
    /**
     * Both arrays run caption, bio, quote, matching the favourites tabs and the like box on each
     * tab's rows.
     */
    private static final int[] FAV_BUTTONS = {R.id.f_caption, R.id.f_bio, R.id.f_quote};
    private static final int[] FAV_LIKES = {R.id.likeCap, R.id.likeBio, R.id.likeQuo};

    private final boys_bio boys = new boys_bio();
    private final girls_bio girls = new girls_bio();
    private final both_bio both = new both_bio();
    /**
     * Same order as SEXES, so pages[p] belongs to SEXES[p]; keeping the instances lets tests reach
     * each page's adapter, ad and favourite list after it is shown.
     */
    private final b.n.a.i[] pages = {boys, girls, both};

    @Test
    public void bioButtonsShowListsThatCopyShareAndLike() {
        for (String sex : SEXES) {
            // Key and text are both derived from the sex, so each bio's favourite ends up at fav +
            // sex.
            k.b().a("bio/category/" + sex + "/English/" + sex).a(new Bio(sex, sex + " bio", sex, "English"));
        }
        MainActivity home = bioTab();
        String fav = "users/" + uid() + "/favourite/bio/";
        for (int i = 0; i < 3; i++) {
            home.findViewById(SEX_BUTTONS[i]).performClick();
            idle();
            for (int b = 0; b < 3; b++) {
                // Only the pressed button turns white (0xffffffff); the other two stay grey
                // (0xffeeeeee).
                assertEquals(b == i ? 0xffffffff : 0xffeeeeee, ((ColorDrawable) home.findViewById(SEX_BUTTONS[b]).getBackground()).getColor());
            }
            ViewGroup page = home.findViewById(R.id.bioPage);
            // Exactly one bio plus its two buttons means each button shows only its own category.
            assertEquals(Arrays.asList(SEXES[i] + " bio", "Copy", "Share"), texts(page));
            withText(page, "Copy").performClick();
            assertEquals(SEXES[i] + " bio", clip(home));
            withText(page, "Share").performClick();
            assertTrue(shared(home).getStringExtra(Intent.EXTRA_TEXT).contains(SEXES[i] + " bio"));
            page.findViewById(R.id.likeBio).performClick();
            idle();
            // Liking stores the whole bio under its key; the map's bio field holds the text.
            assertEquals(SEXES[i] + " bio", ((Map<?, ?>) read(fav + SEXES[i])).get("bio"));
            page.findViewById(R.id.likeBio).performClick();
            idle();
            // A second click on the same like box removes the favourite again.
            assertNull(read(fav + SEXES[i]));
        }
    }

    @Test
    public void rewardedVideoAskedOnEverySecondLikeToggle() {
        for (String sex : SEXES) {
            k.b().a("bio/category/" + sex + "/English/" + sex).a(new Bio(sex, sex + " bio", sex, "English"));
        }
        MainActivity home = bioTab();
        for (int p = 0; p < 3; p++) {
            // Shows page p directly in the bio container, so the instance held in pages is the one
            // displayed.
            home.getSupportFragmentManager().a().a(R.id.bioPage, pages[p]).a();
            idle();
            kg ad = (kg) (p == 0 ? boys.mRewardedVideoAd : p == 1 ? girls.mRewardedVideoAd : both.mRewardedVideoAd);
            for (int toggle = 1; toggle <= 4; toggle++) {
                home.findViewById(R.id.bioPage).findViewById(R.id.likeBio).performClick();
                idle();
                // Integer division: toggles 1 to 4 expect 0, 1, 1, 2 checks, that is one ad check
                // per two toggles on every page.
                assertEquals(SEXES[p] + " toggle " + toggle, toggle / 2, ad.loadedChecks);
            }
        }
    }

    @Test
    public void reusedBioRowsKeepTheirOwnLikeAndClosedListsStopListening() {
        String fav = "users/" + uid() + "/favourite/bio/";
        MainActivity home = bioTab();
        for (int p = 0; p < 3; p++) {
            // Each page gets x, never liked, and y, already a favourite, as the two items reuseRow
            // binds.
            k.b().a("bio/category/" + SEXES[p] + "/English/x").a(new Bio("x", "Plain", SEXES[p], "English"));
            k.b().a("bio/category/" + SEXES[p] + "/English/y").a(new Bio("y", "Liked", SEXES[p], "English"));
            k.b().a(fav + "y").a(new Bio("y", "Liked", SEXES[p], "English"));
            home.getSupportFragmentManager().a().a(R.id.bioPage, pages[p]).a();
            idle();
            // reuseRow checks that one holder always reflects the like state of whichever item it
            // is bound to.
            reuseRow(p == 0 ? boys.RVadapter : p == 1 ? girls.RVadapter : both.RVadapter, R.id.likeBio, fav + "x", fav + "y");
        }
        // Replacing the last page leaves all three earlier instances detached; z, written
        // afterwards, must reach none of their favourite lists, which shows they stopped
        // listening.
        home.getSupportFragmentManager().a().a(R.id.bioPage, new boys_bio()).a();
        k.b().a(fav + "z").a(new Bio("z", "Later", "Boy", "English"));
        idle();
        assertTrue(boys.favBiolist.isEmpty() && girls.favBiolist.isEmpty() && both.favBiolist.isEmpty());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void reusedFavouriteRowsRemoveTheirOwnEntry() {
        String fav = "users/" + uid() + "/favourite/";
        for (String key : new String[] {"a", "b"}) {
            k.b().a(fav + "caption/" + key).a(new Caption(key, "Love", "Caption " + key, "#love", "English"));
            k.b().a(fav + "bio/" + key).a(new Bio(key, "Bio " + key, "Boy", "English"));
            k.b().a(fav + "quote/" + key).a(new Quote(key, "Quote " + key, "English", "Life"));
        }
        Favourite_activity favs = start(Favourite_activity.class);
        int[] lists = {R.id.RecycleFavCaption, R.id.RecycleFavBio, R.id.RecycleFavQuote};
        String[] names = {"caption/", "bio/", "quote/"};
        for (int i = 0; i < 3; i++) {
            favs.findViewById(FAV_BUTTONS[i]).performClick();
            idle();
            RecyclerView.Adapter rows = ((RecyclerView) favs.findViewById(lists[i])).getAdapter();
            // One holder is bound to position 0 twice: once a is removed, b moves to position 0,
            // so the second click must act on the newly bound entry.
            RecyclerView.x row = rows.onCreateViewHolder(null, 0);
            for (String key : new String[] {"a", "b"}) {
                rows.onBindViewHolder(row, 0);
                row.itemView.findViewById(FAV_LIKES[i]).performClick();
                idle();
                // Position 0 holds a first, then b once a is gone.
                assertNull(read(fav + names[i] + key));
            }
        }
    }

    @Test
    public void favouritePagesCopyShareAndUnlike() {
        String fav = "users/" + uid() + "/favourite/";
        Favourite_activity favs = start(Favourite_activity.class);
        ViewGroup page = favs.findViewById(R.id.fav_page);
        // With no favourites, the empty-state view for captions is shown.
        assertTrue(page.findViewById(R.id.noLikeCaption).isShown());
        k.b().a(fav + "caption/c1").a(new Caption("c1", "Love", "Fav caption", "#love", "English"));
        k.b().a(fav + "bio/b1").a(new Bio("b1", "Fav bio", "Boy", "English"));
        k.b().a(fav + "quote/q1").a(new Quote("q1", "Fav quote", "English", "Life"));
        idle();
        // Favourites written after the screen opened appear without restarting it, and the caption
        // list is the one shown first.
        assertEquals(Arrays.asList("Fav caption", "Copy", "Share"), texts(page));

        String[] names = {"caption", "bio", "quote"};
        String[] keys = {"c1", "b1", "q1"};
        for (int i = 0; i < 3; i++) {
            favs.findViewById(FAV_BUTTONS[i]).performClick();
            idle();
            String text = "Fav " + names[i];
            assertEquals(Arrays.asList(text, "Copy", "Share"), texts(page));
            withText(page, "Copy").performClick();
            assertEquals(text, clip(favs));
            withText(page, "Share").performClick();
            Intent send = shared(favs);
            // Captions and bios are shared as text; quotes (i == 2) go out as an image stream.
            if (i < 2) {
                assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(text));
            } else {
                assertEquals("image/*", send.getType());
                assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
            }
            page.findViewById(FAV_LIKES[i]).performClick();
            idle();
            assertNull(read(fav + names[i] + "/" + keys[i]));
            // Unliking removes the entry from both the database and the page.
            assertFalse(texts(page).contains(text));
        }
    }

    @Test
    public void favQuoteToggleRemovesThenWritesBack() {
        String path = "users/" + uid() + "/favourite/quote/q1";
        k.b().a(path).a(new Quote("q1", "Fav quote", "English", "Life"));
        Favourite_activity favs = start(Favourite_activity.class);
        favs.findViewById(R.id.f_quote).performClick();
        idle();
        View like = favs.findViewById(R.id.fav_page).findViewById(R.id.likeQuo);
        // The stored map is kept so that the record written back by the second click can be
        // compared with it.
        Object stored = read(path);
        like.performClick();
        idle();
        assertNull(read(path));
        like.performClick();
        idle();
        // Liking again writes back an equal record, and the row stays on the page throughout.
        assertEquals(stored, read(path));
        assertTrue(texts(favs.findViewById(R.id.fav_page)).contains("Fav quote"));
    }

    @Test
    public void submitWritesRecordsWithOwnKeysAndClearsText() {
        user_add form = start(user_add.class);
        form.hashtag.setText("#mine");
        // Type 1 with category 2 gives caption and Love; language position 1 is English, as the
        // expected table below shows.
        submit(form, 1, 2, "My caption");
        assertEquals("", form.data.getText().toString());
        assertEquals("", form.hashtag.getText().toString());
        // After a submit the text fields are empty, so Add goes back to disabled.
        assertFalse(form.add.isEnabled());
        submit(form, 3, 2, "My bio");
        submit(form, 2, 6, "My quote");

        // Columns: node under userData, field holding the record's own key, field holding the
        // text, the text, the category. Captions keep their key in id, the others in key.
        String[][] expected = {
                {"captions", "id", "caption", "My caption", "Love"},
                {"bio", "key", "bio", "My bio", "Boy"},
                {"quote", "key", "quote", "My quote", "Love"}};
        for (String[] e : expected) {
            Map<?, ?> node = (Map<?, ?>) read("userData/" + e[0]);
            assertEquals(1, node.size());
            Map.Entry<?, ?> entry = node.entrySet().iterator().next();
            Map<?, ?> record = (Map<?, ?>) entry.getValue();
            // The record's own key field must match the node name it was stored under.
            assertEquals(entry.getKey(), record.get(e[1]));
            assertEquals(e[3], record.get(e[2]));
            assertEquals(e[4], record.get("category"));
            assertEquals("English", record.get("language"));
        }
        assertEquals("#mine", ((Map<?, ?>) ((Map<?, ?>) read("userData/captions")).values().iterator().next()).get("hashtag"));
    }

    @Test
    public void addEnabledOnlyWhenAllChosenAndCategoriesFollowType() {
        user_add form = start(user_add.class);
        // Before a type is chosen, the category list holds the bio entries, with the placeholder
        // at position 0.
        assertEquals(Arrays.asList("Category", "Girl", "Boy", "Both"), items(form.u_category));
        assertFalse(form.add.isEnabled());

        select(form.u_type, 1);
        // Captions offer 20 entries and quotes 13, each count including the placeholder.
        assertEquals(20, items(form.u_category).size());
        assertEquals(Arrays.asList("Category", "Friendship", "Love"), items(form.u_category).subList(0, 3));
        select(form.u_type, 2);
        assertEquals(Arrays.asList("Category", "Motivational", "Sad"), items(form.u_category).subList(0, 3));
        assertEquals(13, items(form.u_category).size());
        select(form.u_type, 3);
        assertEquals(Arrays.asList("Category", "Girl", "Boy", "Both"), items(form.u_category));

        form.data.setText("Some text");
        assertFalse(form.add.isEnabled());
        select(form.u_language, 1);
        assertFalse(form.add.isEnabled());
        select(form.u_category, 1);
        // Add turns on only once text, language and category are all set.
        assertTrue(form.add.isEnabled());
        form.data.setText("");
        assertFalse(form.add.isEnabled());
        form.data.setText("Again");
        assertTrue(form.add.isEnabled());
        select(form.u_type, 2);
        // Changing the type turns Add off again even though a category had been picked.
        assertFalse(form.add.isEnabled());
    }

    @Test
    public void adminFabAndInsertFormOpenEachEditor() {
        MainActivity home = start(MainActivity.class);
        // ADMIN_APP is false by default, so the add button is hidden.
        assertFalse(home.findViewById(R.id.fab).isShown());
        ActivityConfig.ADMIN_APP = true;
        try {
            home = start(MainActivity.class);
            View fab = home.findViewById(R.id.fab);
            assertTrue(fab.isShown());
            fab.performClick();
            assertEquals(insertForm.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The flag is static, so it is reset in finally to keep later tests from seeing the
            // admin button.
            ActivityConfig.ADMIN_APP = false;
        }
        insertForm form = start(insertForm.class);
        int[] radios = {R.id.caption, R.id.bio, R.id.quote, R.id.hash, R.id.userdata};
        // Parallel to radios: each radio opens the class at the same index.
        Class<?>[] opened = {activityCaption1.class, ActivityBio.class, ActivityQuote.class, activityhash1.class, user_data.class};
        for (int i = 0; i < radios.length; i++) {
            form.findViewById(radios[i]).performClick();
            assertEquals(opened[i].getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void adminEditorsWriteWhereListsReadAndRefuseEmptyFields() {
        // Columns: editor class, path the lists read, field holding the record key, and the text
        // field name, which also forms the typed value, such as "Admin caption".
        Object[][] editors = {
                {activityCaption1.class, "captions/category/Love/English", "id", "caption"},
                {ActivityBio.class, "bio/category/Boy/English", "key", "bio"},
                {ActivityQuote.class, "quote/category/Life/English", "key", "quote"},
                {activityhash1.class, "NotificationPost/hashtag/Love", "id", "hash"}};
        int[] fields = {R.id.admin_category, R.id.admin_language, R.id.admin_text, R.id.admin_hashtag};
        for (Object[] e : editors) {
            String path = (String) e[1];
            String value = "Admin " + e[3];
            Activity editor = start(((Class<?>) e[0]).asSubclass(Activity.class));
            Button add = editor.findViewById(R.id.admin_add);
            // Add with every field empty must write nothing.
            add.performClick();
            idle();
            assertNull(read(path));
            for (int id : fields) {
                EditText field = editor.findViewById(id);
                // Only shown fields are checked and filled: the hashtag editor hides language and
                // text, and the bio and quote editors hide the hashtag.
                if (field.isShown()) {
                    // Every shown field must carry its error, which the single & in the editors
                    // provides.
                    assertNotNull(field.getError());
                    // Category is the third path segment:
                    // "captions/category/Love/English".split("/")[2] and
                    // "NotificationPost/hashtag/Love".split("/")[2] both give Love. Language gets
                    // English, and text and hashtag get the value.
                    field.setText(id == R.id.admin_category ? path.split("/")[2] : id == R.id.admin_language ? "English" : value);
                }
            }
            add.performClick();
            idle();
            Map<?, ?> node = (Map<?, ?>) read(path);
            assertNotNull(path, node);
            assertEquals(1, node.size());
            Map.Entry<?, ?> entry = node.entrySet().iterator().next();
            // The stored record's key field equals its node name, and its text field holds the
            // typed value.
            assertEquals(entry.getKey(), ((Map<?, ?>) entry.getValue()).get(e[2]));
            assertEquals(value, ((Map<?, ?>) entry.getValue()).get(e[3]));
        }
        // The hashtag list for Love must show the new hashtag, so the editor writes where nav_hash
        // reads.
        nav_hash hashes = start(nav_hash.class, new Intent().putExtra("cat", "Love"));
        withText(hashes.getWindow().getDecorView(), "Admin hash");
    }

    @Test
    public void submissionsReviewedIntoTheListsTheAppShows() {
        user_add form = start(user_add.class);
        submit(form, 1, 2, "User caption");
        // Two captions go in so that one can be deleted while the other is reviewed.
        submit(form, 1, 2, "Spam caption");
        submit(form, 3, 2, "User bio");
        submit(form, 2, 6, "User quote");

        user_data review = start(user_data.class);
        ViewGroup page = review.findViewById(R.id.user_page);
        String spamKey = key("userData/captions", "Spam caption");
        // Delete is taken from the spam row found through row, not from the first Delete on the
        // page.
        withText(row(page, "Spam caption"), "Delete").performClick();
        idle();
        assertNull(read("userData/captions/" + spamKey));
        assertFalse(texts(page).contains("Spam caption"));
        int[] buttons = {R.id.user_caption, R.id.user_bio, R.id.user_quote};
        String[] names = {"caption", "bio", "quote"};
        String[] live = {"captions/category/Love/English", "bio/category/Boy/English", "quote/category/Love/English"};
        for (int i = 0; i < 3; i++) {
            review.findViewById(buttons[i]).performClick();
            idle();
            String text = "User " + names[i];
            withText(row(page, text), "Add").performClick();
            idle();
            // Captions live under the plural node name; once moved, each userData node is empty
            // and reads as null.
            assertNull(read("userData/" + (i == 0 ? "captions" : names[i])));
            assertNotNull(key(live[i], text));
            assertFalse(texts(page).contains(text));
        }
        // The deleted spam caption must never reach the public list.
        assertNull(key("captions/category/Love/English", "Spam caption"));

        // The moved entries must appear on the screens users read: the Love caption list, the Boy
        // bios and the Love quote list.
        View captions = start(nav_caption.class, new Intent().putExtra("cat", "Love")).getWindow().getDecorView();
        withText(captions, "User caption");
        MainActivity home = bioTab();
        home.findViewById(R.id.boy).performClick();
        idle();
        withText(home.findViewById(R.id.bioPage), "User bio");
        withText(start(nav_quotes.class, new Intent().putExtra("Qcat", "Love")).getWindow().getDecorView(), "User quote");
    }

    /**
     * Starts the home screen and switches to the tab labelled Bio's.
     */
    private static MainActivity bioTab() {
        MainActivity home = start(MainActivity.class);
        withText(home.getWindow().getDecorView(), "Bio's").performClick();
        idle();
        return home;
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // idle lets the selection listener run, which can change other spinners and the Add state.
        idle();
    }

    /**
     * type and category are spinner positions, and language is always position 1; position 0 is
     * the placeholder. Add must already be enabled, so a missing choice fails here instead of
     * writing nothing.
     */
    private static void submit(user_add form, int type, int category, String text) {
        select(form.u_type, type);
        select(form.u_language, 1);
        select(form.u_category, category);
        form.data.setText(text);
        assertTrue(form.add.isEnabled());
        form.add.performClick();
        idle();
    }

    /**
     * Every entry of the spinner's adapter, placeholder included.
     */
    private static List<String> items(Spinner spinner) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            out.add((String) spinner.getAdapter().getItem(i));
        }
        return out;
    }

    private static String clip(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static Intent shared(Activity activity) {
        // Takes the next started activity, which must be a chooser, and returns the intent wrapped
        // inside it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Returns the name of the first child under path whose record has text among its values;
     * returns null when the path holds no map or no record matches.
     */
    private static String key(String path, String text) {
        Object node = read(path);
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                if (((Map<?, ?>) e.getValue()).containsValue(text)) {
                    return (String) e.getKey();
                }
            }
        }
        return null;
    }

    private static View row(ViewGroup page, String text) {
        View view = withText(page, text);
        // Climbs from the text's view to the first ancestor that also shows Add, which is the row
        // card holding that text.
        while (!texts(view).contains("Add")) {
            view = (View) view.getParent();
        }
        return view;
    }
}
