// Stand-in for FirebaseApp: the one app; the in-memory database needs no setup.
package c.d.d;

import android.content.Context;

public class e_2 {

    private static e_2 app;

    public static e_2 a(Context context) {
        if (app == null) {
            app = new e_2();
        }
        return app;
    }
}
