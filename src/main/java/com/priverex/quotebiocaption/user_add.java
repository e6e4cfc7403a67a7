/*
 * Runs a form where the user picks a type, a language and a category from three spinners, types
 * text and, for captions, a hashtag, then submits it as a Caption, Bio or Quote model. Each
 * spinner listener copies its chosen label into m_type, m_lang or m_category and calls
 * checkValidation, which keeps the add button off until no field holds its placeholder and the
 * text is non-empty. Choosing a type swaps the category list through setCategory. The click
 * handler builds the model for the chosen type, passes it with a newly taken key to a chain named
 * userData and that type's branch, and clears the text for the next entry.
 */
package com.priverex.quotebiocaption;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import b.b.a.n;

import c.d.d.e.h_2;
import c.d.d.e.k;
import c.d.d.e_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class user_add  extends n {

    public Spinner u_category,u_language,u_type;
    public EditText data,hashtag;
    public Button add;
    public String[] cat;
    /**
     * Each selection field starts as the label at position 0 of its spinner, so checkValidation
     * treats that exact text as nothing chosen; it must stay equal to the first entry of each
     * array. m_data and m_key are set only in the add click handler.
     */
    public String m_lang = "Language",m_type = "Type",m_category = "Category" , m_data, m_key;

    /**
     * TextUtils.isEmpty is true only for zero length, so text made of a single space counts as
     * filled and passes validation.
     */
    public boolean isEmpty(EditText etText) {
        return TextUtils.isEmpty(etText.getText().toString());
    }
    /**
     * Enables add only when all three selections differ from their placeholders and data has text;
     * hashtag is not checked. Example: type Quote, language Hindi and category still Category
     * leaves add disabled until a category is picked.
     */
    private void checkValidation()  {

        if (!m_type.equals("Type") && !m_lang.equals("Language") && !m_category.equals("Category") && !isEmpty(data)){
            add.setEnabled(true);
        }else {
            add.setEnabled(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        e_2.a(this);
        setContentView(R.layout.activity_user_add);
        getSupportActionBar().c(true);

        // This starting array is not handed to setCategory here; the category spinner gets its
        // first adapter when the type listener runs.
        cat = new String[] {"Please", "Select", "Type", "First"};

        u_category = findViewById(R.id.u_cat);
        u_language = findViewById(R.id.u_lan);
        u_type = findViewById(R.id.u_type);
        data = findViewById(R.id.u_data);
        hashtag = findViewById(R.id.u_hashtag);
        add = findViewById(R.id.u_add);

        String[] language = {"Language","English","Hindi","Gujarati"};

        List<String> languageList = new ArrayList<>(Arrays.asList(language));
        // This ArrayAdapter constructor needs spinner_item to be a TextView, which is why
        // getDropDownView can cast its row; the same pair of overrides is repeated for type and
        // category.
        ArrayAdapter<String> languageArrayAdapter = new ArrayAdapter<String>(this,R.layout.spinner_item,languageList){
            @Override
            public boolean isEnabled(int position) {
                if(position == 0)
                    return false;
                else
                    return true;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position,convertView,parent);
                TextView tv = (TextView) view;
                if(position == 0)
                    tv.setTextColor(Color.GRAY);
                else
                    tv.setTextColor(Color.BLACK);
                return view;
            }
        };

        languageArrayAdapter.setDropDownViewResource(R.layout.spinner_item);


        u_language.setAdapter(languageArrayAdapter);
        u_language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                m_lang = (String) adapterView.getItemAtPosition(i);
                checkValidation();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        String[] type = {"Type","Caption","Quote","Bio"};
        List<String> typeList = new ArrayList<>(Arrays.asList(type));
        ArrayAdapter<String> typeArrayAdapter = new ArrayAdapter<String>(this,R.layout.spinner_item,typeList)
        {
            @Override
            public boolean isEnabled(int position) {
                if(position == 0)
                    return false;
                else
                    return true;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position,convertView,parent);
                TextView tv = (TextView) view;
                if(position == 0)
                    tv.setTextColor(Color.GRAY);
                else
                    tv.setTextColor(Color.BLACK);
                return view;
            }
        };
        typeArrayAdapter.setDropDownViewResource(R.layout.spinner_item);


        u_type.setAdapter(typeArrayAdapter);
        u_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                m_type = (String) adapterView.getItemAtPosition(i);
                checkValidation();
                // Only Caption shows the hashtag field. Any label other than Caption or Quote, the
                // placeholder Type included, falls to the last branch and loads the Girl, Boy,
                // Both list.
                if (m_type == "Caption"){
                    hashtag.setVisibility(View.VISIBLE);
                    u_category.setVisibility(View.VISIBLE);
                    // Every category array begins with the Category placeholder, because
                    // setCategory's adapter disables position 0 and m_category is compared against
                    // that text.
                    cat = new String[]{"Category", "Friendship", "Love", "Breakup", "Attitude", "Anniversary", "Birthday", "Comedy", "Educational", "Failure", "Family", "Friendship", "Good Night", "Inspirational", "Nature", "Photography", "Seasonal", "Success", "Travel", "Special"};
                    setCategory(cat);
                }else if (m_type == "Quote"){
                    hashtag.setVisibility(View.INVISIBLE);
                    u_category.setVisibility(View.VISIBLE);
                    cat = new String[]{"Category", "Motivational", "Sad", "Good Morning", "Good Night", "Failure", "Love", "Angry", "Breakup", "Excited", "Friendship", "Life", "Happy"};
                    setCategory(cat);
                }else  {
                    hashtag.setVisibility(View.INVISIBLE);
                    u_category.setVisibility(View.VISIBLE);
                    cat = new String[]{"Category", "Girl", "Boy", "Both"};
                    setCategory(cat);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Re-validates on every edit so add follows the text; clearing data after a submit passes
        // through here too and turns add off until new text is typed.
        data.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkValidation();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkValidation();
            }
        });

        // Runs before any selection is reported; with every field at its placeholder and data
        // empty, add starts disabled.
        checkValidation();

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (m_type.equals("Type")){
                    Toast.makeText(getApplicationContext(), "Please Select Type", Toast.LENGTH_SHORT).show();
                }
                if (m_lang.equals("Language")) {
                    Toast.makeText(getApplicationContext(), "Please Select Language", Toast.LENGTH_SHORT).show();
                }
                if (m_category.equals("Category")) {
                    Toast.makeText(getApplicationContext(), "Please Select Category", Toast.LENGTH_SHORT).show();
                }
                if (isEmpty(data)){
                    data.setError("Enter Data");
                }
                if (isEmpty(hashtag)){
                    hashtag.setError("Enter Hashtag");
                }

                // Caption and Bio are matched by label; every other type, Quote included, takes
                // the last branch and is built as a Quote.
                if (m_type == "Caption"){
                    m_data = data.getText().toString();
                    String m_hashtag = hashtag.getText().toString();

                    // The chain is given userData then captions; user_caption lists entries read
                    // with those same names.
                    h_2 mSystemDatabaseRef = k.b().a("userData").a("captions");
                    h_2 mAddDatabaseRef = mSystemDatabaseRef.d();
                    // The key from this step is given both to the model and to the write chain, so
                    // the stored model carries the key of its own entry.
                    m_key = mAddDatabaseRef.c();
                    // Argument order differs per model: Caption takes category before data and
                    // hashtag, Bio takes data before category, and Quote takes language before
                    // category, so each call must match its own constructor.
                    Caption caption = new Caption(m_key, m_category, m_data, m_hashtag, m_lang);
                    mSystemDatabaseRef.a(m_key).a(caption);
                    // Clearing data fires the TextWatcher, which disables add; type, language and
                    // category stay selected for the next entry.
                    data.setText("");
                    hashtag.setText("");

                }else if (m_type == "Bio"){
                    m_data = data.getText().toString();

                    // Bio entries use userData then bio, the names user_bio reads; only data is
                    // cleared, since hashtag is hidden for this type.
                    h_2 mSystemDatabaseRef = k.b().a("userData").a("bio");
                    h_2 mAddDatabaseRef = mSystemDatabaseRef.d();
                    m_key = mAddDatabaseRef.c();
                    Bio bio = new Bio(m_key, m_data, m_category, m_lang);
                    mSystemDatabaseRef.a(m_key).a(bio);
                    data.setText("");
                }
                else{
                    m_data = data.getText().toString();

                    h_2 mSystemDatabaseRef = k.b().a("userData").a("quote");
                    h_2 mAddDatabaseRef = mSystemDatabaseRef.d();
                    m_key = mAddDatabaseRef.c();
                    Quote quote = new Quote(m_key, m_data, m_lang,m_category);
                    mSystemDatabaseRef.a(m_key).a(quote);
                    data.setText("");
                }
            }

        });
    }

    /**
     * Replaces the category spinner's adapter and listener with ones built from c, whose position
     * 0 must be the Category placeholder that the adapter disables and greys. The new listener
     * copies the chosen label into m_category and re-checks the form, like the other two spinners.
     */
    public void setCategory(String[] c){
        List<String> categoryList = new ArrayList<>(Arrays.asList(c));
        ArrayAdapter<String> categoryArrayAdapter = new ArrayAdapter<String>(this,R.layout.spinner_item,categoryList) {
            @Override
            public boolean isEnabled(int position) {
                if(position == 0)
                    return false;
                else
                    return true;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position,convertView,parent);
                TextView tv = (TextView) view;
                if(position == 0)
                    tv.setTextColor(Color.GRAY);
                else
                    tv.setTextColor(Color.BLACK);
                return view;
            }
        };
        categoryArrayAdapter.setDropDownViewResource(R.layout.spinner_item);


        u_category.setAdapter(categoryArrayAdapter);
        u_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                m_category = (String) adapterView.getItemAtPosition(i);
                checkValidation();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
