/*
 * Hosts the main screen: a four-tab pager of Caption, Games, Bio's and Quotes fragments, a side
 * drawer, a toolbar menu and a banner ad. onCreate requests any missing permissions, builds the ad
 * and the tabs, and starts a background reachability check. If google.com does not resolve within
 * 10 s, that check replaces this screen with NoInternet. Menu and drawer choices open other
 * activities, share the store link, or pick a language, which is stored in
 * walkthrough.switch_language. The permission flow ends in onRequestPermissionsResult whether or
 * not a system request was needed, and onStart relies on mAuth having been set in onCreate.
 */
package com.priverex.quotebiocaption;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import b.b.a.c_2;
import b.b.a.m;
import b.b.a.n;
import b.b.c.a.f_2;
import b.i.a.b_2;

import c.d.b.b.h.a.jO;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.priverex.quotebiocaption.Admin.ActivityConfig;
import com.priverex.quotebiocaption.Admin.insertForm;
import com.priverex.quotebiocaption.Start.walkthrough;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Implements NavigationView.a_2 so that onNavigationItemSelected below receives drawer item
 * clicks; onCreate registers this activity as that listener.
 */
public class MainActivity extends n implements NavigationView.a_2 {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public AdView adView;

    public Toolbar toolbar;

    public FirebaseAuth mAuth;

    public static final String TAG = "AnonymousAuth";

    /**
     * Index of the last language chosen in the dialog, from 0 to 2 in the order of values. It
     * lives in this instance, so a recreated activity starts again at 0.
     */
    public int checked_item = 0;
    /**
     * Dialog labels in the order the language listener's which index expects: 0 English, 1
     * Gujarati, 2 Hindi. Reordering them changes which language each label sets.
     */
    public CharSequence[] values = { " English "," Gujarati "," Hindi " };
    /**
     * Holds the language dialog so its own listener can dismiss it; it is replaced each time the
     * dialog is rebuilt.
     */
    public m alertDialog;

    /**
     * Builds and shows a fresh language dialog on every call, which comes from the action_language
     * menu item.
     */
    public void CreateAlertDialogWithRadioButtonGroup(){
        m.a_2 builder = new m.a_2(this);
        builder.a.f = "Select Your Choice";
        builder.a.v = values;
        // For which 0, 1 or 2, the listener stores the same index in walkthrough.switch_language
        // and in checked_item and shows a toast naming the language. For example, tapping Hindi
        // sets both to 2. Any other index changes nothing but still dismisses the dialog.
        builder.a.x = (dialog, which) -> {
                    switch (which){
                        case 0:
                            onRestart();
                            walkthrough.switch_language = 0;
                            Toast.makeText(MainActivity.this, "Language is English. Click to Change", Toast.LENGTH_LONG).show();

                            checked_item = 0;
                            break;
                        case 1:
                            onRestart();
                            walkthrough.switch_language = 1;
                            Toast.makeText(MainActivity.this, "Language is Gujarati. Click to Change", Toast.LENGTH_LONG).show();

                            checked_item = 1;
                            break;
                        case 2:
                            walkthrough.switch_language = 2;
                            Toast.makeText(MainActivity.this, "Language is Hindi. Click to Change", Toast.LENGTH_LONG).show();

                            checked_item = 2;
                            break;
                    }
                    // alertDialog is assigned before show(), so it is already set when a choice
                    // arrives here.
                    alertDialog.dismiss();
                };
        // checked_item is fed back into the builder on every build, so reopening the dialog after
        // choosing Gujarati passes 1 again.
        builder.a.I = checked_item;
        builder.a.H = true;
        alertDialog = builder.a();
        alertDialog.show();
    }

    /**
     * Back does not leave at once; it asks for confirmation first. Only the listener paired with
     * the yes text calls b_2.a on this activity and then finish(); the no listener just dismisses
     * the dialog and the activity keeps running.
     */
    @Override
    public void onBackPressed() {

        m.a_2 builder=new m.a_2(MainActivity.this);
        builder.a.f = "Quote-Bio-Caption";
        builder.a.h = "Do you really want to exit?";

        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            b_2.a(MainActivity.this);
            finish();
        };

        builder.a.i = builder.a.a.getText(android.R.string.yes);
        builder.a.k = dialogClickListener;

        builder.a.l = builder.a.a.getText(android.R.string.no);
        builder.a.n = (dialogInterface, i) -> dialogInterface.dismiss();

        builder.a.c = android.R.drawable.ic_dialog_alert;

        builder.a().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs first so that, when nothing is missing, the all-granted path in
        // onRequestPermissionsResult fires during onCreate.
        checkPermissions();

        /**FB Ads initialize*/
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The banner is added to banner_container before loadAd, and onDestroy releases it.
        adContainer.addView(adView);
        adView.loadAd();

