/*
 * Lists bios for the "Both" category in one language, chosen by walkthrough.switch_language: 0
 * gives English, 1 gives Gujarati, and any other value gives Hindi. Each card can copy its text,
 * share it, or toggle a like box that writes or clears the bio under a per-user "favourite/bio"
 * node. onCreateView wires the pieces in a fixed order. It sets the progress bar and the
 * favourites reference, creates the favourites list, sets up the rewarded-video object, and
 * attaches a listener that keeps that list in step with the database. Only then does it call
 * fetchFavBio, which ends in fetchBio attaching the adapter that onStart and onStop drive. Binds
 * read the shared favBiolist to decide each card's initial like state. Every second like toggle
 * also consults the rewarded-video object.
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

import androidx.annotation.NonNull;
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

/**
 * The class itself receives the rewarded-video callbacks at the bottom. The callbacks for closing
 * and for failing to load request a new video.
 */
public class both_bio extends i implements c.d.b.b.a.h.d_2{
    public RecyclerView recyclerView;
   public h_2 mDatabase;
   public ClipboardManager clipBio;
   public ClipData dataBio;
   public c.d.b.b.a.h.c_2 mRewardedVideoAd;
   public c.d.b.b.a.c_2 adLoader;
   public FirebaseRecyclerAdapter<Bio, both_bio.BioClass> RVadapter;
    public ProgressBar progressBar;
    /**
     * AdCount is counted across all cards and every toggle, both checks and unchecks. It is never
     * reset while the instance lives.
     */
    public Integer AdCount = 0;
 public h_2 dbFavourite;
    public v favListener;
    /**
     * Filled only by the favourites listener. It is read by isFav on each bind.
     */
    public List<Bio> favBiolist;

    /**
     * BioClass is an inner, non-static class so its listeners can reach the enclosing instance's
     * clipboard fields, AdCount, rewarded-video object, getActivity and getString.
     */
    public class BioClass extends RecyclerView.x {
        public View v;
        /**
         * bi holds the model of the latest bind, set by setModel. The like listener reads it at
         * toggle time, not at bind time.
         */
        public Bio bi;
        public CheckBox likecheck;
        public BioClass(View itemView) {
            super(itemView);
            v = itemView;
            likecheck = v.findViewById(R.id.likeBio);

        }


        public void setBio(String Bio) {
            TextView bioText = v.findViewById(R.id.bioText);
            // The previous bind's listener comes off first, so unchecking writes nothing.
            likecheck.setOnCheckedChangeListener(null);
            likecheck.setChecked(false);
            likecheck.setBackgroundResource(R.drawable.fav_border);

            bioText.setText(Bio);
        }

