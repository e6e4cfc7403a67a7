// Stand-in for Google Mobile Ads' MobileAds (rewarded video entry point): a plain ad stand-in.
package b.y;

import android.content.Context;

import c.d.b.b.a.h.c_2;
import c.d.b.b.h.a.kg;

public class O {

    /** MobileAds.initialize; nothing to set up here. */
    public static void a(Context context, String appId) {
    }

    /** MobileAds.getRewardedVideoAdInstance. */
    public static c_2 a(Context context) {
        return new kg();
    }
}
