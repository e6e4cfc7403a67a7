// Stand-in for FirebaseRecyclerOptions: holds the array an adapter shows (owner and extra are unused here).
package c.b.a.b;

public class f_2<T> {

    private final d_2<T> snapshots;

    public f_2(d_2<T> snapshots, Object owner, Object extra) {
        this.snapshots = snapshots;
    }

    public d_2<T> getSnapshots() {
        return snapshots;
    }
}
