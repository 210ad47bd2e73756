package asia.diningcity.android.component

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import asia.diningcity.android.R
import asia.diningcity.android.utilities.getContextDimensionPixelSize

/**
 * Adds a gap above every row that is or follows a restaurant result, so restaurants
 * read as separate cards. Rows between two suggestions stay tight, and the first item
 * never gets a gap.
 */
internal class SuggestionItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // -1 (no position, e.g. during removal) and the first row both get no gap.
        val position = parent.getChildAdapterPosition(view)
        if (position <= 0) return

        val adapter = parent.adapter
        if (adapter !is SuggestionAdapter) return

        // A position past the list end reads as null and counts as a suggestion row.
        val suggestion = adapter.suggestions.getOrNull(position)

        // No gap between two suggestions
        if (suggestion?.restaurant == null &&
            adapter.suggestions.getOrNull(position - 1)?.restaurant == null) return

        outRect.top = getContextDimensionPixelSize(R.dimen.dc_padding_small, view.context)
    }
}
