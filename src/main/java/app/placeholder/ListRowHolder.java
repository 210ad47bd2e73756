package app.placeholder;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the quick access row's layout: its LinearLayout root and the card list.
 */
public final class ListRowHolder {
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;

    public ListRowHolder(LinearLayout linearLayout, RecyclerView recyclerView) {
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
    }
}
