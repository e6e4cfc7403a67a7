// Stand-in for AndroidX Fragment: a part of an activity's screen with its own view and lifecycle, run by b.n.a.p.
package b.n.a;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Without a host, getString and startActivity throw NullPointerException here, where AndroidX
 * Fragment throws IllegalStateException.
 */
public class i {

    k host;
    ViewGroup container;
    View view;
    int state = p.NONE;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public final k getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final String getString(int resId) {
        return host.getString(resId);
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }
}
