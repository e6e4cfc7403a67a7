// Stand-in for Firebase ValueEventListener: told of a node's value now and after every change.
package c.d.d.e;

public interface v {
    void onDataChange(d_2 snapshot);

    void onCancelled(e_2 error);
}
