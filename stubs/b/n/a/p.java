// Stand-in for AndroidX FragmentManager: shows fragments in their containers at once and keeps them in step with the activity.
package b.n.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * Changes take effect at once here, with no back stack or saved state, and fragments get no
 * onAttach, onCreate, onViewCreated or onDetach calls; AndroidX FragmentManager runs committed
 * transactions later on the main thread and makes all of those calls.
 */
public class p {

    static final int NONE = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    final k activity;
    private final List<i> added = new ArrayList<>();

    p(k activity) {
        this.activity = activity;
    }

    /** beginTransaction */
    public F a() {
        return new F(this);
    }

    /** Takes down what the container shows, then puts the fragment's view in it, up to the activity's state. */
    void replace(ViewGroup container, i fragment) {
        for (i old : new ArrayList<>(added)) {
            if (old.container == container) {
                remove(old);
            }
        }
        fragment.host = activity;
        fragment.container = container;
        added.add(fragment);
        fragment.view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        fragment.state = CREATED;
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
        moveTo(fragment, activity.state);
    }

    /** Takes the fragment down (and any fragment shown inside its view) and removes its view. */
    void remove(i fragment) {
        if (!added.contains(fragment)) {
            return;
        }
        for (i other : new ArrayList<>(added)) {
            if (other != fragment && fragment.view != null && isInside(other.container, fragment.view)) {
                remove(other);
            }
        }
        moveTo(fragment, NONE);
        added.remove(fragment);
        if (fragment.view != null && fragment.container != null) {
            fragment.container.removeView(fragment.view);
        }
        fragment.view = null;
        fragment.container = null;
    }

    void dispatch(int state) {
        for (i fragment : new ArrayList<>(added)) {
            moveTo(fragment, state);
        }
    }

    private static void moveTo(i f, int target) {
        while (f.state < target) {
            f.state++;
            if (f.state == STARTED) {
                f.onStart();
            } else if (f.state == RESUMED) {
                f.onResume();
            }
        }
        while (f.state > target) {
            if (f.state == RESUMED) {
                f.state = STARTED;
                f.onPause();
            } else if (f.state == STARTED) {
                f.state = CREATED;
                f.onStop();
            } else {
                f.state = NONE;
                f.onDestroyView();
                f.onDestroy();
            }
        }
    }

    private static boolean isInside(ViewGroup container, View ancestor) {
        ViewParent parent = container;
        while (parent != null) {
            if (parent == ancestor) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }
}
