/*
 * Opens a fixed game web page in a custom tab on creation. It builds an ACTION_VIEW intent with
 * the custom tab session extra, the toolbar colour and the instant-app flag. It then pins the
 * intent to one browser package, sets the page address, and launches it with the bundle held by
 * the wrapper.
 */
package com.priverex.quotebiocaption;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import b.b.a.n;

public class nav_game extends n {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_game);

        Intent intent;
        intent = new Intent(Intent.ACTION_VIEW);

        final Bundle extras = new Bundle();
        // The session extra must be present, even with a null binder, for the intent to be treated
        // as a custom tab.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                b.i.b.a_2.a(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        b.d.a.a_2 customTabsIntent = new b.d.a.a_2(intent, null);
        customTabsIntent.a.setPackage("com.android.chrome");

        String url = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";
        customTabsIntent.a.setData(Uri.parse(url));
        b.i.b.a_2.a(this, customTabsIntent.a, customTabsIntent.b);
    }
}
