/*
 * Converts a V2 restaurant response into name-only suggestions, attaching no restaurant model. It
 * adds them to the view model's shared results under the lowercase keyword. Restaurants without a
 * name are dropped, and results from other keywords are kept.
 */
package asia.diningcity.android.ui.common.search

import asia.diningcity.android.component.SuggestionItem
import asia.diningcity.android.model.DCRestaurantsV2Response
import asia.diningcity.android.vm.page.PageListener

class RestaurantsV2SearchCallback(
    val viewModel: SearchViewModel,
    val keyword: String
) : PageListener<DCRestaurantsV2Response> {
    override fun onSuccess(result: DCRestaurantsV2Response) {
        val data = result as DCRestaurantsV2Response
        var results = viewModel.results.value as RestaurantSearchResults?
        if (results == null) {
            results = RestaurantSearchResults()
        }

        // 将数据谈到SearchViewModel里去
        val keyword = this@RestaurantsV2SearchCallback.keyword
        data.restaurants?.let { models ->
            val suggestions =
                models
                    .mapNotNull { model ->
                        model.name?.let { name ->
                            SuggestionItem(name, null)
                        }
                    }
            // An earlier list for the same keyword is replaced, not appended to.
            results.results[keyword.lowercase()] = suggestions
        }


        // Reassigning publishes the change to observers, also when the response had no restaurant
        // list.
        viewModel.results.value = results
    }

    override fun onFailure(error: String) {
    }
}
