/*
 * Supplies the main screen's pager with a new fragment for each tab position (0 Caption, 1 Game, 2
 * Bios, 3 Quotes) and reports the page count that MainActivity passes in.
 */
package com.priverex.quotebiocaption;

import android.content.Context;

import b.n.a.C;
import b.n.a.i;
import b.n.a.p;

import com.priverex.quotebiocaption.classes.BiosFragment;
import com.priverex.quotebiocaption.classes.CaptionFragment;
import com.priverex.quotebiocaption.classes.GameFragment;
import com.priverex.quotebiocaption.classes.QuotesFragment;

public class MyAdapter extends C {
    public Context myContext;
    public int totalTabs;

    /**
     * totalTabs is stored as given and returned unchanged by getCount.
     */
    public MyAdapter(Context context, p fm, int totalTabs) {
        super(fm);
        this.myContext = context;
        this.totalTabs = totalTabs;
    }

    @Override
    public i getItem(int position) {
        switch (position) {
            case 0:
                return new CaptionFragment();
            case 1:
                return new GameFragment();
            case 2:
                return new BiosFragment();
            case 3:
                return new QuotesFragment();
            // Any position other than 0 to 3 returns null; MainActivity passes a count of 4, which
            // keeps requested positions in that range.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }
}
