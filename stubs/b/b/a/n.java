// Stand-in for AndroidX AppCompatActivity: a fragment activity whose toolbar can be the action bar.
package b.b.a;

import androidx.appcompat.widget.Toolbar;

public class n extends b.n.a.k {

    public final OnBackPressedDispatcher mOnBackPressedDispatcher = new OnBackPressedDispatcher();

    /** Runs the framework's own back handling, not the subclass's onBackPressed. */
    public class OnBackPressedDispatcher {
        public void a() {
            frameworkBack();
        }
    }

    private void frameworkBack() {
        super.onBackPressed();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** Up with a parent activity in the manifest goes back to it. */
    @Override
    public boolean onNavigateUp() {
        if (getParentActivityIntent() == null) {
            return false;
        }
        finish();
        return true;
    }
}
