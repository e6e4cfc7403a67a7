// Stand-in for Facebook Audience Network's AudienceNetworkAds: a plain ad stand-in, nothing to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
