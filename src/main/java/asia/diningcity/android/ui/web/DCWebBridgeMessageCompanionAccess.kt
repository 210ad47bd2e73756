/*
 * Holds one shared Gson instance used to turn bridge responses into JSON.
 */
package asia.diningcity.android.ui.web

import com.google.gson.Gson

object DCWebBridgeMessageCompanionAccess {
    val gson: Gson = Gson()
}
