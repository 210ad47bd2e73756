/*
 * Builds and binds the event collection list card. createView makes an EventCollectionListView
 * with 2x margins on the top and sides. bindView passes project, source and the items to it.
 */
package asia.diningcity.android.ui.event.component

import android.view.View
import android.view.ViewGroup
import asia.diningcity.android.R
import asia.diningcity.android.data.Theme
import asia.diningcity.android.model.DCEventCollectionModel
import asia.diningcity.android.ui.common.restaurant.ItemBinder
import asia.diningcity.android.utilities.getViewDimensionPixelSize

class EventCollectionFactory : ItemBinder {

    var theme: Theme? = null
    var items: List<DCEventCollectionModel>? = null
    var project: String? = null
    var source: String? = null

    override fun createView(parent: ViewGroup) = EventCollectionListView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = getViewDimensionPixelSize(R.dimen.margin2x)
            leftMargin = getViewDimensionPixelSize(R.dimen.margin2x)
            rightMargin = getViewDimensionPixelSize(R.dimen.margin2x)
        }
        // The theme is copied only when set, and only once, at creation; otherwise the view keeps
        // its own theme.
        this@EventCollectionFactory.theme?.let { theme = it }
    }

    override fun bindView(view: View) {
        (view as? EventCollectionListView)?.apply {
            // project is always copied, null included, while a null source leaves the view's value
            // in place. Both are set before setData.
            project = this@EventCollectionFactory.project
            this@EventCollectionFactory.source?.let { source = it }
            setData(this@EventCollectionFactory.items)
        }
    }
}
