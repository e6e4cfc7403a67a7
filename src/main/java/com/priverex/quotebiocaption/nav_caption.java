/*
 * Shows one category's captions in a list, with copy, share and favourite buttons on each card,
 * plus a banner ad and an interstitial ad. onCreate reads the category from the launching intent
 * and starts a listener that keeps favcaplist in step with the user's favourite captions. It then
 * calls fetchFavCaption, which calls fetchCaption, so the adapter left in RVadapter is the one for
 * the category in the language chosen by walkthrough.switch_language. onStart and onStop start and
 * stop that adapter, so onCreate must have assigned it first. Each bound row checks favcaplist
 * through isFav and wires its heart checkbox to add or remove the caption under the user's
 * favourites.
 */
package com.priverex.quotebiocaption;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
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
import c.d.d.e.e_2;
import c.d.d.e.h_2;
import c.d.d.e.k;
import c.d.d.e.t;
import c.d.d.e.v;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.priverex.quotebiocaption.Start.walkthrough;

import java.util.ArrayList;
import java.util.List;

public class nav_caption extends n {
    public final String TAG = nav_caption.class.getSimpleName();

    /**
     * Reference to the user's favourite captions, built in onCreate. It carries favListener, which
     * onDestroy detaches.
     */
    public h_2 dbFavourite;
    public v favListener;

    /**
     * Always points at the friendship English branch, whatever the title. fetchCaption builds its
     * own query path from title instead.
     */
    public h_2 mDatabase;
   /**
    * Holds whichever adapter was built last. fetchCaption runs after fetchFavCaption and
    * overwrites it, so onStart, onStop and the RecyclerView all use the category adapter.
    */
   public FirebaseRecyclerAdapter<Caption, Providerclass> RVadapter;

    public List<Caption> capList;
    /**
     * Mirror of the favourites branch, filled only by favListener. isFav reads it at bind time.
     */
    public List<Caption> favcaplist;
    public AdView adView;
    public String title;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public InterstitialAd interstitialAd;

