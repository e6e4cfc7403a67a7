/*
 * Shows the quotes of one category, named by the "Qcat" intent extra, in a RecyclerView fed by a
 * FirebaseRecyclerAdapter, and lets the user mark favourites, copy a quote, or share it as an
 * image. onCreate sets up the toolbar, a banner ad and an interstitial ad, and attaches a listener
 * that mirrors the user's favourites node into favQuolist. It then calls fetchFavQuotes, which
 * ends by calling fetchQuote, and the adapter fetchQuote builds is the one onStart and onStop
 * control. Each card is a Quoteclass holder with a set bind order: setQ resets the like box,
 * setLike may check it, setModel stores the quote, and check then installs the listener that
 * writes or removes the favourite.
 */
package com.priverex.quotebiocaption;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.a.n;

import c.b.a.b.b_2;
import c.b.a.b.d_2;
import c.b.a.b.f_2;
import c.d.b.b.h.a.jO;
import c.d.d.e.e_2;
import c.d.d.e.h_2;
import c.d.d.e.k;
import c.d.d.e.t;
import c.d.d.e.v;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.priverex.quotebiocaption.Start.walkthrough;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fields are public so the inner Quoteclass holders and the anonymous listeners can read and write
 * them; clipQuote and dataQuote, for example, are set on every copy tap.
 */
public class nav_quotes extends n {


    public ClipboardManager clipQuote;
    public ClipData dataQuote;
    /**
     * Reassigned by each fetchQuote call to the same category and language path its query uses.
     */
    public h_2 mDatabase;
    /**
     * Points at users/<user segment>/favourite/quote, set in onCreate; it holds favListener until
     * onDestroy removes it.
     */
    public h_2 dbFavourite;
    public v favListener;
    public RecyclerView recyclerView;
    /**
     * Assigned first in fetchFavQuotes and then replaced in fetchQuote before anything is
     * attached, so the fetchQuote adapter is the one the list shows and onStart starts.
     */
    public FirebaseRecyclerAdapter<Quote, Quoteclass> RVadapter;
    /**
     * Starts empty and is refilled by favListener on every change; isFav scans it by key.
     */
    public List<Quote> favQuolist;
    /**
     * Category name from the "Qcat" extra; it is used as the toolbar title and as a path segment
     * in fetchQuote.
     */
    public String title;


    public ImageView img;
    /**
     * Passed with the permission request and matched again in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    /**
     * Checked by checkPermissions on each share tap.
     */
    public static final String[] REQUIRED_SDK_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Hidden only from inside a bind, so it stays visible when the category path has no quotes.
     */
    public ProgressBar progressBar;

    public AdView adView;
    public InterstitialAd interstitialAd;
    public String TAG="Sam Rivera";

    // Fetch Favourite Quotes of the user in DB//
    private void fetchFavQuotes() {
        // Builds an adapter over the favourites path, then hands over to fetchQuote at the end,
        // which replaces RVadapter and the layout manager before any adapter is set on the list.
        dbFavourite.a(true);

        recyclerView = findViewById(R.id.RecycleQuotesss);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // Same path as dbFavourite, rebuilt here for the query.
        t query =
                k.b()
                        .a("users")
                        .a(FirebaseAuth.getInstance().a().h())
                        .a("favourite")
                        .a("quote")
                        .b();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.a(true);
        linearLayoutManager.b(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.m();

        // Quote.class is passed down through b_2, d_2 and f_2 so that the adapter's items are
        // typed as Quote.
        b_2<Quote> parser = new b_2<Quote>(Quote.class);
        d_2<Quote> snapshots = new d_2<Quote>(query, parser);
        f_2<Quote> options = new f_2<Quote>(snapshots, null, null);

        RVadapter = new FirebaseRecyclerAdapter<Quote, Quoteclass>(options) {
            @Override
            public void onBindViewHolder(Quoteclass holder, int position, final Quote model) {
                // Unlike the fetchQuote binds, this one never calls setLike, shareQuote or touches
                // progressBar, so every card here starts unchecked.
                holder.setQ(model.getQuote());
                holder.setModel(model);
                holder.check();
                holder.onCopyQuote(model.getQuote());

            }

            @Override
            public Quoteclass onCreateViewHolder(ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.quotes_card, null);
                return new Quoteclass(view);
            }
        };
        // Must stay last, since fetchQuote overwrites recyclerView, RVadapter and the layout
        // manager set above.
        fetchQuote();
    }


