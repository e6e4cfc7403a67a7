/*
 * Shows the entries under the Firebase "categories" path as a two-column grid of cards, each with
 * a name and an image. Tapping a card opens nav_hash with that card's name in the "cat" extra.
 * onCreate builds the toolbar, the status bar colour, the grid and a FirebaseRecyclerAdapter whose
 * options come from a query on that path and a parser for category. onStart and onStop then start
 * and stop the adapter's listening, so the adapter must exist before onStart; the activity
 * lifecycle ensures this by running onCreate first.
 */
package com.priverex.quotebiocaption;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.a.n;

import c.b.a.b.b_2;
import c.b.a.b.d_2;
import c.b.a.b.f_2;
import c.d.d.e.h_2;
import c.d.d.e.k;
import c.d.d.e.t;
import c.e.a.E;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.priverex.quotebiocaption.classes.category;

public class activityHash extends n {
    public FirebaseRecyclerAdapter<category, activityHash.ProvideHolder> RVadapter;
    public ProgressBar progressBar;
    public RecyclerView catRecycle;
    public h_2 mDatabase;



    /**
     * Holder for one category card. It keeps only the root view and looks up the name and image
     * children by id on each setter call.
     */
    public static class ProvideHolder extends RecyclerView.x {
        public View view;
        public ProvideHolder(View itemView) {
            super(itemView);
            view=itemView;
        }
        public void setName(String Name)
        {
            TextView r_name=view.findViewById(R.id.r_name);
            r_name.setText(Name);
        }
        public void setImage(Context ctx, String image)
        {
            ImageView post_image=view.findViewById(R.id.post_image);
            E.a().a(image).a(post_image, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hash);
        Toolbar toolbar = findViewById(R.id.toolbarhas);
        toolbar.setTitle("Hashtag");
        toolbar.setTitleTextColor(Color.WHITE);
        // setStatusBarColor exists only from API 21, so this check keeps older devices from
        // calling it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor("#000080"));

        }
        //navigation button
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The toolbar's back arrow takes the same path as the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //loding data from firebase
        mDatabase = k.b().c().a("categories");
        mDatabase.a(true);
        catRecycle = findViewById(R.id.myRecycleView_hash);
        // The second argument is the column count, so each row holds two cards.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        catRecycle.setLayoutManager(gridLayoutManager);
        //Set Data From Database To Adapter
        t query =  k.b().c().a("categories").b();
        catRecycle.m();
        progressBar = findViewById(R.id.loading_hash);
        b_2<category> parser = new b_2<>(category.class);
        d_2<category> snapshots = new d_2<>(query, parser);
        f_2<category> options = new f_2<>(snapshots, null, null);
        RVadapter = new FirebaseRecyclerAdapter<category, ProvideHolder>(options)
        {
            @Override
            public void onBindViewHolder(final activityHash.ProvideHolder holder, int position,@NonNull final category model) {
                holder.setName(model.getName());
                holder.setImage(getApplication(), model.getImg());
                //Loading Done
                progressBar.setVisibility(View.INVISIBLE);
                // The listener captures this bind's model, and each rebind replaces it. A recycled
                // card therefore opens the category it currently shows.
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), nav_hash.class);
                        intent.putExtra("cat",model.getName());
                        startActivity(intent);
                    }
                });
            }
            @NonNull
            @Override
            public activityHash.ProvideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The card is inflated with no parent, so layout_ attributes on its root are not
                // resolved against the RecyclerView.
                View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.category_card,null);
                return new activityHash.ProvideHolder(v);
            }
        };
catRecycle.setAdapter(RVadapter);
    }
    /**
     * Listening is tied to the visible lifetime, so rows only change between onStart and onStop.
     */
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
}
