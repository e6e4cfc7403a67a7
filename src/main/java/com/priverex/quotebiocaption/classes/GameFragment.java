/*
 * Game tab with a single button (cct) that starts nav_game through a plain intent with no extras;
 * the fragment keeps no other state.
 */
package com.priverex.quotebiocaption.classes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import b.n.a.i;

import com.priverex.quotebiocaption.R;
import com.priverex.quotebiocaption.nav_game;

public class GameFragment extends i {

    public Button button;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_game,container,false);

        button=rootView.findViewById(R.id.cct);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() serves as the intent's source, so the click works only while the
                // fragment is attached.
                Intent intent = new Intent(getContext(), nav_game.class);
                startActivity(intent);
            }
        });

        return rootView;
    }
}
