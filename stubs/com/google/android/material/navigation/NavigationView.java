// Stand-in for Material NavigationView: a column of the items of the menu its layout names; a tap tells the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {

    /** OnNavigationItemSelectedListener */
    public interface a_2 {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final float density;
    private a_2 listener;

    /** Reads app:menu (and app:headerLayout) from the layout. */
    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        density = context.getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(280 * density));
        if (getBackground() == null) {
            TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
            setBackgroundColor(a.getColor(0, Color.WHITE));
            a.recycle();
        }
        int menuRes = 0;
        int headerRes = 0;
        if (attrs != null) {
            for (int n = 0; n < attrs.getAttributeCount(); n++) {
                if ("menu".equals(attrs.getAttributeName(n))) {
                    menuRes = attrs.getAttributeResourceValue(n, 0);
                } else if ("headerLayout".equals(attrs.getAttributeName(n))) {
                    headerRes = attrs.getAttributeResourceValue(n, 0);
                }
            }
        }
        if (headerRes != 0) {
            LayoutInflater.from(context).inflate(headerRes, this, true);
        }
        if (menuRes != 0) {
            Menu menu = new PopupMenu(context, this).getMenu();
            new MenuInflater(context).inflate(menuRes, menu);
            addRows(menu);
        }
    }

    public void setNavigationItemSelectedListener(a_2 listener) {
        this.listener = listener;
    }

    private void addRows(Menu menu) {
        int pad = Math.round(16 * density);
        for (int n = 0; n < menu.size(); n++) {
            MenuItem item = menu.getItem(n);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(pad * 2);
            addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (item.hasSubMenu()) {
                row.setAlpha(0.6f);
                addRows(item.getSubMenu());
            } else {
                row.setOnClickListener(v -> {
                    if (listener != null) {
                        // The returned boolean is ignored here; Material's NavigationView marks
                        // the item checked when the listener returns true.
                        listener.onNavigationItemSelected(item);
                    }
                });
            }
        }
    }
}
