package asia.diningcity.android.ui.common.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RestaurantSearchViewModelFactory(val repository: RestaurantSearchRepository?, val dataSource: RestaurantSearchDataSource? = null): ViewModelProvider.Factory {

    /** The search screen's factory: builds its SearchViewModel over the data source. */
    constructor(dataSource: RestaurantSearchDataSource) : this(null, dataSource)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == SearchSuggestionViewModel::class.java) {
            return SearchSuggestionViewModel(repository!!) as T
        } else if (modelClass == SearchViewModel::class.java) {
            return SearchViewModel(dataSource!!) as T
        } else {
            // Only SearchSuggestionViewModel and SearchViewModel are built here; any other class
            // goes to the interface's default create.
            return super.create(modelClass)
        }
    }
}
