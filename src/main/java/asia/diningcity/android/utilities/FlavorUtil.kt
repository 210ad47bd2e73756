/*
 * Creates map views as AMapMapView behind the ProxyMapView type, and offers a start-up hook that
 * takes the Application.
 */
package asia.diningcity.android.utilities

import android.app.Application
import android.content.Context
import asia.diningcity.android.common.AMapMapView
import asia.diningcity.android.component.ProxyMapView

object FlavorUtil {
    fun createMapView(context: Context): ProxyMapView = AMapMapView(context)

    @JvmStatic
    fun handleApplicationOnCreate(app: Application) {
    }
}
