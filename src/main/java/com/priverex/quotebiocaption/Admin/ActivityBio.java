/*
 * Admin screen that stores one Bio each time Add is pressed, built from three typed fields. The
 * click handler checks the category, language and text fields through filled. It then builds the
 * path from the typed category and language, takes a key from that language node, and writes the
 * Bio under that key with the same key stored inside it. The shared editor layout is reused, with
 * its hashtag field hidden and its category hint replaced.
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

import com.priverex.quotebiocaption.Bio;
import com.priverex.quotebiocaption.R;

/**
 * Admin editor for bios: Add writes a Bio under bio/category/<category>/<language> with a new push
 * key. The category is Boy, Girl or Both, the names the bio pages read.
 */
public class ActivityBio extends n {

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
        category.setHint("Category (Boy, Girl or Both)");
        findViewById(R.id.admin_hashtag).setVisibility(View.GONE);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single & so every empty field gets its error, not just the first.
                if (!(filled(category, "Enter Category") & filled(language, "Enter Language")
                        & filled(text, "Enter Bio"))) {
                    return;
                }
                String m_category = category.getText().toString();
                String m_language = language.getText().toString();
                // The typed category and language become path segments exactly as entered, so
                // "boy" and "Boy" land in different nodes; only the hint steers the admin toward
                // Boy, Girl or Both.
                h_2 mSystemDatabaseRef = k.b().c().a("bio").a("category").a(m_category).a(m_language);
                String key = mSystemDatabaseRef.d().c();
                mSystemDatabaseRef.a(key).a(new Bio(key, text.getText().toString(), m_category, m_language));
                Toast.makeText(getApplicationContext(), "Bio inserted", Toast.LENGTH_LONG).show();
                // Only the text is cleared; category and language stay filled, so several bios can
                // be added to the same node in a row.
                text.setText("");
            }
        });
    }

    /**
     * Sets the error on the field and returns false only when its text has length zero; a field
     * holding only spaces counts as filled.
     */
    private boolean filled(EditText field, String error) {
        if (TextUtils.isEmpty(field.getText().toString())) {
            field.setError(error);
            return false;
        }
        return true;
    }
}
