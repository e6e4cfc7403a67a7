// Stand-in for Firebase DataSnapshot: a fixed copy of one node's value taken when it was made.
package c.d.d.e;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class d_2 {

    public final IndexedNode a;

    d_2(Object value) {
        a = new IndexedNode(new Node(value));
    }

    public boolean a() {
        return a.b_4.value != null;
    }

    /** The children in key order. */
    public Iterable<d_2> b() {
        List<d_2> children = new ArrayList<>();
        if (a.b_4.value instanceof Map) {
            for (Object child : ((Map<?, ?>) a.b_4.value).values()) {
                children.add(new d_2(child));
            }
        }
        return children;
    }

    public static class IndexedNode {
        public final Node b_4;

        IndexedNode(Node node) {
            b_4 = node;
        }
    }

    public static class Node {
        private final Object value;

        Node(Object value) {
            this.value = value;
        }

        /** A String, number or Boolean, or a Map (keys sorted) for a node with children; null if absent. */
        public Object getValue() {
            return value;
        }
    }
}
