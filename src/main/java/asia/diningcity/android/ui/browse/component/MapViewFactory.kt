/*
 * Creates the browse map view, always as AMapMapView behind the ProxyMapView type.
 */
package asia.diningcity.android.ui.browse.component

import android.content.Context

object MapViewFactory {

    @JvmStatic
    fun createMapView(context: Context): ProxyMapView {
        return AMapMapView(context)
    }
}
