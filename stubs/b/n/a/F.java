// Stand-in for AndroidX FragmentTransaction: replace operations that commit at once.
package b.n.a;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class F {

    private final p manager;
    private final List<Object[]> ops = new ArrayList<>();

    F(p manager) {
        this.manager = manager;
    }

    /** replace(containerViewId, fragment) */
    public F a(int containerViewId, i fragment) {
        ops.add(new Object[] {containerViewId, fragment});
        return this;
    }

    /** commit: runs the replacements now, so the views exist right after. */
    public int a() {
        for (Object[] op : ops) {
            int id = (Integer) op[0];
            View container = manager.activity.findViewById(id);
            if (!(container instanceof ViewGroup)) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id)
                        + " for fragment " + op[1]);
            }
            manager.replace((ViewGroup) container, (i) op[1]);
        }
        ops.clear();
        return 0;
    }
}
