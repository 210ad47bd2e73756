package asia.diningcity.android.component

import asia.diningcity.android.model.DCRestaurantModel

/** One dropdown row: a suggestion (`restaurant` == null) or a restaurant match. */
internal data class SuggestionItem(
    val name: String,
    /** Non-null => render as a restaurant row. */
    val restaurant: DCRestaurantModel? = null,
    /** A section title shown above the row; rows with one get more padding. */
    val header: String? = null,
)
