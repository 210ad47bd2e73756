package asia.diningcity.android.customs;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AlternatingSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing; // Space between columns

    /**
     * The whole spacing goes on one side of each item; it is never split between sides.
     */
    public AlternatingSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // Position parity; a view without a holder counts as -1
        int position = (holder != null ? holder.getBindingAdapterPosition() : -1) % 2;

        // Java's % keeps the sign, so a missing holder gives -1, not 1, and still lands in the
        // left-spacing branch.
        if (position == 0) {
            // Even position: spacing on the right
            outRect.set(0, 0, spacing, 0);
        } else {
            // Otherwise: spacing on the left
            outRect.set(spacing, 0, 0, 0);
        }
    }
}
