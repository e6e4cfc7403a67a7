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

import com.priverex.quotebiocaption.Hashtag;
import com.priverex.quotebiocaption.R;

/**
 * Admin editor for hashtags: Add writes a Hashtag under NotificationPost/hashtag/<category> with a
 * new push key, which is also its id. Hashtags have no language, so that field and the text field
 * are hidden.
 */
public class activityhash1 extends n {

    public EditText category, hashtag;
    public Button add;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_editor);
        getSupportActionBar().c(true);

        category = findViewById(R.id.admin_category);
        hashtag = findViewById(R.id.admin_hashtag);
        add = findViewById(R.id.admin_add);
        findViewById(R.id.admin_language).setVisibility(View.GONE);
        findViewById(R.id.admin_text).setVisibility(View.GONE);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single & so every empty field gets its error, not just the first.
                if (!(filled(category, "Enter Category") & filled(hashtag, "Enter Hashtag"))) {
                    return;
                }
                String m_category = category.getText().toString();
                h_2 mSystemDatabaseRef = k.b().c().a("NotificationPost").a("hashtag").a(m_category);
                String key = mSystemDatabaseRef.d().c();
                mSystemDatabaseRef.a(key).a(new Hashtag(key, hashtag.getText().toString(), m_category));
                Toast.makeText(getApplicationContext(), "Hashtag inserted", Toast.LENGTH_LONG).show();
                hashtag.setText("");
            }
        });
    }

    private boolean filled(EditText field, String error) {
        if (TextUtils.isEmpty(field.getText().toString())) {
            field.setError(error);
            return false;
        }
        return true;
    }
}
