package recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/** Adds offsets or drawing around the items of a RecyclerView. */
public abstract class ItemDecorationBase extends RecyclerView.ItemDecoration {
}
