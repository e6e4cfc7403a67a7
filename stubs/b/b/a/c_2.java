// Stand-in for AndroidX ActionBarDrawerToggle: the toolbar's navigation button opens and closes the drawer.
package b.b.a;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.c.a.f_2;

public class c_2 implements DrawerLayout.DrawerListener {

    /** Sets the navigation icon and its description on the bar. */
    public interface Delegate {
        /** whether the navigation icon shows */
        boolean a();

        /** sets the navigation icon and its content description */
        void a(Drawable icon, int contentDescription);

        void setDescription(int contentDescription);
    }

    public Delegate a;
    public DrawerLayout b;
    public f_2 c;
    public boolean e = true;
    public int f;
    public int g;
    public boolean i;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes,
               int closeDrawerContentDescRes) {
        a = new ToolbarDelegate(toolbar);
        b = drawerLayout;
        c = new f_2(toolbar.getContext());
        f = openDrawerContentDescRes;
        g = closeDrawerContentDescRes;
        toolbar.setNavigationOnClickListener(v -> {
            if (e) {
                toggle();
            }
        });
    }

    /**
     * Lock modes are not checked here, while the library's toggle leaves a drawer that is locked
     * open or closed as it is.
     */
    private void toggle() {
        if (b.f(Gravity.START)) {
            b.a(Gravity.START);
        } else {
            b.openDrawer(Gravity.START);
        }
    }

    /** setPosition: 0 closed, 1 open. */
    public void a(float position) {
        // With no onDrawerSlide, the icon only jumps between 0 and 1, while the library's toggle
        // follows the slide offset in between.
        c.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        a(1f);
        if (e) {
            a.setDescription(g);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        a(0f);
        if (e) {
            a.setDescription(f);
        }
    }

    private static class ToolbarDelegate implements Delegate {
        private final Toolbar toolbar;
        private final CharSequence defaultDescription;

        ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
            this.defaultDescription = toolbar.getNavigationContentDescription();
        }

        @Override
        public boolean a() {
            return true;
        }

        @Override
        public void a(Drawable icon, int contentDescription) {
            toolbar.setNavigationIcon(icon);
            setDescription(contentDescription);
        }

        @Override
        public void setDescription(int contentDescription) {
            if (contentDescription == 0) {
                toolbar.setNavigationContentDescription(defaultDescription);
            } else {
                toolbar.setNavigationContentDescription(contentDescription);
            }
        }
    }
}
