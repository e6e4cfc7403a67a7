/*
 * Category grid in which a FirebaseRecyclerAdapter fills a two-column RecyclerView from the
 * records under "categories", binding each category's name and image into a category_card. Tapping
 * a card opens nav_caption with the name as the "cat" extra, the same extra NotificationService
 * sets. Listening is tied to onStart and onStop, so the list updates only while the fragment is
 * started.
 */
package com.priverex.quotebiocaption.classes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.n.a.i;

import c.b.a.b.f_2;
import c.d.d.e.h_2;
import c.d.d.e.k;
import c.d.d.e.t;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.priverex.quotebiocaption.R;
import com.priverex.quotebiocaption.nav_caption;

public class CaptionFragment extends i {

    public FirebaseRecyclerAdapter<category,ProvideHolder> RVadapter;
    public h_2 mDatabase;

    //designing Recycle View for screen
    public RecyclerView catRecycle ;

    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       View rootView = inflater.inflate(R.layout.fragment_caption,container,false);

        mDatabase = k.b().c().a("categories");
        mDatabase.a(true);

        //designing Recycle View for screen
        catRecycle = rootView.findViewById(R.id.myRecycleView);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);

        catRecycle.setLayoutManager(layoutManager);
        //data we want to load

        t query =k.b().c().a("categories").b();
        catRecycle.m();
        progressBar = rootView.findViewById(R.id.loading);


        // Each row of the query is parsed into a category object and then wrapped into the options
        // the adapter takes, so category must match the stored fields for getName and getImg to
        // return values.
        c.b.a.b.b_2 parser = new c.b.a.b.b_2<>(category.class);
        c.b.a.b.d_2 snapshots = new c.b.a.b.d_2<>(query, parser);
        f_2 firebaseRecyclerOptions = new f_2<>(snapshots,null,null);

        RVadapter = new FirebaseRecyclerAdapter<category, ProvideHolder>(firebaseRecyclerOptions) {

            @Override
            public void onBindViewHolder(ProvideHolder holder, int position, final category model) {
                holder.setName(model.getName());
                holder.setImage(getContext(),model.getImg());
                // The spinner is hidden when the first card is bound, so it stays visible if the
                // query returns no rows.
                progressBar.setVisibility(View.INVISIBLE);
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(getContext(),nav_caption.class);
                        // The category name is the only value passed on, and it arrives under
                        // "cat".
                        intent.putExtra("cat",model.getName());
                        startActivity(intent);

                    }
                });
            }

            @Override
            public ProvideHolder onCreateViewHolder(ViewGroup parent, int viewType) {


                // Inflated with a null parent, so the card root's XML layout width and height are
                // dropped and RecyclerView's defaults apply.
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.category_card,null);

                return new ProvideHolder(itemView);
            }
        };

        catRecycle.setAdapter(RVadapter);

        return rootView;

    }

    @Override
    public void onStart() {
        super.onStart();
        // RVadapter is created in onCreateView, which runs before onStart, so it is set by now;
        // stopListening in onStop pairs with this so no updates arrive while the fragment is
        // stopped.
        RVadapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        RVadapter.stopListening();
    }


    public static class ProvideHolder extends RecyclerView.x{
        public View view;

        public ProvideHolder(View itemView) {

            super(itemView);
            view = itemView;
        }

        public void setName(String name){
            TextView rName = view.findViewById(R.id.r_name);
            rName.setText(name);
        }

        public void setImage(Context ctx,String image){
            ImageView imageView = view.findViewById(R.id.post_image);
            c.e.a.E.a().a(image).a(imageView,null);
        }
    }
}
