// Stand-in for Play services OnCompleteListener: told once its task is complete.
package c.d.b.b.l;

public interface c_2<T> {
    void onComplete(h<T> task);
}
