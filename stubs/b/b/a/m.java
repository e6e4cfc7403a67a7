// Stand-in for AndroidX AlertDialog: a framework AlertDialog built from the builder's fields.
package b.b.a;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class m {

    private final AlertDialog dialog;

    m(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** The builder: the code fills its AlertController.a_2 fields, a() builds the dialog. */
    public static class a_2 {

        public final AlertController.a_2 a;

        public a_2(Context context) {
            a = new AlertController.a_2(context);
        }

        /**
         * Only the icon, title, message, positive and negative buttons and items are carried over,
         * onto a framework AlertDialog; the library builder also handles neutral buttons, custom
         * views and cancelable.
         */
        public m a() {
            AlertController.a_2 p = a;
            AlertDialog.Builder builder = new AlertDialog.Builder(p.a);
            if (p.c != 0) {
                builder.setIcon(p.c);
            }
            if (p.f != null) {
                builder.setTitle(p.f);
            }
            if (p.h != null) {
                builder.setMessage(p.h);
            }
            if (p.i != null) {
                builder.setPositiveButton(p.i, p.k);
            }
            if (p.l != null) {
                builder.setNegativeButton(p.l, p.n);
            }
            if (p.v != null) {
                if (p.H) {
                    builder.setSingleChoiceItems(p.v, p.I, p.x);
                } else {
                    builder.setItems(p.v, p.x);
                }
            }
            return new m(builder.create());
        }
    }
}
