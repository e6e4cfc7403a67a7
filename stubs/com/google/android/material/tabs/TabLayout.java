// Stand-in for Material TabLayout: a row of tab labels; a tap selects a tab, the selected one is bold and underlined.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {

    /** A tab; d is its position. */
    public static class f_2 {
        public int d = -1;
        final TextView view;

        f_2(TabLayout parent) {
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            int pad = Math.round(12 * parent.density);
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(v -> parent.select(this));
        }

        /** setText */
        public f_2 a(CharSequence text) {
            view.setText(text);
            return this;
        }
    }

    /** OnTabSelectedListener */
    public interface c_2 {
        void onTabSelected(f_2 tab);

        void onTabUnselected(f_2 tab);

        void onTabReselected(f_2 tab);
    }

    /** TabLayoutOnPageChangeListener: selects the tab of the page selected. */
    public static class g_2 implements ViewPager.f_2 {
        private final TabLayout tabLayout;

        public g_2(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        /**
         * Scroll offsets are ignored, so the underline jumps on page change; Material slides it
         * along with the scroll.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (position >= 0 && position < tabLayout.tabs.size()
                    && tabLayout.tabs.get(position) != tabLayout.selected) {
                tabLayout.select(tabLayout.tabs.get(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    private final List<f_2> tabs = new ArrayList<>();
    private final List<c_2> listeners = new ArrayList<>();
    private final Paint indicator = new Paint();
    private final float density;
    private f_2 selected;
    public static final int GRAVITY_FILL = 0;

    private int tabGravity;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        indicator.setColor(a.getColor(0, Color.WHITE));
        a.recycle();
    }

    /** newTab */
    public f_2 d() {
        return new f_2(this);
    }

    /** addTab; the first tab added is selected. */
    public void a(f_2 tab) {
        // There is no check that the tab was made by this layout; Material throws
        // IllegalArgumentException for a tab from another TabLayout.
        tab.d = tabs.size();
        tabs.add(tab);
        addView(tab.view);
        layoutTab(tab);
        style(tab);
        if (selected == null) {
            select(tab);
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** 0 fills the row with equal tabs, 1 centres them. */
    public void setTabGravity(int gravity) {
        tabGravity = gravity;
        setGravity(gravity == 1 ? Gravity.CENTER_HORIZONTAL : Gravity.NO_GRAVITY);
        for (f_2 tab : tabs) {
            layoutTab(tab);
        }
    }

    /** addOnTabSelectedListener */
    public void a(c_2 listener) {
        // A listener added twice is kept twice and called twice here; Material skips a listener
        // already added.
        listeners.add(listener);
    }

    void select(f_2 tab) {
        f_2 previous = selected;
        if (previous == tab) {
            for (c_2 listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        if (previous != null) {
            style(previous);
        }
        style(tab);
        invalidate();
        if (previous != null) {
            for (c_2 listener : new ArrayList<>(listeners)) {
                listener.onTabUnselected(previous);
            }
        }
        for (c_2 listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab);
        }
    }

    private void layoutTab(f_2 tab) {
        LayoutParams lp = tabGravity == 1
                ? new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        tab.view.setLayoutParams(lp);
    }

    private void style(f_2 tab) {
        boolean on = tab == selected;
        tab.view.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
        tab.view.setAlpha(on ? 1f : 0.7f);
        tab.view.setSelected(on);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected != null) {
            float h = 3 * density;
            canvas.drawRect(selected.view.getLeft(), getHeight() - h, selected.view.getRight(), getHeight(), indicator);
        }
    }
}
