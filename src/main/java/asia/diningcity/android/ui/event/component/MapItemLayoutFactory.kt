/*
 * Produces card layout params from two ints, read as a width and a height in pixels. Kind 0 builds
 * them here. Any other kind delegates to EventCollectionListView.createCardLayoutParams, which
 * requires the layout to be that view.
 */
package asia.diningcity.android.ui.event.component

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import asia.diningcity.android.R
import asia.diningcity.android.utilities.contextDpToPx
import asia.diningcity.android.utilities.getViewDimensionPixelSize

internal class MapItemLayoutFactory(private val context: Context, private val layout: FrameLayout, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?) =
        when (kind) {
            // The width is half of what remains after one 9 dp margin and two collection card
            // margins, using integer division. For example, width 1000, margin 27 and card margin
            // 30 give (1000 - 27 - 60) / 2 = 456. The same 9 dp is also used as the start and top
            // margin.
            0 -> {
                (p1 to p2).let { (width, height) ->
                    (context to context.contextDpToPx(9.0f)).let { (_, margin) ->
                        ViewGroup.MarginLayoutParams(
                            (width as Int).minus(margin)
                                .minus(layout.getViewDimensionPixelSize(R.dimen.collection_card_margin) * 2)
                                .div(2), height as Int
                        ).apply {
                            marginStart = margin
                            topMargin = margin
                        }
                    }
                }
            }
            else -> EventCollectionListView.createCardLayoutParams(context, layout as EventCollectionListView, p1 as Int, p2 as Int)
        }
}
