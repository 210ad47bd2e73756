/*
 * Adds gaps between the items of a four-column grid, with no top gap for the first row.
 */
package asia.diningcity.android.component

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration (val spacing: Int) : RecyclerView.ItemDecoration() {

    // 每行4列, 平分水平间距
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % 4 // item column
        // With spacing 8, columns 0 to 3 get left 0, 2, 4, 6 and right 6, 4, 2, 0, so every gap
        // between neighbours is 8.
        outRect.left = column * spacing / 4
        outRect.right = spacing - (column + 1) * spacing / 4
        if (position >= 4) {
            outRect.top = spacing // item top
        }
    }

}
