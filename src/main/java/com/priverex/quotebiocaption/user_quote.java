/*
 * Shows every quote waiting under userData/quote and lets a reviewer either drop it or move it
 * into the public quote tree. onCreateView builds a FirebaseRecyclerAdapter over that node and
 * reads each entry as a Quote. Each bind fills a Providerclass row and attaches Delete and Add
 * handlers for that entry's key. The adapter follows the data only between onStart and onStop.
 * Both handlers end by removing the userData entry, which then drops out of the list.
 */
package com.priverex.quotebiocaption;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Lists the quotes under userData/quote. Each row can be removed or copied into the
 * quote/category tree.
 */
public class user_quote extends i {
    public RecyclerView recyclerView;
    public FirebaseRecyclerAdapter<Quote, Providerclass> RVadapter;
    public h_2 mDatabase;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_user_quote, container, false);
        mDatabase = k.b().c().a("userData").a("quote");
        mDatabase.a(true);
        recyclerView = view.findViewById(R.id.RecycleUserQuote);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        t RVquery = k.b().c().a("userData").a("quote").b();

        // Entries are read as Quote through Quote.class, the same object onAddQuote later writes
        // unchanged into the public tree.
        c.b.a.b.b_2<Quote> RVparser = new c.b.a.b.b_2<>(Quote.class);
        c.b.a.b.d_2<Quote> RVsnapshots = new c.b.a.b.d_2<>(RVquery, RVparser);
        f_2<Quote> RVoption = new f_2<>(RVsnapshots, null, null);
        RVadapter = new FirebaseRecyclerAdapter<Quote, Providerclass>(RVoption) {
            // Both click listeners are set again on every bind, so a row always acts on the quote
            // it currently shows.
            @Override
            public void onBindViewHolder(Providerclass Viewholder, int i, Quote model) {
                Viewholder.setuserQuote(model.getQuote());
                Viewholder.setCat(model.getCategory());
                Viewholder.setLan(model.getLanguage());
                Viewholder.onQuoteDelete(model.getKey());
                Viewholder.onAddQuote(model.getCategory(), model.getLanguage(), model.getKey(), model);
            }

            @Override
            public Providerclass onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
                // Inflating with a null parent means the card's root layout params from XML are
                // not applied to it.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.data_card, null);
                return new Providerclass(view);
            }
        };

        recyclerView.setAdapter(RVadapter);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter follows the node only while listening, so the list updates while the screen
        // is started and stops with onStop.
        RVadapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        RVadapter.stopListening();
    }

    /**
     * Row holder for data_card: the quote text, category and language labels, and the Delete and
     * Add buttons.
     */
    public class Providerclass extends RecyclerView.x {
        public View v;
        public TextView quote, lan, cat;
        public Button delete, add;

        public Providerclass(View itemView) {
            super(itemView);
            v = itemView;
            delete = v.findViewById(R.id.u_delete);
            add = v.findViewById(R.id.u_add);
            quote = v.findViewById(R.id.user_data);
            lan = v.findViewById(R.id.user_lan);
            cat = v.findViewById(R.id.user_cat);
        }

        /**
         * Copies the whole Quote under quote/category/<category>/<language> with a new push key,
         * then removes the userData/quote entry at key.
         */
        public void onAddQuote(String category, String language, String key, Quote q) {
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target node comes from the quote's own category and language, built the
                    // same way the admin quote editor builds it.
                    h_2 mSystemDatabaseRef = k.b().c().a("quote").a("category").a(category).a(language);
                    String systemKey = mSystemDatabaseRef.d().c();
                    // q is written as bound, so its key field keeps the userData key while the new
                    // node is named systemKey.
                    mSystemDatabaseRef.a(systemKey).a(q);
                    Toast.makeText(getContext(), "Quote inserted", Toast.LENGTH_LONG).show();
                    // The submitted entry is removed only after the public copy has been written;
                    // removing it makes the adapter drop the row.
                    k.b().c().a("userData").a("quote").a(key).a((Object) null);
                }
            });
        }

        /**
         * The reference and key are fixed at bind time; each new bind replaces the click listener,
         * so the button acts on the entry currently shown.
         */
        public void onQuoteDelete(final String key) {
            final h_2 mSystemDatabaseRef = k.b().c().a("userData").a("quote");
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSystemDatabaseRef.a(key).a((Object) null);
                }
            });
        }

        public void setuserQuote(String str) {
            quote.setText(str);
        }

        public void setCat(String str) {
            cat.setText(str);
        }

        public void setLan(String str) {
            lan.setText(str);
        }
    }
}
