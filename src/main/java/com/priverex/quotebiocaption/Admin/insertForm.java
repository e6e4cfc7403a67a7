/*
 * Shows a form whose radio group works as a menu: checking an option starts the screen tied to it,
 * with caption, bio, quote and hash each mapped to its own activity and any other id falling back
 * to user_data.
 */
package com.priverex.quotebiocaption.Admin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import b.b.a.n;

import com.priverex.quotebiocaption.R;
import com.priverex.quotebiocaption.user_data;

public class insertForm extends n {

    public RadioGroup grp;
    public RadioButton selected,caption,bio,quote;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_form);
        getSupportActionBar().c(true);

        //radio buttons
        grp=findViewById(R.id.select);
        caption=findViewById(R.id.caption);
        bio=findViewById(R.id.bio);
        quote=findViewById(R.id.quote);
        // The checked id is read once, before the listener is attached, so selected reflects the
        // layout's starting state and is not updated by later taps.
        int selectedId = grp.getCheckedRadioButtonId();
        selected=findViewById(selectedId);
        grp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                Intent intent;
                if (i==R.id.caption){
                    intent = new Intent(insertForm.this, activityCaption1.class);
                }
                else if (i==R.id.bio){
                    intent = new Intent(insertForm.this, ActivityBio.class);
                }
                else if (i==R.id.quote){
                    intent = new Intent(insertForm.this, ActivityQuote.class);
                }
                else if (i==R.id.hash){
                    intent = new Intent(insertForm.this, activityhash1.class);

                }
                else {
                    // Also reached with -1 when the group is cleared, since RadioGroup reports a
                    // cleared check that way, so clearing the selection opens user_data.
                    intent = new Intent(insertForm.this, user_data.class);
                }
                startActivity(intent);
            }
        });

    }
}
