// Stand-in for FirebaseUI FirebaseArray: a query's children in key order, kept current while listened to.
package c.b.a.b;

import c.d.d.e.e_2;
import c.d.d.e.t;
import c.d.d.e.v;

import java.util.ArrayList;
import java.util.List;

/**
 * Each change here rebuilds the whole list with one onChange call and drops errors; FirebaseUI's
 * FirebaseArray follows single child events and reports errors.
 */
public class d_2<T> {

    private final t query;
    private final b_2<T> parser;
    private final List<c.d.d.e.d_2> children = new ArrayList<>();
    private Runnable onChange;

    private final v listener = new v() {
        @Override
        public void onDataChange(c.d.d.e.d_2 snapshot) {
            children.clear();
            for (c.d.d.e.d_2 child : snapshot.b()) {
                children.add(child);
            }
            if (onChange != null) {
                onChange.run();
            }
        }

        @Override
        public void onCancelled(e_2 error) {
        }
    };

    public d_2(t query, b_2<T> parser) {
        this.query = query;
        this.parser = parser;
    }

    /** Follows the query; onChange runs after every change. */
    public void startListening(Runnable onChange) {
        this.onChange = onChange;
        query.removeEventListener(listener);
        query.a(listener);
    }

    public void stopListening() {
        query.removeEventListener(listener);
        onChange = null;
        children.clear();
    }

    public int size() {
        return children.size();
    }

    public T get(int position) {
        return parser.parse(children.get(position));
    }
}
