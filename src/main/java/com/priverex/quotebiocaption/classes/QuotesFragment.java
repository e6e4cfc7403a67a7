/*
 * Quote category grid in which a FirebaseRecyclerAdapter over "QuotesCat" fills a two-column list
 * of quotes_cat_card views showing each category's name. A tap opens nav_quotes with the name as
 * the "Qcat" extra. The adapter is created in onCreateView and listens only between onStart and
 * onStop.
 */
package com.priverex.quotebiocaption.classes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.priverex.quotebiocaption.nav_quotes;
import com.priverex.quotebiocaption.quote_cat;

public class QuotesFragment extends i {

    public FirebaseRecyclerAdapter<quote_cat,QuotesHolder> RVadapter;
    public h_2 mDatabase;

    //designing Recycle View for screen
    public RecyclerView catRecycle ;

    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView =inflater.inflate(R.layout.fragment_quotes,container,false);
        mDatabase = k.b().c().a("QuotesCat");
        mDatabase.a(true);

        //designing Recycle View for screen
        catRecycle = rootView.findViewById(R.id.RecycleQuote);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);

        catRecycle.setLayoutManager(layoutManager);
        //data we want to load

        t query =k.b().c().a("QuotesCat").b();
        catRecycle.m();
        progressBar = rootView.findViewById(R.id.loading);


        // Each row becomes a quote_cat, and only getCat() is read from it, both for the card text
        // and for the extra.
        c.b.a.b.b_2 parser = new c.b.a.b.b_2<>(quote_cat.class);
        c.b.a.b.d_2 snapshots = new c.b.a.b.d_2<>(query, parser);
        f_2 firebaseRecyclerOptions = new f_2<>(snapshots,null,null);

        RVadapter = new FirebaseRecyclerAdapter<quote_cat, QuotesFragment.QuotesHolder>(firebaseRecyclerOptions) {

            @Override
            public void onBindViewHolder(QuotesFragment.QuotesHolder holder, int position, final quote_cat model) {
                holder.setName(model.getCat());
                // Hidden when the first card binds, so with no rows the spinner keeps showing.
                progressBar.setVisibility(View.INVISIBLE);

                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(getContext(), nav_quotes.class);
                        // This key differs from the "cat" key CaptionFragment sends, so the value
                        // arrives under "Qcat", not "cat".
                        intent.putExtra("Qcat",model.getCat());

                        startActivity(intent);

                    }
                });
            }

            @Override
            public QuotesFragment.QuotesHolder onCreateViewHolder(ViewGroup parent, int viewType) {


                // A null parent drops the XML layout width and height of the card root, leaving
                // RecyclerView's defaults.
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.quotes_cat_card,null);

                return new QuotesFragment.QuotesHolder(itemView);
            }
        };

        catRecycle.setAdapter(RVadapter);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without this call the adapter receives no rows and the grid stays empty; onStop pairs it
        // with stopListening.
        RVadapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        RVadapter.stopListening();
    }

    public static class QuotesHolder extends RecyclerView.x{
        public View view;

        public QuotesHolder(View itemView) {
            super(itemView);
            view = itemView;
        }

        /**
         * Writes the category name into quoteCatText; unlike the caption holder, this card gets no
         * image.
         */
        public void setName(String name){
            TextView rName = view.findViewById(R.id.quoteCatText);
            rName.setText(name);
        }

    }
}
