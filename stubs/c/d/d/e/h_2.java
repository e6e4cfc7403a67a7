// Stand-in for Firebase DatabaseReference: a path in the in-memory database, to read, write and follow.
package c.d.d.e;

import java.util.ArrayList;
import java.util.List;

public class h_2 extends t {

    h_2(List<String> path) {
        super(path);
    }

    /** The child at a relative path; slashes separate segments. */
    public h_2 a(String child) {
        List<String> p = new ArrayList<>(path);
        for (String segment : child.split("/")) {
            if (!segment.isEmpty()) {
                p.add(segment);
            }
        }
        return new h_2(p);
    }

    /** push: a child with a new key that sorts after every key made before it. */
    public h_2 d() {
        return a(k.pushKey());
    }

    public String c() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** setValue: null removes the node. */
    public void a(Object value) {
        k.b().write(path, value);
    }
}
