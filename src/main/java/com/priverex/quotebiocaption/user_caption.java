/*
 * Lists captions read with the userData and captions names in a RecyclerView driven by a
 * FirebaseRecyclerAdapter, one data_card per entry showing caption, language, category and
 * hashtag. Each card's add button copies the Caption model under captions, category, its category
 * and its language with a freshly taken key, then passes null for its userData entry; the delete
 * button does only that last step. Entries are addressed by the model's getId value. The adapter
 * is built in onCreateView and listens only between onStart and onStop.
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

public class user_caption extends i {

    public RecyclerView recyclerView;
    public FirebaseRecyclerAdapter<Caption,  Providerclass> RVadapter;
    public h_2 mDatabase;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View view =  inflater.inflate(R.layout.activity_user_caption, container, false);
        mDatabase = k.b().c().a("userData").a("captions");
        mDatabase.a(true);
            recyclerView = view.findViewById(R.id.RecycleUserCaption);

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.a(true);
        layoutManager.b(true);
        recyclerView.setLayoutManager(layoutManager);
            // Rows come from this query on the names the add form uses for captions.
            t RVquery = k.b().c().a("userData").a("captions").b();


            recyclerView.m();
            c.b.a.b.b_2<Caption> RVparser = new c.b.a.b.b_2<>(Caption.class);
            c.b.a.b.d_2<Caption> RVsnapshots = new c.b.a.b.d_2<>(RVquery, RVparser);
            f_2<Caption> RVoption = new f_2<>(RVsnapshots, null, null);
            // Each bind re-sets both click listeners with this model's id, category and language,
            // because holders are recycled across positions.
            RVadapter = new FirebaseRecyclerAdapter<Caption, Providerclass>(RVoption) {
                @Override
                public void onBindViewHolder(Providerclass Viewholder, int i, Caption model) {

                    Viewholder.setCption(model.getCaption());
                    Viewholder.setLan(model.getLanguage());
                    Viewholder.setCat(model.getCategory());
                    Viewholder.setHastag(model.getHashtag());
                    Viewholder.onDelete(model.getId());
                    Viewholder.onAdd(model.getCategory(), model.getLanguage(),model,model.getId());
                }

                @Override
                public Providerclass onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
                    // A null parent means the XML layout_width and layout_height of the card's
                    // root are not applied.
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.data_card, null);
                    return new  Providerclass(view);

                }


            };

            recyclerView.setAdapter(RVadapter);

        return view;
    }
    /**
     * onStart always follows onCreateView, so RVadapter exists here; rows arrive only while the
     * adapter is listening.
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

    /**
     * Inner class so its click handlers can call the fragment's getContext for the toast; unlike
     * user_bio's holder it also reads the hashtag view u_tag.
     */
    public class  Providerclass extends RecyclerView.x {
        public View v;
        public TextView cap,hash,lan,cat;
        public Button delete,add;
        public Providerclass(View itemView) {
            super(itemView);
            v = itemView;
            delete = v.findViewById(R.id.u_delete);
            add = v.findViewById(R.id.u_add);
            cap = v.findViewById(R.id.user_data);
            hash = v.findViewById(R.id.u_tag);
            lan = v.findViewById(R.id.user_lan);
            cat = v.findViewById(R.id.user_cat);
        }

        public void setCption(String str) {
            cap.setText(str);
        }
        public void setCat(String str) {
            cat.setText(str);
        }
        public void setLan(String str) {
            lan.setText(str);
        }
        public void setHastag(String str) {
            hash.setText(str);
        }
        /**
         * Writes the whole Caption, hashtag and old id included, under captions, category, its
         * category and its language with a new key, shows a toast, then passes null for the
         * userData entry named by key; category and language come from the same model, so they
         * match the copied data.
         */
        public void onAdd(String category,String language,Caption caption,String key){
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    h_2 mSystemDatabaseRef = k.b().c().a("captions").a("category").a(category).a(language);
                    h_2 mAddDatabaseRef = mSystemDatabaseRef.d();
                    String systemKey = mAddDatabaseRef.c();
                    mSystemDatabaseRef.a(systemKey).a(caption);
                    Toast.makeText(getContext(), "Caption inserted",Toast.LENGTH_LONG).show();
                    h_2 mysystemDatabaseRef = k.b().c().a("userData").a("captions").a(key);
                    mysystemDatabaseRef.a((Object) null);
                }
            });
        }
        /**
         * The chain is built once per bind and key is captured, so each click targets the caption
         * bound at that moment.
         */
        public void onDelete(final String key){
            final h_2 mSystemDatabaseRef = k.b().c().a("userData").a("captions");
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSystemDatabaseRef.a(key).a((Object) null);
                }
            });
        }
    }
}
