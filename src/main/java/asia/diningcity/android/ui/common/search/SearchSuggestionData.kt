/*
 * Caches suggested restaurant names per keyword, filled from either response type and read back by
 * keyword; keys are lowercased on both write and read, so "Pizza" and "pizza" share one entry.
 */
package asia.diningcity.android.ui.common.search

import asia.diningcity.android.model.DCRestaurantsResponse
import asia.diningcity.android.model.DCRestaurantsV2Response
import asia.diningcity.android.vm.page.PageData

class SearchSuggestionData: PageData() {

    private val suggestions = mutableMapOf<String, List<String>>()

    fun update(keyword: String, data: DCRestaurantsV2Response) {
        // A null restaurant list leaves any earlier entry for the keyword as it was, and
        // restaurants with a null name are dropped.
        data.restaurants?.let { arr ->
            this.suggestions[keyword.lowercase()] = arr.mapNotNull { it.name }.toList()
        }
    }

    fun update(keyword: String, data: DCRestaurantsResponse) {
        data.restaurants?.let { arr ->
            this.suggestions[keyword.lowercase()] = arr.mapNotNull { it.name }.toList()
        }
    }

    fun getSuggestion(keyword: String): List<String> {
        return this.suggestions[keyword.lowercase()] ?: emptyList()
    }
}
