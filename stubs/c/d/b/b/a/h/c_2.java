// Stand-in for Google Mobile Ads' RewardedVideoAd interface: a plain ad stand-in.
package c.d.b.b.a.h;

import android.content.Context;

public interface c_2 {

    /** setRewardedVideoAdListener */
    void a(d_2 listener);

    /** isLoaded */
    boolean a();

    /** show */
    void b();

    /** loadAd */
    void a(String adUnitId, c.d.b.b.a.d_2 request);

    /** destroy */
    void a(Context context);

    /** pause */
    void b(Context context);

    /** resume */
    void c(Context context);
}
