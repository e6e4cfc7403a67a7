/*
 * Hosts a toolbar and three tab-like buttons that swap the user_page container between
 * user_caption, user_bio and user_quote. Each click creates a new instance of its screen, passes
 * it with the user_page id to a transaction taken from the support fragment manager, and gives its
 * own button a white background while the other two turn light grey. The caption screen is placed
 * at the end of onCreate to match the caption button's starting highlight.
 */
package com.priverex.quotebiocaption;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import b.b.a.n;
import b.n.a.F;

public class user_data extends n {
    public Button f_caption, f_bio, f_quote;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_data);
        Toolbar toolbar = findViewById(R.id.toolbarUser);
        toolbar.setTitle("UserData");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The toolbar's back arrow simply runs the normal back handling.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        f_caption = findViewById(R.id.user_caption);
        f_bio = findViewById(R.id.user_bio);
        f_quote = findViewById(R.id.user_quote);
        // Caption starts highlighted to match the user_caption screen added at the end of
        // onCreate; changing the default screen means changing both.
        f_bio.setBackgroundColor(Color.parseColor("#eeeeee"));
        f_quote.setBackgroundColor(Color.parseColor("#eeeeee"));
        f_caption.setBackgroundColor(Color.parseColor("#ffffff"));
        f_caption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click makes a new user_caption even if one is already showing, so its list
                // and adapter are rebuilt; the colours then mark caption as the active button.
                F fragmentTransaction = getSupportFragmentManager().a();
                fragmentTransaction.a(R.id.user_page,new user_caption());
                fragmentTransaction.a();
                f_bio.setBackgroundColor(Color.parseColor("#eeeeee"));
                f_quote.setBackgroundColor(Color.parseColor("#eeeeee"));
                f_caption.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        });
        f_bio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                F fragmentTransaction = getSupportFragmentManager().a();
                fragmentTransaction.a(R.id.user_page,new user_bio());
                fragmentTransaction.a();
                f_bio.setBackgroundColor(Color.parseColor("#ffffff"));
                f_quote.setBackgroundColor(Color.parseColor("#eeeeee"));
                f_caption.setBackgroundColor(Color.parseColor("#eeeeee"));
            }
        });
        f_quote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                F fragmentTransaction = getSupportFragmentManager().a();
                fragmentTransaction.a(R.id.user_page,new user_quote());
                fragmentTransaction.a();
                f_bio.setBackgroundColor(Color.parseColor("#eeeeee"));
                f_quote.setBackgroundColor(Color.parseColor("#ffffff"));
                f_caption.setBackgroundColor(Color.parseColor("#eeeeee"));
            }
        });

        // Placed after the listeners are attached; it repeats the caption click's transaction
        // steps so the caption list shows without any click.
        F fragmentTransaction = getSupportFragmentManager().a();
        fragmentTransaction.a(R.id.user_page,new user_caption());
        fragmentTransaction.a();

    }
}
