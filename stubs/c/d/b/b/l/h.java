// Stand-in for Play services Task: a result that completes later and then tells its listeners.
package c.d.b.b.l;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class h<T> {

    private boolean complete;
    private T result;
    private final List<c_2<T>> listeners = new ArrayList<>();

    /** Adds a completion listener, called at once if the task is already complete. */
    public h<T> a(Activity activity, c_2<T> listener) {
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    /** Whether it succeeded (a task here only ever completes with success). */
    public boolean d() {
        return complete;
    }

    /** The failure, never set here. */
    public Exception a() {
        return null;
    }

    public void setResult(T result) {
        this.result = result;
        complete = true;
        for (c_2<T> listener : new ArrayList<>(listeners)) {
            listener.onComplete(this);
        }
        listeners.clear();
    }
}
