// Stand-in for AndroidX ContextCompat: hands on to the framework Context.
package b.i.b;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

public class a_2 {

    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** getColor */
    public static int a(Context context, int id) {
        return context.getColor(id);
    }

    /** startActivity with options */
    public static void a(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
