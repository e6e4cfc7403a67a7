/*
 * First-launch intro screen. onCreate sends a FirebaseAuth sign-in request whose outcome is only
 * logged or shown as a toast, then checks a "first" flag in the default shared preferences. On a
 * first launch it saves the flag and showHelp wires the slide pager, the three-dot indicator and
 * the skip and start buttons. Later launches jump straight to MainActivity and close this screen.
 * While the slides show, viewListener keeps the highlighted dot and the button state matched to
 * the current page through tik.
 */
package com.priverex.quotebiocaption.Start;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import b.b.a.n;

import c.d.b.b.l.c_2;
import c.d.b.b.l.h;
import c.d.d.b.d_2;

import com.google.firebase.auth.FirebaseAuth;
import com.priverex.quotebiocaption.MainActivity;
import com.priverex.quotebiocaption.R;

public class walkthrough extends n {

    public ViewPager mSlideviewPager;
    public LinearLayout dotedLayout;

    public TextView[] modots;
    public SlideAdapter slideAdapter;

    public Button mNext,mSkip;
    public int mCurrent; //int variable that will hold the page number

    //shared preferences
    public SharedPreferences sharedIntro = null;
    //for language
    public static int switch_language;

    public FirebaseAuth mAuth;
    public static final String TAG = "AnonymousAuth";

    private void showHelp() {

        //intro activity
        mSlideviewPager = findViewById(R.id.slideviewpager);
        dotedLayout = findViewById(R.id.dotLayout);

        mNext = findViewById(R.id.start_app);
        mSkip = findViewById(R.id.skip_app);
        slideAdapter = new SlideAdapter(this);

        mSlideviewPager.setAdapter(slideAdapter);
        // addDotIndicator must run after mNext and mSkip are found, because it attaches their
        // click listeners, and before tik, which indexes modots; tik(0) marks the first dot by
        // hand because the listener is attached only afterwards.
        addDotIndicator(0);
        tik(0);
        mSlideviewPager.a(viewListener);
    }

    // page change listener: highlights the current dot and toggles the skip/start buttons
    public ViewPager.f_2 viewListener = new ViewPager.f_2() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {

            tik(i);
            mCurrent = i;

            // Pages 0 and 1 offer Skip, and the last page (2) hides and disables Skip and shows
            // the start button instead; for example, swiping from page 1 to 2 makes mNext visible.
            if((i == 0) || (i==1)){

                mSkip.setEnabled(true);
                mSkip.setVisibility(View.VISIBLE);
                mNext.setVisibility(View.INVISIBLE);
            }
            else {

                mSkip.setEnabled(false);
                mSkip.setVisibility(View.INVISIBLE);
                mNext.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    public void addDotIndicator(int position) {

        // Three dots, one per slide; each call appends new views to dotedLayout, and showHelp
        // makes just one call.
        modots = new TextView[3];
        /*
        * Text view for each item
        * mdots is an an array with length upto 3
        *
        * */
        for (int j = 0; j < modots.length; j++) {

            modots[j] = new TextView(this);
            //converting it into html version
            //bulleted list
            modots[j].setText(Html.fromHtml("&#8226;"));
            modots[j].setTextSize(35);
            modots[j].setTextColor(getResources().getColor(R.color.colorPrimary));
            dotedLayout.addView(modots[j]);
        }
        // Both buttons start MainActivity the same way; neither calls finish(), so this screen
        // stays beneath it in the back stack.
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i =new Intent(walkthrough.this, MainActivity.class);

                startActivity(i);
            }
        });
        mSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i =new Intent(walkthrough.this,MainActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_walkthrough);

        //status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor("#000080"));
        }


        mAuth = FirebaseAuth.getInstance();

        // Sign in anonymously
        signInAnonymously();

        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // The flag defaults to false, so a fresh install shows the slides; it is committed
        // synchronously before they appear, so any later launch skips them even if the user left
        // partway through.
        if (!mPrefs.getBoolean("first",false)){
            SharedPreferences.Editor mEditor = mPrefs.edit();;
            mEditor.putBoolean("first",Boolean.TRUE);
            mEditor.commit();
            showHelp();
        }
        else{

            // A returning user has no slides here, so this screen closes behind MainActivity.
            startActivity(new Intent(this,MainActivity.class));
            finish();
        }
    }

    /**
     * Colours the dot at position with colorAccent and the other two with colorPrimary, so
     * position 1 gives primary, accent, primary; any value outside 0 to 2 leaves the colours as
     * they were.
     */
    public void tik(int position){

        switch (position) {
            case 0:
                modots[0].setTextColor(getResources().getColor(R.color.colorAccent));
                modots[1].setTextColor(getResources().getColor(R.color.colorPrimary));
                modots[2].setTextColor(getResources().getColor(R.color.colorPrimary));
                break;

            case 1:
                modots[0].setTextColor(getResources().getColor(R.color.colorPrimary));
                modots[1].setTextColor(getResources().getColor(R.color.colorAccent));
                modots[2].setTextColor(getResources().getColor(R.color.colorPrimary));
                break;

            case 2:
                modots[0].setTextColor(getResources().getColor(R.color.colorPrimary));
                modots[1].setTextColor(getResources().getColor(R.color.colorPrimary));
                modots[2].setTextColor(getResources().getColor(R.color.colorAccent));
                break;
            default:
                break;
        }
    }

    private void signInAnonymously() {
        // Only the outcome is handled: the success branch logs and calls mAuth.a(), and the other
        // branch logs the exception from task.a() and shows a short toast; onCreate goes on
        // without checking either result.
        mAuth.b()
                .a(this, new c_2<d_2>() {
                    @Override
                    public void onComplete(h<d_2> task) {
                        if (task.d()) {
                            // Sign in success, fetch the signed-in user
                            Log.d(TAG, "signInAnonymously:success");
                            mAuth.a();
                        } else {
                            // If sign in fails, display a message to the user.
                            Log.w(TAG, "signInAnonymously:failure", task.a());
                            Toast.makeText(walkthrough.this, "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
