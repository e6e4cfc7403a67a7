/*
 * Shows a scrollable list of hashtags for the category named by the launching intent, and lets the
 * user copy any one of them to the clipboard. onCreate reads the category, sets up the toolbar and
 * an interstitial ad that is loaded when the back arrow is pressed, then builds a
 * FirebaseRecyclerAdapter from a query under "NotificationPost", "hashtag" and that category.
 * onStart and onStop start and stop the adapter's listening, so onCreate must have built the
 * adapter first. Each row is a Providerclass holder, and binding a row sets its text and wires its
 * copy button.
 */
package com.priverex.quotebiocaption;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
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
import c.d.d.e.h_2;
import c.d.d.e.k;
import c.d.d.e.t;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.firebase.ui.database.FirebaseRecyclerAdapter;

public class nav_hash extends n {
    public ClipboardManager clipHash;
    public ClipData dataHash;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public InterstitialAd interstitialAd;
    /**
     * TAG is the simple class name, so log lines from the ad listener carry "nav_hash".
     */
    public final String TAG = nav_hash.class.getSimpleName();
    public FirebaseRecyclerAdapter<Hashtag, Providerclass> RVadapter;
    public h_2 mDatabase, dbFavourite;
    /**
     * title holds the category. It is the toolbar title and also the last path segment of both the
     * database reference and the query.
     */
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_hash);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor("#000080"));
        }
        final Toolbar toolbar = findViewById(R.id.toolbarHash);
        // getExtras() returns null when the intent carries no extras, so this activity must be
        // started with a bundle. If that bundle has no "cat" key, title is left null.
        title = getIntent().getExtras().getString("cat");
        toolbar.setTitle(title);
        setTitleColor(Color.parseColor("#000080"));

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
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
                // A load started from the back arrow is displayed here as soon as it succeeds.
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
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed runs first, then loadAd starts loading in the background. The
                // checks below show the ad at once only if it already reports loaded and not
                // invalidated; otherwise display is left to onAdLoaded.
                onBackPressed();
                interstitialAd.loadAd();
                if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                    return;
                }
                if (interstitialAd.isAdInvalidated()) {
                    return;
                }
                interstitialAd.show();

            }
        });

        progressBar = findViewById(R.id.loading);


        // mDatabase and the query below use the same three path segments: "NotificationPost",
        // "hashtag", then title.
        mDatabase = k.b().c().a("NotificationPost").a("hashtag").a(title);
        mDatabase.a(true);


        recyclerView = findViewById(R.id.RecycleHash);
        recyclerView.setLayoutManager( new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemViewCacheSize(200000);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mLayoutManager.a(true);
        mLayoutManager.b(true);
        t query = k.b().c()
                .a("NotificationPost").a("hashtag").a(title).b();

        recyclerView.m();
        recyclerView.setLayoutManager(mLayoutManager);


        // The parser is built for Hashtag.class, so each model reaching onBindViewHolder is a
        // Hashtag. The options take the snapshots with their other two arguments null.
        b_2<Hashtag> parser = new b_2<>(Hashtag.class);
        d_2<Hashtag> snapshots =
                new d_2<>(query, parser);

        f_2<Hashtag> options = new f_2<>(snapshots, null, null);

        RVadapter = new FirebaseRecyclerAdapter<Hashtag, Providerclass>(options) {
            @Override
            public void onBindViewHolder(Providerclass viewHolder, int position, final Hashtag model) {
                // The progress bar is hidden only when a row is bound, so it stays visible if no
                // items match the category.
                progressBar.setVisibility(View.INVISIBLE);
                viewHolder.setTag(model.getHash());
                // copyHash runs on every bind and sets a new click listener, replacing the one
                // from the holder's previous row. A recycled holder therefore copies its current
                // hashtag, not an old one.
                viewHolder.copyHash(model.getHash());


            }

            @Override
            public Providerclass onCreateViewHolder(ViewGroup parent, int viewType) {
                View mview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.hash_card, null);

                return new Providerclass(mview);


            }
        };
        recyclerView.setAdapter(RVadapter);


    }

    @Override
    public void onStart() {
        super.onStart();
        // Listening starts here and stops in onStop, which ties updates to the time the activity
        // is visible. RVadapter already exists at this point because onCreate runs before onStart.
        RVadapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        RVadapter.stopListening();
    }

    /**
     * Keeps the inflated hash_card root in v, so setTag and copyHash can look up the text view and
     * the copy button each time they run.
     */
    public class Providerclass extends RecyclerView.x {
        public View v;

        public Providerclass(View itemView) {
            super(itemView);
            v = itemView;
        }

        public void setTag(String tag) {
            TextView post_tag = v.findViewById(R.id.hash_c);
            post_tag.setText(tag);

        }

        public void copyHash(final String hashtag) {

            final Button hashCopy = v.findViewById(R.id.hashtagCopy);
            hashCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clipboard service and the new clip are stored in the activity fields on
                    // every click, overwriting the values from any earlier copy.
                    clipHash = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // "Caption" is only the clip label; the pasted text is hashtag alone.
                    dataHash = ClipData.newPlainText("Caption", hashtag);
                    clipHash.setPrimaryClip(dataHash);

                    Toast.makeText(getApplicationContext(), "Hashtag copied", Toast.LENGTH_SHORT).show();
                    final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                    // double value for amplitude of bounce
                    final double amplitude = 0.20;
                    // double value for length of bounces
                    final double frequency = 20;
                    // amplitude 0.20 and frequency 20 go straight into MyBounceInterpolator, which
                    // replaces the bounce animation's own interpolator before the button animates.
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(amplitude, frequency);
                    animation.setInterpolator(interpolator);

                    // start animation
                    hashCopy.startAnimation(animation);

                }
            });
        }

    }


}
