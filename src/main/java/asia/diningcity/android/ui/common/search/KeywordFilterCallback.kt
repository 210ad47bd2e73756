/*
 * Turns a restaurant search response into name suggestions for the keyword that started the
 * request, and merges them into the view model's shared results map. It reads the current results,
 * or starts an empty set if there are none. It writes one list under the lowercase keyword and
 * then assigns the results back to the LiveData.
 */
package asia.diningcity.android.ui.common.search

import asia.diningcity.android.component.SuggestionItem
import asia.diningcity.android.model.DCRestaurantsResponse
import asia.diningcity.android.vm.page.PageListener
import java.util.Locale

class KeywordFilterCallback(
    val viewModel: SearchViewModel,
    val keyword: String
) : PageListener<DCRestaurantsResponse> {
    override fun onSuccess(result: DCRestaurantsResponse) {
        val data = result as DCRestaurantsResponse
        // Other keywords' lists already in the map are kept. Only this keyword's entry is written.
        var results = viewModel.results.value as RestaurantSearchResults?
        if (results == null) {
            results = RestaurantSearchResults()
        }

        // 将数据谈到SearchViewModel里去
        val keyword = this@KeywordFilterCallback.keyword
        data.restaurants?.let { models ->
            val suggestions =
                models
                    .mapNotNull { model ->
                        model.name?.let { name ->
                            val restaurantItem =
                                // 名称包含关键字时才关联店铺
                                if (name.lowercase(Locale.ROOT).contains(
                                        keyword.lowercase(
                                            Locale.ROOT
                                        ),
                                        false
                                    )
                                ) {
                                    model
                                } else {
                                    null
                                }
                            SuggestionItem(name, restaurantItem)
                        }
                    }

            // 没有匹配店铺的放前面，有店铺的放后面
            val (restaurants, first) =
                suggestions.partition { it.restaurant != null }

            results.results[keyword.lowercase()] =
                first + restaurants
        }


        // Assigning the value, even when the map instance is unchanged, notifies observers.
        // LiveData only accepts this on the main thread.
        viewModel.results.value = results
    }

    override fun onFailure(error: String) {
    }
}
