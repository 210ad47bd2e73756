/*
 * Handles clicks for two map buttons. Index 0 runs the view's reset callback, and any other index
 * recenters the map. If both regions are known and share a keyword, or either one is missing, only
 * the camera moves. A differing keyword instead applies the view-model region through the
 * activity.
 */
package asia.diningcity.android.ui.browse.component

import android.view.View
import app.enums.AppState
import asia.diningcity.android.model.DCRegionModel
import asia.diningcity.android.utilities.AppUtils2

class BrowseMapClickListener(val mapView: BrowseMapStyleView, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(caseIndex){
            0 -> {
                BrowseMapStyleView.invokeResetCallback(mapView)
            }
            else -> {
                val currentRegion = mapView.locationViewModel?.regionData?.value as DCRegionModel?
                val region = AppState.region

                if (currentRegion != null && region != null) {
                    if (currentRegion.keyword == region.keyword) {
                        mapView.updateMapCamera(false)
                    } else {
                        // When pageContext or its activity is null, the click does nothing.
                        mapView.pageContext?.activity?.let {
                            AppUtils2.applyRegion(it, currentRegion)
                        }
                    }
                } else {
                    mapView.updateMapCamera(false)
                }
            }
        }
    }
}
