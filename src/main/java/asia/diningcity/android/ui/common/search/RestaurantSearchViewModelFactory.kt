package asia.diningcity.android.ui.common.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RestaurantSearchViewModelFactory(val repository: RestaurantSearchRepository): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == SearchSuggestionViewModel::class.java) {
            return SearchSuggestionViewModel(repository) as T
        } else {
            // Only SearchSuggestionViewModel is built here; any other class goes to the
            // interface's default create.
            return super.create(modelClass)
        }
    }
}
