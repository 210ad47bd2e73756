/*
 * Stores restaurant-name suggestions per keyword and matches keywords case-insensitively by
 * lowercasing them on both store and lookup. update saves the names from a response, and
 * getSuggestion reads them back. Keywords never stored return an empty list.
 */
package asia.diningcity.android.ui.browse.handle

import asia.diningcity.android.model.DCRestaurantsV2Response
import asia.diningcity.android.vm.page.PageData

class SearchSuggestionData : PageData() {

    /**
     * Restaurant search suggestion.
     */
    private val suggestions = LinkedHashMap<String, List<String>>()


    /**
     * Update suggestions data.
     */
    fun update(keyword: String, data: DCRestaurantsV2Response) {
        // A response without a restaurant list leaves any earlier entry for the keyword untouched;
        // restaurants without a name are skipped.
        data.restaurants?.let { restaurants ->
            val names: MutableList<String> = ArrayList()
            restaurants.forEach { r ->
                r.name?.let {
                    names.add(it)
                }
            }
            suggestions[keyword.lowercase()] = names
        }
    }

    /**
     * Get current keyword suggestions.
     */
    fun getSuggestion(keyword: String): List<String> {
        return suggestions[keyword.lowercase()] ?: emptyList()
    }
}
