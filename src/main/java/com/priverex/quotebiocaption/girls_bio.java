/*
 * Lists bio texts read from the database path bio/category/Girl/<language>, each row with a copy
 * button, a share button and a heart checkbox. onCreateView sets up the rewarded ad and attaches
 * favListener, which mirrors users/…/favourite/bio into favBiolist. It then calls fetchFavbio,
 * which builds an adapter for that favourites path and ends by calling fetchBio, so fetchBio's
 * category adapter is the one left in RVadapter and on the RecyclerView. When a row binds, isFav
 * checks favBiolist to decide whether the heart is drawn filled, and toggling the heart writes
 * under the favourites path. A toggle counter shared by all rows decides when the rewarded video
 * is shown.
 */
package com.priverex.quotebiocaption;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.n.a.i;
import b.y.O;

import c.b.a.b.f_2;
import c.d.d.e.e_2;
import c.d.d.e.h_2;
import c.d.d.e.k;
import c.d.d.e.t;
import c.d.d.e.v;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.priverex.quotebiocaption.Admin.ActivityConfig;
import com.priverex.quotebiocaption.Start.walkthrough;

import java.util.ArrayList;
import java.util.List;

public class girls_bio extends i implements c.d.b.b.a.h.d_2 {
    public c.d.b.b.a.h.c_2 mRewardedVideoAd;
    public c.d.b.b.a.c_2 adLoader;
    public h_2 mDatabase;
    public h_2 dbFavourite;
    public v favListener;
    /**
     * Counts heart toggles across every row of the fragment, not per row; starting at 0 means the
     * second, fourth and later toggles land on even values.
     */
    public Integer AdCount= 0;
    /**
     * Written only by favListener, so it stays empty until the first snapshot arrives and rows
     * bound before then draw an empty heart.
     */
    public List<Bio> favBiolist;
    /**
     * Ends up holding fetchBio's category adapter, because fetchBio assigns it after fetchFavbio
     * does; onStart and onStop act on whatever is stored here.
     */
    public FirebaseRecyclerAdapter<Bio,BioClass> RVadapter;
    public RecyclerView recyclerView;
    public ClipData dataBio;
    public ClipboardManager clipBio;
    public ProgressBar progressBar;

    /**
     * Views are looked up from v on every bind call, and each bind sets the click and check
     * listeners again, replacing those a recycled row carried.
     */
    public class BioClass extends RecyclerView.x{
        public View v;
        public Bio bio;
        public CheckBox likecheck;
        public BioClass(View itemView) {
            super(itemView);
            this.v = itemView;

            likecheck = this.v.findViewById(R.id.likeBio);

        }

        /**
         * Stores the row's Bio for the favourite listener.
         */
        public void setModel(Bio model){
            bio = model;
        }

