// Stand-in for AndroidX ViewPager: shows one page of its adapter at a time; setCurrentItem or a horizontal swipe turns it.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import b.B.a.a_2;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    /** OnPageChangeListener */
    public interface f_2 {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final List<f_2> listeners = new ArrayList<>();
    private final int touchSlop;
    private final float minSwipe;
    private a_2 adapter;
    private int current;
    private Object page;
    private float downX;
    private float downY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minSwipe = 48 * context.getResources().getDisplayMetrics().density;
    }

    public void setAdapter(a_2 adapter) {
        if (this.adapter != null && page != null) {
            this.adapter.destroyItem(this, current, page);
        }
        page = null;
        current = 0;
        this.adapter = adapter;
        if (adapter != null && adapter.getCount() > 0) {
            // Only the selected page exists at a time. The library also keeps the neighbouring
            // pages built and calls startUpdate, finishUpdate and setPrimaryItem, which this never
            // does.
            page = adapter.instantiateItem(this, 0);
        }
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current && page != null) {
            return;
        }
        if (page != null) {
            adapter.destroyItem(this, current, page);
        }
        current = item;
        page = adapter.instantiateItem(this, item);
        // Only onPageSelected is sent, and the page changes at once with no scroll; onPageScrolled
        // and onPageScrollStateChanged never fire, unlike the library.
        for (f_2 listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    /** addOnPageChangeListener */
    public void a(f_2 listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
            case MotionEvent.ACTION_UP:
                return turn(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                turn(ev);
                break;
            default:
                break;
        }
        return true;
    }

    /** A long enough, mostly horizontal swipe turns to the next (leftward) or previous (rightward) page. */
    private boolean turn(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (Math.abs(dx) < minSwipe || Math.abs(dx) <= Math.abs(ev.getY() - downY)) {
            return false;
        }
        setCurrentItem(dx < 0 ? current + 1 : current - 1);
        return true;
    }
}
