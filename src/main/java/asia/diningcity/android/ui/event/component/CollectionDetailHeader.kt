/*
 * Header that shows a detail view of event collections in a list. onCreateView builds an
 * EventCollectionDetailView with ds_scale_400 margins on the top and sides and copies the header's
 * theme into it. That theme is read only at creation, so it must be assigned before the view is
 * created. onBindView then pushes the current collections into that view.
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

class CollectionDetailHeader : ListHeader {

    var theme: Theme? = null
    var collections: List<DCEventCollectionModel>? = null

    override fun onCreateView(parent: ViewGroup): View {

        return EventCollectionDetailView(parent.context).apply {
            layoutParams = UiUtil.mlpMW().apply {
                topMargin = pixel(R.dimen.ds_scale_400)
                leftMargin = pixel(R.dimen.ds_scale_400)
                rightMargin = pixel(R.dimen.ds_scale_400)
            }
            // Unlike CollectionHeader, the theme is set even when it is null.
            this.theme = this@CollectionDetailHeader.theme
        }
    }

    override fun onBindView(view: View) {

        // A view of any other type is skipped without binding.
        if (view !is EventCollectionDetailView) return
        view.setData(collections)
    }
}
