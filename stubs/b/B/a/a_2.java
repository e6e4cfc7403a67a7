// Stand-in for AndroidX PagerAdapter: supplies a ViewPager's pages.
package b.B.a;

import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike PagerAdapter, there is no notifyDataSetChanged or getItemPosition.
 */
public abstract class a_2 {

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }
}
