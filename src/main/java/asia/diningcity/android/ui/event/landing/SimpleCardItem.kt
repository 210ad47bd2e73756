/*
 * Wraps a list of ContentCardModel entries as a single item that compares by its list contents.
 */
package asia.diningcity.android.ui.event.landing

import asia.diningcity.android.model.ContentCardModel

data class SimpleCardItem(val data: List<ContentCardModel>)
