/*
 * Bio section with three toggle buttons for boys, girls and both. Each click hides the intro text
 * and hands a new boys_bio, girls_bio or both_bio with R.id.bioPage to a transaction from the
 * activity's support fragment manager. It then marks the clicked button white and resets the other
 * two to grey.
 */
package com.priverex.quotebiocaption.classes;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import b.n.a.F;
import b.n.a.i;

import com.priverex.quotebiocaption.R;
import com.priverex.quotebiocaption.both_bio;
import com.priverex.quotebiocaption.boys_bio;
import com.priverex.quotebiocaption.girls_bio;

public class BiosFragment extends i {

    public TextView textView;
    public Button boy,girl,both;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_bio,container,false);
        textView = rootView.findViewById(R.id.textBio);


        boy = rootView.findViewById(R.id.boy);
        both = rootView.findViewById(R.id.both);
        girl = rootView.findViewById(R.id.girl);

        // All three start grey (#eeeeee); after any click exactly one is white (#ffffff), so the
        // colours show the last choice.
        boy.setBackgroundColor(Color.parseColor("#eeeeee"));
        girl.setBackgroundColor(Color.parseColor("#eeeeee"));
        both.setBackgroundColor(Color.parseColor("#eeeeee"));

        boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Once hidden, the intro text stays hidden, because no path here shows it again.
                textView.setVisibility(View.INVISIBLE);
                boys_bio change = new boys_bio();
                // A new fragment and a new transaction are made on every click, even when the same
                // button is pressed twice; getActivity() means the bioPage id goes to the
                // activity's manager rather than one belonging to this fragment.
                F transaction = getActivity().getSupportFragmentManager().a();
                transaction.a(R.id.bioPage, change);
                transaction.a();
                boy.setBackgroundColor(Color.parseColor("#ffffff"));
                girl.setBackgroundColor(Color.parseColor("#eeeeee"));
                both.setBackgroundColor(Color.parseColor("#eeeeee"));

            }
        });

        girl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                textView.setVisibility(View.INVISIBLE);
                girls_bio change = new girls_bio();
                F transaction = getActivity().getSupportFragmentManager().a();
                transaction.a(R.id.bioPage, change);
                transaction.a();
                boy.setBackgroundColor(Color.parseColor("#eeeeee"));
                girl.setBackgroundColor(Color.parseColor("#ffffff"));
                both.setBackgroundColor(Color.parseColor("#eeeeee"));

            }
        });

        both.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textView.setVisibility(View.INVISIBLE);

                both_bio change = new both_bio();
                F transaction = getActivity().getSupportFragmentManager().a();
                transaction.a(R.id.bioPage, change);
                transaction.a();
                boy.setBackgroundColor(Color.parseColor("#eeeeee"));
                girl.setBackgroundColor(Color.parseColor("#eeeeee"));
                both.setBackgroundColor(Color.parseColor("#ffffff"));


            }
        });





        return rootView;
    }
}
