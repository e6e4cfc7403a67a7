// Stand-in for Firebase Query: a node of the in-memory database whose children are read in key order.
package c.d.d.e;

import java.util.List;

public class t {

    final List<String> path;

    t(List<String> path) {
        this.path = path;
    }

    /** orderByKey: this node's children in key order. */
    public t b() {
        return new t(path);
    }

    public v a(v listener) {
        k.b().addListener(path, listener);
        return listener;
    }

    public void removeEventListener(v listener) {
        k.b().removeListener(path, listener);
    }

    /** keepSynced: every read here is already current, so nothing to do. */
    public void a(boolean keepSynced) {
    }
}
