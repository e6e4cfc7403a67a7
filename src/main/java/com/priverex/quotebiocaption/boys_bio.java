/*
 * Shows the boy bios for the language picked in walkthrough.switch_language as a list of cards,
 * and marks the ones the user has already liked. onCreateView registers this object as the
 * rewarded-video listener and attaches a listener that keeps favBiolist filled from the
 * favourite/bio chain under users. It then calls fetchFavBio, which builds one adapter and hands
 * over to fetchBio, and fetchBio's adapter for the chosen language is the one set on recyclerView.
 * Each card is a BioClass holder, and the bind steps must run in order: reset and text first, then
 * the stored like, then the model, then the toggle listener. Every second like toggle reaches the
 * rewarded-video object.
 */
package com.priverex.quotebiocaption;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import androidx.constraintlayout.widget.ConstraintLayout;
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

public class boys_bio extends i implements c.d.b.b.a.h.d_2 {

    /**
     * Gets this object as its listener in onCreateView before the first load, and is passed the
     * context in onPause, onResume and onDestroy; the closed and failed-to-load callbacks below
     * request a new load.
     */
    public c.d.b.b.a.h.c_2 mRewardedVideoAd;
    public c.d.b.b.a.c_2 adLoader;

    public RecyclerView recyclerView;
    /**
     * isFav matches card keys against this list; the favourite listener clears and refills it on
     * each update, so it mirrors the latest snapshot.
     */
    public List<Bio> favBiolist;
    /**
     * Counts like toggles from every row of this screen, starting at 0; the ad check runs only
     * when the count is even, e.g. on the 2nd and 4th toggle.
     */
    public Integer AdCount = 0;
    /**
     * fetchFavBio assigns it and fetchBio then reassigns it, so onStart and onStop act on the
     * language adapter that is set on the list.
     */
    public FirebaseRecyclerAdapter<Bio,BioClass> RVadapter;
    /**
     * dbFavourite feeds both the favourite listener and fetchFavBio's query; mDatabase is set per
     * language in fetchBio.
     */
    public h_2 dbFavourite,mDatabase;
    public v favListener;
    /**
     * Both clipboard fields are overwritten on every copy tap from any row, so they hold only the
     * last copied bio.
     */
    public ClipData dataBoysBio;
    public ClipboardManager clipBoysBio;
    /**
     * Hidden by the first card bind; if the query returns no rows, no bind happens and it stays
     * visible.
     */
    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_boys_bio,
                container, false);
        ConstraintLayout backLayout = view.findViewById(R.id.boysLayout);
        backLayout.setBackgroundColor(Color.parseColor("#ffffff"));

        // The listener is set before loadRewardedVideoAd, so callbacks for that first load arrive
        // at this object.
        O.a(getContext(), ActivityConfig.APP_ID);
        mRewardedVideoAd = O.a(getContext());
        mRewardedVideoAd.a(this);
        loadRewardedVideoAd();

        progressBar = view.findViewById(R.id.loadingboybio);
        dbFavourite = k.b().a("users").a(FirebaseAuth.getInstance().a().h()).a("favourite").a("bio");

        // data from firebase database is retrieved
        favBiolist = new ArrayList<>();
        // Fills favBiolist asynchronously; rows bound before the first callback arrives find an
        // empty list and show as not liked. onDestroyView takes the listener off again.
        favListener = dbFavourite.a(new v() {
            @Override
            public void onDataChange(c.d.d.e.d_2 dataSnapshot) {
                // Clearing first lets a removed favourite drop out; without it, each update would
                // append the whole set again as duplicates.
                favBiolist.clear();
                // When this check fails the list stays empty after the clear, and isFav returns
                // false for every row.
                if (dataSnapshot.a()) {
                    for (c.d.d.e.d_2 snapshot : dataSnapshot.b()) {
                        // Each child is converted to a Bio and appended; isFav later compares
                        // these entries by getKey.
                        favBiolist.add(c.d.d.e.d.c.a.a_2.a(snapshot.a.b_4.getValue(), Bio.class));
                    }

                }
            }
            // Errors are ignored here, so favBiolist keeps whatever it last held.
            @Override
            public void onCancelled(e_2 databaseError) {

            }
        });
        // Runs after the favourite listener is attached; it ends in fetchBio, so the language list
        // is what finally appears.
        fetchFavBio(view);

        return view;
    }

    // set the Bio category of Boy Bio
    private void fetchBio(View view) {
        // A value of 0 selects English, 1 selects Gujarati, and any other value, negatives
        // included, falls to Hindi; the three branches build the same adapter and differ only in
        // the last path segment.
        switch (walkthrough.switch_language){
            case 0 :
                // retrieve Bio information from Firebase Database
                mDatabase = k.b().c().a("bio").a("category").a("Boy").a("English");
                mDatabase.a(true);
                recyclerView=view.findViewById(R.id.RecycleBoyBio);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                // RecyclerView keeps up to this many scrolled-off views cached instead of
                // recycling them, so rows coming back into view can skip rebinding.
                recyclerView.setItemViewCacheSize(200000);

                h_2 mdbBoyCat = k.b().c().a("bio").a("category").a("Boy").a("English");
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                // This second layout manager replaces the one set a few lines above, so the list
                // uses these two settings.
                linearLayoutManager.a(true);
                linearLayoutManager.b(true);
                recyclerView.setLayoutManager(linearLayoutManager);

                t query = mdbBoyCat.b();
                recyclerView.m();

                //----The bio from firebase is displayed in the recycler view---//
                c.b.a.b.b_2 parser = new c.b.a.b.b_2<>(Bio.class);
                c.b.a.b.d_2 snapshots = new c.b.a.b.d_2<>(query, parser);
                f_2 options = new f_2<>(snapshots, null, null);
                // Each bind rebuilds the card from the model, so anything a holder showed for an
                // earlier row has to be reset or overwritten here.
                RVadapter = new FirebaseRecyclerAdapter<Bio, BioClass>(options) {
                    @Override
                    public void onBindViewHolder(BioClass holder, int position,
                                                        Bio model) {

                        // setBio resets the heart to fav_border and unchecks it first, so a recycled
                        // holder does not keep a previous row's like unless isFav marks it again.
                        holder.setBio(model.getBio());

                        // isFav scans the whole favBiolist on every bind, so each bind costs more
                        // as the number of favourites grows.
                        if(isFav(model)){
                            holder.setLike();
                        }
                        // Hidden on every bind, but only the first call changes anything.
                        progressBar.setVisibility(View.INVISIBLE);
                        holder.onCopyBio(model.getBio());
                        // setModel must come before setCheck, because the toggle listener reads bi
                        // when it fires; in the other order a tap would write the previous row's
                        // bio, or fail on a fresh holder whose bi is still null.
                        holder.setModel(model);
                        holder.setCheck();
                        holder.shareBio(model.getBio());
                    }

                    @Override
                    public BioClass onCreateViewHolder(ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bio_card,null);
                        return new BioClass(view);
                    }
                };
                break;

            // Same steps as case 0, with Gujarati as the last segment.
            case 1 :
                // retrieve Bio information from Firebase Database
                mDatabase = k.b().c().a("bio").a("category").a("Boy").a("Gujarati");
                mDatabase.a(true);
                recyclerView=view.findViewById(R.id.RecycleBoyBio);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setItemViewCacheSize(200000);

                h_2 mdbBoyCat1 = k.b().c().a("bio").a("category").a("Boy").a("Gujarati");
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
                linearLayoutManager1.a(true);
                linearLayoutManager1.b(true);
                recyclerView.setLayoutManager(linearLayoutManager1);

                t query1 = mdbBoyCat1.b();
                recyclerView.m();

                //----The bio from firebase is displayed in the recycler view---//
                c.b.a.b.b_2 parser1 = new c.b.a.b.b_2<>(Bio.class);
                c.b.a.b.d_2 snapshots1 = new c.b.a.b.d_2<>(query1, parser1);
                f_2 options1 = new f_2<>(snapshots1, null, null);
                RVadapter = new FirebaseRecyclerAdapter<Bio, BioClass>(options1) {
                    @Override
                    public void onBindViewHolder(BioClass holder, int position,
                                                    Bio model) {

                        holder.setBio(model.getBio());

                        if(isFav(model)){
                            holder.setLike();
                        }
                        progressBar.setVisibility(View.INVISIBLE);
                        holder.onCopyBio(model.getBio());
                        holder.setModel(model);
                        holder.setCheck();
                        holder.shareBio(model.getBio());
                    }

                    @Override
                    public BioClass onCreateViewHolder(ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bio_card,null);
                        return new BioClass(view);
                    }
                };
                break;

            // Same steps again with Hindi, reached for every value other than 0 and 1.
            default:
                // retrieve Bio information from Firebase Database
                mDatabase = k.b().c().a("bio").a("category").a("Boy").a("Hindi");
                mDatabase.a(true);
                recyclerView=view.findViewById(R.id.RecycleBoyBio);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setItemViewCacheSize(200000);

                h_2 mdbBoyCat2 = k.b().c().a("bio").a("category").a("Boy").a("Hindi");
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
                linearLayoutManager2.a(true);
                linearLayoutManager2.b(true);
                recyclerView.setLayoutManager(linearLayoutManager2);

                t query2 = mdbBoyCat2.b();
                recyclerView.m();

                //----The bio from firebase is displayed in the recycler view---//
                c.b.a.b.b_2 parser2 = new c.b.a.b.b_2<>(Bio.class);
                c.b.a.b.d_2 snapshots2 = new c.b.a.b.d_2<>(query2, parser2);
                f_2 options2 = new f_2<>(snapshots2, null, null);
                RVadapter = new FirebaseRecyclerAdapter<Bio, BioClass>(options2) {
                    @Override
                    public void onBindViewHolder(BioClass holder, int position,
                                                    Bio model) {

                        holder.setBio(model.getBio());

                        if(isFav(model)){
                            holder.setLike();
                        }
                        progressBar.setVisibility(View.INVISIBLE);
                        holder.onCopyBio(model.getBio());
                        holder.setModel(model);
                        holder.setCheck();
                        holder.shareBio(model.getBio());
                    }

                    @Override
                    public BioClass onCreateViewHolder(ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bio_card,null);
                        return new BioClass(view);
                    }
                };
                break;
        }

        // Attaching after the switch puts on the list whichever adapter the chosen branch built.
        recyclerView.setAdapter(RVadapter);




    }

    // data from firebase database is retrieved for Favourite Bio of user from firebase database
    private void fetchFavBio(final View view) {
        dbFavourite.a(true);
        recyclerView=view.findViewById(R.id.RecycleBoyBio);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Same chain as dbFavourite, built again for this query.
        h_2 mdbFav = k.b().a("users").a(FirebaseAuth.getInstance().a().h()).a("favourite").a("bio");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.a(true);
        linearLayoutManager.b(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        t query = mdbFav.b();
        recyclerView.m();

        // Bio fetched from firebase is displayed in the recycler view
        c.b.a.b.b_2 parser = new c.b.a.b.b_2<>(Bio.class);
        c.b.a.b.d_2 snapshots = new c.b.a.b.d_2<>(query, parser);
        f_2 options = new f_2<>(snapshots, null, null);
        RVadapter = new FirebaseRecyclerAdapter<Bio, BioClass>(options) {
            @Override
            public void onBindViewHolder(BioClass holder, final int position,
                                            Bio model) {


                // This bind has no isFav or setLike step, so every row it draws starts unliked.
                holder.setBio(model.getBio());
                progressBar.setVisibility(View.INVISIBLE);
                holder.onCopyBio(model.getBio());
                holder.setModel(model);
                holder.setCheck();
                holder.shareBio(model.getBio());
            }

            @Override
            public BioClass onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.bio_card,null);
                return new BioClass(view);
            }
        };
        // Hands over to fetchBio, which replaces RVadapter with the language list before anything
        // starts listening.
        fetchBio(view);
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.a(getContext());
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attach in onCreateView: each new view attaches a fresh listener, so
        // leaving this one on would keep one more live listener writing into favBiolist after each
        // rebuild.
        dbFavourite.removeEventListener(favListener);
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.b(getContext());
        super.onPause();
    }

    @Override
    public void onResume() {
        mRewardedVideoAd.c(getContext());
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on onCreateView having assigned RVadapter; if it were still null this call would
        // throw.
        RVadapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart, so the adapter's query is not followed while the screen is stopped.
        RVadapter.stopListening();
    }

    /**
     * One card row that is rebound to different bios as the list scrolls; as an inner class it
     * uses the outer AdCount, mRewardedVideoAd and clipboard fields.
     */
    public class BioClass extends RecyclerView.x{
        public View v;
        public Bio bi;
        public CheckBox checkLike;

        public BioClass(View itemView) {
            super(itemView);
            v= itemView;
            // The checkbox is looked up once per holder, while the text and buttons are looked up
            // on each call.
            checkLike=v.findViewById(R.id.likeBio);
        }

        public void setBio(String Bio){
            // setBio runs first on every bind, which makes it the place where a recycled holder's
            // like state is reset.
            TextView textViewBio=v.findViewById(R.id.bioText);
            // The previous bind's listener comes off first, so unchecking writes nothing.
            checkLike.setOnCheckedChangeListener(null);
            checkLike.setChecked(false);
            checkLike.setBackgroundResource(R.drawable.fav_border);
            textViewBio.setText(Bio);
        }

        public void onCopyBio(final String Bio){
            final Button bioCopy = v.findViewById(R.id.bioCopy);

            // A new click listener replaces the old one on each bind and captures this row's text,
            // so a recycled holder copies the current bio and not an earlier one.
            bioCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    clipBoysBio=(ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    dataBoysBio= ClipData.newPlainText("Bio",Bio);
                    clipBoysBio.setPrimaryClip(dataBoysBio);
                    Toast.makeText(getActivity(),"Bio copied",Toast.LENGTH_SHORT).show();
                    Animation myanim= AnimationUtils.loadAnimation(getActivity(),R.anim.bounce);

                    // Use bounce interpolator with amplitude 0.2 and frequency 20
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                    myanim.setInterpolator(interpolator);

                    bioCopy.startAnimation(myanim);

                }
            });
        }

        // set the like button for bio
        public void setCheck() {
            // Attached last in the bind, after setBio and setLike have set the checkbox, so only
            // taps by the user reach this listener.
            checkLike.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Show Video Ad after every 2 times user like post
                    AdCount++;
                    // With toggles 1 to 4, the counts are 1, 2, 3 and 4, and only 2 and 4 reach
                    // the ad object's checks.
                    if(AdCount % 2 ==0) {
                        if (mRewardedVideoAd.a()) {
                            mRewardedVideoAd.b();
                        }
                    }

                    // Built fresh on each toggle from the same chain as dbFavourite, so writes
                    // land where the favourite listener reads.
                    h_2 mdbFavBio = k.b().a("users").a(FirebaseAuth.getInstance().a().h()).a("favourite").a("bio");
                    // Save to favorite
                    if(isChecked){
                        // Stored under the bio's own key, so liking the same bio twice overwrites
                        // one entry instead of adding a duplicate, and isFav's key match finds it.
                        mdbFavBio.a(bi.getKey()).a(bi);
                        checkLike.setBackgroundResource(R.drawable.favorite);
                        Toast.makeText(getContext(),"Added To Favourite",Toast.LENGTH_SHORT).show();
                    }else{
                        //----- remove unfavorite
                        mdbFavBio.a(bi.getKey()).a((Object) null);
                        checkLike.setBackgroundResource(R.drawable.fav_border);
                        Toast.makeText(getContext(),"Remove from Favourite",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // to retrieve already added favourite
        public void setLike() {
            // setBio has taken the earlier listener off, and setCheck attaches this row's one after
            // this call in onBindViewHolder, so setChecked(true) writes nothing.
            checkLike.setChecked(true);
            checkLike.setBackgroundResource(R.drawable.favorite);
        }

        // share the bio
        public void shareBio(final String bio) {

            final Button shareBio=v.findViewById(R.id.bioShare);
            // The app name is read once per bind, outside the click; the share link is read at
            // click time.
            final String appName = getString(R.string.app_name);
            shareBio.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(sharingIntent.ACTION_SEND);
                    // For app name Q and bio B the text is "*Q* ", newline, B, a blank line,
                    // "Check it Out", a newline and then the share link.
                    String shareBody = "*"+appName+"* \n"+bio+"\n\nCheck it Out\n"
                            +getString(R.string.share_link);
                    sharingIntent.putExtra(sharingIntent.EXTRA_TEXT,shareBody);
                    sharingIntent.setType("text/plain");
                    // The chooser lets the user pick the target app each time instead of a saved
                    // default.
                    startActivity(sharingIntent.createChooser(sharingIntent,"Share Via"));

                    Animation myanim= AnimationUtils.loadAnimation(getActivity(),R.anim.bounce);

                    // Use bounce interpolator with amplitude 0.2 and frequency 20
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                    myanim.setInterpolator(interpolator);

                    shareBio.startAnimation(myanim);
                }

            });
        }

        public void setModel(Bio bio) {
            bi = bio;
        }
    }

    // check whether the bio is liked by user or not
    private Boolean isFav(Bio model) {
        // With favourites keyed k1 and k2, a model keyed k2 returns true on the second pass, while
        // an empty list returns false at once; a duplicate key still gives true at its first
        // match.
        for(Bio fav : favBiolist){
            if(fav.getKey().equals(model.getKey()))
                return true;
        }
        return false;
    }

    private void loadRewardedVideoAd() {
        // Each load request uses ActivityConfig.AD_VIDEO and a newly built request object.
        mRewardedVideoAd.a(ActivityConfig.AD_VIDEO,
                new c.d.b.b.a.d_2.a_2().a());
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
    public void onRewardedVideoAdClosed() {
        // Requests the next load once one is closed, so a later even-count toggle can find one
        // ready.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(c.d.b.b.a.h.b_2 rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Asks again after a failed load; if loads keep failing, this requests a new one after
        // each failure.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
