/*
 * Header that creates an EventCollectionView with ds_scale_400 margins and applies a theme only
 * when one is set. On bind it passes the project, the optional source and the collections. The
 * theme is read only at creation, so assigning it later does not restyle views that already exist.
 */
package asia.diningcity.android.ui.event.component

import android.view.View
import android.view.ViewGroup
import asia.diningcity.android.R
import asia.diningcity.android.data.Theme
import asia.diningcity.android.model.DCEventCollectionModel
import asia.diningcity.android.ui.common.restaurant.ListHeader
import asia.diningcity.android.utilities.UiUtil
import asia.diningcity.android.utilities.pixel

class CollectionHeader : ListHeader {

    var theme: Theme? = null
    var project: String? = null
    var source: String? = null
    var collections: List<DCEventCollectionModel>? = null

    override fun onCreateView(parent: ViewGroup): View {

        return EventCollectionView(parent.context).apply {
            layoutParams = UiUtil.mlpMW().apply {
                topMargin = pixel(R.dimen.ds_scale_400)
                leftMargin = pixel(R.dimen.ds_scale_400)
                rightMargin = pixel(R.dimen.ds_scale_400)
            }
            theme?.let { setTheme(it) }
        }
    }

    override fun onBindView(view: View) {

        if (view !is EventCollectionView) return

        view.setProject(project)
        // A null source leaves the view's earlier source in place, while project and collections
        // are passed on every bind, even when null.
        source?.let { view.setSource(it) }
        view.setData(collections)
    }
}