        mAuth = FirebaseAuth.getInstance();

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // Tab order must match MyAdapter.getItem: 0 Caption, 1 Games, 2 Bio's, 3 Quotes. A
        // mismatch would put the wrong fragment under a label.
        tabLayout.a(tabLayout.d().a("Caption"));
        tabLayout.a(tabLayout.d().a("Games"));
        tabLayout.a(tabLayout.d().a("Bio's"));
        tabLayout.a(tabLayout.d().a("Quotes"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // isConnected waits up to 10000 ms (10 s) for the lookup, so it runs on its own thread and
        // only its outcome comes back to the main thread. The setup below runs meanwhile.
        new Thread(() -> {
            if (!isConnected(10000)){
                runOnUiThread(() -> {
                    // On failure NoInternet is started and this activity is finished, so pressing
                    // back there does not return to this instance.
                    Intent intent = new Intent(MainActivity.this, NoInternet.class);
                    startActivity(intent);
                    finish();
                });
            }
        }).start();

        // The adapter is built after the four tabs are added, so getTabCount() is 4 and
        // MyAdapter.getCount reports 4 pages.
        final MyAdapter adapter = new MyAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.a(new TabLayout.g_2(tabLayout));
        // Only selection does anything: it moves the pager to the item given by the tab's d field,
        // while unselect and reselect are ignored.
        tabLayout.a(new TabLayout.c_2() {
            @Override
            public void onTabSelected(TabLayout.f_2 tab) {
                viewPager.setCurrentItem(tab.d);
            }
            @Override
            public void onTabUnselected(TabLayout.f_2 tab) {
            }
            @Override
            public void onTabReselected(TabLayout.f_2 tab) {
            }
        });

        FloatingActionButton fab = findViewById(R.id.fab);
        // The fab is made visible only when ActivityConfig.ADMIN_APP is true; otherwise it keeps
        // whatever visibility the layout gives it.
        if (ActivityConfig.ADMIN_APP){
            fab.setVisibility(View.VISIBLE);
        }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // A click always opens insertForm; whether a user can reach the button depends on the
        // visibility set above.
        fab.setOnClickListener( (view) -> {
            Intent intent = new Intent(MainActivity.this, insertForm.class);
            startActivity(intent);
        });

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);

        // The toggle is built with the same toolbar that was just installed as the action bar, and
        // is then registered on the drawer.
        c_2 toggle = new c_2(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.a(toggle);

        // sync the drawer indicator with the current drawer state
        toggle.a(toggle.b.f(Gravity.START) ? 1.0F : 0.0F);
        if (toggle.e) {
            f_2 arrowDrawable = toggle.c;
            int contentDescription = toggle.b.f(Gravity.START) ? toggle.g : toggle.f;
            if (!toggle.i && !toggle.a.a()) {
                // toggle.i is set to true right after logging, so this warning is printed at most
                // once for this toggle.
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.i = true;
            }
            toggle.a.a(arrowDrawable, contentDescription);
        }

        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Resolves google.com on a worker thread and waits at most timeoutMs, then shuts the worker
     * down. An unknown host, a timeout or an interrupt leaves inetAddress null, which gives false.
     */
    private boolean isConnected(final int timeoutMs){
        // Each call makes its own single-thread executor, so every lookup runs on a separate
        // worker that shutdownNow ends whatever the outcome.
        final ExecutorService executorService = Executors.newSingleThreadExecutor();

        final Future future = executorService.submit(new Callable() {

            @Override
            public Object call() {
                InetAddress inetAddress = null;
                try {
                    inetAddress = InetAddress.getByName("google.com");
                } catch (UnknownHostException e) {
                }
                return inetAddress;
            }
        });
        InetAddress inetAddress = null;
        try {
            // After timeoutMs (10000 ms when called from onCreate) get throws TimeoutException,
            // which skips cancel and leaves inetAddress null; shutdownNow below still interrupts
            // the worker.
            inetAddress = (InetAddress) future.get(timeoutMs, TimeUnit.MILLISECONDS);
            future.cancel(true);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
        }
        executorService.shutdownNow();
        return inetAddress != null && !inetAddress.equals("");
    }

    /**
     * Builds a plain-text share whose store link ends with the package name, e.g. for
     * com.priverex.quotebiocaption the link ends id=com.priverex.quotebiocaption.
     */
    private void shareTheApp() {
        String sApplicationName = "*QBC: "+getString(R.string.app_name)+"*";
        String sApplicationMessage = "Hello," + "\n"+
                "Check this trendy app to get the best and suitable content for social media profile to have a great buzz around your profile with a wide range of variety."+ "\n" +
                "Check it out, visit : "+ "\n" +
                "https://play.google.com/store/apps/details?id=" + getPackageName() + "";

        Intent sIntentOfMyShareFuction = new Intent();
        sIntentOfMyShareFuction.setAction(Intent.ACTION_SEND);
        sIntentOfMyShareFuction.putExtra(Intent.EXTRA_SUBJECT, "Download Now!");
        // The shared text is the starred app-name line, a newline, and then the message that ends
        // with the store link.
        sIntentOfMyShareFuction.putExtra(Intent.EXTRA_TEXT,sApplicationName +"\n"+ sApplicationMessage);
        sIntentOfMyShareFuction.setType("text/plain");
        startActivity(Intent.createChooser(sIntentOfMyShareFuction,"Share Post Via"));
    }

    /**
     * This request code is passed to the system and checked again in onRequestPermissionsResult,
     * so both sides must use the same value.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    /**
     * Both permissions must be granted before onRequestPermissionsResult reaches jO.a.
     */
    public static final String[] REQUIRED_SDK_PERMISSIONS = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE };

    /**
     * Collects each required permission not yet granted. If any are missing, only those are
     * requested with code 1. Otherwise onRequestPermissionsResult is called directly with every
     * result set to PERMISSION_GRANTED, two entries for the two permissions, so both paths end in
     * the same handler.
     */
    public void checkPermissions() {
        final List<String> missingPermissions = new ArrayList<String>();
        // check all required dynamic permissions
        for (final String permission : REQUIRED_SDK_PERMISSIONS) {
            final int result = b.i.b.a_2.a(this, permission);
            if (result!= PackageManager.PERMISSION_GRANTED)
                missingPermissions.add(permission);
        }

        if (!missingPermissions.isEmpty()) {
            // request all missing permissions
            final String[] permissions = missingPermissions.toArray(new String[missingPermissions.size()]);
            b_2.a(this, permissions, REQUEST_CODE_ASK_PERMISSIONS);
        } else{
            final int[] grantResults = new int[REQUIRED_SDK_PERMISSIONS.length];
            Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(REQUEST_CODE_ASK_PERMISSIONS, REQUIRED_SDK_PERMISSIONS, grantResults);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Each matched item starts its screen or action, and unmatched ids do nothing. For every item
     * the drawer is then sent Gravity.START and true is returned.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Handle navigation view item clicks here.
        String app_Name = getPackageName();

        switch (menuItem.getItemId()){
            case R.id.nav_home:
                // Starts another MainActivity on top of this one, which runs onCreate again,
                // including the permission and connectivity checks.
                Intent gohome = new Intent(MainActivity.this, MainActivity.class);
                startActivity(gohome);
                break;

            case R.id.nav_add_user:
                Intent goUserAdd = new Intent(MainActivity.this, user_add.class);
                startActivity(goUserAdd);
                break;

            case R.id.nav_rate:
                Intent rateus = new Intent(Intent.ACTION_VIEW);
                rateus.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + app_Name));
                startActivity(rateus);
                break;

            case R.id.privacy_policy:
                Intent go_pp = new Intent(MainActivity.this, ActivityPrivacy_Policy.class);
                startActivity(go_pp);
                break;

            case R.id.nav_share:
                shareTheApp();
                break;

            case R.id.nav_aboutus:
                Intent goAbout = new Intent(MainActivity.this, ActivityAboutus.class);
                startActivity(goAbout);
                break;

            case R.id.more_apps:
                Intent morea = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_more_apps)));
                startActivity(morea);
                break;

        }

        /*
         * Close drawer after menu item selected
         */
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.a(Gravity.START);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled id starts its action, and super.onOptionsItemSelected is still called and
        // its result returned for every item.
        int id = item.getItemId();

        if (id == R.id.action_language) {
            CreateAlertDialogWithRadioButtonGroup();
        }else if (id == R.id.action_fav){
            Intent intent = new Intent(getApplicationContext(), Favourite_activity.class);
            startActivity(intent);
        }
        else if (id == R.id.action_hash){
            Intent intent = new Intent(getApplicationContext(), activityHash.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // A single entry that is not granted returns early, so jO.a runs only when every
                // entry is granted. With empty arrays the loop does not run and jO.a is reached.
                // Other request codes fall through the switch and nothing happens.
                for (int index = permissions.length - 1; index >= 0; --index) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                // all permissions were granted
                jO.a(new Class[0]);
                break;
        }
    }

    @Override
    public void onStart(){
        super.onStart();
        // mAuth is assigned in onCreate, which the activity lifecycle always runs before onStart.
        mAuth.a();
    }

    @Override
    public void onDestroy() {
        // The ad view created in onCreate is destroyed before the superclass teardown runs.
        adView.destroy();
        super.onDestroy();
    }

}
