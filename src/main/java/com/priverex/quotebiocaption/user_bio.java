/*
 * Lists bios read with the userData and bio names in a RecyclerView driven by a
 * FirebaseRecyclerAdapter, one data_card per entry showing the bio text, category and language.
 * Each card wires two buttons: add copies the Bio model under bio, category, its category and its
 * language with a freshly taken key and then passes null for its userData entry, while delete does
 * only that last step. The adapter is built in onCreateView and delivers rows only between onStart
 * and onStop.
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

public class user_bio extends i {
    public RecyclerView recyclerView;
    public FirebaseRecyclerAdapter<Bio,  Providerclass> RVadapter;
    public h_2 mDatabase;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.activity_user_bio, container, false);
        mDatabase = k.b().c().a("userData").a("bio");
        mDatabase.a(true);
        recyclerView = view.findViewById(R.id.RecycleUserBio);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.a(true);
        layoutManager.b(true);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter's rows come from this query on the same names the add form uses for bios.
        t RVquery = k.b().c().a("userData").a("bio").b();


        recyclerView.m();
            c.b.a.b.b_2<Bio> RVparser = new c.b.a.b.b_2<>(Bio.class);
            c.b.a.b.d_2<Bio> RVsnapshots = new c.b.a.b.d_2<>(RVquery, RVparser);
            f_2<Bio> RVoption = new f_2<>(RVsnapshots, null, null);
             // Rebinding sets both click listeners again, so a recycled card always acts on the
             // bio currently shown on it.
             RVadapter = new FirebaseRecyclerAdapter<Bio, Providerclass>(RVoption) {
                @Override
                public void onBindViewHolder(Providerclass Viewholder, int i, Bio model) {

                    Viewholder.setuserBio(model.getBio());
                    Viewholder.onBioDelele(model.getKey());
                    Viewholder.setCat(model.getCategory());
                    Viewholder.setLan(model.getLanguage());
                    Viewholder.onAddbio(model.getCategory(), model.getLanguage(), model.getKey(), model);
                }

                @Override
                public Providerclass onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
                    // Inflated with a null parent, so layout_width and layout_height on the card's
                    // root in XML are not applied.
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.data_card, null);
                    return new  Providerclass(view);

                }


            };

        recyclerView.setAdapter(RVadapter);

        return view;
    }
    /**
     * RVadapter is created in onCreateView, which runs before onStart; the adapter delivers rows
     * only between startListening here and stopListening in onStop.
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
     * Non-static inner class, so its click handlers can reach the fragment's getContext for the
     * toast.
     */
    public class  Providerclass extends RecyclerView.x {
        public View v;
        public TextView cap,lan,cat;
        public Button delete,add;
        public Providerclass(View itemView) {
            super(itemView);
            v = itemView;
            delete = v.findViewById(R.id.u_delete);
            add = v.findViewById(R.id.u_add);
            cap = v.findViewById(R.id.user_data);
            lan = v.findViewById(R.id.user_lan);
            cat = v.findViewById(R.id.user_cat);
        }
        /**
         * Add writes the whole Bio, its old key included, under bio, category, the bio's category
         * and its language with a newly taken key, shows a toast, then passes null for the
         * userData entry named by key, the same step delete performs.
         */
        public void onAddbio(String category, String language, String key, Bio bio){
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    h_2 mSystemDatabaseRef = k.b().c().a("bio").a("category").a(category).a(language);
                    h_2 mAddDatabaseRef = mSystemDatabaseRef.d();
                    String systemKey = mAddDatabaseRef.c();
                    mSystemDatabaseRef.a(systemKey).a(bio);
                    Toast.makeText(getContext(), "Bio inserted",Toast.LENGTH_LONG).show();
                    h_2 mysystemDatabaseRef = k.b().c().a("userData").a("bio").a(key);
                    mysystemDatabaseRef.a((Object) null);
                }
            });
        }
        /**
         * The chain is built once per bind and key is captured, so the click targets the entry of
         * the bio bound at that moment.
         */
        public void onBioDelele(final String key){
            final h_2 mSystemDatabaseRef = k.b().c().a("userData").a("bio");
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSystemDatabaseRef.a(key).a((Object) null);
                }
            });
        }
        public void setuserBio(String str) {
            cap.setText(str);
        }
        public void setCat(String str) {
           cat.setText(str);
        }
        public void setLan(String str) {
            lan.setText(str);
        }
    }
}
