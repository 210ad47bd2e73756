package asia.diningcity.android.customs;

import K1.h0_2;
import K1.l0_2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AlternatingSpacingDecoration extends K1.U_2 {

    public final int spacing; // Space between columns

    /**
     * The whole spacing goes on one side of each item; it is never split between sides.
     */
    public AlternatingSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void e(Rect outRect, View view, RecyclerView parent, h0_2 state) {
        super.e(outRect, view, parent, state);

        l0_2 holder = RecyclerView.N(view);
        // Position parity; a view without a holder counts as -1
        int position = (holder != null ? holder.d() : -1) % 2;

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
