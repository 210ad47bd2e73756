/*
 * Holds a rectangular map area as northeast and southwest latitude-longitude corners.
 */
package asia.diningcity.android.data

data class MapBounds(
    val northeastLat : Double,
    val northeastLng : Double,
    val southwestLat : Double,
    val southwestLng : Double
)