        /**
         * The String parameter shadows the bio field, so the click copies the text passed at bind
         * time, labelled "Bio", through the fragment's clipBio and dataBio fields, which each
         * click overwrites.
         */
        public void onCopyBio(String bio){
            Button bioCopy = v.findViewById(R.id.bioCopy);
            // setOnClickListener replaces any earlier listener on the button, so a recycled row
            // never copies an older row's text.
            bioCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clipBio = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    dataBio = ClipData.newPlainText("Bio",bio);
                    clipBio.setPrimaryClip(dataBio);
                    Toast.makeText(getActivity(), "Bio copied", Toast.LENGTH_SHORT).show();
                    // The same bounce setup is repeated in shareBio's click handler, so any change
                    // to the animation has to be made in both places.
                    Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                    myAnim.setInterpolator(interpolator);
                    bioCopy.startAnimation(myAnim);
                }
            });
        }

        public void setBio(String bio){
            TextView tex = v.findViewById(R.id.bioText);
            // Each bind takes off the previous bind's listener and resets the heart to the
            // unchecked empty border; setLike draws the filled one afterwards for favourites.
            likecheck.setOnCheckedChangeListener(null);
            likecheck.setChecked(false);
            likecheck.setBackgroundResource(R.drawable.fav_border);
            tex.setText(bio);
        }

        public void setLike(){
                // setBio has taken off the earlier bind's listener, and setcheck attaches this
                // row's one afterwards, so this setChecked writes nothing.
                likecheck.setChecked(true);
                likecheck.setBackgroundResource(R.drawable.favorite);
        }
        /**
         * The listener reads the bio field and the fragment's AdCount only when the box changes,
         * so it always acts on the latest setModel call.
         */
        public void setcheck(){
            likecheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Show the rewarded video on every second toggle, if one is loaded
                    AdCount = AdCount + 1;
                    if (AdCount % 2 == 0) {
                        if (mRewardedVideoAd.a()){
                            mRewardedVideoAd.b();
                        }
                    }
                    // Builds its own reference to the favourites path on each change, shadowing
                    // the field of the same name.
                    h_2 dbFavourite = k.b().a("users").a(FirebaseAuth.getInstance().a().h()).a("favourite").a("bio");
                    if (isChecked) {
                        // The checked branch passes the whole Bio under bio.getKey(); the else
                        // branch passes null under the same key, so toggling one row twice
                        // addresses the same child.
                        dbFavourite.a(bio.getKey()).a(bio);
                        likecheck.setBackgroundResource(R.drawable.favorite);
                        Toast.makeText(getContext(), "Added To Favourite", Toast.LENGTH_SHORT).show();
                    } else {
                        dbFavourite.a(bio.getKey()).a((Object) null);
                        likecheck.setBackgroundResource(R.drawable.fav_border);
                        Toast.makeText(getContext(), "Remove from Favourite", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        /**
         * appName is read once per bind, outside the click, while the click reads the bio argument
         * captured here rather than the field.
         */
        public void shareBio(String bio){
            Button share = v.findViewById(R.id.bioShare);
            final String appName = getString(R.string.app_name);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent shareInt = new Intent();
                    shareInt.setAction(Intent.ACTION_SEND);
                    // The text appends the app name, a closing asterisk with a line break, the
                    // bio, a blank line, "Check it Out" and the share_link string, and is sent
                    // through a chooser.
                    shareInt.putExtra(Intent.EXTRA_TEXT, c.a.a.a.a_2.a("*").append(appName).append("* \n").append(bio).append("\n\n" +
                            "Check it Out" +
                            "\n")
                            .append(getString(R.string.share_link)).toString());
                    shareInt.setType("text/plain");
                    startActivity(Intent.createChooser(shareInt, "Share Via"));
                    Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                    myAnim.setInterpolator(interpolator);
                    share.startAnimation(myAnim);
                }
            });

        }

    }

    public girls_bio() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.activity_girls_bio, container,false);
        // dbFavourite must be set before the listener below is attached and before fetchFavbio,
        // which uses it.
        dbFavourite = k.b().a("users").a(FirebaseAuth.getInstance().a().h()).a("favourite").a("bio");
        O.a(getContext(), ActivityConfig.APP_ID);
        mRewardedVideoAd = O.a(getContext());
        // The fragment is registered as the ad listener before the first load, so load and close
        // callbacks reach the handlers further down.
        mRewardedVideoAd.a(this);
        loadRewardedVideoAd();

        progressBar = view.findViewById(R.id.loadinggirlbio);
        // Created fresh on every view creation; the listener below is its only writer.
        favBiolist = new ArrayList<Bio>();

        // Each snapshot holds the whole favourites node, so favBiolist is rebuilt from it.
        // onDestroyView takes the listener off again.
        favListener = dbFavourite.a(new v() {
            @Override
            public void onDataChange(c.d.d.e.d_2 dataSnapshot) {
                favBiolist.clear();
                // If this check fails, the list stays cleared, so no row is treated as a
                // favourite.
                if(dataSnapshot.a()) {
                    for (c.d.d.e.d_2 s : dataSnapshot.b()) {
                        favBiolist.add(c.d.d.e.d.c.a.a_2.a(s.a.b_4.getValue(), Bio.class));
                    }
                }
            }

            @Override
            public void onCancelled(e_2 databaseError) {

            }
        });
        // fetchFavbio ends by calling fetchBio, so both adapters are built here, in that order.
        fetchFavbio(view);
        return view;
    }

    /**
     * Picks the language node from walkthrough.switch_language: 0 gives English, 1 gives Gujarati,
     * and any other value, for example 2 or -1, gives Hindi. The three branches differ only in
     * that path segment.
     */
    private void fetchBio(final View v){
        FirebaseRecyclerAdapter<Bio,BioClass> adapter;
        if(walkthrough.switch_language == 0) {
            mDatabase = k.b().c().a("bio").a("category").a("Girl").a("English");
            mDatabase.a(true);
            recyclerView = v.findViewById(R.id.RecycleBio);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Keeps up to 200000 off-screen item views cached instead of handing them back for
            // recycling.
            recyclerView.setItemViewCacheSize(200000);
            t cardsQuery = k.b().c().a("bio").a("category").a("Girl").a("English");
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.a(true);
            layoutManager.b(true);
            // Replaces the layout manager set a few lines above; only this one stays in effect.
            recyclerView.setLayoutManager(layoutManager);
            t query = cardsQuery.b();
            recyclerView.m();
            c.b.a.b.b_2 parser = new c.b.a.b.b_2<>(Bio.class);
            c.b.a.b.d_2 snapshots = new c.b.a.b.d_2<>(query, parser);
            f_2 options = new f_2<>(snapshots, null, null);
            adapter = new FirebaseRecyclerAdapter<Bio, BioClass>(options) {

                @Override
                public void onBindViewHolder(BioClass holder, int position, Bio model) {
                    // setBio resets the heart before isFav decides whether setLike fills it, so a
                    // recycled row never keeps the previous row's filled heart.
                    holder.setBio(model.getBio());
                    if (isFav(model)){
                        holder.setLike();
                    }
                    // Hidden on the first bind; if the query yields no rows, nothing binds and it
                    // stays visible.
                    progressBar.setVisibility(View.INVISIBLE);
                    holder.onCopyBio(model.getBio());
                    holder.setModel(model);
                    // The listener reads the holder's bio field only when the box changes, so
                    // setModel must have stored this row's Bio before the user can toggle.
                    holder.setcheck();
                    holder.shareBio(model.getBio());
                }

                @Override
                public BioClass onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.bio_card, null);
                    return new BioClass(view);
                }
            };

        }else if(walkthrough.switch_language  ==1) {
            mDatabase = k.b().c().a("bio").a("category").a("Girl").a("Gujarati");
            mDatabase.a(true);
            recyclerView = v.findViewById(R.id.RecycleBio);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemViewCacheSize(200000);
            t cardsQuery = k.b().c().a("bio").a("category").a("Girl").a("Gujarati");
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.a(true);
            layoutManager.b(true);
            recyclerView.setLayoutManager(layoutManager);
            t query = cardsQuery.b();
            recyclerView.m();
            c.b.a.b.b_2 parser = new c.b.a.b.b_2<>(Bio.class);
            c.b.a.b.d_2 snapshots = new c.b.a.b.d_2<>(query, parser);
            f_2 options = new f_2<>(snapshots, null, null);
            adapter = new FirebaseRecyclerAdapter<Bio, BioClass>(options) {

                @Override
                public void onBindViewHolder(BioClass holder, int position, Bio model) {
                    holder.setBio(model.getBio());
                    if (isFav(model)){
                        holder.setLike();
                    }
                    progressBar.setVisibility(View.INVISIBLE);
                    holder.onCopyBio(model.getBio());
                    holder.setModel(model);
                    holder.setcheck();
                    holder.shareBio(model.getBio());
                }

                @Override
                public BioClass onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.bio_card, null);
                    return new BioClass(view);
                }
            };


        }else{
            mDatabase = k.b().c().a("bio").a("category").a("Girl").a("Hindi");
            mDatabase.a(true);
            recyclerView = v.findViewById(R.id.RecycleBio);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemViewCacheSize(200000);
            t cardsQuery = k.b().c().a("bio").a("category").a("Girl").a("Hindi");
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.a(true);
            layoutManager.b(true);
            recyclerView.setLayoutManager(layoutManager);
            t query = cardsQuery.b();
            recyclerView.m();
            c.b.a.b.b_2 parser = new c.b.a.b.b_2<>(Bio.class);
            c.b.a.b.d_2 snapshots = new c.b.a.b.d_2<>(query, parser);
            f_2 options = new f_2<>(snapshots, null, null);
            adapter = new FirebaseRecyclerAdapter<Bio, BioClass>(options) {

                @Override
                public void onBindViewHolder(BioClass holder, int position, Bio model) {
                    holder.setBio(model.getBio());
                    if (isFav(model)){
                        holder.setLike();
                    }
                    progressBar.setVisibility(View.INVISIBLE);
                    holder.onCopyBio(model.getBio());
                    holder.setModel(model);
                    holder.setcheck();
                    holder.shareBio(model.getBio());
                }

                @Override
                public BioClass onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.bio_card, null);
                    return new BioClass(view);
                }
            };
        }

        // Overwrites the favourites adapter fetchFavbio stored, so this is the adapter onStart
        // starts.
        this.RVadapter = adapter;
        recyclerView.setAdapter(this.RVadapter);
    }

    /**
     * Builds a FirebaseRecyclerAdapter over the user's favourites path and stores it in RVadapter,
     * then calls fetchBio, which reassigns both RVadapter and recyclerView.
     */
    private void fetchFavbio(View v){

        dbFavourite.a(true);

        recyclerView = v.findViewById(R.id.RecycleBio);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        t cardsQuery = k.b().a("users").a(FirebaseAuth.getInstance().a().h()).a("favourite").a("bio");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.a(true);
        layoutManager.b(true);
        recyclerView.setLayoutManager(layoutManager);
        t query = cardsQuery.b();
        recyclerView.m();
        c.b.a.b.b_2 parser = new c.b.a.b.b_2<>(Bio.class);
        c.b.a.b.d_2 snapshots = new c.b.a.b.d_2<>(query, parser);
        f_2 options = new f_2<>(snapshots, null, null);
        this.RVadapter = new FirebaseRecyclerAdapter<Bio, BioClass>(options) {

            @Override
            public void onBindViewHolder(final BioClass holder, int position, final Bio model) {
                holder.setBio(model.getBio());

                progressBar.setVisibility(View.INVISIBLE);
                holder.onCopyBio(model.getBio());
                holder.setModel(model);
                holder.setcheck();
                holder.shareBio(model.getBio());

            }

            @Override
            public BioClass onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.bio_card, null);
                return new BioClass(view);
            }
        };
        // Must stay last, since fetchBio replaces the adapter assigned above and sets its own on
        // the same RecyclerView found in v.
        fetchBio(v);
    }

    /**
     * True when favBiolist holds an entry with the same key as model.
     */
    private Boolean isFav(Bio model){
        // Linear scan comparing keys only, so each bind costs one pass over favBiolist. For
        // example, with favourites keyed A and B and a model keyed B, it returns true on the
        // second entry.
        for (Bio s : favBiolist){
            if (s.key.equals(model.key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // RVadapter is non-null here only if onCreateView has already run fetchFavbio and
        // fetchBio.
        this.RVadapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.RVadapter.stopListening();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new favListener is attached each time onCreateView runs, so removing it here keeps
        // listeners from stacking on dbFavourite.
        dbFavourite.removeEventListener(favListener);
    }

    @Override
    public void onRewarded(c.d.b.b.a.h.b_2 rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Loads the next ad straight away, so a later even toggle has one ready to show.
        loadRewardedVideoAd();

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Retries at once for any error code i, with no delay or cap on attempts.
        loadRewardedVideoAd();

    }
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Requests an ad for ActivityConfig.AD_VIDEO with a newly built request object. It is called
     * from onCreateView and again after each close or failure.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.a(ActivityConfig.AD_VIDEO,
                new c.d.b.b.a.d_2.a_2().a());
    }
    @Override
    public void onResume() {
        // Resume, pause and destroy each hand the context to the ad object before calling super.
        mRewardedVideoAd.c(getContext());
        super.onResume();
    }
    @Override
    public void onPause() {
        mRewardedVideoAd.b(getContext());
        super.onPause();
    }
    @Override
    public void onDestroy() {
        mRewardedVideoAd.a(getContext());
        super.onDestroy();
    }
}
