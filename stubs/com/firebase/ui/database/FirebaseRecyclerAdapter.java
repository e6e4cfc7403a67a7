// Stand-in for FirebaseUI FirebaseRecyclerAdapter: a RecyclerView adapter over a FirebaseArray's items.
package com.firebase.ui.database;

import androidx.recyclerview.widget.RecyclerView;

import c.b.a.b.d_2;
import c.b.a.b.f_2;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.x> extends RecyclerView.Adapter<VH> {

    private final d_2<T> array;

    public FirebaseRecyclerAdapter(f_2<T> options) {
        array = options.getSnapshots();
    }

    public void startListening() {
        // Any change refreshes every row here; FirebaseUI notifies per item instead.
        array.startListening(this::notifyDataSetChanged);
    }

    public void stopListening() {
        array.stopListening();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return array.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, array.get(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);
}
