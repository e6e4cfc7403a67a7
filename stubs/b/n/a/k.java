// Stand-in for AndroidX FragmentActivity: an activity with a fragment manager that follows its lifecycle.
package b.n.a;

import android.app.Activity;

/**
 * Fragments resume inside onResume here, while AndroidX resumes them later, from onPostResume, and
 * restores them after recreation.
 */
public class k extends Activity {

    int state = p.CREATED;
    private p fragments;

    public p getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new p(this);
        }
        return fragments;
    }

    @Override
    protected void onStart() {
        super.onStart();
        state = p.STARTED;
        getSupportFragmentManager().dispatch(state);
    }

    @Override
    protected void onResume() {
        super.onResume();
        state = p.RESUMED;
        getSupportFragmentManager().dispatch(state);
    }

    @Override
    protected void onPause() {
        state = p.STARTED;
        getSupportFragmentManager().dispatch(state);
        super.onPause();
    }

    @Override
    protected void onStop() {
        state = p.CREATED;
        getSupportFragmentManager().dispatch(state);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        state = p.NONE;
        getSupportFragmentManager().dispatch(state);
        super.onDestroy();
    }
}
