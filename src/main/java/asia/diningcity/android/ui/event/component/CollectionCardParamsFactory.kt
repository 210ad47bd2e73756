/*
 * Builds margin layout params for a collection card from a width and height that arrive untyped
 * and are cast to Int, giving each card a 9dp start and top margin.
 */
package asia.diningcity.android.ui.event.component

import android.content.Context
import android.view.ViewGroup
import asia.diningcity.android.utilities.contextDpToPx

class CollectionCardParamsFactory(
    private val context: Context,
    private val totalWidth: Int,
    private val gap: Int,
) : Function2<Any, Any, Any> {
    override fun invoke(width: Any, height: Any): Any {
        val w = width as Int
        val h = height as Int
        val margin = context.contextDpToPx(9f)
        // Example: w=400, margin=20, totalWidth=50, gap=10 gives (400-20-80)/2 = 150.
        val itemWidth = (w - margin - (totalWidth - gap) * 2) / 2
        return ViewGroup.MarginLayoutParams(itemWidth, h).apply {
            marginStart = margin
            topMargin = margin
        }
    }
}
