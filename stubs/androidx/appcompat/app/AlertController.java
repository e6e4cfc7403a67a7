// Stand-in for AndroidX AlertController: only its AlertParams (a_2), the fields b.b.a.m.a_2 builds a dialog from.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {

    public static class a_2 {
        public final Context a;
        public int c;
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        public CharSequence[] v;
        public DialogInterface.OnClickListener x;
        public boolean H;
        public int I = -1;

        public a_2(Context context) {
            a = context;
        }
    }
}
