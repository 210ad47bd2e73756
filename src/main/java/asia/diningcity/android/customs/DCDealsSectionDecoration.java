/*
 * Gives the cells of a two-column list a gap of twice space between the columns: even adapter
 * positions get space on their right and odd positions get it on their left.
 */
package asia.diningcity.android.customs;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DCDealsSectionDecoration extends RecyclerView.ItemDecoration {

    int space;

    public DCDealsSectionDecoration(int space){
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Example with space 8: position 0 gets a right inset of 8 and position 1 a left inset of
        // 8, leaving 16 between them.
        if(parent.getChildAdapterPosition(view) % 2 == 0){
            outRect.set(0, 0, space, 0);
        }else{
            outRect.set(space, 0, 0, 0);
        }
    }
}