        /**
         * The click listener captures this bind's text. Rebinding installs a new listener, so a
         * recycled card copies what it currently shows.
         */
        public void onCopyBio(final  String bio) {
            final Button copyBio = v.findViewById(R.id.bioCopy);
            copyBio.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The clipboard label is "Bio". The copy replaces whatever plain or rich clip
                    // the system held.
                    clipBio = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    dataBio = ClipData.newPlainText("Bio",bio);
                    clipBio.setPrimaryClip(dataBio);
                    Toast.makeText(getActivity(),"Bio copied", Toast.LENGTH_SHORT).show();
                    final Animation myAnim = AnimationUtils.loadAnimation(getActivity(),R.anim.bounce);
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2,20);
                    myAnim.setInterpolator(interpolator);
                    copyBio.startAnimation(myAnim);
                }
            });
        }



        public void shareBio(final String bio) {
            final Button shareBio = v.findViewById(R.id.bioShare);
            // appName is resolved once per bind. The share link string is looked up when the
            // button is clicked.
            final String appName = getString(R.string.app_name);
            shareBio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // With app name "Q" and bio "Hi", the shared text is "*Q* \nHi\n\nCheck it
                    // Out\n" followed by the share_link string.
                    sendIntent.putExtra(Intent.EXTRA_TEXT,"*"+ appName +"* \n"+bio+"\n\nCheck it Out\n"+ getString(R.string.share_link));
                    sendIntent.setType("text/plain");
                    // The chooser titled "Share Via" lets the user pick any app that accepts
                    // text/plain.
                    startActivity(Intent.createChooser(sendIntent, "Share Via"));
                    final Animation myAnim = AnimationUtils.loadAnimation(getActivity(),R.anim.bounce);
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2,20);
                    myAnim.setInterpolator(interpolator);
                    shareBio.startAnimation(myAnim);
                }
            });
        }
        /**
         * This runs while the listener is still detached from setBio, so marking a stored
         * favourite here writes nothing and shows no toast.
         */
        public void setLike() {
            likecheck.setChecked(true);
            likecheck.setBackgroundResource(R.drawable.favorite);

        }

        /**
         * This must run after setLike and setModel in each bind. Attached earlier, setLike's
         * setChecked(true) would fire a write and a toast, and bi could still point at the
         * previous row.
         */
        public void setLikecheck() {

            likecheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // For example, the first toggle makes AdCount 1 and skips the ad check. The
                    // second makes it 2 and runs the check; the third skips again.
                    AdCount++;
                    if(AdCount%2 == 0){
                        if (mRewardedVideoAd.a()){
                            mRewardedVideoAd.b();
                        }
                    }
                    // The path is rebuilt on every toggle into a local that shadows the field. It
                    // uses the same "users", user, "favourite", "bio" segments as onCreateView.
                    h_2 dbFavourite = k.b().a("users").a(FirebaseAuth.getInstance().a().h()).a("favourite").a("bio");
                    if (isChecked) {
                        // Checking hands the whole model to the child named by its key, and
                        // unchecking hands null to that same child. Either way there is at most
                        // one entry per bio key.
                        dbFavourite.a(bi.getKey()).a(bi);
                        likecheck.setBackgroundResource(R.drawable.favorite);
                        Toast.makeText(getContext(), "Added To Favourite", Toast.LENGTH_SHORT).show();
                    } else {
                        dbFavourite.a(bi.getKey()).a((Object) null);
                        likecheck.setBackgroundResource(R.drawable.fav_border);
                        Toast.makeText(getContext(), "Remove from Favourite", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        public void setModel(Bio bio){
            this.bi= bio;

        }
    }

    private void fetchBio(View view) {
        // The three branches differ only in the last path segment, which gives the language. Edits
        // to one branch usually have to be made to all three.
        if (walkthrough.switch_language==0) {
            mDatabase = k.b().c().a("bio").a("category").a("Both").a("English");
            mDatabase.a(true);
            recyclerView = view.findViewById(R.id.BothBio);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // With a cache this size, rows scrolled off screen are kept as views rather than sent
            // to the recycled pool.
            recyclerView.setItemViewCacheSize(200000);

            t query = k.b().c().a("bio").a("category").a("Both").a("English").b();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.a(true);
            linearLayoutManager.b(true);
            // This layout manager replaces the one set a few lines above, so only this one, with
            // its two flags, takes effect.
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.m();
            c.b.a.b.b_2<Bio> parser = new c.b.a.b.b_2<>(Bio.class);
            c.b.a.b.d_2<Bio> snapshots = new c.b.a.b.d_2<>(query, parser);
            f_2<Bio> options = new f_2<>(snapshots, null, null);
            RVadapter = new FirebaseRecyclerAdapter<Bio, both_bio.BioClass>(options) {
                @Override
                public void onBindViewHolder(@NonNull final both_bio.BioClass holder, int position, @NonNull Bio model) {
                    // setBio unchecks the like box and resets its icon to the border drawable. It
                    // must run before setLike, or a favourite would lose its filled icon.
                    holder.setBio(model.getBio());
                    // isFav only sees favourites already delivered to favBiolist. A row bound
                    // before the first delivery shows as not liked, and the listener does not
                    // rebind rows when the list changes.
                    if (isFav(model)) {
                        holder.setLike();
                    }
                    //Loading Done
                    progressBar.setVisibility(View.INVISIBLE);
                    holder.onCopyBio(model.getBio());
                    holder.setModel(model);
                    holder.setLikecheck();
                    holder.shareBio(model.getBio());
                }

                @NonNull
                @Override
                public both_bio.BioClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View v = LayoutInflater.from(getActivity()).inflate(R.layout.bio_card, null);
                    return new both_bio.BioClass(v);
                }
            };
        }
        else if (walkthrough.switch_language==1) {
            mDatabase = k.b().c().a("bio").a("category").a("Both").a("Gujarati");
            mDatabase.a(true);
            recyclerView = view.findViewById(R.id.BothBio);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemViewCacheSize(200000);

            t query = k.b().c().a("bio").a("category").a("Both").a("Gujarati").b();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.a(true);
            linearLayoutManager.b(true);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.m();
            c.b.a.b.b_2<Bio> parser = new c.b.a.b.b_2<>(Bio.class);
            c.b.a.b.d_2<Bio> snapshots = new c.b.a.b.d_2<>(query, parser);
            f_2<Bio> options = new f_2<>(snapshots, null, null);
            RVadapter = new FirebaseRecyclerAdapter<Bio, both_bio.BioClass>(options) {
                @Override
                public void onBindViewHolder(@NonNull final both_bio.BioClass holder, int position, @NonNull Bio model) {
                    holder.setBio(model.getBio());
                    if (isFav(model)) {
                        holder.setLike();
                    }
                    //Loading Done
                    progressBar.setVisibility(View.INVISIBLE);
                    holder.onCopyBio(model.getBio());
                    holder.setModel(model);
                    holder.setLikecheck();
                    holder.shareBio(model.getBio());
                }

                @NonNull
                @Override
                public both_bio.BioClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View v = LayoutInflater.from(getActivity()).inflate(R.layout.bio_card, null);
                    return new both_bio.BioClass(v);
                }
            };
        }

        else {
            mDatabase = k.b().c().a("bio").a("category").a("Both").a("Hindi");
            mDatabase.a(true);
            recyclerView = view.findViewById(R.id.BothBio);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemViewCacheSize(200000);

            t query = k.b().c().a("bio").a("category").a("Both").a("Hindi").b();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.a(true);
            linearLayoutManager.b(true);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.m();
            c.b.a.b.b_2<Bio> parser = new c.b.a.b.b_2<>(Bio.class);
            c.b.a.b.d_2<Bio> snapshots = new c.b.a.b.d_2<>(query, parser);
            f_2<Bio> options = new f_2<>(snapshots, null, null);
            RVadapter = new FirebaseRecyclerAdapter<Bio, both_bio.BioClass>(options) {
                @Override
                public void onBindViewHolder(@NonNull final both_bio.BioClass holder, int position, @NonNull Bio model) {
                    holder.setBio(model.getBio());
                    if (isFav(model)) {
                        holder.setLike();
                    }
                    //Loading Done
                    progressBar.setVisibility(View.INVISIBLE);
                    holder.onCopyBio(model.getBio());
                    holder.setModel(model);
                    holder.setLikecheck();
                    holder.shareBio(model.getBio());
                }

                @NonNull
                @Override
                public both_bio.BioClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View v = LayoutInflater.from(getActivity()).inflate(R.layout.bio_card, null);
                    return new both_bio.BioClass(v);
                }
            };
        }
        // recyclerView and RVadapter are fields, so onStart and onStop act on whichever adapter
        // this call leaves in place.
        recyclerView.setAdapter(RVadapter);
    }

    /**
     * dbFavourite must be set first, which onCreateView does before calling here. The method ends
     * by calling fetchBio, whose adapter is the one passed to setAdapter.
     */
    private void fetchFavBio(View view) {

        dbFavourite.a(true);
        recyclerView = view.findViewById(R.id.BothBio);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        t query = k.b().c().a("bio").a("category").a("Both").a("English").b();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.a(true);
        linearLayoutManager.b(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.m();
        c.b.a.b.b_2<Bio> parser = new c.b.a.b.b_2<>(Bio.class);
        c.b.a.b.d_2<Bio> snapshots = new c.b.a.b.d_2<>(query, parser);
        f_2<Bio> options = new f_2<>(snapshots, null, null);
        RVadapter = new FirebaseRecyclerAdapter<Bio, both_bio.BioClass>(options) {
            @Override
            public void onBindViewHolder(@NonNull final both_bio.BioClass holder, int position, @NonNull Bio model) {
                holder.setBio(model.getBio());

                //Loading Done
                progressBar.setVisibility(View.INVISIBLE);
                holder.onCopyBio(model.getBio());
                holder.setModel(model);
                holder.setLikecheck();
                holder.shareBio(model.getBio());
            }

            @NonNull
            @Override
            public both_bio.BioClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.bio_card, null);
                return new both_bio.BioClass(v);
            }
        };

        // fetchBio reassigns recyclerView and RVadapter for the current language.
        fetchBio(view);

    }

    /**
     * The ad object is given the context on destroy, pause and resume, matching this component's
     * own lifecycle steps.
     */
    public void onDestroy() {
        mRewardedVideoAd.a(getContext());
        super.onDestroy();
    }
    public void onPause() {
        mRewardedVideoAd.b(getContext());
        super.onPause();
    }
    public void onResume() {
        mRewardedVideoAd.c(getContext());
        super.onResume();
    }
    @Override
    public void onStart() {
        super.onStart();
        // RVadapter exists by now, because onCreateView reaches fetchBio before onStart runs.
        RVadapter.startListening();
    }
    @Override
    public void onStop() {
        super.onStop();
        RVadapter.stopListening();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the listener added in onCreateView, so a recreated view does not stack a
        // second listener on the same node.
        dbFavourite.removeEventListener(favListener);
    }
    /**
     * isFav is a linear scan by key. For example, with favourites keyed k1 and k2, a model keyed
     * k2 matches on the second comparison and returns true. An empty list gives false.
     */
    private Boolean isFav(Bio model) {
        boolean hasIt = false;
        for (Bio b : favBiolist) {
            if (b.key.equals(model.key)) {
                hasIt = true;
                break;
            }
        }
        return hasIt;
    }
    private void loadRewardedVideoAd() {
        // Each call builds a new request from ActivityConfig.AD_VIDEO. It runs once from
        // onCreateView and again after a close or a failed load.
        mRewardedVideoAd.a(ActivityConfig.AD_VIDEO,
                new c.d.b.b.a.d_2.a_2().a());
    }
    @Override
    public void onRewarded(c.d.b.b.a.h.b_2 reward) {

    }
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();

    }
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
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
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_both_bio, container, false);
        // The bar is found before any adapter exists, because every bind hides it.
        progressBar = view.findViewById(R.id.loadingbothbio);
        // dbFavourite is assigned before fetchFavBio runs, because that method uses the field
        // straight away.
        dbFavourite = k.b().a("users").a(FirebaseAuth.getInstance().a().h()).a("favourite").a("bio");
        // The list is created before the listener and the adapter, so neither sees a null list.
        favBiolist = new ArrayList<>();
        O.a(getContext(), ActivityConfig.APP_ID);
        mRewardedVideoAd = O.a(getContext());
        // Registering this instance routes the rewarded-video callbacks to the methods above.
        mRewardedVideoAd.a(this);
        loadRewardedVideoAd();
        // onDestroyView takes this listener off again.
        favListener = dbFavourite.a(new v() {
            @Override
            public void onDataChange(c.d.d.e.d_2 dataSnapshot) {
                // Each delivery is the whole favourites node, so the list is rebuilt from it.
                favBiolist.clear();
                if (dataSnapshot.a()) {
                    for (c.d.d.e.d_2 ds: dataSnapshot.b()) {
                        // Each child's raw value is converted into a Bio, so the stored entries
                        // carry the key that isFav compares against.
                        favBiolist.add(c.d.d.e.d.c.a.a_2.a(ds.a.b_4.getValue(), Bio.class));
                    }
                }
            }

            @Override
            public void onCancelled(e_2 databaseError) {

            }
        });



        // This runs last, after the progress bar, favourites reference, list and ad object all
        // exist for the binds it sets up.
        fetchFavBio(view);
        return view;
    }
}