    // Fetch quote with categories//
    private void fetchQuote() {
        // switch_language picks the last path segment: 0 is English, 1 is Gujarati, and any other
        // value falls to Hindi. The three branches differ only in that segment and in where
        // shareQuote is called relative to check.
        if (walkthrough.switch_language == 0) // English
        {
            // Same path as the query built just below.
            mDatabase = k.b().c().a("quote").a("category").a(title).a("English");
            mDatabase.a(true);

            recyclerView = findViewById(R.id.RecycleQuotesss);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            // This layout manager is replaced a few lines down; the second one is what the list
            // uses.
            recyclerView.setItemViewCacheSize(200000);

            t query =
                    k.b()
                            .c()
                            .a("quote")
                            .a("category")
                            .a(title)
                            .a("English")
                            .b();

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            linearLayoutManager.a(true);
            linearLayoutManager.b(true);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.m();

            b_2<Quote> parser = new b_2<Quote>(Quote.class);
            d_2<Quote> snapshots = new d_2<Quote>(query, parser);
            f_2<Quote> options = new f_2<Quote>(snapshots, null, null);

            RVadapter = new FirebaseRecyclerAdapter<Quote, Quoteclass>(options) {
                @Override
                public void onBindViewHolder(Quoteclass holder, int position, final Quote model) {
                    // Runs on every bind, not just the first, and is harmless once the bar is
                    // already hidden.
                    progressBar.setVisibility(View.INVISIBLE);
                    holder.setQ(model.getQuote());
                    // setLike comes after setQ, which resets the box, and before check, so
                    // checking the box here runs with no listener and does not write the favourite
                    // again.
                    if (isFav(model))
                        holder.setLike();
                    holder.setModel(model);
                    // check comes after setLike so the new listener only reacts to the user's own
                    // taps.
                    holder.check();
                    holder.shareQuote(model.getQuote());
                    holder.onCopyQuote(model.getQuote());

                }

                @Override
                public Quoteclass onCreateViewHolder(ViewGroup viewGroup, int i) {
                    View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.quotes_card, null);
                    return new Quoteclass(view);
                }
            };
        } else if (walkthrough.switch_language == 1) // Gujarati
        {
            // Same as the English branch but with Gujarati as the segment; here shareQuote is
            // wired before check, which changes nothing since they touch different views.
            mDatabase = k.b().c().a("quote").a("category").a(title).a("Gujarati");
            mDatabase.a(true);

            recyclerView = findViewById(R.id.RecycleQuotesss);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            recyclerView.setItemViewCacheSize(200000);

            t query =
                    k.b()
                            .c()
                            .a("quote")
                            .a("category")
                            .a(title)
                            .a("Gujarati")
                            .b();

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            linearLayoutManager.a(true);
            linearLayoutManager.b(true);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.m();

            b_2<Quote> parser = new b_2<Quote>(Quote.class);
            d_2<Quote> snapshots = new d_2<Quote>(query, parser);
            f_2<Quote> options = new f_2<Quote>(snapshots, null, null);

            RVadapter = new FirebaseRecyclerAdapter<Quote, Quoteclass>(options) {
                @Override
                public void onBindViewHolder(Quoteclass holder, int position, final Quote model) {
                    progressBar.setVisibility(View.INVISIBLE);
                    holder.setQ(model.getQuote());
                    if (isFav(model))
                        holder.setLike();
                    holder.setModel(model);
                    holder.shareQuote(model.getQuote());
                    holder.check();
                    holder.onCopyQuote(model.getQuote());

                }

                @Override
                public Quoteclass onCreateViewHolder(ViewGroup viewGroup, int i) {
                    View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.quotes_card, null);
                    return new Quoteclass(view);
                }
            };
        } else //Hindi
        {
            // Reached for any switch_language other than 0 or 1.
            mDatabase = k.b().c().a("quote").a("category").a(title).a("Hindi");
            mDatabase.a(true);
            recyclerView = findViewById(R.id.RecycleQuotesss);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            recyclerView.setItemViewCacheSize(200000);

            t query =
                    k.b()
                            .c()
                            .a("quote")
                            .a("category")
                            .a(title)
                            .a("Hindi")
                            .b();

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            linearLayoutManager.a(true);
            linearLayoutManager.b(true);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.m();

            b_2<Quote> parser = new b_2<Quote>(Quote.class);
            d_2<Quote> snapshots = new d_2<Quote>(query, parser);
            f_2<Quote> options = new f_2<Quote>(snapshots, null, null);

            RVadapter = new FirebaseRecyclerAdapter<Quote, Quoteclass>(options) {
                @Override
                public void onBindViewHolder(Quoteclass holder, int position, final Quote model) {
                    progressBar.setVisibility(View.INVISIBLE);
                    holder.setQ(model.getQuote());
                    if (isFav(model))
                        holder.setLike();
                    holder.setModel(model);
                    holder.shareQuote(model.getQuote());
                    holder.check();
                    holder.onCopyQuote(model.getQuote());

                }

                @Override
                public Quoteclass onCreateViewHolder(ViewGroup viewGroup, int i) {
                    View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.quotes_card, null);
                    return new Quoteclass(view);
                }
            };
        }
        // Attaches whichever adapter the branch built; listening starts later in onStart, after
        // onCreate has returned.
        recyclerView.setAdapter(RVadapter);
    }


    // Class Quoteclass //
    public class Quoteclass extends RecyclerView.x {

        /**
         * An inner class, so each holder reaches the activity's methods and fields such as
         * getAssets, checkPermissions and getWindowManager.
         */
        public CheckBox likeCheck;
        public Context context;
        /**
         * Replaced by setModel on each bind and read by the like listener only when the box
         * changes, so a toggle acts on the item bound at that moment.
         */
        public Quote quote;
        public View v;
        public  Typeface typeface ;
        public Drawable drawable;


        public Quoteclass(View itemView) {
            super(itemView);
            v = itemView;
            context = itemView.getContext();
            likeCheck = v.findViewById(R.id.likeQuo);
            // The font is loaded once for each holder created and applied to the text on every
            // setQ.
            typeface = Typeface.createFromAsset(getAssets(), "fonts/new_qbc.ttf");
        }

        // Add image into Gallery //
        public void addImageToGallery(String filePath, Context context) {

            // Adds a MediaStore row for a file that already exists at filePath, with the current
            // time as DATE_TAKEN; this method does not write the file itself.
            ContentValues values = new ContentValues();

            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.DATA, filePath);

            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }

        public void check() {
            likeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Built afresh on each toggle; the quote's key names the child, so checking
                    // the same quote again reaches the same node rather than a second one.
                    h_2 dbRefFav = k.b().a("users").a(FirebaseAuth.getInstance().a().h()).a("favourite").a("quote");

                    if (isChecked) {
                        dbRefFav.a(quote.getKey()).a(quote);
                        likeCheck.setBackgroundResource(R.drawable.favorite);
                        Toast.makeText(nav_quotes.this, "Added To Favourite", Toast.LENGTH_SHORT).show();

                        Animation animation = AnimationUtils.loadAnimation(nav_quotes.this, R.anim.bounce);
                        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 20);
                        animation.setInterpolator(interpolator);
                        likeCheck.startAnimation(animation);
                    } else {
                        // The cast picks the a(Object) overload, so null is what goes under the
                        // quote's key when the box is unchecked.
                        dbRefFav.a(quote.getKey()).a((Object) null);
                        likeCheck.setBackgroundResource(R.drawable.fav_border);
                        Toast.makeText(nav_quotes.this, "Remove from Favourite", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        public void setModel(Quote model) {
            quote = model;
        }

        public void setQ(String q) {
            TextView textView = v.findViewById(R.id.QuotesText);
            // Holders are reused, so on every bind the previous listener comes off and the like
            // box is reset to unchecked with the border icon. setLike must run after setQ, or this
            // reset would undo it.
            likeCheck.setOnCheckedChangeListener(null);
            likeCheck.setChecked(false);
            likeCheck.setBackgroundResource(R.drawable.fav_border);
            textView.setTypeface(typeface);
            textView.setText(q);
        }

        /**
         * setQ has already detached the listener, so checking the box here only changes its state
         * and icon.
         */
        public void setLike() {
            likeCheck.setChecked(true);
            likeCheck.setBackgroundResource(R.drawable.favorite);
        }

        public void onCopyQuote(final String q) {
            final Button quoteCopy = v.findViewById(R.id.quoteCopy);
            quoteCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looked up on each tap and kept in the activity's fields, so dataQuote holds
                    // the last quote copied.
                    clipQuote = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    dataQuote = ClipData.newPlainText("Quote", q);
                    clipQuote.setPrimaryClip(dataQuote);
                    Toast.makeText(getApplicationContext(), "Quote copied", Toast.LENGTH_SHORT).show();

                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                    animation.setInterpolator(interpolator);
                    quoteCopy.startAnimation(animation);
                }
            });
        }

        //     ///------> Share Quote As Image <----///
        public void shareQuote(final String q) {
            final Button share = v.findViewById(R.id.sharequote);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // checkPermissions only starts the request and returns at once. The image is
                    // built and inserted on this same tap, whatever the user answers; if it could
                    // not be saved, nothing is shared.
                    checkPermissions();
                    // The text view's drawing cache gives a bitmap of the quote as drawn on
                    // screen, in the custom font, which becomes the overlay on the background.
                    TextView textView = v.findViewById(R.id.QuotesText);
                    textView.setDrawingCacheEnabled(true);
                    Bitmap textBitmap = Bitmap.createBitmap(textView.getDrawingCache());
                    // The full-size background, which combineImages stretches to the display size.
                    Bitmap background = BitmapFactory.decodeResource(context.getResources(), R.drawable.q_back);
                    Bitmap result = combineImages(background, textBitmap);

                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 20);
                    animation.setInterpolator(interpolator);
                    share.startAnimation(animation);

                    // insertImage returns null when the image could not be stored; otherwise the
                    // returned string is parsed as the URI sent in the share intent.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), result, "Image Description", null);
                    if (path == null) {
                        return;
                    }
                    Uri imageUri = Uri.parse(path);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    // The share carries both the image stream and a text line with the app link
                    // from resources.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out our app at:\n" + getString(R.string.share_link));
                    startActivity(Intent.createChooser(shareIntent, "Share Image"));
                }
            });
        }

        // Function For Combined Quote and Image
        public Bitmap combineImages(Bitmap c, Bitmap s) {
            // The result has the display's size: for 1080x1920 it is a 1080x1920 ARGB_8888 bitmap.
            // The background c is stretched to fill it, and s is drawn unscaled at x 100 and y
            // height*2/5, which is 768 for 1920 after integer division. Any part of s wider than
            // width minus 100 falls off the right edge.
            Bitmap cs;

            int width, height;
            height = getWindowManager().getDefaultDisplay().getHeight();
            width = getWindowManager().getDefaultDisplay().getWidth();
            cs = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas comboImage = new Canvas(cs);
            c = Bitmap.createScaledBitmap(c, width, height, true);

            comboImage.drawBitmap(c, 0f, 0f, null);
            comboImage.drawBitmap(s, 100f, height * 2 / 5, null);

            return cs;
        }
    }

    // Check whether already added to Favourite
    private Boolean isFav(Quote q) {
        // A linear scan by key that stops at the first match; it returns false for every quote
        // while the list is empty. Each stored key must be non-null, since equals is called on it.
        boolean flag = false;
        for (Quote str : favQuolist) {
            if (str.key.equals(q.key)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Collects each required permission whose check result from b.i.b.a_2.a is not
     * PERMISSION_GRANTED. If any are missing, only those are requested and the answer comes later
     * through onRequestPermissionsResult. If none are missing, it calls that handler directly with
     * an all-granted array of the same length, so both paths end in the same place.
     */
    public void checkPermissions() {
        final List<String> missingPermissions = new ArrayList<String>();
        // check all required dynamic permissions
        for (final String permission : REQUIRED_SDK_PERMISSIONS) {
            final int result = b.i.b.a_2.a(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (!missingPermissions.isEmpty()) {
            // request all missing permissions
            final String[] permissions = missingPermissions
                    .toArray(new String[missingPermissions.size()]);
            b.i.a.b_2.a(this, permissions, REQUEST_CODE_ASK_PERMISSIONS);
        } else {
            final int[] grantResults = new int[REQUIRED_SDK_PERMISSIONS.length];
            Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(REQUEST_CODE_ASK_PERMISSIONS, REQUIRED_SDK_PERMISSIONS,
                    grantResults);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored. The loop walks the results from last to first and
        // returns at the first denial, so jO.a is reached only when every entry is granted; an
        // empty permissions array counts as all granted.
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                for (int index = permissions.length - 1; index >= 0; --index) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        // stop if any permission was denied
                        return;
                    }
                }
                // all permissions were granted
                jO.a(new Class[0]);
                break;  // break out of case block
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // RVadapter is always assigned during onCreate, so it is non-null by the time this runs.
        RVadapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        RVadapter.stopListening();
    }

    @Override
    public void onDestroy() {
        // Removes the listener that onCreate attached, so it stops refilling favQuolist after the
        // screen is gone.
        dbFavourite.removeEventListener(favListener);
        adView.destroy();
        super.onDestroy();
    }

    //-------------->> Override On back Pressed<<------------ //
    @Override
    public void onBackPressed() {
        // finish runs before the check on whether the ad is loaded, so the screen closes either
        // way; an ad that was already loaded and is still valid is shown, and a new one may also
        // appear later through onAdLoaded.
        interstitialAd.loadAd();
        finish();
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (interstitialAd.isAdInvalidated()) {
                return;
            }
            // Show the ad
            interstitialAd.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nav_quotes);

        //--change status bar color--//
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor exists only from Lollipop on, hence the version check.
            window.setStatusBarColor(Color.parseColor("#000080"));
        }

        Toolbar toolbar = findViewById(R.id.toolbarQuotes);
        Intent i = getIntent();
        Bundle b = i.getExtras();
        // The starting intent must carry extras with "Qcat": getExtras returns null when there are
        // none, and this line would then throw.
        title = b.getString("Qcat");
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().c(true);

//---------------->> QUOTE PROGRESS BAR<<--------------//
        progressBar = findViewById(R.id.loading);

        //------------------------->>FACEBOOK ADS<<------------------------//
        //--Banner Add on bottom--//
        adView = new com.facebook.ads.AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.quote_banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);

        //--Interstitial Ad--//
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // onAdLoaded shows the ad as soon as it loads, so every loadAd call from back or from the
        // navigation icon can end in a show.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        // The navigation icon does the same thing as onBackPressed: it loads the ad, finishes, and
        // shows the ad if one is ready.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interstitialAd.loadAd();
                finish();
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    if (interstitialAd.isAdInvalidated()) {
                        return;
                    }
                    // Show the ad
                    interstitialAd.show();
                }
            }
        });

        // Request an ad
        adView.loadAd();


        img = findViewById(R.id.test);

        // The same favourites path the like listener writes to, so every add or remove comes back
        // through favListener.
        dbFavourite = k.b()
                .a("users")
                .a(FirebaseAuth.getInstance().a().h())
                .a("favourite")
                .a("quote");


        // Retrieve Favourite Quote list

        favQuolist = new ArrayList<>();
        // favQuolist and dbFavourite must both be set before fetchFavQuotes runs below. That
        // method calls dbFavourite.a(true), and every bind calls isFav on the list. This callback
        // fires after onCreate returns; until then, isFav returns false for every quote. onDestroy
        // takes the listener off again.
        favListener = dbFavourite.a(new v() {
            @Override
            public void onDataChange(c.d.d.e.d_2 snapshot) {
                // Clearing first lets the list mirror the node after each change, including
                // removals; when snapshot.a() is false the list stays empty.
                favQuolist.clear();
                if (snapshot.a()) {
                    for (c.d.d.e.d_2 postSnapshot : snapshot.b()) {
                        // Each child's value is converted to a Quote, whose key isFav later
                        // compares.
                        favQuolist.add(c.d.d.e.d.c.a.a_2.a(postSnapshot.a.b_4.getValue(), Quote.class));
                    }
                }
            }

            @Override
            public void onCancelled(e_2 databaseError) {

            }
        });


        // Method For Fetching Data of Favourite Quotes
        fetchFavQuotes();
    }
}
