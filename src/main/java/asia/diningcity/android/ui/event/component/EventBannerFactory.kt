/*
 * Builds the event banner card and fills it with event collections. createView makes an
 * EventBannerView with a 2x margin on the top, left and right, and copies the current theme into
 * it. bindView then hands it the current items. Set theme and items before these calls, because
 * each call reads them only at that moment.
 */
package asia.diningcity.android.ui.event.component

import android.view.View
import android.view.ViewGroup
import asia.diningcity.android.R
import asia.diningcity.android.data.Theme
import asia.diningcity.android.model.DCEventCollectionModel
import asia.diningcity.android.ui.common.restaurant.ItemBinder
import asia.diningcity.android.utilities.getViewDimensionPixelSize

class EventBannerFactory : ItemBinder {

    var theme: Theme? = null
    var items: List<DCEventCollectionModel>? = null

    override fun createView(parent: ViewGroup) = EventBannerView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = getViewDimensionPixelSize(R.dimen.margin2x)
            leftMargin = getViewDimensionPixelSize(R.dimen.margin2x)
            rightMargin = getViewDimensionPixelSize(R.dimen.margin2x)
        }
        theme = this@EventBannerFactory.theme
    }

    /**
     * Views of any other type are silently left alone.
     */
    override fun bindView(view: View) {
        (view as? EventBannerView)?.setData(items)
    }
}
