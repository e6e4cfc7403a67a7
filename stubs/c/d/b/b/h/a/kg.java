// Stand-in for Google Mobile Ads' rewarded-video implementation: a plain ad stand-in; no ad ever loads and no callback is made.
package c.d.b.b.h.a;

import android.content.Context;

import c.d.b.b.a.h.c_2;
import c.d.b.b.a.h.d_2;

public class kg implements c_2 {

    /** How many times isLoaded (a()) was asked. */
    public int loadedChecks;

    @Override
    public void a(d_2 listener) {
    }

    @Override
    public boolean a() {
        loadedChecks++;
        return false;
    }

    @Override
    public void b() {
    }

    @Override
    public void a(String adUnitId, c.d.b.b.a.d_2 request) {
    }

    @Override
    public void a(Context context) {
    }

    @Override
    public void b(Context context) {
    }

    @Override
    public void c(Context context) {
    }
}
