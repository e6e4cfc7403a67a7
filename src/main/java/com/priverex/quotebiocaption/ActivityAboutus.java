/*
 * Shows the About App screen from the activity_aboutus layout, setting the title before the
 * layout, and keeps a reference to its textView without putting any text in it.
 */
package com.priverex.quotebiocaption;

import android.os.Bundle;
import android.widget.TextView;

import b.b.a.n;

public class ActivityAboutus extends n {

    public TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("About App");
        setContentView(R.layout.activity_aboutus);
        textView = findViewById(R.id.textView);
        getSupportActionBar().c(true);
    }
}
