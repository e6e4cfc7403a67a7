/*
 * Admin screen that stores one Quote each time Add is pressed, built from the typed category,
 * language and text. The click handler checks every field through filled. It builds
 * quote/category/<category>/<language> from the typed values, takes a key from that node and
 * writes a Quote carrying the same key. The shared editor layout is reused with its hashtag field
 * hidden.
 */
package com.priverex.quotebiocaption.Admin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import b.b.a.n;

import c.d.d.e.h_2;
import c.d.d.e.k;

import com.priverex.quotebiocaption.Quote;
import com.priverex.quotebiocaption.R;

/**
 * Admin editor for quotes: Add writes a Quote under quote/category/<category>/<language> with a
 * new push key.
 */
public class ActivityQuote extends n {

    public EditText category, language, text;
    public Button add;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_editor);
        getSupportActionBar().c(true);

        category = findViewById(R.id.admin_category);
        language = findViewById(R.id.admin_language);
        text = findViewById(R.id.admin_text);
        add = findViewById(R.id.admin_add);
        findViewById(R.id.admin_hashtag).setVisibility(View.GONE);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single & so every empty field gets its error, not just the first.
                if (!(filled(category, "Enter Category") & filled(language, "Enter Language")
                        & filled(text, "Enter Quote"))) {
                    return;
                }
                String m_category = category.getText().toString();
                String m_language = language.getText().toString();
                h_2 mSystemDatabaseRef = k.b().c().a("quote").a("category").a(m_category).a(m_language);
                String key = mSystemDatabaseRef.d().c();
                // Quote's constructor takes language before category, so m_language goes third and
                // m_category fourth; swapping them would store each value in the other's field.
                mSystemDatabaseRef.a(key).a(new Quote(key, text.getText().toString(), m_language, m_category));
                Toast.makeText(getApplicationContext(), "Quote inserted", Toast.LENGTH_LONG).show();
                // Category and language are left in place, so the next quote goes to the same
                // node.
                text.setText("");
            }
        });
    }

    /**
     * Returns false and shows the error only when the text is empty; a field of spaces passes.
     */
    private boolean filled(EditText field, String error) {
        if (TextUtils.isEmpty(field.getText().toString())) {
            field.setError(error);
            return false;
        }
        return true;
    }
}
