// Stand-in for AndroidX ActivityCompat: hands on to the framework Activity.
package b.i.a;

import android.app.Activity;

public class b_2 {

    /** finishAffinity */
    public static void a(Activity activity) {
        activity.finishAffinity();
    }

    /** requestPermissions */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
