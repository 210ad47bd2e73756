/*
 * Holds one map coordinate as a latitude and longitude pair.
 */
package asia.diningcity.android.data

data class MapPosition(
    val lat: Double,
    val lng: Double
)
