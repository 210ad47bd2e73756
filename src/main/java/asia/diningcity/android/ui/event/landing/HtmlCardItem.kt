/*
 * Wraps one content card as an HTML item compared by its card.
 */
package asia.diningcity.android.ui.event.landing

import asia.diningcity.android.model.ContentCardModel

data class HtmlCardItem(val data: ContentCardModel)
