// Stand-in for AndroidX LinearLayoutManager: row order settings read by the RecyclerView stand-in.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.n {
    boolean reverseLayout;
    boolean stackFromEnd;

    public LinearLayoutManager(Context context) {
    }

    /** setReverseLayout: the last item is shown first. */
    public void a(boolean reverse) {
        reverseLayout = reverse;
    }

    /** setStackFromEnd: the list is anchored at its end. */
    public void b(boolean fromEnd) {
        stackFromEnd = fromEnd;
    }
}
