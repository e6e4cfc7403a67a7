/*
 * Lists the bios stored under the favourite/bio chain for users as cards, using the same bio_card
 * layout as the category screens. onCreateView builds a FirebaseRecyclerAdapter over that chain
 * and sets it on recyclerView, and onStart and onStop start and stop it. Each card is a
 * Providerclass holder that is drawn as liked while its checkbox stays unchecked, so the first tap
 * clears the entry and a second tap writes it back. The noLike text is hidden by the first row
 * bind.
 */
package com.priverex.quotebiocaption;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.n.a.i;

import c.b.a.b.f_2;
import c.d.d.e.h_2;
import c.d.d.e.k;
import c.d.d.e.t;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Unlike boys_bio, this screen keeps no ad or favourite-list state: every row it shows is already
 * a favourite.
 */
public class fav_bio extends i{

    public RecyclerView recyclerView;
    public FirebaseRecyclerAdapter<Bio, Providerclass> RVadapter;
    public h_2 mDatabase;
    public ClipData dataBio,dataHash;
    public ClipboardManager clipBio,clipHash;
    public TextView textView;
    public Typeface type;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fav_bio,
                container, false);

        // reference to the favourite bio of the signed-in user
        mDatabase = k.b().c().a("users").a(FirebaseAuth.getInstance().a().h()).a("favourite").a("bio");
        // mDatabase is only used for this call; the adapter's query comes from mdbFav below.
        mDatabase.a(true);
        recyclerView=view.findViewById(R.id.RecycleFavBio);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        h_2 mdbFav = k.b().a("users").a(FirebaseAuth.getInstance().a().h()).a("favourite").a("bio");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.a(true);
        linearLayoutManager.b(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Loads the font from the app assets; the same file is loaded again in each Providerclass
        // holder.
        type = Typeface.createFromAsset(getActivity().getAssets(),"fonts/new_qbc.ttf");

        t query = mdbFav.b();
        recyclerView.m();
        textView = view.findViewById(R.id.noLike);
        textView.setTypeface(type);

        // Like Bio fetched from firebase is displayed
        c.b.a.b.b_2 parser = new c.b.a.b.b_2<>(Bio.class);
        c.b.a.b.d_2 snapshots = new c.b.a.b.d_2<>(query, parser);
        f_2 options = new f_2<>(snapshots, null, null);
        RVadapter = new FirebaseRecyclerAdapter<Bio, Providerclass>(options) {
            @Override
            public void onBindViewHolder(Providerclass holder, final int position,
                                            Bio model) {

                holder.setBio(model.getBio());
                // Hidden on every bind; with no favourites no bind happens, and the text keeps the
                // visibility the layout gave it.
                textView.setVisibility(View.INVISIBLE);
                holder.onCopyBio(model.getBio());
                // onLikeBio must follow setLike: if it came first, setLike would take the new
                // listener straight off and taps would write nothing.
                holder.setLike();
                holder.shareBio(model.getBio());
                holder.onLikeBio(model);

            }

            @Override
            public Providerclass onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.bio_card,null);
                return new Providerclass(view);
            }
        };

        if(recyclerView == null){
            textView.setVisibility(View.VISIBLE);
        }
        recyclerView.setAdapter(RVadapter);

        return view;
    }



    @Override
    public void onStart() {
        super.onStart();
        RVadapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        RVadapter.stopListening();
    }


    /**
     * One favourite card row, rebound to different bios as the list scrolls.
     */
    public class Providerclass extends RecyclerView.x{
        public View v;
        public CheckBox likecheck;
        public Typeface typeface;

        public Providerclass(View itemView) {
            super(itemView);
            v=itemView;
            likecheck = v.findViewById(R.id.likeBio);
            // Each holder creates its own Typeface from the same asset file.
            typeface = Typeface.createFromAsset(getActivity().getAssets(),"fonts/new_qbc.ttf");
        }

        public void setBio(String bio){
            TextView textViewBio=v.findViewById(R.id.bioText);
            textViewBio.setTypeface(typeface);
            textViewBio.setText(bio);
        }

        public void onCopyBio(final String bio){
            final Button bioCopy = v.findViewById(R.id.bioCopy);

            bioCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Overwrites the outer clipboard fields on each tap, as in boys_bio.
                    clipBio=(ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    dataBio= ClipData.newPlainText("Caption",bio);
                    clipBio.setPrimaryClip(dataBio);
                    Toast.makeText(getActivity(),"Bio copied",Toast.LENGTH_SHORT).show();
                    Animation myanim= AnimationUtils.loadAnimation(getActivity(),R.anim.bounce);

                    // Use bounce interpolator with amplitude 0.2 and frequency 20
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                    myanim.setInterpolator(interpolator);

                    bioCopy.startAnimation(myanim);
                }
            });
        }

        public void shareBio(final String bio) {

            final Button shareBio=v.findViewById(R.id.bioShare);
            // The app name is read once per bind; the share link is read at click time.
            final String appName = getString(R.string.app_name);
            shareBio.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(sharingIntent.ACTION_SEND);
                    // Builds the same share text as boys_bio: app name in asterisks, the bio, then
                    // "Check it Out" and the link.
                    String shareBody = "*"+appName+"* \n"+bio+"\n\nCheck it Out\n"
                            +getString(R.string.share_link);
                    sharingIntent.putExtra(sharingIntent.EXTRA_TEXT,shareBody);
                    sharingIntent.setType("text/plain");
                    startActivity(sharingIntent.createChooser(sharingIntent,"Share Via"));

                    Animation myanim= AnimationUtils.loadAnimation(getActivity(),R.anim.bounce);

                    // Use bounce interpolator with amplitude 0.2 and frequency 20
                    MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
                    myanim.setInterpolator(interpolator);

                    shareBio.startAnimation(myanim);
                }

            });
        }

        /**
         * Draws the row as liked with the checkbox unchecked, which onLikeBio relies on. The
         * previous bind's listener comes off first, so unchecking a recycled row writes nothing.
         */
        public void setLike() {

            likecheck.setOnCheckedChangeListener(null);
            likecheck.setChecked(false);
            likecheck.setBackgroundResource(R.drawable.favorite);
        }

        public void onLikeBio(final Bio bio) {
            likecheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Built on each toggle from the same chain the list is read from.
                    h_2 mdbFavBio = k.b().a("users").a(FirebaseAuth.getInstance().a().h()).a("favourite").a("bio");

                    // Checked here means the user tapped a row drawn as liked, so this branch
                    // deletes: one tap checks the box, clears the entry and shows the border; a
                    // second tap unchecks it and writes the bio back under its key.
                    if(isChecked){
                        mdbFavBio.a(bio.getKey()).a((Object) null);
                        likecheck.setBackgroundResource(R.drawable.fav_border);
                        Toast.makeText(getContext(),"Remove from Favourite",Toast.LENGTH_SHORT).show();
                    }else{

                        // Writes the whole Bio back under its own key, restoring the entry that
                        // the checked branch cleared; unlike that branch, it shows no toast.
                        mdbFavBio.a(bio.getKey()).a(bio);
                        likecheck.setBackgroundResource(R.drawable.favorite);

                    }
                }
            });
        }
    }

}
