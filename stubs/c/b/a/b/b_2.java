// Stand-in for FirebaseUI ClassSnapshotParser: turns a child snapshot into a T through the class mapper.
package c.b.a.b;

import c.d.d.e.d.c.a.a_2;

public class b_2<T> {

    private final Class<T> cls;

    public b_2(Class<T> cls) {
        this.cls = cls;
    }

    public T parse(c.d.d.e.d_2 snapshot) {
        return a_2.a(snapshot.a.b_4.getValue(), cls);
    }
}
