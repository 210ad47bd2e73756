/*
 * Pairs two integer font values, one for titles and one for descriptions, with value-based
 * equality.
 */
package asia.diningcity.android.ui.event.landing

data class FontInfo(val titleFont: Int, val descFont: Int)