            /**
             * Reassigned on each copy tap, so they hold only the most recent copy.
             */
            public ClipboardManager clipCaption;
            public ClipData dataCaption;
            public ClipboardManager clipHash;
            public ClipData dataHash;

            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_nav_caption);
                // setStatusBarColor exists only from API 21, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = this.getWindow();
                    window.setStatusBarColor(Color.parseColor("#000080"));
                }
                Toolbar toolbar = findViewById(R.id.toolbarCaption);

                // The launching intent must carry extras with a "cat" string, which serves as both
                // the toolbar title and the category key in fetchCaption's query. Without extras,
                // getExtras returns null and the getString call would throw.
                Intent intent = getIntent();
                Bundle data = intent.getExtras();
                title = data.getString("cat");
                toolbar.setTitle(title);

                setSupportActionBar(toolbar);
                getSupportActionBar().c(true);

                progressBar = findViewById(R.id.loading);

                // The SDK is initialised before the banner and the interstitial are built.
                AudienceNetworkAds.initialize(this);
                adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.cap_banner_container);
                adContainer.addView(adView);
                adView.loadAd();

                interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
                // onAdLoaded shows the interstitial as soon as it finishes loading, so each loadAd
                // call, from up navigation or from back, ends in a show once loading completes.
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

                // Up navigation starts an interstitial load and finishes the activity. The
                // isAdLoaded branch shows an already loaded ad unless it has been invalidated.
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        interstitialAd.loadAd();
                        finish();
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            if (interstitialAd.isAdInvalidated()) {
                                return;
                            }
                            interstitialAd.show();
                        }
                    }
                });

                dbFavourite = k.b().a("users").a(FirebaseAuth.getInstance().a().h()).a("favourite").a("caption");
                mDatabase = k.b().c().a("captions").a("category").a("friendship").a("English");

                // Created before the listener is attached, so the first delivery has a list to
                // fill.
                favcaplist = new ArrayList<>();
                // onDestroy takes this listener off again.
                favListener = dbFavourite.a(new v() {
                    @Override
                    public void onDataChange(c.d.d.e.d_2 dataSnapshot) {
                        // favcaplist is rebuilt from each delivery. Rows bound before it runs see
                        // no favourites and show as not liked.
                        favcaplist.clear();
                        if(dataSnapshot.a()){
                            for (c.d.d.e.d_2 snapshot: dataSnapshot.b()){
                                // Each child snapshot is converted to a Caption and appended, so
                                // favcaplist ends up holding exactly the set from this delivery.
                                favcaplist.add(c.d.d.e.d.c.a.a_2.a(snapshot.a.b_4.getValue(), Caption.class));
                            }
                        }
                    }

                    // Errors are ignored, and favcaplist keeps whatever the last delivery left in
                    // it.
                    @Override
                    public void onCancelled(e_2 databaseError) {

                    }
                });
                // fetchFavCaption ends by calling fetchCaption, so this single call sets up both
                // adapters in turn.
                fetchFavCaption();

            }

            /**
             * Linear scan by id. A caption counts as a favourite when any stored favourite has an
             * equal id, even if the text differs, and an empty list gives false. Example: with
             * favourites whose ids are a and b, a caption with id b returns true on the second
             * pass.
             */
            private Boolean isFav(Caption caption){

                for (final Caption cap : favcaplist) {
                    if (cap.id.equals(caption.id)) {
                        return true;
                    }

                }
                return false;

            }

    private void fetchCaption() {
        // The stored language choice picks the branch: 0 reads English, 1 reads Gujarati and any
        // other value reads Hindi. Example: switch_language 2 falls to the else branch and queries
        // captions, category, the title, then Hindi.
        int switchLanguage = walkthrough.switch_language;
        if(switchLanguage == 0){
            mDatabase.a(true);
            // The plain layout manager set here is replaced a few steps later by layoutManager, so
            // only the second one is in effect when the adapter attaches.
            recyclerView = findViewById(R.id.RecycleCaption);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            recyclerView.setItemViewCacheSize(200000);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            layoutManager.a(true);
            layoutManager.b(true);

            // The query path is captions, category, the title from the intent, then the language.
            // The three branches differ only in this last key.
            t query = k.b().c().a("captions").a("category").a(title)
                    .a("English").b();

            recyclerView.m();
            recyclerView.setLayoutManager(layoutManager);
            b_2<Caption> parser = new b_2<>(Caption.class);
            d_2<Caption> snapshots = new d_2<>(query, parser);

            f_2<Caption> adapterOptions = new f_2<>(snapshots, null, null);
            RVadapter = new FirebaseRecyclerAdapter<Caption, Providerclass>(adapterOptions) {

                @Override
                public Providerclass onCreateViewHolder(ViewGroup parent, int viewType) {
                    // Inflates caption_card with the application context and a null root, so the
                    // card gets no layout params from the RecyclerView at inflation.
                    final Context context = getApplicationContext();
                    final LayoutInflater inflater = LayoutInflater.from(context);
                    View view = inflater.inflate(R.layout.caption_card, null);

                    return new Providerclass(view);

                }

                // populate the views with our array of captions
                @Override
                public void onBindViewHolder(final Providerclass holder, int position, Caption model) {
                    // The loading indicator is hidden on the first bind. If the query yields no
                    // rows, it stays visible.
                    progressBar.setVisibility(View.INVISIBLE);

                    // Order matters here. setCption clears the old listener and unchecks the
                    // heart, setLike then checks favourites while no listener is attached, and
                    // only then does checkLike attach the writer. Restoring the heart state
                    // therefore never writes to the database.
                    holder.setCption(model.getCaption());
                    if (isFav(model))
                        holder.setLike();
                    holder.checkLike();
                    holder.onCopyCaption(model.getCaption());
                    holder.shareCap(model.getCaption());
                    // The heart listener reads caption at tap time, so this assignment decides
                    // which caption a tap adds or removes.
                    holder.setModel(model);

                }
            };

        }else if(switchLanguage == 1){
            // Same setup as the English branch, with Gujarati as the last path key.
            mDatabase.a(true);
            recyclerView = findViewById(R.id.RecycleCaption);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            recyclerView.setItemViewCacheSize(200000);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            layoutManager.a(true);
            layoutManager.b(true);

            t query = k.b().c().a("captions").a("category").a(title)
                    .a("Gujarati").b();

            recyclerView.m();
            recyclerView.setLayoutManager(layoutManager);
            b_2<Caption> parser = new b_2<>(Caption.class);
            d_2<Caption> snapshots = new d_2<>(query, parser);

            f_2<Caption> adapterOptions = new f_2<>(snapshots, null, null);
            RVadapter = new FirebaseRecyclerAdapter<Caption, Providerclass>(adapterOptions) {

                @Override
                public Providerclass onCreateViewHolder(ViewGroup parent, int viewType) {
                    final Context context = getApplicationContext();
                    final LayoutInflater inflater = LayoutInflater.from(context);
                    View view = inflater.inflate(R.layout.caption_card, null);

                    return new Providerclass(view);

                }

                // populate the views with our array of captions
                @Override
                public void onBindViewHolder(final Providerclass holder, int position, Caption model) {
                    progressBar.setVisibility(View.INVISIBLE);
                    holder.setCption(model.getCaption());
                    if (isFav(model))
                        holder.setLike();
                    holder.checkLike();
                    holder.onCopyCaption(model.getCaption());
                    holder.shareCap(model.getCaption());
                    holder.setModel(model);
                }
            };

        }else{
            // Any switch value other than 0 or 1 lands here and reads the Hindi branch.
            mDatabase.a(true);
            recyclerView = findViewById(R.id.RecycleCaption);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            recyclerView.setItemViewCacheSize(200000);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            layoutManager.a(true);
            layoutManager.b(true);

            t query = k.b().c().a("captions").a("category").a(title)
                    .a("Hindi").b();

            recyclerView.m();
            recyclerView.setLayoutManager(layoutManager);
            b_2<Caption> parser = new b_2<>(Caption.class);
            d_2<Caption> snapshots = new d_2<>(query, parser);

            f_2<Caption> adapterOptions = new f_2<>(snapshots, null, null);

            RVadapter = new FirebaseRecyclerAdapter<Caption, Providerclass>(adapterOptions) {

                @Override
                public Providerclass onCreateViewHolder(ViewGroup parent, int viewType) {
                    final Context context = getApplicationContext();
                    final LayoutInflater inflater = LayoutInflater.from(context);
                    View view = inflater.inflate(R.layout.caption_card, null);

                    return new Providerclass(view);

                }

                // populate the views with our array of captions
                @Override
                public void onBindViewHolder(final Providerclass holder, int position, Caption model) {
                    progressBar.setVisibility(View.INVISIBLE);

                    holder.setCption(model.getCaption());
                    if (isFav(model))
                        holder.setLike();
                    holder.checkLike();
                    holder.onCopyCaption(model.getCaption());
                    holder.shareCap(model.getCaption());
                    holder.setModel(model);

                }
            };
        }
        // Only this method attaches an adapter to the RecyclerView, so the list shows the adapter
        // built just above.
        recyclerView.setAdapter(RVadapter);
    }

            /**
             * Builds an adapter over the same users, id, favourite, caption path that dbFavourite
             * uses. Its rows only show, copy and share, with no heart wiring. It then calls
             * fetchCaption, which replaces RVadapter before any setAdapter or startListening call.
             */
            private void fetchFavCaption() {

                dbFavourite.a(true);
                recyclerView = findViewById(R.id.RecycleCaption);
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                layoutManager.a(true);
                layoutManager.b(true);

                t query = k.b().a("users").a(FirebaseAuth.getInstance().a().h()).a("favourite").a("caption")
                        .b();

                recyclerView.m();
                recyclerView.setLayoutManager(layoutManager);
                b_2<Caption> parser = new b_2<>(Caption.class);
                d_2<Caption> snapshots = new d_2<>(query, parser);

                f_2<Caption> adapterOptions = new f_2<>(snapshots, null, null);
                RVadapter = new FirebaseRecyclerAdapter<Caption, Providerclass>(adapterOptions) {

                    @Override
                    public Providerclass onCreateViewHolder(ViewGroup parent, int viewType) {
                        final Context context = getApplicationContext();
                        final LayoutInflater inflater = LayoutInflater.from(context);
                        View view = inflater.inflate(R.layout.caption_card, null);

                        return new Providerclass(view);

                    }

                    // populate the views with our array of captions
                    @Override
                    public void onBindViewHolder(final Providerclass holder, int position, Caption model) {

                        holder.setCption(model.getCaption());
                        holder.onCopyCaption(model.getCaption());
                        holder.shareCap(model.getCaption());
                        holder.setModel(model);

                    }
                };
                fetchCaption();

            }

            /**
             * Back ends the activity through finish rather than super.onBackPressed, after
             * starting an interstitial load. An already loaded ad that has not been invalidated is
             * shown.
             */
            @Override
       public void onBackPressed() {
                interstitialAd.loadAd();
                finish();
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    if (interstitialAd.isAdInvalidated()) {
                        return;
                    }
                    interstitialAd.show();
                }
            }

    /**
     * RVadapter is assigned in onCreate, which runs first, so it is set here. Listening starts
     * each time the activity becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        RVadapter.startListening();
    }

    // Stop listening where the app no longer visible
    @Override
    public void onStop() {
        super.onStop();
        RVadapter.stopListening();
    }

    /**
     * Detaching favListener stops deliveries into favcaplist once the activity is gone. The banner
     * is destroyed in the same step, before super.
     */
    @Override
    public void onDestroy() {
        dbFavourite.removeEventListener(favListener);
        adView.destroy();
        super.onDestroy();
    }

         /**
          * Holds one caption_card and the Caption bound to it. onBindViewHolder calls its methods
          * in a fixed order, and its listeners use the activity's clipboard fields and context.
          */
         public class Providerclass extends RecyclerView.x {

        public View v;
        public CheckBox likeCheck;
        public Caption caption;
        public Typeface typeface;

        public Providerclass(final View itemView) {
            super(itemView);
            v = itemView;
            likeCheck = itemView.findViewById(R.id.likeCap);

            // The font is loaded from assets once per holder, not on every bind.
            typeface = Typeface.createFromAsset(getAssets(), "fonts/new_qbc.ttf");


        }

        public void setModel(Caption caption){
            this.caption = caption;
        }

        public void setCption(String caption) {
            TextView capText = v.findViewById(R.id.cap);
            // Every bind takes off the previous bind's listener and resets the heart to unchecked
            // and unliked. setLike overrides it for favourites.
            likeCheck.setOnCheckedChangeListener(null);
            likeCheck.setChecked(false);
            likeCheck.setBackgroundResource(R.drawable.fav_border);
            capText.setTypeface(typeface);
            capText.setText(caption);
        }

        /**
         * Called while no listener is attached, so checking the box here changes only the view,
         * not the database.
         */
        public void setLike() {
            likeCheck.setChecked(true);
            likeCheck.setBackgroundResource(R.drawable.favorite);
        }



        /**
         * Replaces the copy button's listener on every bind, so a recycled card copies the text of
         * its current row.
         */
        public void onCopyCaption(final String text) {

            final Button capCopy = v.findViewById(R.id.capCopy);

            capCopy.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Puts the text on the clipboard under the label Caption, then shows a toast
                    // and bounces the button.
                    clipCaption = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    dataCaption = ClipData.newPlainText("Caption", text);
                    clipCaption.setPrimaryClip(dataCaption);

                    Toast.makeText(getApplicationContext(), "Caption copied", Toast.LENGTH_SHORT).show();
                    Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                    myAnim.setInterpolator(interpolator);
                    capCopy.startAnimation(myAnim);

                }
            });

        }

        /**
         * Example: the text Hello is shared as the quoted Hello, a blank line, Check it Out, and
         * the share_link string on the following line.
         */
        public void shareCap(final String text) {

            final Button shareCap = v.findViewById(R.id.sharebtn);



            shareCap.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "\"" + text + "\"" + "\n\n" + "Check it Out\n" + getString(R.string.share_link));
                    sharingIntent.setType("text/plain");

                    // The chooser asks the user for a target app on every share.
                    startActivity(Intent.createChooser(sharingIntent, "Share Via"));
                    Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                    myAnim.setInterpolator(interpolator);
                    shareCap.startAnimation(myAnim);

                }
            });

        }

        /**
         * The reference is rebuilt on each toggle from the same path that dbFavourite uses, and
         * every toggle writes immediately.
         */
        public void checkLike() {

            likeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    h_2 databaseReference = k.b().a("users").a(FirebaseAuth.getInstance().a().h()).a("favourite").a("caption");

                    // Checked writes the whole caption under its id. Unchecked passes null for
                    // that same child. caption must be set by setModel before the first tap, or
                    // getId throws.
                    if (isChecked) {
                        databaseReference.a(caption.getId()).a(caption);
                        likeCheck.setBackgroundResource(R.drawable.favorite);
                        Toast.makeText(nav_caption.this, "Added To Favourite", Toast.LENGTH_SHORT).show();

                        Animation myAnim = AnimationUtils.loadAnimation(nav_caption.this, R.anim.bounce);

                        // Use bounce interpolator with amplitude 0.1 and frequency 20
                        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 20);
                        myAnim.setInterpolator(interpolator);
                        likeCheck.startAnimation(myAnim);

                    } else {
                        databaseReference.a(caption.getId()).a((Object) null);
                        // Unchecking restores the border icon, and no animation runs on removal.
                        likeCheck.setBackgroundResource(R.drawable.fav_border);
                        Toast.makeText(nav_caption.this, "Remove from Favourite", Toast.LENGTH_SHORT).show();

                    }
                }
            });

        }

    }
}
