/*
 * Shows the favourites screen: a toolbar whose back icon calls onBackPressed, three buttons for
 * caption, bio and quote, and a fav_page container that holds the chosen list. Each button click
 * sends a new fav_caption, fav_bio or fav_quote fragment to fav_page through a transaction from
 * getSupportFragmentManager(). It also recolors the buttons so the chosen one is white (#ffffff)
 * and the other two are grey (#eeeeee). At the end, onCreate runs the caption steps once, so the
 * screen opens on captions, which matches the starting colors.
 */
package com.priverex.quotebiocaption;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import b.n.a.F;
import b.n.a.k;

public class Favourite_activity extends k {

    public Button f_caption, f_bio, f_quote;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_activity);

        Toolbar toolbar = findViewById(R.id.toolbarFav);
        toolbar.setTitle("Favourite");
        toolbar.setTitleTextColor(Color.WHITE);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        f_caption = findViewById(R.id.f_caption);
        f_bio = findViewById(R.id.f_bio);
        f_quote = findViewById(R.id.f_quote);

        // These starting colors mark caption as selected, to match the fav_caption fragment placed
        // at the end of onCreate.
        f_bio.setBackgroundColor(Color.parseColor("#eeeeee"));
        f_quote.setBackgroundColor(Color.parseColor("#eeeeee"));
        f_caption.setBackgroundColor(Color.parseColor("#ffffff"));

        f_caption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new fragment instance is made on every click, so tapping the same button twice
                // rebuilds that list instead of reusing the one already shown.
                F fragmentTransaction = getSupportFragmentManager().a();
                fragmentTransaction.a(R.id.fav_page, new fav_caption());
                fragmentTransaction.a();
                f_bio.setBackgroundColor(Color.parseColor("#eeeeee"));
                f_quote.setBackgroundColor(Color.parseColor("#eeeeee"));
                f_caption.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        });

        f_bio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                F fragmentTransaction = getSupportFragmentManager().a();
                fragmentTransaction.a(R.id.fav_page, new fav_bio());
                fragmentTransaction.a();
                f_bio.setBackgroundColor(Color.parseColor("#ffffff"));
                f_quote.setBackgroundColor(Color.parseColor("#eeeeee"));
                f_caption.setBackgroundColor(Color.parseColor("#eeeeee"));
            }
        });

        f_quote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                F fragmentTransaction = getSupportFragmentManager().a();
                fragmentTransaction.a(R.id.fav_page, new fav_quote());
                fragmentTransaction.a();
                f_bio.setBackgroundColor(Color.parseColor("#eeeeee"));
                f_quote.setBackgroundColor(Color.parseColor("#ffffff"));
                f_caption.setBackgroundColor(Color.parseColor("#eeeeee"));
            }
        });

        // Runs the same transaction steps as the f_caption click but skips the recolor, which the
        // starting colors above already cover.
        F fragmentTransaction = getSupportFragmentManager().a();
        fragmentTransaction.a(R.id.fav_page, new fav_caption());
        fragmentTransaction.a();
    }

}
