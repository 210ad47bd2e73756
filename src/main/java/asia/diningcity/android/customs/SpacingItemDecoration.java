/*
 * RecyclerView item decoration that gives every item the same right and bottom gap, in whatever
 * units the caller passes, and no left or top gap.
 */
package asia.diningcity.android.customs;

import recyclerview.ItemDecorationBase;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends ItemDecorationBase
{
    public final int bottomSpacing;
    public final int rightSpacing;

    public SpacingItemDecoration(int rightSpacing, int bottomSpacing)
    {
        this.bottomSpacing = bottomSpacing;
        this.rightSpacing = rightSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View v, RecyclerView parent, RecyclerView.State state)
    {
        super.getItemOffsets(outRect, v, parent, state);

        // set overwrites any offsets the base class wrote, so only these two values apply.
        outRect.set(0, 0, rightSpacing, bottomSpacing);
    }
}
