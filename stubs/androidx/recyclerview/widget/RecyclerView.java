// Stand-in for AndroidX RecyclerView: a scrolling vertical list (or grid) that builds every row of its adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {

    private final LinearLayout rows;
    private Adapter<?> adapter;
    private n layoutManager;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(n layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.attached.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attached.add(this);
        }
        rebuild();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    /** setHasFixedSize in the library; rows here are always measured, so nothing to do. */
    public void m() {
    }

    /** Every row is built here, so there is no cache of off-screen rows to size. */
    public void setItemViewCacheSize(int size) {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebuild() {
        rows.removeAllViews();
        // Without a layout manager this still lists items vertically, while the library lays out
        // nothing then.
        if (adapter == null) {
            return;
        }
        Adapter a = adapter;
        boolean reverse = layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).reverseLayout;
        boolean fromEnd = layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).stackFromEnd;
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        int count = a.getItemCount();
        LinearLayout row = null;
        // Every item is built and bound at once into its own new holder, while the library builds
        // only the visible rows and recycles holders.
        for (int i = 0; i < count; i++) {
            int position = reverse ? count - 1 - i : i;
            // The view type is always 0 here, because getItemViewType is never called.
            x holder = a.onCreateViewHolder(this, 0);
            a.onBindViewHolder(holder, position);
            View item = holder.itemView;
            if (span == 1) {
                rows.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                continue;
            }
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(span);
                rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        // A reversed list is laid out from its end, unless it also stacks from the end.
        if (reverse != fromEnd) {
            post(() -> fullScroll(View.FOCUS_DOWN));
        }
    }

    /** The layout manager (RecyclerView.LayoutManager). */
    public abstract static class n {
    }

    /** The row holder (RecyclerView.ViewHolder). */
    public abstract static class x {
        public final View itemView;

        public x(View itemView) {
            this.itemView = itemView;
        }
    }

    /** The adapter base (RecyclerView.Adapter). */
    public abstract static class Adapter<VH extends x> {
        final List<RecyclerView> attached = new ArrayList<>();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void notifyDataSetChanged() {
            // Rebuilds at once, where the library only requests a new layout.
            for (RecyclerView view : new ArrayList<>(attached)) {
                view.rebuild();
            }
        }
    }
}
