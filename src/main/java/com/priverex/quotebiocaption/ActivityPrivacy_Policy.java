/*
 * Shows the Privacy Policy screen from its layout, sets the status bar to #000080 on API 21 and
 * later, and keeps a reference to its textView.
 */
package com.priverex.quotebiocaption;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import b.b.a.n;

public class ActivityPrivacy_Policy extends n {

    public TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Privacy Policy");
        setContentView(R.layout.activity_privacy__policy);

        // setStatusBarColor exists only from API 21 (LOLLIPOP), so older devices skip this call
        // and keep the default bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // change the status bar color
            getWindow().setStatusBarColor(Color.parseColor("#000080"));
        }
        textView = findViewById(R.id.textView);
        getSupportActionBar().c(true);
    }
}
