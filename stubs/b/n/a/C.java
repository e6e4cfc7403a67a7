// Stand-in for AndroidX FragmentPagerAdapter: each page is the fragment getItem gives, shown in the pager by the fragment manager.
package b.n.a;

import android.view.View;
import android.view.ViewGroup;

import b.B.a.a_2;

public abstract class C extends a_2 {

    private final p manager;

    public C(p fm) {
        this.manager = fm;
    }

    public abstract i getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        i fragment = getItem(position);
        manager.replace(container, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        manager.remove((i) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((i) object).view == view;
    }
}
